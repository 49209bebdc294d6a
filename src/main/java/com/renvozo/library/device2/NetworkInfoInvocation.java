/*
 * AspectJ closure whose run ignores its own argument and passes the constructor's two state slots,
 * a ConnectivityManager and a JoinPoint, to DeviceUtils.getActiveNetworkInfo.
 */
package com.renvozo.library.device2;

import android.net.ConnectivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkInfoInvocation extends AroundClosure {
	public NetworkInfoInvocation(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		return DeviceUtils.getActiveNetworkInfo((ConnectivityManager)this.state[0],(JoinPoint)this.state[1]);
	}
}
