/*
 * Carries the ConnectivityManager and JoinPoint built in NetworkUtils into the around advice.
 */
package com.renvozo.library.appcia.storage;

import android.net.ConnectivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that performs the advised getActiveNetworkInfo() call
public class ActiveNetworkCall extends AroundClosure {

	public ActiveNetworkCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		// Ignores its argument and reads the constructor's array instead, which must hold the
		// ConnectivityManager at index 0 and the JoinPoint at index 1.
		return NetworkUtils.queryActiveNetworkInfo((ConnectivityManager) this.state[0], (JoinPoint) this.state[1]);
	}
}
