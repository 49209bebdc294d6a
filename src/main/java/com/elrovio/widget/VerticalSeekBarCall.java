/*
 * AspectJ around-closure for a reflective call made from VerticalSeekBar. Its state holds the seek
 * bar, method, target, arguments and join point, in that order, and run forwards them to
 * VerticalSeekBar.invokeMethod.
 */
package com.elrovio.widget;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class VerticalSeekBarCall extends AroundClosure {

    public VerticalSeekBarCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(38625);
        Object[] state = this.state;
        VerticalSeekBar seekBar = (VerticalSeekBar) state[0];
        Method method = (Method) state[1];
        Object target = state[2];
        Object[] methodArgs = (Object[]) state[3];
        JoinPoint joinPoint = (JoinPoint) state[4];
        Object result = VerticalSeekBar.invokeMethod(seekBar, method, target, methodArgs, joinPoint);
        ANRTrace.exit(38625);
        return result;
    }
}
