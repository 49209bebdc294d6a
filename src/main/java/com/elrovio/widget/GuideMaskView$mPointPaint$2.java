package com.elrovio.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GuideMaskView$mPointPaint$2 extends Lambda implements Function0 {

    public static final GuideMaskView$mPointPaint$2 INSTANCE;

    @NonNull
    public final Paint invoke() {
        ANRTrace.begin(25235);
        // Anti-aliased solid white fill used for the arrow's start dot.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        ANRTrace.end(25235);
        return paint;
    }

    GuideMaskView$mPointPaint$2() {
        super(0);
    }
	static {
        ANRTrace.begin(25236);
        INSTANCE = new GuideMaskView$mPointPaint$2();
        ANRTrace.end(25236);
    }
}
