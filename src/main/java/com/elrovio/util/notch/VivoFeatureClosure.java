/*
 * AspectJ around-closure whose run performs VivoNotch's reflective feature-support call through
 * VivoNotch.invokeMethod. Its state array must keep the order hasCutout builds: notch, Method,
 * receiver class, argument array, JoinPoint.
 */
package com.elrovio.util.notch;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.Method;

public class VivoFeatureClosure extends AroundClosure {
    public VivoFeatureClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(458);
        Object bindThis = ((Object[]) state)[0];
        Method m1 = (Method) ((Object[]) state)[1];
        Object p2 = ((Object[]) state)[2];
        Object[] p3 = (Object[]) ((Object[]) state)[3];
        Object ajc$result = VivoNotch.invokeMethod((VivoNotch) bindThis, m1, (Object) p2, p3, (JoinPoint) ((Object[]) state)[4]);
        ANRTrace.a(458);
        return ajc$result;
    }
}
