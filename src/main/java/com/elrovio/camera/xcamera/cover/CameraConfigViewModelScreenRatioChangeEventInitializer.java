/*
 * Produces a new FlagLiveData<Integer> on each invoke for use as a Function0 lazy initializer. The
 * value is seeded from CameraConfig2.getPictureRatioType with the application context.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

final class CameraConfigViewModelScreenRatioChangeEventInitializer extends Lambda<FlagLiveData<Integer>> implements Function0<FlagLiveData<Integer>> {

    /**
     * Holds no state, so the one instance built in the field initializer serves every caller.
     */
    public static final CameraConfigViewModelScreenRatioChangeEventInitializer INSTANCE = new CameraConfigViewModelScreenRatioChangeEventInitializer();

    CameraConfigViewModelScreenRatioChangeEventInitializer() {
        // Arity zero matches Function0's invoke.
        super(0);
    }

    @Override
    @NonNull
    public final FlagLiveData<Integer> invoke() {
        // Starts from the stored picture ratio, the same value the constructor reads for its first
        // layout.
        return new FlagLiveData<Integer>(CameraConfig2.getPictureRatioType(AppContext.getContext()));
    }
}
