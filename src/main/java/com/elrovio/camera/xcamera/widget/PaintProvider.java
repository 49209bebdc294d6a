/*
 * A Kotlin Function0 singleton that builds the anti-aliased red 13dp text Paint. SizeAdjustView
 * passes INSTANCE to LazyKt.lazy, so the Paint is built once, on the first getPaint call.
 */
package com.elrovio.camera.xcamera.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaintProvider extends Lambda implements Function0 {
    public static final PaintProvider INSTANCE;

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e(16162);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint textPaint = new Paint(1);
        textPaint.setTextSize((float) DeviceUtils.dip2px(13f));
        textPaint.setColor(ResourceUtil.getColor(ResCOLOR.Color_Red));
        ANRTrace.a(16162);
        return textPaint;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(16161);
        Paint textPaint = createPaint();
        ANRTrace.a(16161);
        return textPaint;
    }

    static {
        ANRTrace.e(16163);
        INSTANCE = new PaintProvider();
        ANRTrace.a(16163);
    }

    PaintProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
