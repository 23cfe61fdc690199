// Stand-in for the server's ServerLoggerFactory.
package com.e1c.g5rt.debugger.server;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ServerLoggerFactory
{
    public static Logger getLogger()
    {
        return LoggerFactory.getLogger(DebugServer.class);
    }
}
