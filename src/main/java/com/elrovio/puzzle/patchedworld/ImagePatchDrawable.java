/*
 * Draws an ImagePatch's bitmap according to its scale type, then cuts it with the patch's mask
 * bitmap. drawContent paints into bounds scaled from the patch and hands patches with effects or
 * CENTER_CROP to PatchContent. draw applies the patch's own matrix, sizes the bitmap through
 * measureBounds and adds a white frame when the border was enabled at construction. All three
 * methods share the inherited boundsRect, fitRect, destRect, cropRect and srcRect rectangles and
 * the inherited paint, so each call overwrites what the previous one left.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.AspectRatioUtils;
import com.elrovio.puzzle.patchedworld.codingUtil.BitmapBackedCanvas;
import com.res.ANRTrace;

/**
 * 图片补丁的绘制内容
 */
public class ImagePatchDrawable extends PatchContent<ImagePatch> {

    private static final String TAG = "ImagePatchDrawable";

    /**
     * Non-null only when the border was enabled at construction. draw tests this field rather than
     * isBorderEnabled, so enabling the border later draws no frame.
     */
    private Rect clipRect = null;

    private Paint maskPaint = null;

    public ImagePatchDrawable(@NonNull ImagePatch src) {
        super(src);

        if (src.isBorderEnabled()) {
            clipRect = new Rect();
            // Opaque white fill with anti-aliasing and bitmap filtering, used only to paint the
            // frame behind the bitmap.
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            maskPaint.setColor(Color.WHITE);
        }
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, Rect bounds, float scale) {
        ANRTrace.enter(1310);
        // 带有效果或为 CENTER_CROP 时交由父类绘制
        if (super.patch.hasAnyEffect() || super.patch.getScaleType() == ImagePatch.ScaleType.CENTER_CROP) {
            super.drawContent(canvas, bounds, scale);
        } else { // 否则按缩放类型直接绘制位图
            // boundsRect is handed over to be filled with the patch's area at this scale; every
            // branch below, and the mask step, draws relative to it.
            super.patch.computeScaledBounds(
                    bounds,
                    scale,
                    super.boundsRect
            );
            ImagePatch.ScaleType patchType = super.patch.getScaleType();
            // No source rect is passed, so the whole bitmap is stretched to boundsRect regardless
            // of its aspect ratio.
            if (patchType == ImagePatch.ScaleType.FIT_XY) {
                Bitmap temp = super.patch.getImage();
                if (temp != null && !temp.isRecycled()) {
                    canvas.drawBitmap(temp, null, super.boundsRect, super.paint);
                }
            } else if (patchType == ImagePatch.ScaleType.CENTER_INSIDE || patchType == ImagePatch.ScaleType.MATCH_WIDTH) {
                Bitmap temp = super.patch.getImage();
                if (temp != null && !temp.isRecycled()) {
                    // fitRect is relative to boundsRect's origin and is shifted into canvas
                    // coordinates: a fitRect of (0,50)-(200,150) in a boundsRect starting at
                    // (100,50) gives a destRect of (100,100)-(300,200). Here MATCH_WIDTH always
                    // fits inside, unlike in measureBounds, where isMatchWidthInside decides.
                    AspectRatioUtils.fitInside(
                            temp.getWidth(),
                            temp.getHeight(),
                            super.boundsRect.width(),
                            super.boundsRect.height(),
                            super.fitRect
                    );
                    super.destRect.set(
                            super.boundsRect.left + super.fitRect.left,
                            super.boundsRect.top + super.fitRect.top,
                            super.boundsRect.left + super.fitRect.right,
                            super.boundsRect.top + super.fitRect.bottom
                    );
                    canvas.drawBitmap(temp, null, super.destRect, super.paint);
                }
            } else if (patchType == ImagePatch.ScaleType.SCALE_SQUARE) {
                Bitmap temp = super.patch.getImage();
                if (temp != null && !temp.isRecycled()) {
                    // Placed the same way as the branch above but sized by fitInsideWithMargin.
                    // Scale types not handled here draw no bitmap, yet the mask step below still
                    // runs.
                    AspectRatioUtils.fitInsideWithMargin(
                            temp.getWidth(),
                            temp.getHeight(),
                            super.boundsRect.width(),
                            super.boundsRect.height(),
                            super.fitRect
                    );
                    super.destRect.set(
                            super.boundsRect.left + super.fitRect.left,
                            super.boundsRect.top + super.fitRect.top,
                            super.boundsRect.left + super.fitRect.right,
                            super.boundsRect.top + super.fitRect.bottom
                    );
                    canvas.drawBitmap(temp, null, super.destRect, super.paint);
                }
            }
            // DST_IN keeps the drawn pixels only where the mask has alpha, weighted by that alpha.
            // The mask is stretched over all of boundsRect, not just destRect. The xfermode is
            // cleared afterwards because later draws share this paint.
            Bitmap mask = super.patch.getMaskBitmap();
            if (mask != null && !mask.isRecycled()) {
                super.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, null, super.boundsRect, super.paint);
                super.paint.setXfermode(null);
            }
        }
        ANRTrace.exit(1310);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(1312);
        Bitmap temp = super.patch.getImage();
        if (temp != null && !temp.isRecycled()) {
            // save and restore bracket the matrix swap, so the canvas leaves this method with its
            // original matrix and clip.
            canvas.save();

            // 依画布是否以位图为底来选用矩阵
            Matrix inverse = null;
            if (canvas instanceof BitmapBackedCanvas) {
                if (((BitmapBackedCanvas) canvas).isBackedByBitmap()) {
                    inverse = super.patch.getTransform();
                } else {
                    inverse = super.patch.getInverseMatrix();
                }
            } else {
                inverse = super.patch.getInverseMatrix();
            }

            // With a null matrix the canvas keeps whatever matrix it already had.
            if (inverse != null) {
                canvas.setMatrix(inverse);
            }

            ImagePatch.ScaleType patchType = super.patch.getScaleType();

            if (patchType == ImagePatch.ScaleType.FIT_XY) {
                // The bitmap fills the current clip bounds as seen under the matrix just set.
                canvas.drawBitmap(temp, null, canvas.getClipBounds(), super.paint);
            } else if (patchType == ImagePatch.ScaleType.CENTER_CROP || patchType == ImagePatch.ScaleType.CENTER_INSIDE
                    || patchType == ImagePatch.ScaleType.MATCH_WIDTH
                    || patchType == ImagePatch.ScaleType.SCALE_SQUARE) {
                // For these four types measureBounds returns a rect here, since the image was
                // already checked above.
                Rect displayRect = measureBounds(canvas.getWidth(), canvas.getHeight());

                if (clipRect != null) {
                    clipRect.set(displayRect);
                    // Negative insets grow the rect on every side: a displayRect of
                    // (10,10)-(90,90) with a border width of 4 gives (6,6)-(94,94). It is painted
                    // white before the bitmap, so only a ring shows around the image.
                    clipRect.inset(-super.patch.getBorderWidth(), -super.patch.getBorderWidth());
                    canvas.drawRect(clipRect, maskPaint);
                }

                canvas.drawBitmap(temp, null, displayRect, super.paint);
            }
            canvas.restore();
        }
        // Runs after restore, so the mask uses the caller's matrix and whatever boundsRect
        // measureBounds or drawContent last set. It also runs when the image is missing.
        Bitmap mask = super.patch.getMaskBitmap();
        if (mask != null && !mask.isRecycled()) {
            super.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, super.boundsRect, super.paint);
            super.paint.setXfermode(null);
        }
        ANRTrace.exit(1312);
    }


    @Override
    public Rect measureBounds(int width, int height) {
        ANRTrace.enter(1311);
        Bitmap temp = super.patch.getImage();
        // Every return path calls ANRTrace.exit first, so enter and exit stay paired; a missing or
        // recycled image gives null.
        if (temp == null || temp.isRecycled()) {
            ANRTrace.exit(1311);
            return null;
        }

        ImagePatch.ScaleType patchType = super.patch.getScaleType();
        // These types take the cropToFill path and return cropRect, while the fit-inside types
        // return destRect.
        if (patchType == ImagePatch.ScaleType.CENTER_CROP
                || (patchType == ImagePatch.ScaleType.MATCH_WIDTH && !super.patch.isMatchWidthInside())) {
            super.boundsRect.set(0, 0, width, height);

            // cropToFill returns the scale it used and fills fitRect and cropRect. srcRect is
            // fitRect divided by that scale and truncated: a scale of 2 with a fitRect of
            // (0,100)-(400,300) gives (0,50)-(200,150).
            float scale = AspectRatioUtils.cropToFill(
                    temp.getWidth(),
                    temp.getHeight(),
                    super.boundsRect.width(),
                    super.boundsRect.height(),
                    super.fitRect,
                    super.cropRect
            );

            super.srcRect.set(
                    (int) (super.fitRect.left / scale),
                    (int) (super.fitRect.top / scale),
                    (int) (super.fitRect.right / scale),
                    (int) (super.fitRect.bottom / scale)
            );
            ANRTrace.exit(1311);
            return super.cropRect;
        } else if (patchType == ImagePatch.ScaleType.CENTER_INSIDE || (patchType == ImagePatch.ScaleType.MATCH_WIDTH && super.patch.isMatchWidthInside())) {
            super.boundsRect.set(0, 0, width, height);

            AspectRatioUtils.fitInside(
                    temp.getWidth(),
                    temp.getHeight(),
                    super.boundsRect.width(),
                    super.boundsRect.height(),
                    super.fitRect
            );

            super.destRect.set(
                    super.boundsRect.left + super.fitRect.left,
                    super.boundsRect.top + super.fitRect.top,
                    super.boundsRect.left + super.fitRect.right,
                    super.boundsRect.top + super.fitRect.bottom
            );

            ANRTrace.exit(1311);
            return super.destRect;
        } else if (patchType == ImagePatch.ScaleType.SCALE_SQUARE) {
            super.boundsRect.set(0, 0, width, height);

            AspectRatioUtils.fitInsideWithMargin(
                    temp.getWidth(),
                    temp.getHeight(),
                    super.boundsRect.width(),
                    super.boundsRect.height(),
                    super.fitRect
            );

            super.destRect.set(
                    super.boundsRect.left + super.fitRect.left,
                    super.boundsRect.top + super.fitRect.top,
                    super.boundsRect.left + super.fitRect.right,
                    super.boundsRect.top + super.fitRect.bottom
            );
            ANRTrace.exit(1311);
            return super.destRect;
        }
        // FIT_XY and any other type reach here and give null.
        ANRTrace.exit(1311);
        return null;
    }

}
