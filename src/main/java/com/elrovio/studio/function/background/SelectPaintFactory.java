/*
 * Singleton Function0 that builds the stroke paint GradientDrawer loads lazily for its selection
 * ring. The paint is anti-aliased, stroke-only and 3dp wide.
 */
package com.elrovio.studio.function.background;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelectPaintFactory extends Lambda implements Function0 {
    public static final SelectPaintFactory INSTANCE;

    static {
        ANRTrace.begin(14137);
        INSTANCE = new SelectPaintFactory();
        ANRTrace.end(14137);
    }

    SelectPaintFactory() {
        super(0);
    }

    @NonNull
    public final Paint create() {
        ANRTrace.begin(14136);
        Paint paint = new Paint(1);
        // GradientDrawer centres this stroke on 9.5dp, so a 3dp width makes the ring cover exactly
        // 8dp to 11dp, the radii of its two outlines.
        paint.setStrokeWidth(ViewUtils.dpToPxF(3.0f));
        // STROKE style draws only the circle's outline, not a filled disc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        ANRTrace.end(14136);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(14135);
        Paint paint = create();
        ANRTrace.end(14135);
        return paint;
    }
}
