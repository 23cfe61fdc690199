// Stand-in for the debug agent: it only logs.
package com.e1c.g5rt.debugger.agent;

import com.e1c.g5rt.core.debug.IProcessUnderDebug;

import org.slf4j.LoggerFactory;

public record DebugAgent(String sessionId)
{
    public static DebugAgent attachNewInstance(String clientName, String sessionId,
        IProcessUnderDebug processUnderDebug, String settings)
    {
        return new DebugAgent(sessionId);
    }

    public void connect()
    {
        LoggerFactory.getLogger(DebugAgent.class).info("Connected to the debug session {}", sessionId);
    }

    public void disconnect()
    {
        LoggerFactory.getLogger(DebugAgent.class).info("Disconnected from the debug session {}", sessionId);
    }
}
