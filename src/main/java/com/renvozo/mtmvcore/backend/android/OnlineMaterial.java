package com.renvozo.mtmvcore.backend.android;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the bodies of the reflective calls of this package that the aspect closures (AspectCallO,
 * P, Q, R) run around: each one is the plain Method.invoke on the receiver with the arguments.
 */
public class OnlineMaterial {

    private static Object invoke(Method method, Object receiver, Object[] args) {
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

    public static Object invokeAroundBody0(OnlineMaterial target, Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        return invoke(method, receiver, args);
    }

    public static Object invokeAroundBody1(OnlineMaterial target, Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        return invoke(method, receiver, args);
    }

    public static Object invokeAroundBody2(OnlineMaterial target, Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        return invoke(method, receiver, args);
    }

    public static Object invokeAroundBody3(OnlineMaterial target, Method method, Object receiver, Object[] args, JoinPoint joinPoint) {
        return invoke(method, receiver, args);
    }
}
