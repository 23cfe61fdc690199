/*
 * When the application has a debug session, attaches a new DebugAgent to the process and connects
 * it. The returned session's detach disconnects that agent. When there is no session it returns
 * the shared NoDebugSession, so attach never returns null.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.core.debug.espi.IDebugSession;
import com.e1c.g5rt.appengine.core.debug.espi.IDebugSessionFactory;
import com.e1c.g5rt.appengine.core.debug.espi.NoDebugSession;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.debugger.agent.DebugAgent;
import com.e1c.g5rt.debugger.server.spi.IDebugSessionResolver;
import com.e1c.g5rt.utils.common.G5Preconditions;

/**
 * Attaches a debug agent to a process when its application has a debug session.
 */
public final class DebugSessionConnector
    implements IDebugSessionFactory
{
    private final String clientName;
    private final IDebugSessionResolver sessionResolver;

    /**
     * @param clientName
     *        - the name passed to each attached debug agent
     * @param sessionResolver
     *        - resolves the debug session id of an application
     */
    DebugSessionConnector(String clientName, IDebugSessionResolver sessionResolver)
    {
        // Constructor arguments are checked eagerly, so a bad name or resolver fails at wiring
        // time, not on the first attach.
        G5Preconditions.checkIsNotNullOrEmpty(clientName);
        G5Preconditions.checkArgumentNotNull(sessionResolver);
        this.sessionResolver = sessionResolver;
        this.clientName = clientName;
    }

    @Nonnull
    @Override
    public IDebugSession attach(IProcessUnderDebug processUnderDebug,
        G5ApplicationId applicationId, String settings)
    {
        G5Preconditions.checkArgumentNotNull(processUnderDebug);
        G5Preconditions.checkArgumentNotNull(applicationId);
        // settings must be non-empty even when no session exists, because every check runs before
        // the lookup.
        G5Preconditions.checkIsNotNullOrEmpty(settings);

        // The resolver is keyed by the serialized application id; a null result means no debug
        // session exists for this application.
        String sessionId = sessionResolver.getSessionId(applicationId.serializeToString());
        if (sessionId == null)
        {
            return NoDebugSession.INSTANCE;
        }
        DebugAgent agent =
            DebugAgent.attachNewInstance(clientName, sessionId, processUnderDebug, settings);
        // connect runs before the session is wrapped; if it throws, no session object is returned.
        agent.connect();
        return new AttachedDebugSession(agent);
    }

    /**
     * Holds the agent it attached, so detach disconnects exactly that agent.
     */
    private static final class AttachedDebugSession
        implements IDebugSession
    {
        private final DebugAgent agent;

        private AttachedDebugSession(DebugAgent agent)
        {
            this.agent = agent;
        }

        @Override
        public void detach()
        {
            agent.disconnect();
        }
    }
}
