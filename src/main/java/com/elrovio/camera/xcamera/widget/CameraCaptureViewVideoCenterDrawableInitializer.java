/*
 * Creates the video-mode center icon as a CenterDrawable sized from CameraCaptureView's companion
 * center-icon dimension, so a lazy property can build it through Function0. invoke delegates to
 * createDrawable, and the static block creates the one INSTANCE when the class loads.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the video-mode center icon, held as a stateless singleton.
 */
final class CameraCaptureViewVideoCenterDrawableInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewVideoCenterDrawableInitializer INSTANCE;

    static {
        ANRTrace.enter(31711);
        INSTANCE = new CameraCaptureViewVideoCenterDrawableInitializer();
        ANRTrace.exit(31711);
    }

    CameraCaptureViewVideoCenterDrawableInitializer() {
        // Zero arity matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final CenterDrawable createDrawable() {
        ANRTrace.enter(31710);
        // Starts at alpha 0 and scale 0, so it stays invisible until an animation brings it in.
        // One dimension sets both sides, keeping the icon square.
        CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_video_shoot_icon).setWidth(CameraCaptureView.companion.getCenterIconSize()).setHeight(CameraCaptureView.companion.getCenterIconSize()).setAlpha(0.0f).setScale(0.0f).commit();
        ANRTrace.exit(31710);
        return drawable;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(31709);
        // A new drawable is built on each call, so keeping one shared icon is up to the caller,
        // for example a lazy delegate.
        CenterDrawable drawable = createDrawable();
        ANRTrace.exit(31709);
        return drawable;
    }
}
