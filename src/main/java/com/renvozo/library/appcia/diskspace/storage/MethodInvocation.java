/*
 * Closure handed to MethodAspect's around advice. run ignores its argument and reads the
 * constructor's state array as Method, target, argument array and JoinPoint, then makes the call
 * through AppPackageInspector.invokeReflective.
 */
package com.renvozo.library.appcia.diskspace.storage;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MethodInvocation extends AroundClosure {
    public MethodInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        ANRTrace.enter(52526);
        Object[] state2 = this.state;
        Object ret = AppPackageInspector.invokeReflective((Method) state2[0], state2[1], (Object[])state2[2], (JoinPoint) state2[3]);

        ANRTrace.exit(52526);
        return ret;
    }
}
