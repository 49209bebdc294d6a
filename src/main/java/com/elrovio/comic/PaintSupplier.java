/*
 * Supplies the stroke Paint for StrokeView's lazy paint property: its single INSTANCE goes to a
 * lazy initializer, which calls invoke once and keeps the result. Each createPaint call builds a
 * new anti-aliased, stroke-style Paint with a resource colour.
 */
package com.elrovio.comic;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaintSupplier extends Lambda implements Function0 {
    public static final PaintSupplier INSTANCE;

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(5508);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ResourceUtil.getColor(ResCOLOR.black10));
        ANRTrace.a(5508);
        return paint;
    }

    static {
        ANRTrace.e(5509);
        INSTANCE = new PaintSupplier();
        ANRTrace.a(5509);
    }

    PaintSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(5507);
        Paint paint = this.createPaint();
        ANRTrace.a(5507);
        return paint;
    }
}
