package com.elrovio.studio.function.relight;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the seek bar's selected-color paint, shared as a stateless singleton. Flag 1 is
 * anti-aliasing, and the color is left to the caller.
 */
final class ColorSeekBar$selectColorPaint$2 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ColorSeekBar$selectColorPaint$2 INSTANCE;

    static {
        ANRTrace.e(31819);
        INSTANCE = new ColorSeekBar$selectColorPaint$2();
        ANRTrace.a(31819);
    }

    ColorSeekBar$selectColorPaint$2() {
        super(0);
    }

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
