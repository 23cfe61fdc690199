// Stand-in for the server's ParametersAreNonnullByDefault.
package com.e1c.annotations;

public @interface ParametersAreNonnullByDefault
{
}
