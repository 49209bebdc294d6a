/*
 * An AspectJ around-closure for a reflective call. Its state holds the Method, its target, the
 * argument array and the JoinPoint, and run passes them to DeviceUtil.DeviceIds.invokeReflective,
 * letting any Throwable propagate to the advice.
 */
package com.renvozo.library.analytics.app.util;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.Method;

public class ReflectInvokeClosure extends AroundClosure {

    public ReflectInvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        try {
            ANRTrace.enter(54847);
            return DeviceUtil.DeviceIds.invokeReflective((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        } finally {
            ANRTrace.exit(54847);
        }
    }
}
