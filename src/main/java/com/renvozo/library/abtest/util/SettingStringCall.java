/*
 * Closure given to MethodAspect. Running it performs the Settings.Secure lookup with the values
 * captured at construction.
 */
package com.renvozo.library.abtest.util;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingStringCall extends AroundClosure {
    public SettingStringCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(50215);
        // The args parameter is ignored. state[0] to state[2] must be a ContentResolver, a String
        // key and a JoinPoint, or the casts throw ClassCastException.
        Object[] state = this.state;
        Object resolver = state[0];
        String key = (String) state[1];
        Object joinPoint = state[2];
        String result = DeviceIds.DeviceIdHelper.getSecureSetting((ContentResolver) resolver, key, (JoinPoint) joinPoint);
        ANRTrace.a(50215);
        return result;
    }
}
