/*
 * Produces a new FlagLiveData<Integer> on each invoke for use as a Function0 lazy initializer. The
 * value is seeded from CameraConfig2.getCameraTakePhotoType with the application context.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

final class CameraConfigViewModelCountDownModeEventInitializer extends Lambda<FlagLiveData<Integer>> implements Function0<FlagLiveData<Integer>> {

    /**
     * Holds no state, so the one instance built in the field initializer serves every caller.
     */
    public static final CameraConfigViewModelCountDownModeEventInitializer INSTANCE = new CameraConfigViewModelCountDownModeEventInitializer();

    CameraConfigViewModelCountDownModeEventInitializer() {
        // Arity zero matches Function0's invoke.
        super(0);
    }

    @Override
    @NonNull
    public final FlagLiveData<Integer> invoke() {
        // Starts from the stored take-photo type, the same value that setCountDownMode writes
        // back.
        return new FlagLiveData<Integer>(CameraConfig2.getCameraTakePhotoType(AppContext.getContext()));
    }
}
