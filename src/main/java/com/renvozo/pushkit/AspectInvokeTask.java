package com.renvozo.pushkit;

import java.lang.reflect.Method;

public class AspectInvokeTask extends org.aspectj.runtime.internal.AroundClosure {

    public AspectInvokeTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // 1. method
        // 2. target
        // 3. param
        Object[] state = this.state;
        // The state array needs at least four slots: method, target, argument array, then the
        // AspectJ JoinPoint in slot 3.
        Object object = PushKitUtil.invokeMethod((Method) state[0], state[1], (Object[]) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return object;
    }
}
