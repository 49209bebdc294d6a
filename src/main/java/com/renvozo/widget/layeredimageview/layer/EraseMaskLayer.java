package com.renvozo.widget.layeredimageview.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.widget.layeredimageview.AbsLayerContainer;

/**
 * A Layer used to erase mask.
 */
public class EraseMaskLayer extends Layer<AbsLayerContainer> {

    public static final float DEFAULT_BRUSH_RADIUS = 10.0F;
    @NonNull
    private Path maskPath = new Path();
    @NonNull
    private Path invertedPath = new Path();
    private Bitmap maskBitmap;
    private Bitmap overlayBitmap;
    private Canvas maskCanvas;
    private Canvas overlayCanvas;
    private float lastX;
    private float lastY;
    @NonNull
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private OnEraseMaskListener listener;
    private boolean drawing;
    private boolean moved;

    /**
     * Construct an EraseMaskLayer.
     *
     * @param owner    The owner of the EraseMaskLayer
     * @param listener {@link OnEraseMaskListener} instance
     * @deprecated use {@link #EraseMaskLayer(AbsLayerContainer, com.renvozo.widget.layeredimageview.layer.EraseMaskLayer.OnEraseMaskListener)} instead.
     */
    @Deprecated
    public EraseMaskLayer(AbsLayerContainer owner, Context context, OnEraseMaskListener listener) {
        super(owner);

        if (context == null) {
            throw new IllegalArgumentException("It's illegal to pass null Context to " + EraseMaskLayer.class.getSimpleName() + ".");
        }

        if (listener == null) {
            throw new IllegalArgumentException("It's illegal to pass null OnEraseMaskListener to "
                    + EraseMaskLayer.class.getSimpleName() + ".");
        }

        setBrushRadius(getOwner().dpToPx(DEFAULT_BRUSH_RADIUS));
        this.listener = listener;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Construct an EraseMaskLayer.
     *
     * @param owner The owner of the EraseMaskLayer
     */
    public EraseMaskLayer(AbsLayerContainer owner, OnEraseMaskListener listener) {
        super(owner);

        if (listener == null) {
            throw new IllegalArgumentException("It's illegal to pass null OnEraseMaskListener to "
                    + EraseMaskLayer.class.getSimpleName() + ".");
        }

        setBrushRadius(getOwner().dpToPx(DEFAULT_BRUSH_RADIUS));
        this.listener = listener;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    private void drawStroke(Canvas canvas) {
        if (canvas != null) {
            // The brush is set in view pixels, so dividing by the current scale keeps its
            // on-screen size fixed. For example, radius 20 at scale 4 gives a stroke width of 10
            // in image pixels; the factor 2 turns the radius into a diameter.
            paint.setStrokeWidth(strokeWidth / getOwner().getCurrentScale() * 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The image-space path is drawn, because both canvases wrap bitmaps that live in image
            // coordinates.
            canvas.drawPath(invertedPath, paint);
        }
    }

    /**
     * Throws away the stroke shown so far by copying the committed mask again; the listener is
     * told even when there is no mask.
     */
    private void resetOverlay() {
        drawing = false;

        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        if (maskBitmap != null) {
            // The overlay is a separate mutable copy so a stroke in progress can be shown without
            // touching maskBitmap until the finger is lifted.
            overlayBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);
            overlayCanvas = new Canvas(overlayBitmap);
        }

        listener.onMaskCancel();
    }

    private void startStroke(float x, float y) {
        maskPath.reset();
        invertedPath.reset();
        maskPath.moveTo(x, y);
        // invertedPath is always rebuilt from the whole view-space path, so the two paths stay in
        // step after every point.
        maskPath.transform(getOwner().getImageInvertMatrix(), invertedPath);
        lastX = x;
        lastY = y;
    }

    private void extendStroke(float x, float y) {
        // Each segment ends at the midpoint between the last point and the new one, with the last
        // point as control, which gives a smooth curve through the touch samples.
        maskPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
        maskPath.transform(getOwner().getImageInvertMatrix(), invertedPath);
        lastX = x;
        lastY = y;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isVisible() && overlayBitmap != null) {
            // Nothing is drawn until setMaskBitmap has supplied a bitmap; the image matrix maps the
            // overlay from image space onto the view.
            canvas.drawBitmap(overlayBitmap, ((ImageView) getOwner()).getImageMatrix(), null);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        ((ImageView) getOwner()).invalidate();
    }

    public void drawMask(@NonNull Canvas canvas, @NonNull Bitmap imagineBitmap, @NonNull Paint imaginePaint, @NonNull Rect maskSrc, @NonNull RectF maskDest) {
        if (maskBitmap == null) {
            return;
        }

        if (isVisible()) {
            canvas.drawBitmap(overlayBitmap, maskSrc, maskDest, null);
        }
    }

    /**
     * Set the brush's width to {@code radius}.
     *
     * @param radius the brush radius
     */
    public void setBrushRadius(float radius) {
        // Negative radii are clamped to 0, which gives a zero-width stroke.
        strokeWidth = radius > 0 ? radius : 0.0F;
    }

    /**
     * Set the mask bitmap to erase. The previous mask bitmap is recycled.
     *
     * @param bitmap the bitmap of the mask
     */
    public void setMaskBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        if (bitmap.isRecycled()) {
            return;
        }

        // Passing the current bitmap again is a no-op, so it is never recycled while still in use.
        if (maskBitmap == bitmap) {
            return;
        }

        // This layer owns maskBitmap and recycles it on replacement, so callers must not keep
        // using a bitmap they handed over earlier.
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }

        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        maskBitmap = bitmap;
        maskCanvas = new Canvas(maskBitmap);
        overlayBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);
        overlayCanvas = new Canvas(overlayBitmap);

        ((ImageView) getOwner()).invalidate();
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent ev) {
        if (isVisible() && getOwner().isDrawingEnabled()) {
            drawing = true;
            moved = false;

            PointF p = getOwner().convertToViewPoint(ev.getX(), ev.getY());
            startStroke(p.x, p.y);

            listener.onMaskStart();
            return true;
        }

        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent ev) {
        if (isVisible()) {
            PointF p = getOwner().convertToViewPoint(ev.getX(), ev.getY());
            // The final point is always appended, even when no stroke is in progress.
            extendStroke(p.x, p.y);

            if (drawing) {
                drawing = false;
                // A tap with no scroll commits nothing and is reported as a cancel.
                if (moved) {
                    // The stroke is drawn onto both canvases so the committed mask and the overlay
                    // hold the same pixels.
                    drawStroke(maskCanvas);
                    drawStroke(overlayCanvas);

                    listener.onMaskEnd(maskBitmap, maskPath, invertedPath);
                } else {
                    listener.onMaskCancel();
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isVisible() && drawing) {
            // Scrolling only paints the overlay; maskBitmap changes only when the finger is
            // lifted.
            moved = true;

            PointF point = getOwner().convertToViewPoint(e2.getX(), e2.getY());
            extendStroke(point.x, point.y);
            drawStroke(overlayCanvas);

            return true;
        }

        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent ev) {
        // A second finger aborts the current stroke and returns false, so other handlers can still
        // take the gesture.
        resetOverlay();
        return false;
    }

    /**
     * {@link EraseMaskLayer}'s callback. It will be invoked during drawing mask.
     */
    public interface OnEraseMaskListener {

        /**
         * Invoked when start drawing stroke.
         */
        void onMaskStart();

        /**
         * Invoked when erasing mask is done.
         *
         * @param bitmap           the erased mask bitmap
         * @param path             a path describes the erased stroke within image view's coordinate system
         * @param invertImagePath  a path describes the erased stroke within image drawable's coordinate system
         */
        void onMaskEnd(@Nullable Bitmap bitmap, @NonNull Path path, @NonNull Path invertImagePath);

        /**
         * Invoked when a stroke is cancelled without erasing the mask.
         */
        void onMaskCancel();

    }
}
