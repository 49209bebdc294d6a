/*
 * Gives the zero-argument factory that BCameraTimeLapseHelper passes to LazyKt.lazy for its tick
 * sound player. There is one shared instance, but each invoke builds a new SoundPlayer on the
 * application context, so each helper that plays a sound gets its own.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.NonNull;

import com.elrovio.util.common.SoundPlayer;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;

/**
 * 创建倒计时提示音播放器。
 */
final class SoundPlayerInitializer extends Lambda<SoundPlayer> implements Function0<SoundPlayer> {
    public static final SoundPlayerInitializer INSTANCE;

    static {
        ANRTrace.begin(39221);
        INSTANCE = new SoundPlayerInitializer();
        ANRTrace.end(39221);
    }

    SoundPlayerInitializer() {
        super(0);
    }

    @Override
    @NonNull
    public final SoundPlayer invoke() {
        ANRTrace.begin(39220);
        // The application context is used because the player may live as long as the helper.
        SoundPlayer soundPlayer = new SoundPlayer(AppContext.getContext(), 1);
        ANRTrace.end(39220);
        return soundPlayer;
    }
}
