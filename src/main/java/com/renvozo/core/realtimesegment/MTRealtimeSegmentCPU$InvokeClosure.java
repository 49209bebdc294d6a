/*
 * Adapts the reflective call in MTRealtimeSegmentCPU to AspectJ around advice. run ignores its own
 * args and unpacks the captured state array (method, target, argument array, join point) into
 * invokeAroundBody.
 */
package com.renvozo.core.realtimesegment;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MTRealtimeSegmentCPU$InvokeClosure extends AroundClosure {
    public MTRealtimeSegmentCPU$InvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(56683);
        Object[] state = this.state;
        Object result = MTRealtimeSegmentCPU.invokeAroundBody((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.a(56683);
        return result;
    }
}
