/*
 * Produces the holder for the so-miss switch state. The shared INSTANCE acts as a Function0, its
 * invoke forwards to createLiveData, and the new NoStickLiveData<Integer> passes back unchanged.
 * The static block and both methods open an ANRTrace section and close it with the same id before
 * returning.
 */
package com.elrovio.beautyplus.setting.test;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the lazy so-miss countdown holder. The single INSTANCE holds no state, and each
 * invoke produces its own NoStickLiveData.
 */
final class TestFuncViewModelSwitchSoMissStateInitializer extends Lambda<NoStickLiveData<Integer>> implements Function0<NoStickLiveData<Integer>> {
    public static final TestFuncViewModelSwitchSoMissStateInitializer INSTANCE;

    static {
        ANRTrace.begin(1793);
        INSTANCE = new TestFuncViewModelSwitchSoMissStateInitializer();
        ANRTrace.end(1793);
    }

    TestFuncViewModelSwitchSoMissStateInitializer() {
        // Passes arity 0 to Lambda, since Function0 takes no arguments.
        super(0);
    }

    /**
     * Starts empty until decrementSoMissCount publishes the first count.
     */
    @NonNull
    public final NoStickLiveData<Integer> createLiveData() {
        ANRTrace.begin(1792);
        // Unlike its sibling initializers, this one builds the holder with a typed diamond rather
        // than a raw type.
        NoStickLiveData<Integer> noStickLiveData = new NoStickLiveData<>();
        ANRTrace.end(1792);
        return noStickLiveData;
    }

    @NonNull
    @Override // kotlin.jvm.functions.Function0
    public final NoStickLiveData<Integer> invoke() {
        ANRTrace.begin(1791);
        NoStickLiveData<Integer> noStickLiveData = createLiveData();
        ANRTrace.end(1791);
        return noStickLiveData;
    }
}
