/*
 * Produces a new, empty MutableLiveData<Boolean> on each invoke for use as a Function0 lazy
 * initializer; unlike the other config events, it is a plain MutableLiveData.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraConfigViewModelSettingVisibleEventInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CameraConfigViewModelSettingVisibleEventInitializer INSTANCE = new CameraConfigViewModelSettingVisibleEventInitializer();

    CameraConfigViewModelSettingVisibleEventInitializer() {
        // Arity zero matches Function0's invoke.
        super(0);
    }

    @Override
    @NonNull
    public final MutableLiveData<Boolean> invoke() {
        // Created with no value, so the first read returns null, which isSettingVisible treats as
        // hidden.
        return new MutableLiveData<Boolean>();
    }
}
