/*
 * AspectJ around closure whose run passes the captured state to
 * DeviceInfoUtil.NetworkUtil.getActiveNetworkInfo_aroundBody2 and returns the resulting
 * NetworkInfo.
 */
package com.renvozo.library.gid.base;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class NetworkInfoCall extends AroundClosure {

    public NetworkInfoCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(49808);
        Object[] state = this.state;
        // state[0] must be the ConnectivityManager and state[1] the JoinPoint, or the casts fail;
        // args is not read.
        NetworkInfo info = DeviceInfoUtil.NetworkUtil.getActiveNetworkInfo_aroundBody2((ConnectivityManager) state[0], (JoinPoint) state[1]);
        ANRTrace.a(49808);
        return info;
    }

}
