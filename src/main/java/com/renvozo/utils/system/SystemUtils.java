package com.renvozo.utils.system;

import android.os.Build;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * What the player checks of the system.
 */
public class SystemUtils {

    /**
     * This is computed once, when the class loads.
     */
    public static final boolean isApi18OrLater = Build.VERSION.SDK_INT >= 18;

    /**
     * The woven body of a reflective call: method on target with args.
     */
    public static Object invokeAroundBody(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            // Access failures are turned into unchecked exceptions so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // This unwraps the reflective wrapper, so the rethrown cause is the exception the
            // called method itself threw.
            throw new IllegalStateException(e.getCause());
        }
    }
}
