/*
 * Adds a weakly held bitmap, its width and height, and an active flag to BaseEffect, and treats
 * the label as the path of a file holding the bitmap. getBitmap falls back to decoding that file
 * whenever the weak reference is unset or cleared, and release deletes the file.
 */
package com.elrovio.studio.effect;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.lang.ref.WeakReference;

public abstract class BitmapEffect extends BaseEffect {
    @Nullable
    private WeakReference<Bitmap> bitmapRef;
    private int height;
    private int width;
    /**
     * Starts true; this class only stores it.
     */
    private boolean active = true;

    @WorkerThread
    @Nullable
    public final Bitmap getBitmap() {
        Bitmap bitmap;
        WeakReference<Bitmap> weakReference = this.bitmapRef;
        Bitmap bitmap2 = weakReference != null ? weakReference.get() : null;
        if (bitmap2 == null) {
            // Reference was cleared; load the bitmap again from its file
            bitmap = com.renvozo.library.image.bitmap.BitmapUtil.decodeFile(getLabel());
        } else {
            bitmap = bitmap2;
        }
        return bitmap;
    }

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final WeakReference<Bitmap> getBitmapRef() {
        return this.bitmapRef;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int i2) {
        this.height = i2;
    }

    public final void setWidth(int i2) {
        this.width = i2;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    public final void setBitmapRef(@Nullable WeakReference<Bitmap> weakReference) {
        this.bitmapRef = weakReference;
    }

    /**
     * Deletes the label's file only when the label is non-empty; the bitmap reference and size are
     * left as they are.
     */
    @Override // com.elrovio.studio.effect.BaseEffect
    @WorkerThread
    public void release() {
        if (!TextUtils.isEmpty(getLabel())) {
            com.renvozo.library.storage.FileUtils.deleteFileByPath(getLabel());
        }
    }
}
