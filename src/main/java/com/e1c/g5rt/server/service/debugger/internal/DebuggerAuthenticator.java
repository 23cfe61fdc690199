/*
 * Authenticates debug clients by passing their token to the PaaS authenticator and returning the
 * application id it yields. The result, and any failure, come straight from IPaasAuthenticator.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.g5rt.appengine.core.paas.espi.IPaasAuthenticator;
import com.e1c.g5rt.debugger.server.ServerLoggerFactory;
import com.e1c.g5rt.debugger.server.spi.IDebugClientAuthenticator;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Debugger.DebuggerAuthenticator")
final class DebuggerAuthenticator
    implements IDebugClientAuthenticator
{
    private static final Logger logger = ServerLoggerFactory.getLogger();
    private final IPaasAuthenticator paasAuthenticator;

    @Autowired
    DebuggerAuthenticator(IPaasAuthenticator paasAuthenticator)
    {
        this.paasAuthenticator = paasAuthenticator;
    }

    @Override
    public String authenticateAndGetApplicationId(String token)
    {
        // The token is not included in the log message.
        logger.debug("Validating debug token and trying to get application id");
        return paasAuthenticator.getApplicationId(token);
    }

}
