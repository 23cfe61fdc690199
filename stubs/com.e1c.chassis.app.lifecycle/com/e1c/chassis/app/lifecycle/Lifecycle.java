// Stand-in for the chassis lifecycle.
package com.e1c.chassis.app.lifecycle;

import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collection;

import org.springframework.util.ReflectionUtils;

public final class Lifecycle
{
    public static void run(Collection<Object> components, Class<? extends Annotation> phase,
        String... groups)
    {
        for (String group : groups)
        {
            for (Object component : components)
            {
                for (Method method : component.getClass().getDeclaredMethods())
                {
                    if (method.isAnnotationPresent(phase)
                        && method.getAnnotation(LifecycleGroup.class).value().equals(group))
                    {
                        method.setAccessible(true);
                        ReflectionUtils.invokeMethod(method, component);
                    }
                }
            }
        }
    }
}
