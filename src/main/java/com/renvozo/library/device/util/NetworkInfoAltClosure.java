/*
 * AspectJ around closure that NetworkUtil.getNetworkType hands to MethodAspect's
 * getActiveNetworkInfo advice; calling run makes the real call through queryActiveNetworkInfoAlt.
 */
package com.renvozo.library.device.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkInfoAltClosure extends AroundClosure {
    public NetworkInfoAltClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(49525);
        // state must hold the ConnectivityManager at index 0 and its JoinPoint at index 1, as
        // getNetworkType builds it; args is not read.
        Object[] state = this.state;
        NetworkInfo ajc$result = NetworkUtil.queryActiveNetworkInfoAlt((ConnectivityManager) state[0], (JoinPoint) state[1]);
        ANRTrace.a(49525);
        return ajc$result;
    }
}
