/*
 * run ignores its argument and forwards the stored state to AppListCollector.getLaunchableApps,
 * returning that list, so the state array must keep its order.
 */
package com.renvozo.library.analytics.applist;

import android.content.pm.PackageManager;

import com.res.ANRTrace;

import java.util.List;

import org.aspectj.lang.JoinPoint;

// Around-closure: state holds the PackageManager, the flags and the join point.
public class LaunchableAppsAspect extends org.aspectj.runtime.internal.AroundClosure {
    public LaunchableAppsAspect(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ANRTrace.e(54695);
        Object[] obj = this.state;
        // Conversions.intValue unboxes the flags, which are held as an Object.
        List list = AppListCollector.getLaunchableApps((PackageManager) obj[0], org.aspectj.runtime.internal.Conversions.intValue(obj[1]), (JoinPoint) obj[2]);
        ANRTrace.a(54695);
        return list;
    }
}
