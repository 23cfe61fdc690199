/*
 * Reports whether debugging is enabled for an application given as a Base64 id string. It decodes
 * the id, looks the application up in the application manager's settings store and reads the debug
 * flag from its settings. A malformed id and an unknown application both end in
 * ApplicationDoesNotExistException, so callers handle a single failure for either case.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.app.manager.domain.application.DefaultApplicationSettings;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.debugger.server.ApplicationDoesNotExistException;
import com.e1c.g5rt.debugger.server.IAppDebugSettingsService;
import com.e1c.g5rt.debugger.server.ServerLoggerFactory;
import com.e1c.g5rt.server.appmanager.system.ApplicationManager;
import com.google.common.base.Preconditions;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Debug.AppSettings")
class AppDebugSettings
    implements IAppDebugSettingsService
{
    private static final Logger logger = ServerLoggerFactory.getLogger();

    private final ApplicationManager applicationManager;

    @Autowired
    AppDebugSettings(ApplicationManager applicationManager)
    {
        this.applicationManager = applicationManager;
    }

    @Override
    public boolean isDebugEnabled(String applicationId)
    {
        G5ApplicationId appId = parseApplicationId(applicationId);
        // An empty lookup result means no such application and throws
        // ApplicationDoesNotExistException.
        ApplicationSettings applicationSettings =
            applicationManager.getApplicationSettingsStore().find(appId)
                .orElseThrow(ApplicationDoesNotExistException::new);
        // Only DefaultApplicationSettings exposes the debug flag, so any other settings type fails
        // here with IllegalStateException instead of a ClassCastException on the next line.
        Preconditions.checkState(applicationSettings instanceof DefaultApplicationSettings);
        return ((DefaultApplicationSettings) applicationSettings).isDebugEnabled();
    }

    @Nonnull
    private G5ApplicationId parseApplicationId(String applicationId)
    {
        try
        {
            return G5ApplicationId.fromBase64String(applicationId);
        }
        catch (IllegalArgumentException e)
        {
            // The raw id goes in its own warning, and the decoding stack trace in a second one.
            logger.warn("Wrong applicationId={}", applicationId);
            logger.warn("Error while decoding applicationId", e);
            // The decoding error is kept as the cause.
            throw new ApplicationDoesNotExistException(e);
        }
    }
}
