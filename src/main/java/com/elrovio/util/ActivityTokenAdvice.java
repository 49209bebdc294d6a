package com.elrovio.util;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for the reflective Activity.getActivityToken call: the captured method,
 * target, argument array and join point go on to the woven method body.
 */
public class ActivityTokenAdvice extends AroundClosure {

    public ActivityTokenAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed: method, target, argument array, join point. Any other order
        // fails the casts.
        return AppTools.invokeGetActivityToken((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
    }
}
