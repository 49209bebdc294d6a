/*
 * Singleton Function0 that builds the fill paint which GradientDrawer loads lazily. Only
 * anti-aliasing is set here, because GradientDrawer.draw assigns the shader each time before it
 * fills the circle.
 */
package com.elrovio.studio.function.background;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackgroundPaintFactory extends Lambda implements Function0 {
    public static final BackgroundPaintFactory INSTANCE;

    static {
        ANRTrace.begin(38661);
        INSTANCE = new BackgroundPaintFactory();
        ANRTrace.end(38661);
    }

    BackgroundPaintFactory() {
        super(0);
    }

    @NonNull
    public final Paint create() {
        ANRTrace.begin(38660);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The default FILL style makes drawCircle paint a solid
        // disc.
        Paint paint = new Paint(1);
        ANRTrace.end(38660);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(38659);
        Paint paint = create();
        ANRTrace.end(38659);
        return paint;
    }
}
