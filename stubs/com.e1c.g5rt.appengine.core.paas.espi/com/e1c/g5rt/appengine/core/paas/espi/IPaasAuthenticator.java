// Stand-in for the server's IPaasAuthenticator.
package com.e1c.g5rt.appengine.core.paas.espi;

public interface IPaasAuthenticator
{
    String getApplicationId(String token);
}
