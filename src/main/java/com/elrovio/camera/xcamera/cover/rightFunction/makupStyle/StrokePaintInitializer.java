/*
 * Builds the anti-aliased 0.5dp outline paint for the frame; the colour's alpha is then replaced
 * with (int)(255 * 0.3f) = 76, giving a translucent line. Each invoke returns a new Paint, so
 * every lazy holder gets its own.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.renvozo.library.device2.DeviceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StrokePaintInitializer extends Lambda<Paint> implements Function0<Paint> {
    public static final StrokePaintInitializer INSTANCE;

    StrokePaintInitializer() {
        super(0);
    }

    @Override
    @NonNull
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DeviceUtils.dpToPx(0.5f));
        paint.setColor((int) 0xFF000000L);
        paint.setAlpha((int) (0xFF * 0.3f));
        return paint;
    }

    static {
        INSTANCE = new StrokePaintInitializer();
    }
}
