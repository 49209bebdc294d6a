/*
 * When AspectJ around advice proceeds, run unpacks the four-slot state array held since
 * construction and passes it to the static PushChannelProxy.invokeFreshWakeState, returning its
 * result.
 */
package com.renvozo.pushkit;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class AroundClosure8 extends org.aspectj.runtime.internal.AroundClosure {
    public AroundClosure8(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] state) {
        ANRTrace.e(47434);
        // Slots must hold the Method, its target, the Object[] arguments and the JoinPoint in that
        // order, or the casts throw.
        Object obj0 = this.state[0];
        Object obj1 = this.state[1];
        Object[] args = (Object[]) this.state[2];
        Object joinPoint = this.state[3];

        Object result = com.renvozo.pushkit.PushChannelProxy.invokeFreshWakeState(
                (Method) obj0,
                obj1,
                args,
                (JoinPoint) joinPoint);
        ANRTrace.a(47434);
        return result;
    }
}
