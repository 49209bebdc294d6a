package com.renvozo.library.camera.util;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the advised body with the stored join point.
 */
public class OrientationAdvice extends AroundClosure {
    public OrientationAdvice(Object[] state) {
        super(state);
    }

    /**
     * The args are ignored. state[0] must be a JoinPoint, otherwise the cast throws.
     */
    @Override
    public Object run(Object[] args) {
        ANRTrace.e(47121);
        Object result = org.aspectj.runtime.internal.Conversions.intObject(AroundBodies.adviceCountCameras((JoinPoint) state[0]));
        ANRTrace.a(47121);
        return result;
    }
}
