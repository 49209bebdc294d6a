package com.elrovio.puzzle.patchedworld.codingUtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

/**
 * A Canvas that records whether it was built with a target bitmap, so drawing code can tell a
 * raster canvas from one with no bitmap set.
 */
public class BitmapBackedCanvas extends Canvas {
    private final boolean backedByBitmap;

    /**
     * Construct an empty raster canvas. Use setBitmap() to specify
     * a bitmap to draw into.
     */
    public BitmapBackedCanvas() {
        super();

        // Stays false even if setBitmap() is called later; only the constructor decides the flag.
        backedByBitmap = false;
    }

    /**
     * Construct a canvas with the specified bitmap to draw into. The bitmap
     * must be mutable.
     *
     * <p>The bitmap must be {@link android.graphics.Bitmap#isMutable mutable}.
     *
     * @param bitmap Specifies a mutable bitmap for the canvas to draw into.
     */
    public BitmapBackedCanvas(@NonNull Bitmap bitmap) {
        super(bitmap);

        backedByBitmap = true;
    }

    public boolean isBackedByBitmap() {
        return backedByBitmap;
    }
}
