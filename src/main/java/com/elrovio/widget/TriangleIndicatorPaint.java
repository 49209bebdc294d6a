/*
 * Supplies the Paint for TriangleIndicator's lazy field as a zero-argument function. Each invoke
 * builds a new paint filled with the white resource colour and given a shadow layer.
 */
package com.elrovio.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.Lambda;

final class TriangleIndicatorPaint extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * One shared instance, passed to LazyKt.lazy.
     */
    public static final TriangleIndicatorPaint INSTANCE;

    static {
        ANRTrace.begin(16387);
        INSTANCE = new TriangleIndicatorPaint();
        ANRTrace.end(16387);
    }

    TriangleIndicatorPaint() {
        // Arity 0 matches Function0.
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.begin(16386);
        Paint paint = new Paint(1);
        paint.setColor(ResourceUtil.getColor(ResCOLOR.white));
        // Blur radius 5, shifted 3px right and 3px down.
        paint.setShadowLayer(5.0f, 3.0f, 3.0f, 855638016);
        ANRTrace.end(16386);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(16385);
        @NonNull Paint createPaint = createPaint();
        ANRTrace.end(16385);
        return createPaint;
    }
}
