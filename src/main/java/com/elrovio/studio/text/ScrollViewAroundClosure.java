/*
 * AspectJ around-advice closure that unpacks its captured state (a CustomScrollView, a Method, a
 * further object, an argument array and a JoinPoint) and forwards it to
 * CustomScrollView.invokeMethod; the args given to run are ignored.
 */
package com.elrovio.studio.text;

import com.res.ANRTrace;

import java.lang.reflect.Method;

public class ScrollViewAroundClosure extends org.aspectj.runtime.internal.AroundClosure {
    public ScrollViewAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(16277);
        Object[] state = this.state;
        Object result = CustomScrollView.invokeMethod((CustomScrollView) state[0], (Method) state[1], state[2], (Object[]) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        ANRTrace.a(16277);
        return result;
    }
}
