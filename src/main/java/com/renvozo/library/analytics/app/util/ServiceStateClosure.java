/*
 * AspectJ around-closure for the getServiceStateForSubscriber call in NetworkTypeUtil; run() casts
 * the state by position (method, target, argument array, join point) and returns
 * NetworkTypeUtil.invokeServiceState's result.
 */
package com.renvozo.library.analytics.app.util;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceStateClosure extends AroundClosure {
    public ServiceStateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(54846);
        Object[] state = this.state;
        Object obj = NetworkTypeUtil.invokeServiceState((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.exit(54846);
        return obj;
    }
}
