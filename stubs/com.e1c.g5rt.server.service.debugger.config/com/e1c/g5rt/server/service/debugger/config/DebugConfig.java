// Stand-in for the server's DebugConfig.
package com.e1c.g5rt.server.service.debugger.config;

public class DebugConfig
{
    private boolean enabled;
    private int port;

    public boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    @Override
    public String toString()
    {
        return "DebugConfig [enabled=" + enabled + ", port=" + port + "]";
    }
}
