/*
 * Supplies, as a no-argument function, a new half-transparent black fill Paint each time invoke
 * runs, with one shared INSTANCE built in the static initializer.
 */
package com.elrovio.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 蒙层画笔
 */
final class GuideMaskViewMaskPaintInitializer extends Lambda implements Function0 {

    public static final GuideMaskViewMaskPaintInitializer INSTANCE;

    @NonNull
    public final Paint invoke() {
        ANRTrace.begin(2305);
        // Flag 1 turns on anti-aliasing; the paint fills opaque black and then has its alpha set
        // to 128, about half transparent.
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        // Alpha must be set after setColor, because setColor also sets alpha and would replace 128
        // with 255.
        paint.setAlpha(128);
        ANRTrace.end(2305);
        return paint;
    }

    GuideMaskViewMaskPaintInitializer() {
        super(0);
    }
	static {
        ANRTrace.begin(2306);
        INSTANCE = new GuideMaskViewMaskPaintInitializer();
        ANRTrace.end(2306);
    }
}
