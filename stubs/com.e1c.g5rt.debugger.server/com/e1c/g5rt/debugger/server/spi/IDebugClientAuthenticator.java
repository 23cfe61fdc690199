// Stand-in for the server's IDebugClientAuthenticator.
package com.e1c.g5rt.debugger.server.spi;

public interface IDebugClientAuthenticator
{
    String authenticateAndGetApplicationId(String token);
}
