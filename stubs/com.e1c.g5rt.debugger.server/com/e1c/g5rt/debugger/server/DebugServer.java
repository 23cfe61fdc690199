// Stand-in for the server's DebugServer.
package com.e1c.g5rt.debugger.server;

import com.e1c.g5rt.debugger.server.spi.IDebugSessionResolver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DebugServer
{
    final IAppDebugSettingsService appDebugSettings;
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    private IConnectionsService connections;

    public DebugServer(IAppDebugSettingsService appDebugSettings)
    {
        this.appDebugSettings = appDebugSettings;
    }

    public void runWith(IConnectionsService connections)
    {
        this.connections = connections;
        connections.open();
    }

    public IDebugSessionResolver getSessionManager()
    {
        return sessions::get;
    }

    public void stop()
    {
        connections.close();
        sessions.clear();
    }
}
