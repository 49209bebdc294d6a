/*
 * Creates an empty MutableLiveData<Integer> for the capture-mode event each time it is invoked
 * through Kotlin's Function0. invoke only calls createLiveData and returns its result as Object.
 * Both bodies are bracketed by paired ANRTrace calls that share one number.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the capture-mode LiveData, used as a shared singleton. It is invoked once per
 * view model by its Lazy field.
 */
final class CameraCaptureViewModelCameraCaptureModeEventInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewModelCameraCaptureModeEventInitializer INSTANCE;

    static {
        ANRTrace.enter(8593);
        INSTANCE = new CameraCaptureViewModelCameraCaptureModeEventInitializer();
        ANRTrace.exit(8593);
    }

    CameraCaptureViewModelCameraCaptureModeEventInitializer() {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> createLiveData() {
        ANRTrace.enter(8592);
        // No initial value is given, so getValue returns null until the first value is set.
        MutableLiveData mutableLiveData = new MutableLiveData();
        ANRTrace.exit(8592);
        return mutableLiveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(8591);
        MutableLiveData mutableLiveData = createLiveData();
        ANRTrace.exit(8591);
        return mutableLiveData;
    }
}
