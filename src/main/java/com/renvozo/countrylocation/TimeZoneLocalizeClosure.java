/*
 * Lets AspectJ around-advice proceed with TimeZoneLocalizer.getSystemSetting: run unpacks the
 * closure state as localizer, ContentResolver, string argument and JoinPoint, in that order, and
 * returns the resulting string.
 */
package com.renvozo.countrylocation;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

public class TimeZoneLocalizeClosure extends org.aspectj.runtime.internal.AroundClosure {
    public TimeZoneLocalizeClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] params) {
        ANRTrace.e(59891);
        Object[] state = this.state;
        String str = TimeZoneLocalizer.getSystemSetting((TimeZoneLocalizer) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
        ANRTrace.a(59891);
        return str;
    }
}
