// Stand-in for localization: a message is its Russian text.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

public final class LocalizableFactory
{
    public static <T> T create(Class<T> type)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (proxy, method, args) -> MessageFormat.format(method.getAnnotation(RuString.class).value(),
                args)));
    }
}
