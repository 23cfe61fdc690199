// Stand-in for the server's NoDebugSession.
package com.e1c.g5rt.appengine.core.debug.espi;

public enum NoDebugSession
    implements IDebugSession
{
    INSTANCE;

    @Override
    public void detach()
    {
    }
}
