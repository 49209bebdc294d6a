/*
 * AspectJ around-closure that unpacks its stored state, a Method, a target, an argument array and
 * a JoinPoint, and passes them to MTRtEffectConfigJNI.invoke_aroundBody0, returning its result.
 */
package com.renvozo.core;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MTRtEffectConfigJNI$AjcClosure1 extends AroundClosure {
    public MTRtEffectConfigJNI$AjcClosure1(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.enter(58882);
        Object[] state2 = this.state;
        // Reads the closure's own state field; the state parameter is not used.
        Object result = MTRtEffectConfigJNI.invoke_aroundBody0((Method) state2[0], state2[1], (Object[]) state2[2], (JoinPoint) state2[3]);
        ANRTrace.exit(58882);
        return result;
    }
}
