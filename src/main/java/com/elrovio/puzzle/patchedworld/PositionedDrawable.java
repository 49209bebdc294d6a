/*
 * Draws a drawable at its intrinsic size, centred on one corner of an ImagePatch. The corner comes
 * from the position constant passed to the constructor, and any value outside 1 to 4 is treated as
 * bottom right. draw picks a matrix for the canvas, sets the drawable's bounds from measureBounds
 * and draws it inside a save/restore pair. measureBounds starts from the superclass bounds and
 * divides out the scale of the patch's inverse matrix. The bounds field is reused on every call.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.BitmapBackedCanvas;
import com.elrovio.puzzle.patchedworld.codingUtil.MatrixUtils;
import com.res.ANRTrace;

public class PositionedDrawable extends ImagePatchDrawable {

    private static final String TAG6;

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    private int position = POSITION_BOTTOM_RIGHT;
    private Rect bounds = new Rect();
    private Drawable drawable;

    static {
        ANRTrace.enter(41833);
        TAG6 = PositionedDrawable.class.getSimpleName();
        ANRTrace.exit(41833);
    }

    public PositionedDrawable(@NonNull ImagePatch path, @NonNull Drawable d, @IntRange(from = POSITION_TOP_LEFT, to = POSITION_BOTTOM_RIGHT) int position) {
        super(path);
        this.drawable = d;
        this.position = position;
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, Rect parent, float scale) {
        ANRTrace.enter(41827);
        ANRTrace.exit(41827);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(41828);
        Matrix matrix;
        // A canvas backed by a bitmap draws with the patch transform. Every other canvas,
        // including a plain Canvas, uses the inverse matrix.
        if (canvas instanceof BitmapBackedCanvas) {
            BitmapBackedCanvas bc = (BitmapBackedCanvas) canvas;
            if (bc.isBackedByBitmap()) {
                matrix = patch.getTransform();
            } else {
                matrix = patch.getInverseMatrix();
            }
        } else {
            matrix = patch.getInverseMatrix();
        }

        canvas.save();
        // When no matrix is available nothing is drawn, but save and restore still stay paired.
        if (matrix != null) {
            // setMatrix replaces the canvas matrix instead of concatenating with it, and the
            // restore below puts the old matrix back.
            canvas.setMatrix(matrix);
            drawable.setBounds(measureBounds(canvas.getWidth(), canvas.getHeight()));
            drawable.draw(canvas);
        }
        canvas.restore();
        ANRTrace.exit(41828);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        ANRTrace.enter(41830);
        ANRTrace.exit(41830);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        ANRTrace.enter(41831);
        ANRTrace.exit(41831);
    }

    @Override
    public int getOpacity() {
        ANRTrace.enter(41832);
        ANRTrace.exit(41832);
        // Always reports translucent, whatever the wrapped drawable is.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public Rect measureBounds(int selfWidth, int selfHeight) {
        ANRTrace.enter(41829);
        Rect patchBounds = super.measureBounds(selfWidth, selfHeight);
        // If the superclass gives no bounds, the whole canvas rect is used as the patch.
        if (patchBounds == null) {
            patchBounds = new Rect(0, 0, selfWidth, selfHeight);
        }

        // The drawable is centred on the chosen corner of the patch.
        Point point = new Point();
        switch (position) {
            case POSITION_TOP_LEFT:
                point.set(patchBounds.left, patchBounds.top);
                break;
            case POSITION_TOP_RIGHT:
                point.set(patchBounds.right, patchBounds.top);
                break;
            case POSITION_BOTTOM_LEFT:
                point.set(patchBounds.left, patchBounds.bottom);
                break;
            case POSITION_BOTTOM_RIGHT:
            default:
                point.set(patchBounds.right, patchBounds.bottom);
        }
        // Undo the patch scale so the drawable keeps its intrinsic size.
        float scale = 1.0f / MatrixUtils.getScale(patch.getInverseMatrix());
        // These are half-sizes, truncated to int. For example, if getScale returns 0.5, scale is
        // 2, so an intrinsic width of 48 gives (int)(48 * 2 / 2) = 48, and the final bounds are 96
        // wide around the corner point.
        int actualWidth = (int) (drawable.getIntrinsicWidth() * scale / 2.0f);
        int actualHeight = (int) (drawable.getIntrinsicHeight() * scale / 2.0f);

        // The returned rect is the bounds field itself, so the next call overwrites it.
        bounds.set(point.x - actualWidth, point.y - actualHeight, point.x + actualWidth, point.y + actualHeight);
        ANRTrace.exit(41829);
        return bounds;
    }
}
