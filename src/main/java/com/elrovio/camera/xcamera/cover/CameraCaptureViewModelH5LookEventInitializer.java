/*
 * Creates a MutableLiveData<Boolean> for the H5 look flag each time it is invoked through Kotlin's
 * Function0. invoke only calls createLiveData and returns its result as Object, and paired
 * ANRTrace calls bracket both bodies.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the H5 look flag LiveData, shared as a stateless singleton.
 */
final class CameraCaptureViewModelH5LookEventInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewModelH5LookEventInitializer INSTANCE;

    static {
        ANRTrace.enter(16700);
        INSTANCE = new CameraCaptureViewModelH5LookEventInitializer();
        ANRTrace.exit(16700);
    }

    CameraCaptureViewModelH5LookEventInitializer() {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.enter(16699);
        // Seeded with false, so readers see false rather than null before the first update.
        MutableLiveData mutableLiveData = new MutableLiveData(false);
        ANRTrace.exit(16699);
        return mutableLiveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(16698);
        MutableLiveData mutableLiveData = createLiveData();
        ANRTrace.exit(16698);
        return mutableLiveData;
    }
}
