// Stand-in for the server's IDebugSessionResolver.
package com.e1c.g5rt.debugger.server.spi;

public interface IDebugSessionResolver
{
    String getSessionId(String applicationId);
}
