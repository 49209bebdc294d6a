/*
 * AspectJ around closure that NetworkUtil.isNetworkConnected hands to MethodAspect's
 * getActiveNetworkInfo advice; calling run makes the real call through queryActiveNetworkInfo.
 */
package com.renvozo.library.device.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkInfoClosure extends AroundClosure {
    public NetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(49429);
        // state must hold the ConnectivityManager at index 0 and its JoinPoint at index 1, as
        // isNetworkConnected builds it; args is not read.
        Object[] state = this.state;
        NetworkInfo ajc$result = NetworkUtil.queryActiveNetworkInfo((ConnectivityManager) state[0], (JoinPoint) state[1]);
        ANRTrace.a(49429);
        return ajc$result;
    }
}
