/*
 * Gives the zero-argument factory that BCameraTimeLapseHelper passes to LazyKt.lazy for its
 * countdown LiveData. There is one shared instance, but each invoke returns a new MutableLiveData,
 * so each helper's lazy field gets its own.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * CountDownEvent获取实例
 */
final class CountDownEventInitializer extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final CountDownEventInitializer INSTANCE;

    static {
        ANRTrace.begin(17414);
        INSTANCE = new CountDownEventInitializer();
        ANRTrace.end(17414);
    }

    CountDownEventInitializer() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    @NonNull
    public final MutableLiveData<Integer> invoke() {
        ANRTrace.begin(17413);
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        ANRTrace.end(17413);
        return mutableLiveData;
    }
}
