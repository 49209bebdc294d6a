package com.renvozo.library.analytics.mdid;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The reflective calls into the device-identifier (MSA) SDK, woven through AroundAdviceRunner. */
public class MdidReflection {

    public static class ReflectionProvider {

        /** The body of the woven call: invokes the method on its target. */
        public static Object invokeReflective(ReflectionProvider provider, Method method, Object target, Object[] args,
                                              JoinPoint joinPoint) {
            try {
                // args may be null for a method without parameters, which Method.invoke accepts.
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                // Turned unchecked so the woven call needs no throws clause.
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // The target's own runtime exception is rethrown as is, so callers see it as from
                // a direct call; checked exceptions and errors are wrapped.
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
