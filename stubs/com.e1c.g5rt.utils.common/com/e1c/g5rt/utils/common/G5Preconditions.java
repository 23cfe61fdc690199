// Stand-in for the server's G5Preconditions.
package com.e1c.g5rt.utils.common;

import com.google.common.base.Preconditions;

public final class G5Preconditions
{
    public static void checkIsNotNullOrEmpty(String value)
    {
        Preconditions.checkArgument(value != null && !value.isEmpty());
    }

    public static void checkArgumentNotNull(Object value)
    {
        Preconditions.checkArgument(value != null);
    }
}
