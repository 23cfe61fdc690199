// Stand-in for the server's IAppDebugSettingsService.
package com.e1c.g5rt.debugger.server;

public interface IAppDebugSettingsService
{
    boolean isDebugEnabled(String applicationId);
}
