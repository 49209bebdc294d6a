/*
 * Creates, on demand, the NoStickLiveData<Integer> for the C++ crash debug state. The shared
 * INSTANCE is called through Function0.invoke, which delegates to createLiveData and returns the
 * new holder unchanged. The static block, createLiveData and invoke each open and close an
 * ANRTrace section with a matching id.
 */
package com.elrovio.beautyplus.setting.test;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the lazy native crash countdown holder. The single INSTANCE is shared, while invoke
 * makes a fresh NoStickLiveData for each view model.
 */
final class TestFuncViewModelSwitchCppCrashDebugStateInitializer extends Lambda<NoStickLiveData<Integer>> implements Function0<NoStickLiveData<Integer>> {
    public static final TestFuncViewModelSwitchCppCrashDebugStateInitializer INSTANCE;

    static {
        ANRTrace.begin(4555);
        INSTANCE = new TestFuncViewModelSwitchCppCrashDebugStateInitializer();
        ANRTrace.end(4555);
    }

    TestFuncViewModelSwitchCppCrashDebugStateInitializer() {
        // The 0 is the arity that Lambda expects for a function of no arguments.
        super(0);
    }

    /**
     * NoStickLiveData is used here rather than a plain holder, matching the countdown getters
     * typed as NoStickLiveData.
     */
    @NonNull
    public final NoStickLiveData<Integer> createLiveData() {
        ANRTrace.begin(4554);
        // Raw type, so the Integer element type is applied only by the return signature.
        NoStickLiveData noStickLiveData = new NoStickLiveData();
        ANRTrace.end(4554);
        return noStickLiveData;
    }

    @NonNull
    @Override // kotlin.jvm.functions.Function0
    public final NoStickLiveData<Integer> invoke() {
        ANRTrace.begin(4553);
        NoStickLiveData<Integer> noStickLiveData = createLiveData();
        ANRTrace.end(4553);
        return noStickLiveData;
    }
}
