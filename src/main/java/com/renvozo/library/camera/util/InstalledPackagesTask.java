/*
 * Holds the package query so the aspect can run it later. The constructor stores the
 * PackageManager, the boxed flag and the join point as state, in that order. run unpacks them in
 * the same order and returns the list from CameraUtils.queryInstalledPackages.
 */
package com.renvozo.library.camera.util;

import android.content.pm.PackageManager;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InstalledPackagesTask extends AroundClosure {
    public InstalledPackagesTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ANRTrace.e(45956);
        Object[] args = this.state;
        Object proceed = CameraUtils.queryInstalledPackages((PackageManager) args[0], Conversions.intValue(args[1]), (JoinPoint) args[2]);
        ANRTrace.a(45956);
        return proceed;
    }
}
