/*
 * An AspectJ closure that, when run, calls NetUtil.getActiveNetworkInfo with the
 * ConnectivityManager and JoinPoint kept in its state array.
 */
package com.elrovio.beautyplus.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that forwards the woven call with its stored arguments.
 */
public class NetworkInfoInvocation extends AroundClosure {
    public NetworkInfoInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.e(3604);
        // Reads the state given to the constructor, not the run argument; slot 0 must be a
        // ConnectivityManager and slot 1 a JoinPoint, or the casts throw.
        Object[] closureState = this.state;
        NetworkInfo info = NetUtil.getActiveNetworkInfo((ConnectivityManager)(closureState[0]),(JoinPoint)(closureState[1]));
        ANRTrace.a(3604);
        return info;
    }
}
