// Stand-in for the server's IConfigurator.
package com.e1c.chassis.config;

public interface IConfigurator<T>
{
    T getConfig() throws ConfigNotFoundException;

    T createJavaBean(Class<T> type);
}
