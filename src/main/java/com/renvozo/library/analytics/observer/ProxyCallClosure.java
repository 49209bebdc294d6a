package com.renvozo.library.analytics.observer;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds one proxied observer call as AspectJ around-closure state, so the advice can run it.
 */
public class ProxyCallClosure extends AroundClosure {
    public ProxyCallClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        ANRTrace.begin(54248);
        // Unpacks the five-element state in the order SubjectDelegate builds it; the args passed
        // to run are not used.
        Object result = ObserverSubject.SubjectDelegate.invokeMethod((ObserverSubject.SubjectDelegate) state[0], (Method) state[1], state[2], (Object[]) state[3], (JoinPoint) state[4]);
        ANRTrace.end(54248);
        return result;
    }
}
