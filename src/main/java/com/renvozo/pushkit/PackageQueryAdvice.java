/*
 * Runs the receiver query for an AspectJ around-advice: the closure holds the intercepted call's
 * arguments and forwards them to PushKitUtil.queryReceivers between ANRTrace enter and exit
 * markers.
 */
package com.renvozo.pushkit;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

// AspectJ环绕通知的闭包，转调原始的查询方法
public class PackageQueryAdvice extends AroundClosure {
	public PackageQueryAdvice(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		ANRTrace.e(53517);
		Object[] state = this.state;
		// The casts depend on the slot order PackageManager, Intent, int, JoinPoint; the third
		// slot arrives boxed, so Conversions.intValue unwraps it.
		List list = PushKitUtil.queryReceivers((PackageManager) state[0], (Intent) state[1], Conversions.intValue(state[2]),
				(JoinPoint) state[3]);
		ANRTrace.a(53517);
		return list;
	}
}
