// Stand-in for the server's ApplicationSettings.
package com.e1c.g5rt.app.manager.domain.application;

public interface ApplicationSettings
{
}
