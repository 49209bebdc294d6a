package com.renvozo.library.optimus.apm.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

public class ActiveNetworkInfoClosure extends org.aspectj.runtime.internal.AroundClosure {

    public ActiveNetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.e(55565);
        // Reads this.state, not the run argument; it expects the ConnectivityManager and JoinPoint in
        // slots 0 and 1.
        NetworkInfo info = NetworkUtils.queryActiveNetworkInfoTraced((ConnectivityManager) this.state[0],
                (org.aspectj.lang.JoinPoint) this.state[1]);
        ANRTrace.a(55565);
        return info;
    }
}
