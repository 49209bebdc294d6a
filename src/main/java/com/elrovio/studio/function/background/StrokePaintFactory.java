/*
 * Singleton Function0 that builds the thin anti-aliased outline paint GradientDrawer uses for the
 * swatch border and the selection-ring edges.
 */
package com.elrovio.studio.function.background;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StrokePaintFactory extends Lambda implements Function0 {
    public static final StrokePaintFactory INSTANCE;

    static {
        ANRTrace.begin(11222);
        INSTANCE = new StrokePaintFactory();
        ANRTrace.end(11222);
    }

    StrokePaintFactory() {
        super(0);
    }

    @NonNull
    public final Paint create() {
        ANRTrace.begin(11221);
        Paint paint = new Paint(1);
        // GradientDrawer reads this width: it insets the border radius by half of it and offsets
        // each selection outline by half of it, so the lines sit just inside or outside their
        // edges.
        paint.setStrokeWidth(ViewUtils.dpToPxF(0.5f));
        // STROKE style makes drawCircle produce rings rather than filled discs.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(855638016);
        ANRTrace.end(11221);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(11220);
        Paint paint = create();
        ANRTrace.end(11220);
        return paint;
    }
}
