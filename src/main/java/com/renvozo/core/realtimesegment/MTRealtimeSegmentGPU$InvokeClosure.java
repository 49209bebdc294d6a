/*
 * Adapts the reflective call in MTRealtimeSegmentGPU to AspectJ around advice. run ignores its own
 * args and unpacks the captured state array (method, target, argument array, join point) into
 * invokeAroundBody.
 */
package com.renvozo.core.realtimesegment;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MTRealtimeSegmentGPU$InvokeClosure extends AroundClosure {
    public MTRealtimeSegmentGPU$InvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(56693);
        Object[] state = this.state;
        Object result = MTRealtimeSegmentGPU.invokeAroundBody((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.a(56693);
        return result;
    }
}
