package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraConfigViewModel$flashModeEvent$2 extends Lambda<FlagLiveData<String>> implements Function0<FlagLiveData<String>> {

    public static final CameraConfigViewModel$flashModeEvent$2 INSTANCE = new CameraConfigViewModel$flashModeEvent$2();

    CameraConfigViewModel$flashModeEvent$2() {
        super(0);
    }

    @Override
    @NonNull
    public final FlagLiveData<String> invoke() {
        // The flash always starts as "off", so the first toggle switches it to "torch".
        return new FlagLiveData<String>("off");
    }
}
