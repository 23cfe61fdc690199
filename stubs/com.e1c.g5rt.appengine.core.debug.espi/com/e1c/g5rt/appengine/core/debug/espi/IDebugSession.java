// Stand-in for the server's IDebugSession.
package com.e1c.g5rt.appengine.core.debug.espi;

public interface IDebugSession
{
    void detach();
}
