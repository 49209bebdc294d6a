/*
 * Closure handed to the around advice for getInstalledPackages. run unpacks the state array built
 * in SecurityProgramsFinder.parseProgram, which holds the finder, PackageManager, boxed int flags
 * and join point in that order, and performs the real query through queryInstalledPackages.
 */
package com.renvozo.library.camera.security;

import android.content.pm.PackageManager;

import com.res.ANRTrace;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 已安装应用查询（getInstalledPackages）调用的切面闭包
 */
public class PackageListClosure extends AroundClosure {

    public PackageListClosure(Object[] paramsAndFields) {
        super(paramsAndFields);
    }

    @Override
    public Object run(Object[] params) {
        ANRTrace.e(45173);
        Object[] state = this.state;
        // The run arguments are ignored; everything comes from the captured state.
        List list = SecurityProgramsFinder.queryInstalledPackages((SecurityProgramsFinder) state[0], (PackageManager) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        ANRTrace.a(45173);
        return list;
    }
}
