/*
 * Builds the anti-aliased, fully opaque fill paint for the makeup selection frame; the single
 * shared INSTANCE is handed to a lazy holder, and each invoke returns a new Paint, so every holder
 * gets its own paint.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.renvozo.library.device2.DeviceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackgroundPaintInitializer extends Lambda<Paint> implements Function0<Paint> {
    public static final BackgroundPaintInitializer INSTANCE;

    BackgroundPaintInitializer() {
        super(0);
    }

    @Override
    @NonNull
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(DeviceUtils.dpToPx(0.5f));
        paint.setColor((int) 0xFFFFFFFFL);
        return paint;
    }

    static {
        INSTANCE = new BackgroundPaintInitializer();
    }
}
