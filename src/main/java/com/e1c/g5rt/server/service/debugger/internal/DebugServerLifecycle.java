/*
 * Starts and stops the debug server in the "AppEngine-Init" lifecycle group, and serves as the
 * session factory that attaches processes to it. On activation it reads the host config. If
 * debugging is enabled, it builds a DebugServer with its connections and uses a
 * DebugSessionConnector as the delegate. If it is disabled, the delegate becomes
 * NoDebugSessionFactory. attach forwards to whichever delegate start chose, so it fails until
 * start has run. Messages meant for standard output are dropped in quiet mode.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.chassis.app.instance.api.IInstanceProperties;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.g5rt.appengine.core.debug.espi.IDebugSession;
import com.e1c.g5rt.appengine.core.debug.espi.IDebugSessionFactory;
import com.e1c.g5rt.appengine.core.debug.espi.NoDebugSessionFactory;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.debugger.server.AddressAlreadyInUseException;
import com.e1c.g5rt.debugger.server.ConnectionBuilder;
import com.e1c.g5rt.debugger.server.DebugServer;
import com.e1c.g5rt.debugger.server.IAppDebugSettingsService;
import com.e1c.g5rt.debugger.server.IConnectionsService;
import com.e1c.g5rt.debugger.server.ServerLoggerFactory;
import com.e1c.g5rt.debugger.server.spi.IDebugClientAuthenticator;
import com.e1c.g5rt.server.appengine.host.IDebugServerConfig;
import com.e1c.g5rt.server.instance.lifecycle.InstanceLifecycleLog;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Debugger.DebugServerLifecycle")
final class DebugServerLifecycle
    implements IDebugSessionFactory
{
    /**
     * Passed as the last argument of ConnectionBuilder.buildOnConfig.
     */
    private static final int connectionCount = 4;
    private static final Logger logger = ServerLoggerFactory.getLogger();
    /**
     * The same name serves as the connections' name and as the client name given to each attached
     * debug agent.
     */
    private static final String serverName = "DebugServer";

    private final IAppDebugSettingsService appDebugSettings;
    private final IInstanceProperties instanceProperties;
    private final IDebugClientAuthenticator clientAuthenticator;
    private final IDebugServerConfig hostConfig;

    /**
     * Stays null when the server is disabled or fails to start, which turns stop into a no-op.
     */
    @Nullable
    private DebugServer debugServer;
    /**
     * Null until start assigns it in either branch; attach depends on it being set.
     */
    @Nullable
    private IDebugSessionFactory delegate;

    @Autowired
    DebugServerLifecycle(IAppDebugSettingsService appDebugSettings,
        IInstanceProperties instanceProperties, IDebugClientAuthenticator clientAuthenticator,
        IDebugServerConfig hostConfig)
    {
        this.appDebugSettings = appDebugSettings;
        this.instanceProperties = instanceProperties;
        this.clientAuthenticator = clientAuthenticator;
        this.hostConfig = hostConfig;
    }

    @Activate
    @LifecycleGroup("AppEngine-Init")
    public void start()
    {
        if (hostConfig.isEnabled())
        {
            // If startServer throws, for example on a busy port, the delegate stays null and the
            // address is not printed.
            startServer(hostConfig.getPort());
            logDebuggerAddress();
        }
        else
        {
            InstanceLifecycleLog.LOGGER.debug("Debug server is disabled by the configuration.");
            logger.debug("Debug server is disabled by the configuration.");
            delegate = NoDebugSessionFactory.INSTANCE;
        }
    }

    @Deactivate
    @LifecycleGroup("AppEngine-Init")
    void stop()
    {
        if (debugServer != null)
        {
            debugServer.stop();
            InstanceLifecycleLog.LOGGER.debug("Debug server has been stopped.");
            logger.debug("Debug server has been stopped.");
        }
    }

    @Override
    @Nonnull
    public IDebugSession attach(IProcessUnderDebug processUnderDebug,
        G5ApplicationId applicationId, String settings)
    {
        // Guards against attach calls made before activation.
        if (delegate == null)
        {
            throw new IllegalStateException();
        }
        return delegate.attach(processUnderDebug, applicationId, settings);
    }

    private void startServer(int port)
    {
        // Must come before createSessionDelegate, which reads the session manager of this field.
        debugServer = createDebugServer(port);
        InstanceLifecycleLog.LOGGER.debug("Debug server has been started.");
        logger.debug("Debug server has been started.");
        delegate = createSessionDelegate();
    }

    @Nonnull
    private IDebugSessionFactory createSessionDelegate()
    {
        return new DebugSessionConnector(serverName, debugServer.getSessionManager());
    }

    @Nonnull
    private DebugServer createDebugServer(int port)
    {
        DebugServer debugServer = new DebugServer(appDebugSettings);
        // The server is already running when it is returned; if runWith throws, the caller's field
        // is never assigned.
        runServer(debugServer, buildConnections(port, debugServer));
        return debugServer;
    }

    private void runServer(DebugServer debugServer, IConnectionsService connections)
    {
        try
        {
            debugServer.runWith(connections);
        }
        catch (AddressAlreadyInUseException e)
        {
            // The port is passed as text because the message method takes String parameters.
            printMessage(IMessageList.Messages.cannotStartDebugServerPortAlreadyInUse(
                hostConfig.getHost(), String.valueOf(hostConfig.getPort())));
            // The exception is rethrown so that activation fails after the user has been told why.
            throw e;
        }
    }

    @Nonnull
    private IConnectionsService buildConnections(int port, DebugServer debugServer)
    {
        return ConnectionBuilder.buildOnConfig(debugServer, clientAuthenticator, port,
            serverName, connectionCount);
    }

    private void logDebuggerAddress()
    {
        printMessage(String.format("%s -> %s://%s:%d", IMessageList.Messages.debuggerAddress(),
            hostConfig.getScheme(), hostConfig.getHost(), hostConfig.getPort()));
    }

    private void printMessage(String message)
    {
        // Nothing is written to standard output in quiet mode.
        if (!instanceProperties.isQuiet())
        {
            System.out.println(message);
        }
    }
}
