// Stand-in for the server's IConnectionsService.
package com.e1c.g5rt.debugger.server;

public interface IConnectionsService
{
    void open();

    void close();
}
