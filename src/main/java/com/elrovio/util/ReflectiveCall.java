package com.elrovio.util;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that forwards the captured call state to the woven method body.
 */
public class ReflectiveCall extends AroundClosure {

    public ReflectiveCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.begin(10369);
        Object[] state = this.state;
        // The state layout is fixed: method, target, argument array, join point; the args passed
        // to run are ignored.
        Object result = AppTools.invokeStop((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.end(10369);
        return result;
    }

}
