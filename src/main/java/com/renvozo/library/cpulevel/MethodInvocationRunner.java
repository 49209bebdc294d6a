/*
 * Adapts a captured reflective call to an AspectJ around-closure, whose run forwards the stored
 * state to OnlineMaterial.invokeReflectively.
 */
package com.renvozo.library.cpulevel;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.Method;

public class MethodInvocationRunner extends AroundClosure {
    public MethodInvocationRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.begin(47432);
        Object[] state = this.state;
        // The arguments passed to run are ignored; state must hold, in order, an OnlineMaterial, a
        // Method, an object, an argument array and a JoinPoint, or a cast fails.
        Object invokeReflectively = OnlineMaterial.invokeReflectively((OnlineMaterial) state[0], (Method) state[1], state[2], (Object[]) state[3], (JoinPoint) state[4]);
        ANRTrace.end(47432);
        return invokeReflectively;
    }
}
