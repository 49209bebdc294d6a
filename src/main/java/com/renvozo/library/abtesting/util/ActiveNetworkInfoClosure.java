package com.renvozo.library.abtesting.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the aspect so that it can proceed with the original getActiveNetworkInfo call.
 */
public class ActiveNetworkInfoClosure extends AroundClosure {
    public ActiveNetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slot order must match the state array built in NetworkUtils: index 0 is the
        // ConnectivityManager, index 1 the JoinPoint.
        Object[] closureState = this.state;
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo((ConnectivityManager) closureState[0], (JoinPoint) closureState[1]);
        return info;
    }
}
