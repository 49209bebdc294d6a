/*
 * Builds a new FlagLiveData<Boolean> for the touch-capture event on each invoke, seeded from
 * CameraConfig2.isTouchTakePicture with the application context. invoke forwards to createEvent
 * and returns its result as Object. Both bodies are bracketed by paired ANRTrace calls with one
 * number each.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import app.settings.CameraConfig2;
import app.core.context.AppContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the touch-capture event; the only instance is the shared INSTANCE, since it
 * holds no state.
 */
final class CameraConfigViewModelTouchCaptureEventInitializer extends Lambda implements Function0 {
    public static final CameraConfigViewModelTouchCaptureEventInitializer INSTANCE;

    static {
        ANRTrace.e(10230);
        // The static block runs once when the class loads, so INSTANCE is ready before first use.
        INSTANCE = new CameraConfigViewModelTouchCaptureEventInitializer();
        ANRTrace.a(10230);
    }

    CameraConfigViewModelTouchCaptureEventInitializer() {
        // Arity zero matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final FlagLiveData<Boolean> createEvent() {
        ANRTrace.e(10229);
        // The live data starts from the touch-to-capture setting stored at creation time; later
        // setting changes do not update it by themselves.
        FlagLiveData<Boolean> liveData = new FlagLiveData<>(CameraConfig2.isTouchTakePicture(AppContext.getContext()));
        ANRTrace.a(10229);
        return liveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(10228);
        FlagLiveData<Boolean> liveData = createEvent();
        ANRTrace.a(10228);
        return liveData;
    }
}
