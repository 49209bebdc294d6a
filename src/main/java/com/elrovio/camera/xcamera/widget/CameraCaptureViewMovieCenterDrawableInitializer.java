/*
 * Creates the movie-mode center icon as a CenterDrawable sized from CameraCaptureView's shared
 * center-icon dimension, so a lazy property can build it through Function0. invoke delegates to
 * createDrawable, and the static block creates the one INSTANCE at class load.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the movie-mode center icon, kept as a single shared instance.
 */
final class CameraCaptureViewMovieCenterDrawableInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewMovieCenterDrawableInitializer INSTANCE;

    static {
        ANRTrace.enter(6919);
        INSTANCE = new CameraCaptureViewMovieCenterDrawableInitializer();
        ANRTrace.exit(6919);
    }

    CameraCaptureViewMovieCenterDrawableInitializer() {
        // Zero arity matches the argument-free Function0.invoke.
        super(0);
    }

    @NonNull
    public final CenterDrawable createDrawable() {
        ANRTrace.enter(6918);
        // Starts hidden, with alpha 0 and scale 0, so nothing shows until an animation raises
        // both. The icon is square because one dimension sets width and height.
        CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_movie_center_capture_icon).setWidth(CameraCaptureView.companion.getCenterIconSize()).setHeight(CameraCaptureView.companion.getCenterIconSize()).setAlpha(0.0f).setScale(0.0f).commit();
        ANRTrace.exit(6918);
        return drawable;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(6917);
        // Each invoke builds a new drawable, so callers that need one shared icon must keep the
        // result, as a lazy delegate does.
        CenterDrawable drawable = createDrawable();
        ANRTrace.exit(6917);
        return drawable;
    }
}
