// Stand-in for the server's Nonnull.
package com.e1c.annotations;

public @interface Nonnull
{
}
