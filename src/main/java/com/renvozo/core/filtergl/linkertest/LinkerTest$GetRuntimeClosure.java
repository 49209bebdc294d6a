/*
 * Wraps the reflective getRuntime call made by LinkerTest.isVM64 as an AspectJ around closure: run
 * ignores its argument and unpacks the stored method, target, argument array and join point into
 * LinkerTest.invokeGetRuntime.
 */
package com.renvozo.core.filtergl.linkertest;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LinkerTest$GetRuntimeClosure extends AroundClosure {
    public LinkerTest$GetRuntimeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.e(48822);
        Object[] state2 = this.state;
        Object objInvokeGetRuntime = LinkerTest.invokeGetRuntime((Method) state2[0], state2[1], (Object[]) state2[2], (JoinPoint) state2[3]);
        ANRTrace.a(48822);
        return objInvokeGetRuntime;
    }
}
