/*
 * Supplies, as a no-argument function, a new white dotted stroke Paint each time invoke runs. The
 * single shared INSTANCE is made once in the static initializer, and both steps sit inside
 * matching ANRTrace begin and end calls.
 */
package com.elrovio.widget;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GuideMaskViewLinePaintInitializer extends Lambda implements Function0 {

    public static final GuideMaskViewLinePaintInitializer INSTANCE;

    @NonNull
    public final Paint invoke() {
        ANRTrace.begin(20694);
        // Flag 1 turns on anti-aliasing.
        Paint paint = new Paint(1);
        // -1 is the ARGB value 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0F);
        // Dashes and gaps of 3 pixels each, not scaled by density, give a dotted guide line.
        paint.setPathEffect(new DashPathEffect(new float[]{3.0F, 3.0F}, 0.0F));
        ANRTrace.end(20694);
        return paint;
    }

    GuideMaskViewLinePaintInitializer() {
        super(0);
    }
	
	static {
        ANRTrace.begin(20695);
        INSTANCE = new GuideMaskViewLinePaintInitializer();
        ANRTrace.end(20695);
    }
}
