/*
 * AspectJ around closure whose run calls
 * DeviceInfoUtil.DeviceUtil.getSettingsSecureString_aroundBody0 with the captured resolver, key
 * and join point.
 */
package com.renvozo.library.gid.base;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SettingsStringCall extends AroundClosure {

    public SettingsStringCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(49797);
        Object[] state = this.state;
        // Expects state laid out as {ContentResolver, String key, JoinPoint}; only this.state is
        // read, not args.
        String value = DeviceInfoUtil.DeviceUtil.getSettingsSecureString_aroundBody0((ContentResolver) state[0], ((String) state[1]), (JoinPoint) state[2]);
        ANRTrace.a(49797);
        return value;
    }

}
