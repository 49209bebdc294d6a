/*
 * Lets AspectJ around-advice proceed with IpLocalizer.getSettingString: run unpacks the closure
 * state as localizer, ContentResolver, string argument and JoinPoint, in that order, and returns
 * the string result.
 */
package com.renvozo.countrylocation;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

public class IpLocalizeClosure extends org.aspectj.runtime.internal.AroundClosure {
    public IpLocalizeClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] params) {
        ANRTrace.e(59878);
        Object[] state = this.state;
        String str = IpLocalizer.getSettingString((IpLocalizer) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
        ANRTrace.a(59878);
        return str;
    }
}
