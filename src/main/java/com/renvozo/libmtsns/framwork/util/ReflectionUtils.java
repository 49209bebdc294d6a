package com.renvozo.libmtsns.framwork.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for filling platform configs from XML. A method that cannot be found or
 * called gives NULL_VALUE, so a setter that returns nothing (null) still counts as called.
 */
public final class ReflectionUtils {

    /**
     * Compared by identity in isNullValue, so only this instance marks a failed call, while null
     * stays a real result.
     */
    private static final Object NULL_VALUE = new Object();

    private ReflectionUtils() {
    }

    /**
     * The field of that name on the object's class or one of its superclasses; null when none.
     */
    public static Field findField(Object target, String name) {
        if (target == null || name == null) {
            return null;
        }
        // Stops before Object, so Object's fields are never searched. A subclass field hides a
        // superclass field of the same name.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Calls the named method (declared on the class or a superclass) and returns its result, or
     * NULL_VALUE when it does not exist or fails.
     */
    public static Object invokeMethod(Object target, String name, Class<?>[] parameterTypes, Object[] args) {
        if (target == null || name == null) {
            return NULL_VALUE;
        }
        // Unlike findField, this also searches Object. Parameter types must match exactly, and the
        // first declaration found from the subclass upwards is called.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            } catch (Exception e) {
                // Any other failure, including an exception thrown by the method, ends the search
                // at once instead of trying a superclass.
                return NULL_VALUE;
            }
        }
        return NULL_VALUE;
    }

    public static boolean isNullValue(Object value) {
        return value == NULL_VALUE;
    }
}
