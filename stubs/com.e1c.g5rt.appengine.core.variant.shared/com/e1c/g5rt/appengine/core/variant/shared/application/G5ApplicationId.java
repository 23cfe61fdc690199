// Stand-in for the server's G5ApplicationId.
package com.e1c.g5rt.appengine.core.variant.shared.application;

import java.util.Base64;

public record G5ApplicationId(String base64)
{
    public static G5ApplicationId fromBase64String(String text)
    {
        Base64.getDecoder().decode(text);
        return new G5ApplicationId(text);
    }

    public String serializeToString()
    {
        return base64;
    }
}
