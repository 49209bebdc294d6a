/*
 * Creates, on each invoke, a fresh MutableLiveData of EffectSuspendFunction with no value, from
 * one shared stateless instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A singleton factory for the suspend-function LiveData; the lazy delegate calls it on first
 * access, giving each ViewModel its own instance.
 */
final class EffectFunctionViewModelEffectSuspendFunctionChangeEventInitializer extends Lambda implements Function0 {
    public static final EffectFunctionViewModelEffectSuspendFunctionChangeEventInitializer INSTANCE;

    static {
        ANRTrace.e(7315);
        // The JVM's class initialization runs this once, thread-safely, before INSTANCE is first
        // read.
        INSTANCE = new EffectFunctionViewModelEffectSuspendFunctionChangeEventInitializer();
        ANRTrace.a(7315);
    }


    @NonNull()
    public final MutableLiveData<EffectSuspendFunction> createLiveData() {
        ANRTrace.e(7314);
        // No initial value is set: getValue returns null and observers stay quiet until the first
        // value is set.
        MutableLiveData<EffectSuspendFunction> liveData = new MutableLiveData<EffectSuspendFunction>();
        ANRTrace.a(7314);
        return liveData;
    }

    /**
     * Called by the lazy delegate only once per ViewModel; the returned LiveData starts with no
     * value.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(7314);
        MutableLiveData<EffectSuspendFunction> liveData = createLiveData();
        ANRTrace.a(7314);
        return liveData;
    }

    EffectFunctionViewModelEffectSuspendFunctionChangeEventInitializer() {
        // The 0 passed to Lambda is the arity and matches the no-argument Function0.
        super(0);
    }
}
