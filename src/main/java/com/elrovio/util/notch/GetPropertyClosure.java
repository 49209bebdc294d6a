/*
 * AspectJ around-closure whose run performs the reflective SystemProperties call for
 * SystemPropertiesReader.getProperty through invokeMethod. Its state array must keep the order
 * getProperty builds: reader, Method, receiver, argument array, JoinPoint.
 */
package com.elrovio.util.notch;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.Method;

public class GetPropertyClosure extends AroundClosure {
    public GetPropertyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(36459);
        Object bindThis = ((Object[]) state)[0];
        Method m1 = (Method) ((Object[]) state)[1];
        Object p2 = ((Object[]) state)[2];
        Object[] p3 = (Object[]) ((Object[]) state)[3];
        // Only the Method, receiver and arguments drive the call.
        Object ajc$result = (Object) SystemPropertiesReader.invokeMethod((SystemPropertiesReader) bindThis, m1, (Object) p2, p3, (JoinPoint) ((Object[]) state)[4]);
        ANRTrace.a(36459);
        return ajc$result;
    }
}
