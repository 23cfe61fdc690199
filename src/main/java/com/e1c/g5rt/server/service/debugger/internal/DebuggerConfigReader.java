/*
 * Loads the "debug" configuration once, on activation in the "InfrastructureComponents-Init"
 * lifecycle group. It exposes the enabled flag and port to the debug server host, while the scheme
 * and host are fixed at "ws" and "localhost". When no configuration is found, a default
 * DebugConfig bean created by the configurator supplies both values. Until loadConfig runs,
 * isEnabled returns false and getPort returns 0.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.chassis.config.ConfigNotFoundException;
import com.e1c.chassis.config.IConfigurator;
import com.e1c.chassis.config.IConfiguratorFactory;
import com.e1c.g5rt.debugger.server.ServerLoggerFactory;
import com.e1c.g5rt.server.appengine.host.IDebugServerConfig;
import com.e1c.g5rt.server.instance.lifecycle.InstanceLifecycleLog;
import com.e1c.g5rt.server.service.debugger.config.DebugConfig;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Debugger.DebuggerConfigReader")
class DebuggerConfigReader
    implements IDebugServerConfig
{
    private static final String scheme = "ws";
    private static final String host = "localhost";

    private static final Logger logger = ServerLoggerFactory.getLogger();

    private final IConfiguratorFactory configuratorFactory;

    /**
     * Both fields hold Java defaults, false and 0, until loadConfig assigns them.
     */
    private boolean enabled;
    private int port;

    @Autowired
    DebuggerConfigReader(IConfiguratorFactory configuratorFactory)
    {
        this.configuratorFactory = configuratorFactory;
    }

    @Activate
    @LifecycleGroup("InfrastructureComponents-Init")
    public void loadConfig()
    {
        // "debug" is the configuration name looked up by the configurator.
        IConfigurator<DebugConfig> configurator = configuratorFactory.getConfigurator(
            "debug", DebugConfig.class);
        try
        {
            DebugConfig debugConfig = configurator.getConfig();
            // Values are copied out of the config object, so later changes to it are not seen.
            enabled = debugConfig.getEnabled();
            port = debugConfig.getPort();

            InstanceLifecycleLog.LOGGER.debug("The debug server configuration has been read.");
            logger.debug("Debug server will be started with config={}", debugConfig);
        }
        catch (ConfigNotFoundException e)
        {
            // In the missing-config case, the values come from a freshly created DebugConfig with
            // its default field values.
            DebugConfig debugConfig = configurator.createJavaBean(DebugConfig.class);
            enabled = debugConfig.getEnabled();
            port = debugConfig.getPort();
            InstanceLifecycleLog.LOGGER.debug("The debug server configuration has not been found. A default one will be used.");
            logger.debug("The debug server configuration has not been found. Using defaultConfig={}",
                debugConfig);
        }
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public int getPort()
    {
        return port;
    }

    @Nonnull
    @Override
    public String getHost()
    {
        return host;
    }

    @Nonnull
    @Override
    public String getScheme()
    {
        return scheme;
    }

    @Override
    public String toString()
    {
        // Host and scheme are left out because they are constants.
        return "DebuggerConfigReader [enabled=" + enabled + ", port=" + port + "]";
    }
}
