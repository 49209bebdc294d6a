/*
 * Adapts the reflective getDataNetworkType call built in NetworkTypeUtil.getNetWorkType to an
 * AspectJ around-closure. run() ignores its own argument array and casts the state by position
 * (method, target, argument array, join point) before passing them to
 * NetworkTypeUtil.invokeDataNetworkType, so the state array must be built in that order.
 */
package com.renvozo.library.analytics.app.util;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DataNetworkTypeClosure extends AroundClosure {
    public DataNetworkTypeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(54845);
        Object[] state = this.state;
        Object obj = NetworkTypeUtil.invokeDataNetworkType(
                (Method) state[0]
                , state[1]
                , (Object[]) state[2]
                , (JoinPoint) state[3]);
        ANRTrace.exit(54845);
        return obj;
    }
}
