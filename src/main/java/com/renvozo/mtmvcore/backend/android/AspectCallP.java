/*
 * Continues an AspectJ around advice. run casts the constructor's five state slots (an
 * OnlineMaterial, a Method, an object, an Object array and a JoinPoint) and passes them to
 * OnlineMaterial.invokeAroundBody1, returning its result.
 */
package com.renvozo.mtmvcore.backend.android;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AspectCallP extends AroundClosure {
    public AspectCallP(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

            ANRTrace.e(58114);
            Object[] state = this.state;
            Object ret = OnlineMaterial.invokeAroundBody1((OnlineMaterial) state[0], (Method) state[1], state[2], (Object[]) state[3], (JoinPoint) state[4]);
            ANRTrace.a(58114);
            return ret;

    }
}
