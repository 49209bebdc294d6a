/*
 * Bitmap effect built around one bitmap: the constructor keeps it in a strong field and also fills
 * BitmapEffect's weak reference, width and height from it. isEnabled always returns false.
 * setBitmap changes only the field that getSourceBitmap returns; the weak reference and size still
 * come from the constructor's bitmap.
 */
package com.elrovio.studio.effect;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class SingleBitmapEffect extends BitmapEffect {
    @NonNull
    private Bitmap bitmap;

    /**
     * The strong field keeps the bitmap reachable, so BitmapEffect's weak reference stays filled
     * while this effect holds the original bitmap.
     */
    public SingleBitmapEffect(@NonNull Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        this.bitmap = bitmap;
        setBitmapRef(new WeakReference<>(this.bitmap));
        setWidth(this.bitmap.getWidth());
        setHeight(this.bitmap.getHeight());
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(7995);
        ANRTrace.exit(7995);
        return false;
    }

    @NonNull
    public final Bitmap getSourceBitmap() {
        ANRTrace.enter(7996);
        Bitmap bitmap = this.bitmap;
        ANRTrace.exit(7996);
        return bitmap;
    }

    /**
     * Kotlin's check throws on null; the weak reference, width and height are not updated.
     */
    public final void setBitmap(@NonNull Bitmap bitmap) {
        ANRTrace.enter(7997);
        Intrinsics.checkParameterIsNotNull(bitmap, "<set-?>");
        this.bitmap = bitmap;
        ANRTrace.exit(7997);
    }
}
