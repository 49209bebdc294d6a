/*
 * Wraps the second reflective Method.invoke call of LinkerTest.isVM64, the is64Bit call, as an
 * AspectJ around closure forwarding to invoke_aroundBody2.
 */
package com.renvozo.secret;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LinkerTest$AjcClosure3 extends AroundClosure {
    public LinkerTest$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.begin(56735);
        // Slot order must match LinkerTest's packing: method, receiver, arguments, join point.
        Object[] state = this.state;
        Object result = LinkerTest.invoke_aroundBody2((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
        ANRTrace.end(56735);
        return result;
    }
}
