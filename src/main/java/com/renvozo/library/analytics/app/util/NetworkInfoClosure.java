/*
 * An AspectJ around-closure: when run, it calls
 * DeviceUtil.NetworkUtil.queryActiveNetworkInfoSecondary with the ConnectivityManager in state[0]
 * and the JoinPoint in state[1] and returns that result. It ignores its run arguments, and
 * ANRTrace brackets the call.
 */
package com.renvozo.library.analytics.app.util;

import android.net.ConnectivityManager;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkInfoClosure extends AroundClosure {

    public NetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        try {
            ANRTrace.enter(54811);
            return DeviceUtil.NetworkUtil.queryActiveNetworkInfoSecondary((ConnectivityManager) state[0], (JoinPoint) state[1]);
        } finally {
            ANRTrace.exit(54811);
        }
    }
}
