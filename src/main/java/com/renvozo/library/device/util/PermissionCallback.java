/*
 * An AspectJ around closure: run passes the ConnectivityManager and join point stored in its state
 * array to DeviceInfoUtil.queryActiveNetworkInfo and returns the resulting NetworkInfo, ignoring
 * its own arguments.
 */
package com.renvozo.library.device.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for the active network info lookup.
 */
public class PermissionCallback extends AroundClosure {
    public PermissionCallback(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        ANRTrace.enter(49391);
        Object[] state = this.state;
        NetworkInfo info = DeviceInfoUtil.queryActiveNetworkInfo(
                (ConnectivityManager) state[0], (JoinPoint) state[1]);
        ANRTrace.exit(49391);
        return info;
    }
}
