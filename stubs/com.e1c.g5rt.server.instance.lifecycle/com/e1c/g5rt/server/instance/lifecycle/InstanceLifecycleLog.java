// Stand-in for the server's InstanceLifecycleLog.
package com.e1c.g5rt.server.instance.lifecycle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InstanceLifecycleLog
{
    public static final Logger LOGGER = LoggerFactory.getLogger("InstanceLifecycle");
}
