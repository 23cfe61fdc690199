// Stand-in for the server's IConfiguratorFactory.
package com.e1c.chassis.config;

public interface IConfiguratorFactory
{
    <T> IConfigurator<T> getConfigurator(String name, Class<T> type);
}
