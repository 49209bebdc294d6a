/*
 * Wraps a getInstalledPackages call as an AspectJ around closure whose run method unpacks the
 * stored package manager, flags and join point and forwards them to
 * ShortcutHelper.getInstalledPackages.
 */
package com.renvozo.shortcut.core;

import android.content.pm.PackageManager;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * 切面闭包：执行被拦截的 getInstalledPackages 调用
 */
public class InstalledPackagesTask extends org.aspectj.runtime.internal.AroundClosure {

    /**
     * The state array must hold the PackageManager, the boxed int flags and the JoinPoint, in that
     * order.
     */
    public InstalledPackagesTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.e(62480);
        Object[] state = this.state;
        List result = ShortcutHelper.getInstalledPackages((PackageManager) state[0], org.aspectj.runtime.internal.Conversions.intValue(state[1]), (JoinPoint) state[2]);
        ANRTrace.a(62480);
        return result;
    }
}
