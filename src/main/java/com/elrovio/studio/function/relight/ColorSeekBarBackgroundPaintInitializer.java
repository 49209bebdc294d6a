/*
 * Singleton Function0 that creates a new antialiased Paint for the color seek bar background each
 * time it is invoked.
 */
package com.elrovio.studio.function.relight;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the background paint. It has antialiasing on, and its shader is set in
 * onSizeChanged.
 */
final class ColorSeekBarBackgroundPaintInitializer extends Lambda implements Function0 {
    /**
     * Shared instance created in the static initializer; it holds no state, so one instance is
     * enough.
     */
    public static final ColorSeekBarBackgroundPaintInitializer INSTANCE;

    static {
        ANRTrace.e(17780);
        INSTANCE = new ColorSeekBarBackgroundPaintInitializer();
        ANRTrace.a(17780);
    }

    ColorSeekBarBackgroundPaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(17779);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded strip edges.
        Paint paint = new Paint(1);
        ANRTrace.a(17779);
        return paint;
    }

    /**
     * Returns the Paint as Object, as Function0 requires; each call builds a separate Paint, so
     * callers never share one.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(17778);
        Paint paint = createPaint();
        ANRTrace.a(17778);
        return paint;
    }
}
