/*
 * Wraps an AspectJ around-closure whose captured state holds a GifMovieView, a reflected Method,
 * an extra object, an argument array and a JoinPoint, and passes them to
 * GifMovieView.invokeOriginal when run.
 */
package com.sdk.imp;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original GifMovieView call with the captured closure state.
 */
public class ReflectiveMethodCall extends AroundClosure {
    public ReflectiveMethodCall(Object[] thisAndArgs) {
        super(thisAndArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GifMovieView.invokeOriginal(
                (GifMovieView) state[0],
                (Method) state[1],
                state[2],
                (Object[]) state[3],
                (JoinPoint) state[4]);
    }
}
