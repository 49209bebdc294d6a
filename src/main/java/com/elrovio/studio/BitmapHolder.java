/*
 * Holds one bitmap that can be moved out of memory to a cache file and brought back later.
 * saveToCache writes the file and drops the strong reference, keeping a weak one only when
 * keepReference is set. restoreBitmap first tries that weak reference, falls back to decoding the
 * file, and then holds the result strongly again.
 */
package com.elrovio.studio;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.core.util.CacheUtil;

import java.lang.ref.WeakReference;

public final class BitmapHolder {
    private WeakReference<Bitmap> weakBitmap;

    @Nullable
    private Bitmap bitmap;

    private boolean keepReference;

    private String cachePath;

    public BitmapHolder(@Nullable Bitmap bitmap) {
        this(bitmap, true);
    }

    public BitmapHolder(@Nullable Bitmap bitmap, boolean keepReference) {
        this.bitmap = bitmap;
        this.keepReference = keepReference;
    }

    public final void saveToCache(@NonNull String cachePath) {
        if ((this.bitmap == null)) {
            return;
        }
        // This line is reached only when a bitmap is present, so a holder with no bitmap keeps its
        // earlier path.
        this.cachePath = cachePath;
        CacheUtil.androidBitmap2Cache(this.bitmap, cachePath);
        if ((this.keepReference)) {
            Bitmap bitmap = this.bitmap;
            this.weakBitmap= new WeakReference<>(bitmap);
        }
        this.bitmap = null;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final boolean isKeepReference() {
        return keepReference;
    }

    @Nullable
    public final Bitmap restoreBitmap() {
        // This reassigns the strong field, so a restored bitmap stays in memory until the next
        // saveToCache or setBitmap.
        bitmap = (weakBitmap != null) ? weakBitmap.get() : null;
        if (bitmap == null && !TextUtils.isEmpty(cachePath)) {
            bitmap = CacheUtil.cache2AndroidBitmap(cachePath);
        }
        return bitmap;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setKeepReference(boolean keepReference) {
        this.keepReference = keepReference;
    }
}
