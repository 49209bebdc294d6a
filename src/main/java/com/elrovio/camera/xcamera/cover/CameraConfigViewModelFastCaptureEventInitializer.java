/*
 * Produces a new FlagLiveData<Boolean> on each invoke for use as a Function0 lazy initializer. The
 * value is seeded from CameraConfig2.isFastCaptureEnabled with the application context.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

final class CameraConfigViewModelFastCaptureEventInitializer extends Lambda<FlagLiveData<Boolean>> implements Function0<FlagLiveData<Boolean>> {

    /**
     * Holds no state, so the one instance built in the field initializer serves every caller.
     */
    public static final CameraConfigViewModelFastCaptureEventInitializer INSTANCE = new CameraConfigViewModelFastCaptureEventInitializer();

    CameraConfigViewModelFastCaptureEventInitializer() {
        // Arity zero matches Function0's invoke.
        super(0);
    }

    @Override
    @NonNull
    public final FlagLiveData<Boolean> invoke() {
        // Starts from the stored fast capture setting, which onCleared writes back when it is
        // non-null.
        return new FlagLiveData<Boolean>(CameraConfig2.isFastCaptureEnabled(AppContext.getContext()));
    }
}
