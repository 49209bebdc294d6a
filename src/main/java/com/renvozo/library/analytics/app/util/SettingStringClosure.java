/*
 * An AspectJ around-closure whose run calls DeviceUtil.DeviceIds.secureSettingString with the
 * ContentResolver in state[0], the String in state[1] and the JoinPoint in state[2]. ANRTrace
 * brackets the call even if it throws.
 */
package com.renvozo.library.analytics.app.util;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingStringClosure extends AroundClosure {

    public SettingStringClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        try {
            ANRTrace.enter(54858);
            return DeviceUtil.DeviceIds.secureSettingString((ContentResolver) state[0], (String) state[1], (JoinPoint) state[2]);
        } finally {
            ANRTrace.exit(54858);
        }
    }
}
