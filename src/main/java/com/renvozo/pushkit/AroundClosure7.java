/*
 * When AspectJ around advice proceeds, run unpacks the five-slot state array held since
 * construction and hands it to PushChannelProxy.invokeTurnOn, returning that result unchanged.
 */
package com.renvozo.pushkit;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class AroundClosure7 extends org.aspectj.runtime.internal.AroundClosure {
    public AroundClosure7(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] state) {
        ANRTrace.e(47661);
        // Order: PushChannelProxy instance, Method, target, Object[] arguments, JoinPoint; any
        // other layout fails the casts.
        Object obj0 = this.state[0];
        Object obj1 = this.state[1];
        Object obj2 = this.state[2];
        Object[] args = (Object[]) this.state[3];
        Object joinPoint = this.state[4];

        Object result = com.renvozo.pushkit.PushChannelProxy.invokeTurnOn(
                (PushChannelProxy) obj0,
                (Method) obj1,
                obj2,
                args,
                (JoinPoint) joinPoint);
        ANRTrace.a(47661);
        return result;
    }
}
