/*
 * Produces a new FlagLiveData<String> on each invoke, for use as a Function0 lazy initializer.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraConfigViewModelFlashModeEventInitializer extends Lambda<FlagLiveData<String>> implements Function0<FlagLiveData<String>> {

    /**
     * Holds no state, so the one instance built in the field initializer serves every caller.
     */
    public static final CameraConfigViewModelFlashModeEventInitializer INSTANCE = new CameraConfigViewModelFlashModeEventInitializer();

    CameraConfigViewModelFlashModeEventInitializer() {
        // Arity zero matches Function0's invoke.
        super(0);
    }

    @Override
    @NonNull
    public final FlagLiveData<String> invoke() {
        // The flash always starts as "off", so the first toggle switches it to "torch".
        return new FlagLiveData<String>("off");
    }
}
