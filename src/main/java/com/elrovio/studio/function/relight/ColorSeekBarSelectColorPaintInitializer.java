/*
 * Supplies a new anti-aliased Paint each time it is invoked, so it can act as a lazy initializer
 * through the Function0 contract; invoke delegates to createPaint and returns the result as
 * Object.
 */
package com.elrovio.studio.function.relight;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the seek bar's selected-color paint, shared as a stateless singleton. Flag 1 is
 * anti-aliasing, and the color is left to the caller.
 */
final class ColorSeekBarSelectColorPaintInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * One shared instance serves every caller; the class has no fields, so every call behaves the
     * same.
     */
    public static final ColorSeekBarSelectColorPaintInitializer INSTANCE;

    static {
        ANRTrace.e(31819);
        INSTANCE = new ColorSeekBarSelectColorPaintInitializer();
        ANRTrace.a(31819);
    }

    ColorSeekBarSelectColorPaintInitializer() {
        super(0);
    }

    /**
     * Returns a fresh Paint on every call, so callers that set its color do not affect one
     * another.
     */
    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(31818);
        Paint paint = new Paint(1);
        ANRTrace.a(31818);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(31817);
        Paint paint = createPaint();
        ANRTrace.a(31817);
        return paint;
    }
}
