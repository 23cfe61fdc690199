// Stand-in for the server's Localizable.
package com.e1c.g5.i18n;

public @interface Localizable
{
}
