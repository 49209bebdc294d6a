/*
 * Single shared Function0 that supplies Paint objects for lazy initialisation; each Lazy calls
 * invoke only once, so every BackgroundDrawer gets its own Paint.
 */
package com.elrovio.studio.function.background;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BackgroundPaintProvider extends Lambda implements Function0 {
    public static final BackgroundPaintProvider INSTANCE = new BackgroundPaintProvider();

    BackgroundPaintProvider() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        return new Paint(1);
    }

    @Override
    public Object invoke() {
        return this.createPaint();
    }
}
