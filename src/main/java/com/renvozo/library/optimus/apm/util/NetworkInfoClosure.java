package com.renvozo.library.optimus.apm.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

public class NetworkInfoClosure extends org.aspectj.runtime.internal.AroundClosure {

    public NetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.e(55426);
        // The state array must hold a ConnectivityManager at 0 and a JoinPoint at 1; the run argument
        // itself is ignored.
        NetworkInfo info = NetworkUtils.queryActiveNetworkInfo((ConnectivityManager) this.state[0],
                (org.aspectj.lang.JoinPoint) this.state[1]);
        ANRTrace.a(55426);
        return info;
    }
}
