/*
 * Carries a reflective Method call into an AspectJ around advice and, when run, performs it
 * through ARKernelGlobalInterfaceJNI.invokeReflect.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReflectInvokeClosure extends AroundClosure {

    public ReflectInvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(59444);
        Object[] state = this.state;
        Object result = ARKernelGlobalInterfaceJNI.invokeReflect((Method) state[0], state[1],
                (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.a(59444);
        return result;
    }
}
