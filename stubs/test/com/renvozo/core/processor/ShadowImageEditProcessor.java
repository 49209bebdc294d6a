package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.renvozo.core.types.NativeBitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's native image editor (absent here): a cut keeps the part of the image inside the rect,
 * given as fractions of its size.
 */
@Implements(ImageEditProcessor.class)
public class ShadowImageEditProcessor {

    @Implementation
    protected static boolean cut(NativeBitmap bitmap, RectF rect) {
        if (bitmap == null || bitmap.getImage() == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = Math.max(0, Math.min(width, Math.round(rect.left * width)));
        int top = Math.max(0, Math.min(height, Math.round(rect.top * height)));
        int right = Math.max(0, Math.min(width, Math.round(rect.right * width)));
        int bottom = Math.max(0, Math.min(height, Math.round(rect.bottom * height)));
        if (right <= left || bottom <= top) {
            return false;
        }
        bitmap.setImage(Bitmap.createBitmap(bitmap.getImage(), left, top, right - left, bottom - top));
        return true;
    }
}
