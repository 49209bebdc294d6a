/*
 * Provides the seek bar thumb paint lazily through Function0: invoke calls createPaint, which
 * returns a new anti-aliased Paint with a blurred shadow and a fill color resolved at call time.
 */
package com.elrovio.studio.function.relight;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the thumb paint, a white fill with a soft 4dp shadow centered under it.
 */
final class ColorSeekBarThumbPaintInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance with no state; each invoke still builds a new Paint.
     */
    public static final ColorSeekBarThumbPaintInitializer INSTANCE;

    static {
        ANRTrace.e(13996);
        INSTANCE = new ColorSeekBarThumbPaintInitializer();
        ANRTrace.a(13996);
    }

    ColorSeekBarThumbPaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(13995);
        Paint paint = new Paint(1);
        // The zero x and y offsets spread the shadow evenly on all sides. A shadow layer on a
        // non-text paint renders only when the view draws in software.
        paint.setShadowLayer(ViewUtils.dpToPx(4), 0.0f, 0.0f, ViewUtils.getColor(ResCOLOR.black20));
        // The shadow uses the color passed to setShadowLayer, not the paint color, so setting the
        // white fill afterwards does not tint the shadow.
        paint.setColor(ViewUtils.getColor(ResCOLOR.white));
        ANRTrace.a(13995);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(13994);
        Paint paint = createPaint();
        ANRTrace.a(13994);
        return paint;
    }
}
