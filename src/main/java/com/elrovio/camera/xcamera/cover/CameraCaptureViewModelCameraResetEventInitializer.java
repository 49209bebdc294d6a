/*
 * Creates an empty MutableLiveData<Boolean> for the reset event each time it is invoked through
 * Kotlin's Function0. invoke only calls createLiveData and returns its result as Object. Both
 * bodies are bracketed by paired ANRTrace calls that share one number.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the reset-event LiveData. It is a stateless singleton, so it can be shared by
 * all view model instances.
 */
final class CameraCaptureViewModelCameraResetEventInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewModelCameraResetEventInitializer INSTANCE;

    static {
        ANRTrace.enter(19589);
        INSTANCE = new CameraCaptureViewModelCameraResetEventInitializer();
        ANRTrace.exit(19589);
    }

    CameraCaptureViewModelCameraResetEventInitializer() {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.enter(19588);
        // No initial value is given, so getValue returns null until the first reset is posted.
        MutableLiveData mutableLiveData = new MutableLiveData();
        ANRTrace.exit(19588);
        return mutableLiveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(19587);
        MutableLiveData mutableLiveData = createLiveData();
        ANRTrace.exit(19587);
        return mutableLiveData;
    }
}
