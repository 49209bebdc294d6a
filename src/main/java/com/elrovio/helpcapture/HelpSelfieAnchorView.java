/*
 * Draws anchor markers over the view: each point in a supplied list gets a ring with tick marks,
 * green with a crosshair once its checked flag is set, otherwise a spinning segmented inner ring.
 * An optional base bitmap is scaled to the view and masked so only the disks around the anchors
 * show, then drawn underneath at reduced opacity. setAnchorPoints must come first, since it sizes
 * the checked-state array that setCheckedResult and onDraw index. A ValueAnimator drives
 * rotationAngle for the spin.
 */
package com.elrovio.helpcapture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class HelpSelfieAnchorView extends View {

    private Path path = new Path();
    /**
     * Scratch buffer of four x,y pairs reused for each cut-out bar in onDraw, so drawing allocates
     * no arrays.
     */
    private float[] pointCoords = new float[8];
    private Matrix transformMatrix;
    private ValueAnimator rotateAnimator;
    /**
     * Degrees from 0 to 360 set by the animator; rotates the cut-out bars of unchecked anchors.
     */
    private int rotationAngle;
    private Paint circlePaint, bitmapPaint;
    private List<PointF> anchorPoints;
    private boolean[] checkedStates;
    private float anchorRadius;
    private Bitmap cachedBitmap;
    /**
     * CLEAR mode erases pixels inside the saved layer, cutting gaps into the inner ring.
     */
    private PorterDuffXfermode clearXfermode;

    public HelpSelfieAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        transformMatrix = new Matrix();
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint();
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    /**
     * Scales the source to the view's size, paints opaque disks of anchorRadius at each anchor,
     * then draws the scaled image with SRC_IN so it is kept only inside those disks; the disks use
     * the radius in effect at that moment.
     */
    private Bitmap createMaskedBitmap(Bitmap sourceBitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(sourceBitmap, getWidth(), getHeight(), true);

        Bitmap result = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(),  Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(null);

		for (PointF anchorPoint : anchorPoints) {
			canvas.drawCircle(anchorPoint.x, anchorPoint.y, anchorRadius, paint);
		}

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, 0, 0, paint);

        return result;
    }

    public void clearBitmap() {
        cachedBitmap = null;
        invalidate();
    }

    private void updateRotation(ValueAnimator animation) {
        // Uses postInvalidate, which may be called from a non-UI thread.
        rotationAngle = (int) animation.getAnimatedValue();
        postInvalidate();
    }

    public void setAnchorPoints(List<PointF> points) {
        anchorPoints = points;
        // Resets all checked flags to false, one per point.
        checkedStates = new boolean[points.size()];
        invalidate();
    }

    public void setAnchorRadius(float anchorRadius) {
        // Does not invalidate or rebuild the cached bitmap; the new radius shows on the next draw
        // and in the next bitmap built.
        this.anchorRadius = anchorRadius;
    }

    public void setBaseBitmap(Bitmap bitmap) {
        // Posted so the bitmap is built after layout, when getWidth and getHeight are known.
        post(()->applyBitmap(bitmap));
    }

    private void applyBitmap(Bitmap bitmap) {
        // Ignored while the view has no size or the bitmap is invalid, leaving any previous
        // cachedBitmap in place.
        if (getWidth() > 0 && getHeight() > 0 && com.renvozo.library.image.bitmap.BitmapUtil.isValid(bitmap)) {
            cachedBitmap = createMaskedBitmap(bitmap);
            invalidate();
        }
    }

    public void setCheckedResult(boolean[] checkedStates) {
        // Arrays of a different length are ignored, so results must match the point count set by
        // setAnchorPoints.
        if (checkedStates.length == this.checkedStates.length) {
            this.checkedStates = checkedStates;
            invalidate();
        }
    }

    private void startRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }

        // One full turn every 8 seconds, i.e. 45 degrees per second, repeating forever; any
        // earlier animator is cancelled first so two never run together.
        rotateAnimator = ValueAnimator.ofInt(0, 360)
                .setDuration(8_000);

        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(this::updateRotation);
        rotateAnimator.start();
    }

    public void startAnimation() {
        startRotation();
    }

    public void invalidateLater() {
        post(this::invalidate);
    }

    public void stopAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (anchorPoints == null || anchorPoints.size() == 0) {
            return;
        }

        if (com.renvozo.library.image.bitmap.BitmapUtil.isValid(cachedBitmap)) {
            // 204 of 255 draws the masked image at about 80% opacity.
            bitmapPaint.setAlpha(204);
            canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);
        }

        for (int n = 0; n < anchorPoints.size(); n++) {
            // Alpha, style and width are reset each iteration because the unchecked branch leaves
            // the paint in fill mode with half alpha.
            circlePaint.setAlpha(255);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(4f);
            circlePaint.setColor(checkedStates[n] ? Color.GREEN : Color.WHITE);

            canvas.drawCircle(anchorPoints.get(n).x, anchorPoints.get(n).y, anchorRadius, circlePaint);
            // Semi-transparent black outline just outside the main ring.
            circlePaint.setColor(0x80000000);
            circlePaint.setStrokeWidth(2f);
            canvas.drawCircle(anchorPoints.get(n).x, anchorPoints.get(n).y, anchorRadius + 2f, circlePaint);

            // Four 20px ticks from the ring inward, at 0, 90, 180 and 270 degrees around the
            // anchor.
            for (int i = 0; i < 4; i++) {
                circlePaint.setColor(checkedStates[n] ? Color.GREEN : Color.WHITE);
                canvas.save();
                canvas.rotate(i * 90, anchorPoints.get(n).x, anchorPoints.get(n).y);
                canvas.drawLine(anchorPoints.get(n).x - anchorRadius, anchorPoints.get(n).y,
                        anchorPoints.get(n).x - anchorRadius + 20, anchorPoints.get(n).y, circlePaint);
                canvas.restore();
            }

            if (checkedStates[n]) {
                circlePaint.setColor(Color.GREEN);
                canvas.drawCircle(anchorPoints.get(n).x, anchorPoints.get(n).y, anchorRadius * 0.5f, circlePaint);
                canvas.drawLine(anchorPoints.get(n).x - 10, anchorPoints.get(n).y, anchorPoints.get(n).x + 10,
                        anchorPoints.get(n).y, circlePaint);
                canvas.drawLine(anchorPoints.get(n).x, anchorPoints.get(n).y - 10, anchorPoints.get(n).x,
                        anchorPoints.get(n).y + 10, circlePaint);
            } else {
                // Draws into an offscreen layer so the CLEAR cut-outs erase only this ring and not
                // the bitmap or markers beneath.
                int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), circlePaint, Canvas.ALL_SAVE_FLAG);

                circlePaint.setColor(Color.WHITE);
                circlePaint.setAlpha(128);
                canvas.drawCircle(anchorPoints.get(n).x, anchorPoints.get(n).y, anchorRadius * 0.6f, circlePaint);

                circlePaint.setXfermode(clearXfermode);
                circlePaint.setStyle(Paint.Style.FILL);
                // Two bars, each 1.26 radius long and 0.4 radius tall, centred on the anchor and
                // rotated by rotationAngle and rotationAngle + 90, cut the 0.6-radius ring into
                // four arcs that spin with the animator; e.g. with radius 50 each bar is 63 by 20
                // px.
                for (int r = 0; r < 2; r++) {
                    pointCoords[0] = anchorPoints.get(n).x - anchorRadius * 0.63f;
                    pointCoords[1] = anchorPoints.get(n).y - anchorRadius * 0.2f;
                    pointCoords[2] = anchorPoints.get(n).x + anchorRadius * 0.63f;
                    pointCoords[3] = anchorPoints.get(n).y - anchorRadius * 0.2f;
                    pointCoords[4] = anchorPoints.get(n).x - anchorRadius * 0.63f;
                    pointCoords[5] = anchorPoints.get(n).y + anchorRadius * 0.2f;
                    pointCoords[6] = anchorPoints.get(n).x + anchorRadius * 0.63f;
                    pointCoords[7] = anchorPoints.get(n).y + anchorRadius * 0.2f;

                    transformMatrix.reset();
                    transformMatrix.postRotate(rotationAngle + r * 90, anchorPoints.get(n).x, anchorPoints.get(n).y);
                    // mapPoints rotates the four corners in place about the anchor.
                    transformMatrix.mapPoints(pointCoords);

                    path.reset();
                    path.moveTo(pointCoords[0], pointCoords[1]);
                    path.lineTo(pointCoords[2], pointCoords[3]);
                    // Corners are visited in the order 0,1,3,2 so the path traces the rectangle's
                    // outline instead of crossing itself.
                    path.lineTo(pointCoords[6], pointCoords[7]);
                    path.lineTo(pointCoords[4], pointCoords[5]);
                    path.close();

                    canvas.drawPath(path, circlePaint);
                }

                // Clearing the xfermode before restoring keeps later draws in normal mode.
                circlePaint.setXfermode(null);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void onRotationUpdate(ValueAnimator animation) {
        updateRotation(animation);
    }

    /**
     * Unlike setBaseBitmap, this builds immediately, so the view must already be laid out.
     */
    public void setBitmap(Bitmap bitmap) {
        applyBitmap(bitmap);
    }

}
