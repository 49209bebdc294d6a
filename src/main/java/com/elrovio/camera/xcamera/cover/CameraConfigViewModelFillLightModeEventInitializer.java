/*
 * Produces a new FlagLiveData<Boolean> on each invoke, for use as a Function0 lazy initializer.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraConfigViewModelFillLightModeEventInitializer extends Lambda<FlagLiveData<Boolean>> implements Function0<FlagLiveData<Boolean>> {

    /**
     * Holds no state, so the one instance built in the field initializer serves every caller.
     */
    public static final CameraConfigViewModelFillLightModeEventInitializer INSTANCE = new CameraConfigViewModelFillLightModeEventInitializer();

    CameraConfigViewModelFillLightModeEventInitializer() {
        // Arity zero matches Function0's invoke.
        super(0);
    }

    @Override
    @NonNull
    public final FlagLiveData<Boolean> invoke() {
        // The fill light always starts off when it is created; it is not read from stored
        // settings.
        return new FlagLiveData<Boolean>(Boolean.FALSE);
    }
}
