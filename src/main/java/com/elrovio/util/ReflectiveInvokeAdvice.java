/*
 * AspectJ around-advice closure that unpacks a Method, its target, its argument array and the
 * JoinPoint from its captured state, and returns what AppTools.invokeCurrentActivityThread
 * returns.
 */
package com.elrovio.util;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class ReflectiveInvokeAdvice extends org.aspectj.runtime.internal.AroundClosure {

    public ReflectiveInvokeAdvice(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ANRTrace.e(10366);
        Object[] objArr2 = this.state;
        Object invokeHook2 = AppTools.invokeCurrentActivityThread((Method) objArr2[0], objArr2[1], (Object[]) objArr2[2], (JoinPoint) objArr2[3]);
        ANRTrace.a(10366);
        return invokeHook2;
    }
}
