package com.renvozo.pushkit;

import java.lang.reflect.Method;

/**
 * The body of RomUtils' woven AppOpsManager.checkOpNoThrow call: state holds the Method, the target, the arguments and the
 * JoinPoint; it invokes the method on the target.
 */
class NotificationCheckClosure extends org.aspectj.runtime.internal.AroundClosure {

    NotificationCheckClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State layout set by the woven call: Method, target, argument array, JoinPoint, at 0 to
        // 3. Any other order breaks the casts.
        Object[] state = this.state;
        return PushKitUtil.invokeMethod((Method) state[0], state[1], (Object[]) state[2],
                (org.aspectj.lang.JoinPoint) state[3]);
    }
}
