package com.renvozo.library.camera.util;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the advised body with the stored join point.
 */
public class RotationAdvice extends AroundClosure {
    public RotationAdvice(Object[] state) {
        super(state);
    }

    /**
     * The args are ignored. state[0] must be a JoinPoint, otherwise the cast throws.
     */
    @Override
    public Object run(Object[] args) {
        ANRTrace.e(46333);
        Object result = org.aspectj.runtime.internal.Conversions.intObject(AroundBodies.adviceCountCamerasAlt((JoinPoint) state[0]));
        ANRTrace.a(46333);
        return result;
    }
}
