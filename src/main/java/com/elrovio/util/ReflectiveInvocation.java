/*
 * Adapts an AspectJ closure so that running it passes its stored method, receiver, arguments and
 * join point to AppTools.invokeCurrentActivityThreadInFinish.
 */
package com.elrovio.util;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.Method;

public class ReflectiveInvocation extends AroundClosure {
    public ReflectiveInvocation(Object[] jp) {
        super(jp);
    }

    @Override
    public Object run(Object[] jp) {
        ANRTrace.e(10419);
        Object[] state = this.state;
        // The state array must be ordered Method, receiver, Object[] arguments, JoinPoint; the jp
        // argument of run is ignored.
        Object result = AppTools.invokeCurrentActivityThreadInFinish((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.a(10419);
        return result;
    }
}
