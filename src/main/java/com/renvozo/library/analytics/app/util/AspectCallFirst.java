/*
 * Lets AspectJ around advice resume a captured call through AppUtil.invokeCurrentProcessName.
 */
package com.renvozo.library.analytics.app.util;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AspectCallFirst extends AroundClosure {
    public AspectCallFirst(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // Ignores args, and state must be ordered as method, target, argument array, join point.
        return AppUtil.invokeCurrentProcessName((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
    }
}
