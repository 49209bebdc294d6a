package com.renvozo.core.types;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/** A canvas that draws into a NativeBitmap. */
public class NativeCanvas {
    private final NativeBitmap target;

    public NativeCanvas(NativeBitmap target) {
        this.target = target;
    }

    /**
     * Draws the src part of bitmap (all of it when null) into the dst part of the target (all of
     * it when null), scaled to fit.
     */
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst) {
        // Both null: the whole bitmap is scaled onto the whole target, and an empty target takes a
        // copy at the bitmap's size.
        if (dst == null && src == null) {
            NativeBitmap.drawBitmap(bitmap, target);
            return;
        }
        Bitmap image = target.getImage();
        // Once a rect is given, an empty target means nothing is drawn.
        if (bitmap == null || bitmap.isRecycled() || image == null || image.isRecycled()) {
            return;
        }
        if (!image.isMutable()) {
            image = image.copy(Bitmap.Config.ARGB_8888, true);
        }
        Rect whole = new Rect(0, 0, image.getWidth(), image.getHeight());
        // A null src rect means the whole bitmap. Parts of dst outside the image are clipped.
        new Canvas(image).drawBitmap(bitmap, src, dst == null ? whole : dst, null);
        // Drawing into the Bitmap does not reach the native image by itself; setImage copies it
        // and pushes it across.
        target.setImage(image);
    }
}
