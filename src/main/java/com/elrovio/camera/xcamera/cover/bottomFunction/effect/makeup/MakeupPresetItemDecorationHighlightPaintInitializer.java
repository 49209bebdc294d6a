/*
 * Provides one shared zero-argument function that builds the decoration's highlight Paint: invoke
 * calls createPaint, which makes a new anti-aliased Paint with one fixed color on every call.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 高亮画笔
 */
final class MakeupPresetItemDecorationHighlightPaintInitializer extends Lambda implements Function0 {
    /**
     * Lazy initializer for the decoration's highlight paint.
     */
    public static final MakeupPresetItemDecorationHighlightPaintInitializer INSTANCE;

    static {
        ANRTrace.e(39378);
        // The instance holds no state, so one shared object serves every caller.
        INSTANCE = new MakeupPresetItemDecorationHighlightPaintInitializer();
        ANRTrace.a(39378);
    }

    MakeupPresetItemDecorationHighlightPaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(39377);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        Paint paint = new Paint(1);
        paint.setColor(855638016);
        ANRTrace.a(39377);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(39376);
        // Nothing is cached here, so a caller that wants a single Paint must keep the result, for
        // example in a lazy holder.
        Paint paint = createPaint();
        ANRTrace.a(39376);
        return paint;
    }
}
