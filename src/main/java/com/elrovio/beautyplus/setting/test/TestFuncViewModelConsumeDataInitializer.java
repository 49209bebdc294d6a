/*
 * Provides the zero-argument function that creates the consumeData holder. invoke calls
 * createLiveData and returns its result. The static block, createLiveData and invoke each wrap
 * their body in an ANRTrace begin and end that share one id.
 */
package com.elrovio.beautyplus.setting.test;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the lazy consumeData holder. The single INSTANCE is shared by every view model, but
 * each lazy call builds a new live data, so view models never share state.
 */
final class TestFuncViewModelConsumeDataInitializer extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final TestFuncViewModelConsumeDataInitializer INSTANCE;

    static {
        ANRTrace.begin(34703);
        INSTANCE = new TestFuncViewModelConsumeDataInitializer();
        ANRTrace.end(34703);
    }

    TestFuncViewModelConsumeDataInitializer() {
        // Lambda takes the arity, here 0, which matches the no-argument invoke of Function0.
        super(0);
    }

    /**
     * Returns an empty holder with no value, so observers get nothing until a consume result is
     * posted.
     */
    @NonNull
    public final MutableLiveData<Integer> createLiveData() {
        ANRTrace.begin(34702);
        // Created as a raw MutableLiveData and returned through the Integer-typed signature by an
        // unchecked conversion.
        MutableLiveData mutableLiveData = new MutableLiveData();
        ANRTrace.end(34702);
        return mutableLiveData;
    }

    @NonNull
    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<Integer> invoke() {
        ANRTrace.begin(34701);
        MutableLiveData<Integer> mutableLiveData = createLiveData();
        ANRTrace.end(34701);
        return mutableLiveData;
    }
}
