/*
 * An AspectJ around closure: run passes the ContentResolver, string key and join point from its
 * state array, in that order, to DeviceInfoUtil.getSecureString and returns the result, ignoring
 * its own arguments.
 */
package com.renvozo.library.device.util;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for the settings string lookup.
 */
public class PermissionRequestBuilder extends AroundClosure {
    public PermissionRequestBuilder(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        ANRTrace.enter(49390);
        Object[] state = this.state;
        String value = DeviceInfoUtil.getSecureString(
                (ContentResolver) state[0], (String) state[1], (JoinPoint) state[2]);
        ANRTrace.exit(49390);
        return value;
    }
}
