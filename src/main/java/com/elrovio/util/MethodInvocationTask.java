/*
 * AspectJ around-closure that keeps a reflective call's Method, target, arguments and join point
 * in its state array and replays them through NativeLibDiagnostics.invokeGetRuntime.
 */
package com.elrovio.util;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MethodInvocationTask extends AroundClosure {

    public MethodInvocationTask(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Uses the state given to the constructor and ignores the run argument.
        Object[] state = this.state;
        return NativeLibDiagnostics
                .invokeGetRuntime((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
    }
}
