/*
 * AspectJ around-closure that replays a reflective call captured in its state array, in the order
 * method, target, arguments, join point. It hands them to NotchUtils.invokeCutoutCheck. The cutout
 * probe in NotchUtils gives it to MethodAspect, which calls run to proceed.
 */
package com.elrovio.widget;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CutoutCheckCall extends AroundClosure {

    public CutoutCheckCall(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(12625);
        Object[] state = this.state;
        Method method = (Method) state[0];
        Object target = state[1];
        Object[] methodArgs = (Object[]) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        Object result = NotchUtils.invokeCutoutCheck(method, target, methodArgs, joinPoint);
        ANRTrace.exit(12625);
        return result;
    }
}
