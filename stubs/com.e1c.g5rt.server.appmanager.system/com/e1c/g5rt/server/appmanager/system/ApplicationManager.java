// Stand-in for the server's ApplicationManager.
package com.e1c.g5rt.server.appmanager.system;

import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import java.util.Optional;

public record ApplicationManager(SettingsStore store)
{
    public SettingsStore getApplicationSettingsStore()
    {
        return store;
    }

    public interface SettingsStore
    {
        Optional<ApplicationSettings> find(G5ApplicationId applicationId);
    }
}
