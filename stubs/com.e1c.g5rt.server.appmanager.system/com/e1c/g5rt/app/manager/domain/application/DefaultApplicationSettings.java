// Stand-in for the server's DefaultApplicationSettings.
package com.e1c.g5rt.app.manager.domain.application;

public record DefaultApplicationSettings(boolean isDebugEnabled)
    implements ApplicationSettings
{
}
