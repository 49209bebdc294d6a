/*
 * Routes an intercepted PackageManager.getInstalledPackages call to
 * DebugEnvSync.getInstalledPackages, using the manager, flags and join point held in the closure's
 * state.
 */
package com.renvozo.library.analytics.zipper;

import android.content.pm.PackageManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InstalledPackagesClosure extends AroundClosure {
    public InstalledPackagesClosure(Object[] passedState) {
        super(passedState);
    }

    @Override
    public Object run(Object[] patchingState) {
        // Reads the stored state rather than the run argument: slot 0 is the manager, slot 1 the
        // boxed flags unboxed to int, and slot 2 the join point.
        return DebugEnvSync.getInstalledPackages((PackageManager) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
    }
}
