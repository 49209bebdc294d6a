/*
 * Builds the outline paint for the color seek bar on demand: createPaint makes an anti-aliased,
 * stroke-only Paint whose width and color are read at call time, and invoke hands it back through
 * the Function0 contract.
 */
package com.elrovio.studio.function.relight;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the seek bar's outline paint. It draws stroke-only at the companion's stroke
 * width in a 10% black resource color.
 */
final class ColorSeekBarStrokePaintInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * A single shared instance, since the factory keeps no fields.
     */
    public static final ColorSeekBarStrokePaintInitializer INSTANCE;

    static {
        ANRTrace.e(29203);
        INSTANCE = new ColorSeekBarStrokePaintInitializer();
        ANRTrace.a(29203);
    }

    ColorSeekBarStrokePaintInitializer() {
        super(0);
    }

    /**
     * The stroke width is read from ColorSeekBar.Companion each time this runs, so a paint that is
     * already built keeps the width it was given.
     */
    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(29202);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        // The width comes from the companion so the outline matches the layout math that uses the
        // same value.
        paint.setStrokeWidth(ColorSeekBar.Companion.getStrokeWidth());
        paint.setColor(ViewUtils.getColor(ResCOLOR.black10));
        ANRTrace.a(29202);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(29201);
        Paint paint = createPaint();
        ANRTrace.a(29201);
        return paint;
    }
}
