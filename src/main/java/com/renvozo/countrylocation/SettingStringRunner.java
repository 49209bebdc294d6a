/*
 * Wraps a captured argument array so an AspectJ around advice can resume the lookup: run unpacks
 * localizer, resolver, key and join point and forwards them to GpsLocalizer.getSettingString.
 */
package com.renvozo.countrylocation;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * GpsLocalizer系统字符串获取。
 */
public class SettingStringRunner extends AroundClosure {

    public SettingStringRunner(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        ANRTrace.e(59892);
        Object[] state = this.state;
        // The casts rely on state holding exactly these four values in this order.
        String string = GpsLocalizer.getSettingString((GpsLocalizer) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
        ANRTrace.a(59892);
        return string;
    }
}
