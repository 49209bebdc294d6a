/*
 * Builds the crash debug state holder lazily. Calling invoke on the shared INSTANCE calls
 * createLiveData, which makes a new NoStickLiveData and returns it, so two invokes never return
 * the same object. Every body here, including the static initializer, is bracketed by ANRTrace
 * begin and end calls, with one id per body.
 */
package com.elrovio.beautyplus.setting.test;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the lazy crash countdown holder. The shared INSTANCE carries no state, and each
 * invoke yields a separate NoStickLiveData.
 */
final class TestFuncViewModelSwitchCrashDebugStateInitializer extends Lambda<NoStickLiveData<Integer>> implements Function0<NoStickLiveData<Integer>> {
    public static final TestFuncViewModelSwitchCrashDebugStateInitializer INSTANCE;

    static {
        ANRTrace.begin(41578);
        INSTANCE = new TestFuncViewModelSwitchCrashDebugStateInitializer();
        ANRTrace.end(41578);
    }

    TestFuncViewModelSwitchCrashDebugStateInitializer() {
        // Arity 0 for the no-argument invoke.
        super(0);
    }

    /**
     * Starts empty; its first value is 4, published by the first decrement.
     */
    @NonNull
    public final NoStickLiveData<Integer> createLiveData() {
        ANRTrace.begin(41577);
        // Created without a type argument and returned as NoStickLiveData<Integer> through an
        // unchecked conversion.
        NoStickLiveData noStickLiveData = new NoStickLiveData();
        ANRTrace.end(41577);
        return noStickLiveData;
    }

    @NonNull
    @Override // kotlin.jvm.functions.Function0
    public final NoStickLiveData<Integer> invoke() {
        ANRTrace.begin(41576);
        NoStickLiveData<Integer> noStickLiveData = createLiveData();
        ANRTrace.end(41576);
        return noStickLiveData;
    }
}
