/*
 * AspectJ AroundClosure whose state array holds the Method, target, argument array and JoinPoint
 * at indexes 0 to 3; run ignores its own args and hands that state to WebUtils.invokeReflectively.
 */
package com.renvozo.webview.utils;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MethodInvokeClosure extends AroundClosure {

    public MethodInvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        ANRTrace.begin(60261);
        Object[] state = this.state;
        Object result = WebUtils.invokeReflectively((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.end(60261);
        return result;
    }
}
