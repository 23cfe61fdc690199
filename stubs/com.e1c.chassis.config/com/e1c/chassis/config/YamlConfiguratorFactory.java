// Stand-in for the chassis' YAML configurators.
package com.e1c.chassis.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.yaml.snakeyaml.Yaml;

public record YamlConfiguratorFactory(Path folder)
    implements IConfiguratorFactory
{
    @Override
    public <T> IConfigurator<T> getConfigurator(String name, Class<T> type)
    {
        return new IConfigurator<>()
        {
            @Override
            public T getConfig() throws ConfigNotFoundException
            {
                try
                {
                    return new Yaml().loadAs(Files.readString(folder.resolve(name + ".yml")), type);
                }
                catch (IOException e)
                {
                    throw new ConfigNotFoundException(e);
                }
            }

            @Override
            public T createJavaBean(Class<T> beanType)
            {
                return new Yaml().loadAs("{}", beanType);
            }
        };
    }
}
