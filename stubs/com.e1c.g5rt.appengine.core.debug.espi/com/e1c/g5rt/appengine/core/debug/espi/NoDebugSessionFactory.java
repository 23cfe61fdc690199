// Stand-in for the server's NoDebugSessionFactory.
package com.e1c.g5rt.appengine.core.debug.espi;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;

public enum NoDebugSessionFactory
    implements IDebugSessionFactory
{
    INSTANCE;

    @Override
    public IDebugSession attach(IProcessUnderDebug processUnderDebug, G5ApplicationId applicationId,
        String settings)
    {
        return NoDebugSession.INSTANCE;
    }
}
