/*
 * Creates the center icon for paused video as a CenterDrawable sized from CameraCaptureView's
 * companion center-icon dimension, so a lazy property can build it through Function0. invoke
 * delegates to createDrawable, and the static block creates INSTANCE when the class loads.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the center icon shown when video is paused, kept as one shared instance.
 */
final class CameraCaptureViewVideoPauseCenterDrawableInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewVideoPauseCenterDrawableInitializer INSTANCE;

    static {
        ANRTrace.enter(21577);
        INSTANCE = new CameraCaptureViewVideoPauseCenterDrawableInitializer();
        ANRTrace.exit(21577);
    }

    CameraCaptureViewVideoPauseCenterDrawableInitializer() {
        // Zero arity because Function0's invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final CenterDrawable createDrawable() {
        ANRTrace.enter(21576);
        // Created hidden, with alpha 0 and scale 0, so it only appears once an animation makes it
        // visible. Width and height share one dimension.
        CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_video_center_pause_icon).setWidth(CameraCaptureView.companion.getCenterIconSize()).setHeight(CameraCaptureView.companion.getCenterIconSize()).setAlpha(0.0f).setScale(0.0f).commit();
        ANRTrace.exit(21576);
        return drawable;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(21575);
        // Each invoke builds a new drawable, so sharing one icon depends on the caller keeping the
        // result, as a lazy delegate does.
        CenterDrawable drawable = createDrawable();
        ANRTrace.exit(21575);
        return drawable;
    }
}
