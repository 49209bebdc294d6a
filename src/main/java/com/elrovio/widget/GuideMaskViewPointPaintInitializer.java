/*
 * Supplies, as a no-argument function, a new white Paint on each invoke. The style stays at the
 * default fill, and one shared INSTANCE is built statically.
 */
package com.elrovio.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GuideMaskViewPointPaintInitializer extends Lambda implements Function0 {

    public static final GuideMaskViewPointPaintInitializer INSTANCE;

    @NonNull
    public final Paint invoke() {
        ANRTrace.begin(25235);
        // Anti-aliased solid white fill used for the arrow's start dot.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        ANRTrace.end(25235);
        return paint;
    }

    GuideMaskViewPointPaintInitializer() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
	static {
        ANRTrace.begin(25236);
        INSTANCE = new GuideMaskViewPointPaintInitializer();
        ANRTrace.end(25236);
    }
}
