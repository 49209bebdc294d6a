package com.renvozo.core.types;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renvozo.core.NativeBaseClass;

/**
 * An image the effect engines work on. The pixels are kept in an ARGB_8888 Bitmap on the Java side
 * and handed to the native image (nativeInstance) whenever they change, so getImage() gives back
 * what was last put in or drawn.
 */
public class NativeBitmap extends NativeBaseClass {

    private final long nativeInstance;
    private Bitmap image;
    private boolean recycled;

    /**
     * Every NativeBitmap has its own native image; the Java bitmap stays null until setImage.
     */
    private NativeBitmap() {
        nativeInstance = nativeCreate();
    }

    public static NativeBitmap createBitmap() {
        return new NativeBitmap();
    }

    public static NativeBitmap createBitmap(int width, int height) {
        NativeBitmap nativeBitmap = new NativeBitmap();
        // A size of zero or less gives an empty image instead of the exception Bitmap.createBitmap
        // would throw.
        if (width > 0 && height > 0) {
            nativeBitmap.setImage(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        return nativeBitmap;
    }

    /**
     * A copy of the given bitmap; null gives an empty image.
     */
    public static NativeBitmap createBitmap(Bitmap bitmap) {
        NativeBitmap nativeBitmap = new NativeBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            // The caller's bitmap is never touched; setImage takes a further copy of this one.
            nativeBitmap.setImage(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
        return nativeBitmap;
    }

    /**
     * An image from ARGB pixels, width x height; the last argument is the pixel format (0: ARGB).
     */
    public static NativeBitmap createBitmap(int[] pixels, int width, int height, int format) {
        NativeBitmap nativeBitmap = new NativeBitmap();
        // pixels must hold at least width * height values, or the image stays empty.
        if (pixels != null && width > 0 && height > 0 && pixels.length >= width * height) {
            // Bitmap.createBitmap(int[], …) returns an immutable bitmap; the copy is mutable so it
            // can be drawn on later.
            nativeBitmap.setImage(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, true));
        }
        return nativeBitmap;
    }

    /**
     * Draws src into dst, scaled to dst's size when dst has one.
     */
    public static void drawBitmap(Bitmap src, NativeBitmap dst) {
        if (src == null || dst == null || src.isRecycled()) {
            return;
        }
        if (dst.image == null || dst.image.isRecycled()) {
            // An empty target takes src at src's own size, without scaling.
            dst.setImage(src.copy(Bitmap.Config.ARGB_8888, true));
            return;
        }
        Bitmap target = dst.image;
        if (!target.isMutable()) {
            // An immutable target cannot back a Canvas, so the drawing goes to a mutable copy,
            // which setImage then takes in.
            target = target.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Stretched to the target's width and height; src's aspect ratio is not kept.
        new Canvas(target).drawBitmap(Bitmap.createScaledBitmap(src, target.getWidth(), target.getHeight(), true), 0, 0, null);
        dst.setImage(target);
    }

    public static void drawBitmap(NativeBitmap src, NativeBitmap dst) {
        if (src != null) {
            drawBitmap(src.image, dst);
        }
    }

    public long nativeInstance() {
        return nativeInstance;
    }

    public int getWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getHeight() {
        return image == null ? 0 : image.getHeight();
    }

    public Bitmap getImage() {
        return image;
    }

    /** Takes a copy of the pixels, as the native image does: the caller may recycle its bitmap afterwards. */
    public void setImage(Bitmap bitmap) {
        // getImage() returns this internal copy. Changes made to it in place reach the native
        // image only through invalidate().
        image = bitmap == null || bitmap.isRecycled() ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A null or recycled bitmap leaves image null, and the native image keeps the pixels it
        // had.
        invalidate();
    }

    /**
     * Hands the current pixels to the native image again, after they were changed in place.
     */
    public void invalidate() {
        if (image != null && !image.isRecycled()) {
            nativeSetBitmap(nativeInstance, image);
        }
    }

    public long getPixelsPointer() {
        return nativeGetPixelsPointer(nativeInstance);
    }

    /**
     * A copy of an empty or recycled NativeBitmap is empty.
     */
    public NativeBitmap copy() {
        return createBitmap(image);
    }

    public NativeBitmap scale(int width, int height) {
        NativeBitmap scaled = new NativeBitmap();
        if (image != null && width > 0 && height > 0) {
            scaled.setImage(Bitmap.createScaledBitmap(image, width, height, true));
        }
        return scaled;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        // The flag makes the native image get released only once, however often recycle is called.
        if (!recycled) {
            recycled = true;
            nativeRecycle(nativeInstance);
            // The Java bitmap is dropped, not recycled, so a reference taken from getImage() stays
            // usable.
            image = null;
        }
    }

    private static native long nativeCreate();

    private static native void nativeSetBitmap(long instance, Bitmap bitmap);

    private static native long nativeGetPixelsPointer(long instance);

    private static native void nativeRecycle(long instance);
}
