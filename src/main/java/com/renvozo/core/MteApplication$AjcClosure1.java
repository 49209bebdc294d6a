/*
 * Unpacks the five slots of the AspectJ around-closure state (the MteApplication, a reflected
 * Method, its receiver, its argument array and the JoinPoint), casts each one, and passes them to
 * MteApplication.invoke_aroundBody0, returning its result.
 */
package com.renvozo.core;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MteApplication$AjcClosure1 extends AroundClosure {
	
	public MteApplication$AjcClosure1(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		ANRTrace.e(53145);
		Object[] state = this.state;
		{
			MteApplication ajc$this = (MteApplication) state[0];
			Method method = (Method) state[1];
			Object obj = state[2];
			Object[] args2 = (Object[]) state[3];
			JoinPoint joinPoint = (JoinPoint) state[4];
			Object ret = MteApplication.invoke_aroundBody0(ajc$this, method, obj, args2, joinPoint);
		ANRTrace.a(53145);
			return ret;
		}
	}
}
