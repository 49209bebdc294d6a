/*
 * AspectJ around-closure whose run() ignores its own argument array and forwards the four stored
 * state entries to SystemUtils.invokeReflective, returning that result unchanged.
 */
package com.renvozo.library.analytics.app.util;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State order must be method, target, args, join point, as SystemUtils.invokeReflective expects.
 */
public class ReflectCallClosure extends AroundClosure {
    public ReflectCallClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(54727);
        Object[] state = this.state;
        Object obj = SystemUtils.invokeReflective(
                (Method) state[0]
                , state[1]
                , (Object[]) state[2]
                , (JoinPoint) state[3]);
        ANRTrace.exit(54727);
        return obj;
    }
}
