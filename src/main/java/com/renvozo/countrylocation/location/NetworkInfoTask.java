/*
 * Stores the ConnectivityManager and join point as closure state. The around advice in
 * LocationUtil.isNetworkConnected can then proceed to the real getActiveNetworkInfo call.
 */
package com.renvozo.countrylocation.location;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the aspect runs ConnectivityManager.getActiveNetworkInfo()
public class NetworkInfoTask extends AroundClosure {
    public NetworkInfoTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ANRTrace.e(59951);
        // Uses the stored state rather than run's argument: index 0 is the manager and index 1 the
        // join point.
        Object[] state = this.state;
        NetworkInfo info = LocationUtil.getActiveNetworkInfo((ConnectivityManager) state[0], (JoinPoint) state[1]);
        ANRTrace.a(59951);
        return info;
    }
}
