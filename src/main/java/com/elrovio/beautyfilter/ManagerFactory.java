/*
 * Kotlin Function0 singleton that builds a new NewBeautyFilterManager on every invoke. It passes
 * null as the constructor argument and returns the manager typed as Object.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ManagerFactory extends Lambda implements Function0 {
    public static final ManagerFactory INSTANCE;

    static {
        ANRTrace.e(18592);
        INSTANCE = new ManagerFactory();
        ANRTrace.a(18592);
    }

    ManagerFactory() {
        super(0);
    }

    @NonNull
    public final NewBeautyFilterManager createManager() {
        ANRTrace.e(18591);
        // No caching here, so each invocation produces a separate manager.
        NewBeautyFilterManager manager = new NewBeautyFilterManager(null);
        ANRTrace.a(18591);
        return manager;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(18590);
        Object result = createManager();
        ANRTrace.a(18590);
        return result;
    }
}
