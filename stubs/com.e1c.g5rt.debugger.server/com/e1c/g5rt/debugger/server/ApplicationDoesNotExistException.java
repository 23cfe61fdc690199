// Stand-in for the server's ApplicationDoesNotExistException.
package com.e1c.g5rt.debugger.server;

public class ApplicationDoesNotExistException
    extends RuntimeException
{
    public ApplicationDoesNotExistException()
    {
    }

    public ApplicationDoesNotExistException(Throwable cause)
    {
        super(cause);
    }
}
