/*
 * AspectJ around closure: run passes the captured state to
 * DeviceInfoUtil.NetworkUtil.getActiveNetworkInfo_aroundBody0 and returns its NetworkInfo as the
 * advised call's result.
 */
package com.renvozo.library.gid.base;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ActiveNetworkInfoCall extends AroundClosure {

    public ActiveNetworkInfoCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(49991);
        Object[] state = this.state;
        // Reads only this.state, not args; index 0 must be the ConnectivityManager and index 1 the
        // JoinPoint, or the casts throw.
        NetworkInfo info = DeviceInfoUtil.NetworkUtil.getActiveNetworkInfo_aroundBody0((ConnectivityManager) state[0], (JoinPoint) state[1]);
        ANRTrace.a(49991);
        return info;
    }

}
