/*
 * Builds an anti-aliased filled Paint with a white resource color for the video-recording state,
 * and exposes it through Function0 so a lazy property creates it on first access. invoke delegates
 * to createPaint, and the static block creates the single INSTANCE at class load. Each call yields
 * a new, separate Paint.
 */
package com.elrovio.camera.xcamera.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the white paint used for the video while it records.
 */
final class CameraCaptureViewVideoInRecordingPaintInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewVideoInRecordingPaintInitializer INSTANCE;

    static {
        ANRTrace.enter(39851);
        INSTANCE = new CameraCaptureViewVideoInRecordingPaintInitializer();
        ANRTrace.exit(39851);
    }

    CameraCaptureViewVideoInRecordingPaintInitializer() {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.enter(39850);
        // Flag 1 is ANTI_ALIAS_FLAG. No style is set, so the paint keeps the default FILL.
        Paint paint = new Paint(1);
        paint.setAlpha(0);
        paint.setColor(ResourceUtil.getColor(ResCOLOR.white));
        ANRTrace.exit(39850);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(39849);
        // invoke wraps createPaint with its own ANRTrace id and returns the same object.
        Paint paint = createPaint();
        ANRTrace.exit(39849);
        return paint;
    }
}
