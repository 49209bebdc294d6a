/*
 * Creates a MutableLiveData<Boolean> for the H5 AR flag each time it is invoked through Kotlin's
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
 * Lazy factory for the H5 AR flag LiveData, shared as a stateless singleton.
 */
final class CameraCaptureViewModelH5ArEventInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewModelH5ArEventInitializer INSTANCE;

    static {
        ANRTrace.enter(13539);
        INSTANCE = new CameraCaptureViewModelH5ArEventInitializer();
        ANRTrace.exit(13539);
    }

    CameraCaptureViewModelH5ArEventInitializer() {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.enter(13538);
        // Seeded with false, so readers see false rather than null before the first update.
        MutableLiveData mutableLiveData = new MutableLiveData(false);
        ANRTrace.exit(13538);
        return mutableLiveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(13537);
        MutableLiveData mutableLiveData = createLiveData();
        ANRTrace.exit(13537);
        return mutableLiveData;
    }
}
