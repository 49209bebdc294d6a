/*
 * An AspectJ around-closure: when run, it calls DeviceUtil.NetworkUtil.queryActiveNetworkInfo with
 * the ConnectivityManager in state[0] and the JoinPoint in state[1] and ignores its run arguments.
 * ANRTrace enter and exit bracket the call even if it throws.
 */
package com.renvozo.library.analytics.app.util;

import android.net.ConnectivityManager;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActiveNetworkInfoClosure extends AroundClosure {

    public ActiveNetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        try {
            ANRTrace.enter(54761);
            return DeviceUtil.NetworkUtil.queryActiveNetworkInfo((ConnectivityManager) state[0], (JoinPoint) state[1]);
        } finally {
            ANRTrace.exit(54761);
        }
    }
}
