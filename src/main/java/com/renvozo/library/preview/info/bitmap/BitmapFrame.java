/*
 * Wraps a Bitmap and a rotation value as a FrameSource. Width and height are read from the bitmap
 * on every call, and the rotation is returned exactly as it was given.
 */
package com.renvozo.library.preview.info.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public class BitmapFrame implements FrameSource {

    private Bitmap bitmap;
    private int rotation;

    /**
     * Keeps a reference to the bitmap without copying it. The rotation is stored with no range
     * check.
     */
    public BitmapFrame(@NonNull Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    @Override
    public int getRotation() {
        ANRTrace.enter(45897);
        int value = rotation;
        ANRTrace.exit(45897);
        return value;
    }

    public Bitmap getBitmap() {
        ANRTrace.enter(45898);
        Bitmap value = bitmap;
        ANRTrace.exit(45898);
        return value;
    }

    @Override
    public int getHeight() {
        ANRTrace.enter(45896);
        // Read live, so a bitmap changed after construction reports its current size.
        int height = bitmap.getHeight();
        ANRTrace.exit(45896);
        return height;
    }

    @Override
    public int getWidth() {
        ANRTrace.enter(45895);
        int width = bitmap.getWidth();
        ANRTrace.exit(45895);
        return width;
    }
}
