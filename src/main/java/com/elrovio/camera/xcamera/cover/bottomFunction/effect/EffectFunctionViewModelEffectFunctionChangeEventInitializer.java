/*
 * Hands out, through Function0.invoke, a new empty MutableLiveData of EffectFunction on every
 * call. One shared instance is enough because nothing is kept between calls.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 当前的功能项
 */
final class EffectFunctionViewModelEffectFunctionChangeEventInitializer extends Lambda implements Function0 {
    /**
     * A stateless singleton factory; each lazy delegate calls it once, so every ViewModel gets its
     * own LiveData.
     */
    public static final EffectFunctionViewModelEffectFunctionChangeEventInitializer INSTANCE;

    static {
        ANRTrace.e(42323);
        // Assigned in the static initializer, so the JVM creates it once, thread-safely, on first
        // use of the class.
        INSTANCE = new EffectFunctionViewModelEffectFunctionChangeEventInitializer();
        ANRTrace.a(42323);
    }


    @NonNull()
    public final MutableLiveData<EffectFunction> createLiveData() {
        ANRTrace.e(42322);
        // It starts with no value, so getValue returns null and observers are not called until
        // something is set.
        MutableLiveData<EffectFunction> liveData = new MutableLiveData<EffectFunction>();
        ANRTrace.a(42322);
        return liveData;
    }

    /**
     * Wraps createLiveData so the lazy delegate can build a new LiveData with no initial value the
     * first time it is read.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(42322);
        MutableLiveData<EffectFunction> liveData = createLiveData();
        ANRTrace.a(42322);
        return liveData;
    }

    EffectFunctionViewModelEffectFunctionChangeEventInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
