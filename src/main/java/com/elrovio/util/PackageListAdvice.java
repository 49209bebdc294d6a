/*
 * AspectJ around-advice closure that hands its captured PackageManager, unboxed int and JoinPoint
 * to AppTools.getInstalledPackagesInternal and returns that list.
 */
package com.elrovio.util;

import android.content.pm.PackageManager;

import com.res.ANRTrace;

import java.util.List;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class PackageListAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public PackageListAdvice(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ANRTrace.e(10420);
        Object[] objArr2 = this.state;
        // The run argument is not read; all values come from state.
        List installedPackagesInternal = AppTools.getInstalledPackagesInternal((PackageManager) objArr2[0], Conversions.intValue(objArr2[1]), (JoinPoint) objArr2[2]);
        ANRTrace.a(10420);
        return installedPackagesInternal;
    }
}
