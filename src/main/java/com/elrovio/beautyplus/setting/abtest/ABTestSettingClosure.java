/*
 * AspectJ around-advice closure: run takes four values from the state array built by the
 * constructor and passes them on to ABTestSettingActivity.getSecureSetting, then returns that
 * String result.
 */
package com.elrovio.beautyplus.setting.abtest;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

public class ABTestSettingClosure extends org.aspectj.runtime.internal.AroundClosure {

    public ABTestSettingClosure(Object[] parameters) {
        super(parameters);
    }

    /**
     * Depends on the slot order in state: 0 the activity, 1 the ContentResolver, 2 the String, 3
     * the JoinPoint, and a wrong type fails its cast; the parameters argument is ignored.
     */
    @Override
    public Object run(Object[] parameters) {
        ANRTrace.e(26850);
        Object[] state = this.state;
        Object object = state[0];
        Object object1 = state[1];
        Object object2 = state[2];
        JoinPoint jp = (JoinPoint)state[3];
        String result = ABTestSettingActivity.getSecureSetting((ABTestSettingActivity)object, (ContentResolver)object1, (String)object2, jp);
        ANRTrace.a(26850);
        return result;
    }
}
