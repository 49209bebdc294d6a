package com.renvozo.library.cpulevel;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds the body of this package's reflective call that the aspect closure
 * (MethodInvocationRunner) runs around: the plain Method.invoke on the receiver with the
 * arguments.
 */
public class OnlineMaterial {

    public static Object invokeReflectively(OnlineMaterial target, Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
