/*
 * Wraps a reflective call as an AspectJ around-closure: run unpacks the state captured at
 * construction as Method, target, argument array and JoinPoint and returns what
 * ReflectInvoker.invokeBody1 gives back.
 */
package com.renvozo.library;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class StateRunnerF extends org.aspectj.runtime.internal.AroundClosure {

	public StateRunnerF(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ANRTrace.e(37359);
		Object[] state = this.state;
		// The args given to run are ignored; the constructor's array must hold these four values
		// in this order.
		Object result = MultiProcessSharedPreferences.ReflectInvoker.invokeBody1((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
		ANRTrace.a(37359);
		return result;
	}
}
