// Stand-in for the server's IDebugServerConfig.
package com.e1c.g5rt.server.appengine.host;

public interface IDebugServerConfig
{
    boolean isEnabled();

    int getPort();

    String getHost();

    String getScheme();
}
