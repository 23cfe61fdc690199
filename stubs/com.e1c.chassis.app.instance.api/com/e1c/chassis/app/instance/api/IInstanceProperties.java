// Stand-in for the server's IInstanceProperties.
package com.e1c.chassis.app.instance.api;

public interface IInstanceProperties
{
    boolean isQuiet();
}
