/*
 * Holds the handler, method, observer, arguments and join point of one observer call. When run, it
 * passes them in that order to ObserverHandler.invokeTarget, which invokes the method on that
 * observer.
 */
package com.renvozo.library.gid.base.proxy;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure for the observer call made in {@link ObserverSubject.ObserverHandler#invoke(Object, Method, Object[])} method.
 */
public class ProxyInvokeClosure extends AroundClosure {

    public ProxyInvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] s) throws Throwable {
        Object[] state = this.state;
        return ObserverSubject.ObserverHandler.invokeTarget((ObserverSubject.ObserverHandler) state[0], (Method) state[1], state[2], (Object[]) state[3], (JoinPoint) state[4]);
    }
}
