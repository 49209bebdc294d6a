/*
 * An AspectJ around-closure that, when run, unpacks the state array given to its constructor by
 * position: a DefaultConstants instance, a Method, a target object, an argument array and a
 * JoinPoint. It passes these to DefaultConstants.invokeDigestMethod and returns the result. The
 * array passed to run is ignored.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.Method;

public class AspectCallable extends AroundClosure {

    public AspectCallable(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object result = null;
        result = DefaultConstants.invokeDigestMethod(
                (DefaultConstants) this.state[0],
                (Method) this.state[1],
                this.state[2],
                (Object[]) this.state[3],
                (JoinPoint) this.state[4]);

        return result;
    }
}
