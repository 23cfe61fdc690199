// Stand-in for the server's Nullable.
package com.e1c.annotations;

public @interface Nullable
{
}
