/*
 * Supplies a shared no-argument function object whose invoke builds a new anti-aliased Paint with
 * one fixed color, for use as a lazy initializer.
 */
package com.elrovio.studio.sticker;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PaintInitializer extends Lambda implements Function0 {
    public final static PaintInitializer INSTANCE;

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(9923);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so lines drawn with this paint get smoothed
        // edges.
        Paint paint = (new Paint(1));
        paint.setColor((int) 4293190884L);
        ANRTrace.a(9923);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(9922);
        Paint paint = createPaint();
        ANRTrace.a(9922);
        return paint;
    }

    PaintInitializer() {
        super(0);
    }

    static {
        ANRTrace.e(9924);
        INSTANCE = new PaintInitializer();
        ANRTrace.a(9924);
    }
}
