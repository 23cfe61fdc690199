// Stand-in for the server's AddressAlreadyInUseException.
package com.e1c.g5rt.debugger.server;

public class AddressAlreadyInUseException
    extends RuntimeException
{
    public AddressAlreadyInUseException(Throwable cause)
    {
        super(cause);
    }
}
