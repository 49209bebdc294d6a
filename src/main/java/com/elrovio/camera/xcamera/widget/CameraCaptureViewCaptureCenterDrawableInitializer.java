/*
 * Builds the photo-capture center icon as a CenterDrawable sized from CameraCaptureView's shared
 * companion dimensions, and exposes it through Function0 so a lazy property creates it on first
 * access. invoke delegates to createDrawable. The static block creates the single INSTANCE when
 * the class loads.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the photo-capture center icon. It is a stateless singleton, so every lazy
 * delegate shares INSTANCE.
 */
final class CameraCaptureViewCaptureCenterDrawableInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewCaptureCenterDrawableInitializer INSTANCE;

    static {
        ANRTrace.enter(29168);
        INSTANCE = new CameraCaptureViewCaptureCenterDrawableInitializer();
        ANRTrace.exit(29168);
    }

    CameraCaptureViewCaptureCenterDrawableInitializer() {
        // Arity 0 because Function0's invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final CenterDrawable createDrawable() {
        ANRTrace.enter(29167);
        // Starts fully visible at scale 1, unlike the movie, video and pause icons, which start
        // hidden. Width and height share one dimension, so the icon stays square.
        CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_capture_center_icon).setWidth(CameraCaptureView.companion.getCenterIconSize()).setHeight(CameraCaptureView.companion.getCenterIconSize()).setAlpha(1.0f).setScale(1.0f).commit();
        ANRTrace.exit(29167);
        return drawable;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(29166);
        // Each call builds a fresh CenterDrawable, so one icon is shared only if the caller keeps
        // the result, as a Kotlin lazy delegate does.
        CenterDrawable drawable = createDrawable();
        ANRTrace.exit(29166);
        return drawable;
    }
}
