/*
 * Creates an empty MutableLiveData<Integer> for the video-change event each time it is invoked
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
 * Lazy factory for the video-change LiveData, read by isMultiShotMode and isBurstOrVideoMode.
 */
final class CameraCaptureViewModelCameraVideoChangeEventInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewModelCameraVideoChangeEventInitializer INSTANCE;

    static {
        ANRTrace.enter(22472);
        INSTANCE = new CameraCaptureViewModelCameraVideoChangeEventInitializer();
        ANRTrace.exit(22472);
    }

    CameraCaptureViewModelCameraVideoChangeEventInitializer() {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> createLiveData() {
        ANRTrace.enter(22471);
        // No initial value is given, so getValue returns null until the first state is set.
        MutableLiveData mutableLiveData = new MutableLiveData();
        ANRTrace.exit(22471);
        return mutableLiveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(22470);
        MutableLiveData mutableLiveData = createLiveData();
        ANRTrace.exit(22470);
        return mutableLiveData;
    }
}
