/*
 * Keeps an ARGB_8888 mask bitmap with its own canvas and edits it with one shared Paint. Strokes
 * are painted in a colour or erased with CLEAR, and the whole mask can be wiped or tinted.
 * fillWithColor draws a cached solid-colour bitmap with SRC_IN, so only pixels already painted
 * take the colour, and they keep their coverage. Each edit method returns false and does nothing
 * until a mask exists, so callers first call prepareMask, resizeMask or setBitmap. Every method
 * sets the xfermode, alpha or style it needs, because earlier calls leave the shared paint
 * changed.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawBuffer {

    @Nullable
    private Bitmap colorBitmap;
    @Nullable
    private Bitmap maskBitmap;
    @Nullable
    private Canvas maskCanvas;

    @NonNull
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @NonNull
    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    @NonNull
    private Xfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * The colour the cached colorBitmap was filled with; each fillWithColor call compares against
     * it.
     */
    private int fillColor;

    /**
     * The size of the current mask. It stays 0 until resizeMask or setBitmap records one, and it
     * sizes colorBitmap.
     */
    private int maskWidth = 0;
    private int maskHeight = 0;


    /**
     * Returns true only when a new, fully transparent mask of the requested size was made. A
     * nonpositive size or an unchanged size returns false and keeps the existing mask and its
     * pixels.
     */
    public boolean resizeMask(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }

        if (maskBitmap != null && width == maskWidth && height == maskHeight) {
            return false;
        }
        // The canvas is dropped before the old bitmap is recycled. If creating the new bitmap
        // fails, the edit methods then find no canvas and return false.
        maskCanvas = null;

        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }

        maskWidth = width;
        maskHeight = height;

        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        maskCanvas = new Canvas(maskBitmap);

        return true;
    }

    /**
     * Leaves a blank mask: either a fresh one from resizeMask, or the existing one wiped by
     * clearMask when the size is unchanged. With a nonpositive size, an existing mask is still
     * wiped and true is returned.
     */
    public boolean prepareMask(int width, int height) {
        boolean prepared = resizeMask(width, height);
        if (!prepared) {
            prepared = clearMask();
        }

        return prepared;
    }

    public boolean clearMask() {
        if (maskCanvas == null) {
            return false;
        }
        // CLEAR writes transparent pixels wherever the paint covers, and drawPaint covers the
        // whole canvas.
        paint.setXfermode(clearMode);
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        maskCanvas.drawPaint(paint);
        return true;
    }

    public boolean eraseStroke(Path path, float radius) {
        if (maskCanvas != null && path != null && radius > 0) {
            paint.setXfermode(clearMode);
            paint.setAlpha(0);
            paint.setStyle(Paint.Style.STROKE);
            // The radius is half the stroke width, so radius 5 erases a band 10 pixels wide. Cap
            // and join are whatever the shared paint last had.
            paint.setStrokeWidth(radius * 2);
            maskCanvas.drawPath(path, paint);
            return true;
        }
        return false;
    }

    public boolean fillWithColor(int color) {
        if (maskCanvas == null) {
            return false;
        }

        // The color bitmap is rebuilt only when the color or the mask size changes.
        if (colorBitmap == null || fillColor != color
                || colorBitmap.getWidth() != maskWidth || colorBitmap.getHeight() != maskHeight) {
            if (colorBitmap != null) {
                colorBitmap.recycle();
            }
            fillColor = color;
            colorBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(colorBitmap);
            canvas.drawColor(fillColor);
        }

        // SRC_IN keeps the destination alpha and takes the source colour. A mask pixel at alpha
        // 128 becomes the fill colour at alpha 128, and transparent pixels stay transparent.
        paint.setXfermode(srcInMode);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        maskCanvas.drawBitmap(colorBitmap, 0, 0, paint);
        // Resetting the xfermode keeps SRC_IN out of later draws that do not set a mode.
        paint.setXfermode(null);

        return true;
    }

    @Nullable
    public Bitmap getColorBitmap() {
        return colorBitmap;
    }

    @Nullable
    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    @Nullable
    public Canvas getMaskCanvas() {
        return maskCanvas;
    }

    /**
     * Canvas needs a mutable bitmap. Unlike setBitmap, this leaves the recorded mask size
     * unchanged.
     */
    public void setMaskBitmap(@NonNull Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        this.maskCanvas = new Canvas(maskBitmap);
    }

    /** Same as {@link #clearMask()}. */
    public boolean clear() {
        return clearMask();
    }

    /** Same as {@link #getMaskBitmap()}. */
    @Nullable
    public Bitmap getBitmap() {
        return maskBitmap;
    }

    /**
     * Replaces the mask with a (mutable) bitmap, e.g. one restored from the undo history; the
     * mask size follows the bitmap.
     */
    public void setBitmap(@NonNull Bitmap bitmap) {
        setMaskBitmap(bitmap);
        maskWidth = bitmap.getWidth();
        maskHeight = bitmap.getHeight();
    }

    /** Draws a stroke of the given radius onto the mask in the given colour. */
    public boolean drawStroke(Path path, float radius, int color) {
        if (maskCanvas == null || path == null || radius <= 0) {
            return false;
        }
        // This clears any CLEAR or SRC_IN mode left by earlier calls. setColor also sets the
        // alpha, which undoes the zero alpha left by clearing.
        paint.setXfermode(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(radius * 2);
        maskCanvas.drawPath(path, paint);
        return true;
    }

    public int getMaskWidth() {
        return maskWidth;
    }

    public int getMaskHeight() {
        return maskHeight;
    }
}
