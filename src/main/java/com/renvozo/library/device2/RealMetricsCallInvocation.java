/*
 * AspectJ closure whose run ignores its own argument and passes the constructor's state, read as
 * Method, target, argument array and JoinPoint, to DeviceUtils.invokeRealMetricsCall.
 */
package com.renvozo.library.device2;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RealMetricsCallInvocation extends AroundClosure {
	public RealMetricsCallInvocation(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		return DeviceUtils.invokeRealMetricsCall((Method)this.state[0],this.state[1],(Object[])this.state[2],(JoinPoint)this.state[3]);
	}
}
