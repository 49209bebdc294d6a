/*
 * An AspectJ around-closure: run ignores its arguments and calls
 * NetworkUtil.queryActiveNetworkInfo with the ConnectivityManager and JoinPoint held in its state
 * array.
 */
package com.renvozo.library.abtest.util;

import android.net.ConnectivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkInfoProxy extends AroundClosure {

    public NetworkInfoProxy(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NetworkUtil.queryActiveNetworkInfo((ConnectivityManager) state[0], (JoinPoint) state[1]);
    }
}
