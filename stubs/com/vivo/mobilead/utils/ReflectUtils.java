// Stand-in for the vivo ad SDK (no ad is ever loaded here): reflective calls on plugin objects.
package com.vivo.mobilead.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        Method method = target.getClass().getMethod(name, types == null ? new Class<?>[0] : types);
        return method.invoke(target, args == null ? new Object[0] : args);
    }

    public static Object newInstance(Class<?> clazz, Class<?>[] types, Object[] args) throws Exception {
        Constructor<?> constructor = clazz.getConstructor(types == null ? new Class<?>[0] : types);
        return constructor.newInstance(args == null ? new Object[0] : args);
    }
}
