// Stand-in for the server's ISessionManager.
package com.e1c.g5rt.debugger.server;

import com.e1c.g5rt.debugger.server.spi.IDebugSessionResolver;

public interface ISessionManager
    extends IDebugSessionResolver
{
}
