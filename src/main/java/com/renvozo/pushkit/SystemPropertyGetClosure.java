package com.renvozo.pushkit;

import java.lang.reflect.Method;

/**
 * The body of RomUtils' woven SystemProperties.get call: state holds the Method, the target, the arguments and the
 * JoinPoint; it invokes the method on the target.
 */
class SystemPropertyGetClosure extends org.aspectj.runtime.internal.AroundClosure {

    SystemPropertyGetClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Expects state as the woven call builds it: 0 Method, 1 target, 2 arguments, 3 JoinPoint;
        // otherwise the casts throw.
        Object[] state = this.state;
        return PushKitUtil.invokeMethod((Method) state[0], state[1], (Object[]) state[2],
                (org.aspectj.lang.JoinPoint) state[3]);
    }
}
