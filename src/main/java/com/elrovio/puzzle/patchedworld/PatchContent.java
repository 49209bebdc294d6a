package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Something drawn on a patch: its background (PatchBackgroundDrawable) or one of its layers
 * (ImagePatchDrawable, PositionedDrawable). The patch view draws it with {@link #draw(Canvas)} in
 * the patch's own coordinates; the whole picture is drawn through
 * {@link #draw(Canvas, Rect, float)}, which places it at the patch's scaled bounds.
 */
public abstract class PatchContent<T extends VisualPatch> extends Drawable {
    /**
     * The patch whose coordinates every draw uses; it is fixed at construction and never null.
     */
    @NonNull
    protected final T patch;
    /**
     * Shared by subclasses: setAlpha and setColorFilter change this paint, so they affect every
     * later draw of this content.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** The patch's bounds on the canvas being drawn. */
    protected final Rect boundsRect = new Rect();
    /** Where a bitmap lands inside boundsRect, relative to it. */
    protected final Rect fitRect = new Rect();
    /** Where a bitmap lands on the canvas. */
    protected final Rect destRect = new Rect();
    /** The part of a bitmap that is drawn. */
    protected final Rect srcRect = new Rect();
    protected final Rect scaledRect = new Rect();
    /** The part of a bitmap kept when cropping it to fill boundsRect. */
    protected final Rect cropRect = new Rect();

    public PatchContent(@NonNull T patch) {
        this.patch = patch;
    }

    @NonNull
    public T getPatch() {
        return patch;
    }

    /** Draws this content at the patch's place in a canvas of canvasRect, scaled by scale. */
    public final void draw(@NonNull Canvas canvas, Rect canvasRect, float scale) {
        // draw is final, so subclasses change how the picture is placed by overriding drawContent.
        drawContent(canvas, canvasRect, scale);
    }

    /**
     * The patch's bounds on the canvas become boundsRect; the content is drawn there, clipped to
     * them, through {@link #draw(Canvas)} in the patch's coordinates.
     */
    public void drawContent(@NonNull Canvas canvas, Rect parent, float scale) {
        patch.computeScaledBounds(parent, scale, boundsRect);
        // restoreToCount undoes the clip, translate and scale below, and also any saves that
        // draw(canvas) leaves unbalanced.
        int saved = canvas.save();
        canvas.clipRect(boundsRect);
        // Translating before scaling keeps the offset in canvas pixels: a patch point x lands at
        // left + x*scale, so left 100, scale 2 and x 10 give 120.
        canvas.translate(boundsRect.left, boundsRect.top);
        canvas.scale(scale, scale);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    /** The rectangle this content covers in a view of the given size; null if it cannot tell. */
    @Nullable
    public Rect measureBounds(int width, int height) {
        // The base class cannot tell, so it always answers null; subclasses that know their extent
        // override this.
        return null;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the content draws.
        return PixelFormat.TRANSLUCENT;
    }
}
