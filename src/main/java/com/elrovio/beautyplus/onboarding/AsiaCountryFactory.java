/*
 * Shared zero-argument Kotlin function object whose invoke builds and returns a fresh, empty
 * MutableLiveData of Boolean on every call, so each caller gets its own unset holder.
 */
package com.elrovio.beautyplus.onboarding;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 是否为亚洲区域.
 */
final class AsiaCountryFactory extends Lambda implements Function0 {
    public static final AsiaCountryFactory INSTANCE;

    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.e(19281);
        MutableLiveData liveData = new MutableLiveData();
        ANRTrace.a(19281);
        return liveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(19280);
        MutableLiveData liveData = createLiveData();
        ANRTrace.a(19280);
        return liveData;
    }

    static {
        ANRTrace.e(19282);
        INSTANCE = new AsiaCountryFactory();
        ANRTrace.a(19282);
    }

    AsiaCountryFactory() {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments.
        super(0);
    }
}
