/*
 * An AspectJ around-closure that replays an intercepted call through AppUtil.invokeMethod.
 */
package com.renvozo.library.gid.base;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MethodInvocationRunner extends AroundClosure {

    public MethodInvocationRunner(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) throws Throwable {
        // The state layout is fixed: [0] the Method, [1] the target, [2] the argument array, [3]
        // the JoinPoint; the args passed to run are not used.
        Object[] state = this.state;
        return AppUtil.invokeMethod((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
    }
}
