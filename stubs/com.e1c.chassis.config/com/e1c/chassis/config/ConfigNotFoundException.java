// Stand-in for the server's ConfigNotFoundException.
package com.e1c.chassis.config;

public class ConfigNotFoundException
    extends Exception
{
    public ConfigNotFoundException(Throwable cause)
    {
        super(cause);
    }
}
