/*
 * AspectJ around-advice closure that unpacks a Method, its target, its argument array and the
 * JoinPoint from its captured state, and returns what AppTools.invokeGetHandler returns.
 */
package com.elrovio.util;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class ReflectiveInvokeWrapAdvice extends org.aspectj.runtime.internal.AroundClosure {

    public ReflectiveInvokeWrapAdvice(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ANRTrace.e(10367);
        Object[] objArr2 = this.state;
        Object invokeHook3 = AppTools.invokeGetHandler((Method) objArr2[0], objArr2[1], (Object[]) objArr2[2], (JoinPoint) objArr2[3]);
        ANRTrace.a(10367);
        return invokeHook3;
    }
}
