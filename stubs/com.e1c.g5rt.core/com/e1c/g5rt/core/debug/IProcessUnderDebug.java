// Stand-in for the server's IProcessUnderDebug.
package com.e1c.g5rt.core.debug;

public interface IProcessUnderDebug
{
}
