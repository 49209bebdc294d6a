/*
 * Same closure shape for the is64Bit call in LinkerTest.isVM64: run reads method, target, argument
 * array and join point from the constructor's state, in that order, and returns what
 * LinkerTest.invokeIs64Bit returns.
 */
package com.renvozo.core.filtergl.linkertest;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LinkerTest$Is64BitClosure extends AroundClosure {
    public LinkerTest$Is64BitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.e(48953);
        Object[] state2 = this.state;
        Object objInvokeIs64Bit = LinkerTest.invokeIs64Bit((Method) state2[0], state2[1], (Object[]) state2[2], (JoinPoint) state2[3]);
        ANRTrace.a(48953);
        return objInvokeIs64Bit;
    }
}
