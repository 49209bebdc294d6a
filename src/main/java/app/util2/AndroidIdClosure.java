/*
 * Closure that DeviceUtils.getAndroidId hands to MethodAspect; run unpacks the resolver, setting
 * name and join point, in that order, and does the real settings lookup.
 */
package app.util2;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AndroidIdClosure extends AroundClosure {
    public AndroidIdClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeviceUtils.getSettingString((ContentResolver)state[0], (String)state[1], (JoinPoint)state[2]);
    }
}
