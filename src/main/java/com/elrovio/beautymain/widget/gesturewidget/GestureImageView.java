package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its picture into the view and lets the user zoom and pan it. The fitted
 * layout lives in {@link #displayMatrix} (scale {@link #fitScale}, picture rectangle
 * {@link #initialDisplayRect}); the user's zoom is kept separately, as a factor
 * {@link #currentScale} relative to the fitted layout, and {@link #displayRect} is the picture
 * rectangle on screen after zooming. What pinches, drags and taps do is chosen with the action
 * enums; by default a pinch scales, one finger drags a zoomed picture, a double tap zooms in to the
 * maximum (or restores when already zoomed), and a single tap reports to the
 * {@link OnSingleClickListener}. Subclasses change the fitted layout in
 * {@link #onImageLayout(boolean, int, int)}.
 */
public class GestureImageView extends AppCompatImageView implements Animator.AnimatorListener {

    public enum PinchAction { SCALE, NONE }

    public enum ScrollAction { SINGLE_POINTER_DRAG, MULTIPLE_POINTERS_DRAG, NONE }

    public enum LongPressAction {
        ZOOM_IN_TO_MAX_SCALE, ZOOM_OUT_TO_MIN_SCALE, ZOOM_IN_STEP_BY_STEP, ZOOM_OUT_STEP_BY_STEP, RESTORE, NONE
    }

    public enum DoubleTapAction {
        ZOOM_IN_TO_MAX_SCALE, ZOOM_OUT_TO_MIN_SCALE, ZOOM_IN_STEP_BY_STEP, ZOOM_OUT_STEP_BY_STEP, RESTORE, NONE
    }

    public enum SingleTapAction {
        ZOOM_IN_TO_MAX_SCALE, ZOOM_OUT_TO_MIN_SCALE, ZOOM_IN_STEP_BY_STEP, ZOOM_OUT_STEP_BY_STEP, RESTORE, NONE
    }

    /** Told about changes of the picture's on-screen transform. */
    public interface MatrixChangeListener {
        /** An orientation change animation started. */
        void onRotateStart();

        /**
         * The picture was laid out for a new orientation: the fit scale relative to the upright
         * fit, the rotation in degrees, the picture's offset in the view and its laid-out size.
         */
        void onRotateChanged(float scaleRatio, float rotation, float offsetX, float offsetY,
                float scaledWidth, float scaledHeight);

        /** The user zoomed or panned; the rectangle is the picture on screen. */
        default void onMatrixChanged(RectF imageBounds) {
        }
    }

    /** A tap that was not the start of a double tap. */
    public interface OnSingleClickListener {
        void onSingleClick();
    }

    private static final float DEFAULT_MAX_SCALE = 4f;
    private static final float STEP_SCALE = 1.5f;
    private static final long ANIMATION_DURATION = 250;

    /** The fitted layout of the picture (before the user's zoom). */
    protected final Matrix displayMatrix = new Matrix();
    /** The picture on screen, zoom included. */
    protected final RectF displayRect = new RectF();
    /** The picture on screen in the fitted layout. */
    protected final RectF initialDisplayRect = new RectF();
    /** The area the picture is kept inside while panning; the view bounds by default. */
    protected final RectF boundsRect = new RectF();
    protected int imageWidth;
    protected int imageHeight;
    protected boolean hasImage;
    /** Set to force the next layout to rebuild the fitted matrix. */
    protected boolean needsReset = true;
    protected float fitScale = 1f;
    /** The user's zoom relative to the fitted layout. */
    protected float currentScale = 1f;
    /** The zoom at the start of the current gesture. */
    protected float previousScale = 1f;
    @Nullable
    protected MatrixChangeListener matrixListener;

    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrixTemp = new Matrix();
    private float minScale = 1f;
    private float maxScale = DEFAULT_MAX_SCALE;
    private PinchAction pinchAction = PinchAction.SCALE;
    private ScrollAction scrollAction = ScrollAction.SINGLE_POINTER_DRAG;
    private LongPressAction longPressAction = LongPressAction.NONE;
    private DoubleTapAction doubleTapAction = DoubleTapAction.ZOOM_IN_TO_MAX_SCALE;
    private SingleTapAction singleTapAction = SingleTapAction.NONE;
    private boolean gesturesEnabled = true;
    @Nullable
    private OnSingleClickListener singleClickListener;
    @Nullable
    private ValueAnimator zoomAnimator;
    private GestureWidget gestureWidget;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /** The style resource is not used; AppCompatImageView has no four-argument constructor. */
    public GestureImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The style resource is not passed on.
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The image matrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        gestureWidget = new GestureWidget(context, new ZoomGestureListener());
    }

    // ---------------------------------------------------------------- settings

    public void setMatrixChangeListener(@Nullable MatrixChangeListener listener) {
        this.matrixListener = listener;
    }

    public void setOnSingleClickListener(@Nullable OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

    public void setGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
    }

    public void setMaxScale(float maxScale) {
        // The maximum is never set below the current minimum.
        this.maxScale = Math.max(minScale, maxScale);
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMinScale(float minScale) {
        // The minimum is kept between 0.1 and the current maximum. Set the maximum first when
        // raising both.
        this.minScale = Math.max(0.1f, Math.min(minScale, maxScale));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setPinchAction(PinchAction action) {
        this.pinchAction = action == null ? PinchAction.NONE : action;
    }

    public void setScrollAction(ScrollAction action) {
        this.scrollAction = action == null ? ScrollAction.NONE : action;
    }

    public void setLongPressAction(LongPressAction action) {
        this.longPressAction = action == null ? LongPressAction.NONE : action;
    }

    public void setDoubleTapAction(DoubleTapAction action) {
        this.doubleTapAction = action == null ? DoubleTapAction.NONE : action;
    }

    public void setSingleTapAction(SingleTapAction action) {
        this.singleTapAction = action == null ? SingleTapAction.NONE : action;
    }

    // ---------------------------------------------------------------- state

    /** The user's zoom factor (1 = fitted). */
    public float getCurrentScaleX() {
        return currentScale;
    }

    /** Same as {@link #getCurrentScaleX()}; the zoom is uniform. */
    public float getCurrentScaleY() {
        return currentScale;
    }

    /** A copy of the picture's rectangle on screen, zoom included. */
    public RectF getCurrentImageBounds() {
        return new RectF(displayRect);
    }

    /** The fit scale from image pixels to view pixels: the whole picture fits inside the view. */
    protected float getFitScale(int viewW, int viewH, int imgW, int imgH) {
        // Without a measured view or a sized picture the scale falls back to 1, so nothing divides
        // by zero.
        if (viewW <= 0 || viewH <= 0 || imgW <= 0 || imgH <= 0) {
            return 1f;
        }
        // The smaller ratio keeps the whole picture inside. A 4000x3000 picture in a 1080x1920
        // view gets min(0.27, 0.64) = 0.27, so it is 1080x810, and onImageLayout centres it at ty
        // = 555.
        return Math.min(viewW / (float) imgW, viewH / (float) imgH);
    }

    /** Drops the user's zoom at once. */
    public void resetMatrix() {
        cancelZoomAnimation();
        zoomMatrix.reset();
        currentScale = previousScale = 1f;
        applyMatrix();
    }

    /** Drops the user's zoom at once and lays the picture out again on the next layout. */
    public void reset() {
        // needsReset must be set before the layout, or onImageLayout returns early and keeps the
        // old fit.
        needsReset = true;
        resetMatrix();
        requestLayout();
    }

    /** Animates back to the fitted layout. */
    public void onResetRequested() {
        // Restoring zooms about the centre of the fitted picture, so the picture returns to its
        // fitted place.
        animateZoomTo(1f, initialDisplayRect.centerX(), initialDisplayRect.centerY());
    }

    // ---------------------------------------------------------------- layout

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageSize(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsRect.set(0, 0, w, h);
        // A new view size makes the next layout rebuild the fitted matrix and drop the zoom.
        needsReset = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0 && hasImage) {
            onImageLayout(false, getWidth(), getHeight());
        }
    }

    private void updateImageSize(boolean imageChanged) {
        Drawable drawable = getDrawable();
        int w = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int h = drawable == null ? 0 : drawable.getIntrinsicHeight();
        hasImage = w > 0 && h > 0;
        boolean sizeChanged = w != imageWidth || h != imageHeight;
        imageWidth = Math.max(w, 0);
        imageHeight = Math.max(h, 0);
        if (hasImage && getWidth() > 0 && getHeight() > 0) {
            // A new drawable of the same size keeps the current zoom. The layout is rebuilt only
            // for a different size or a pending reset.
            onImageLayout(imageChanged && sizeChanged || needsReset, getWidth(), getHeight());
        }
    }

    /**
     * Builds the fitted layout for a view of w x h: the picture scaled by the fit scale and
     * centred. Runs on every layout; does nothing unless the picture changed or a reset is due.
     */
    protected void onImageLayout(boolean imageChanged, int w, int h) {
        if (!hasImage) {
            return;
        }
        // Layouts pass imageChanged as false, so repeated layouts keep the user's zoom unless a
        // reset is pending.
        if (!needsReset && !imageChanged) {
            return;
        }
        needsReset = false;
        fitScale = getFitScale(w, h, imageWidth, imageHeight);
        float tx = (w - imageWidth * fitScale) / 2f;
        float ty = (h - imageHeight * fitScale) / 2f;
        displayMatrix.setScale(fitScale, fitScale);
        displayMatrix.postTranslate(tx, ty);
        initialDisplayRect.set(0, 0, imageWidth, imageHeight);
        displayMatrix.mapRect(initialDisplayRect);
        zoomMatrix.reset();
        currentScale = previousScale = 1f;
        applyMatrix();
    }

    /** Puts fitted layout and zoom together into the image matrix and updates displayRect. */
    private void applyMatrix() {
        drawMatrixTemp.set(displayMatrix);
        // Zoom is applied after the fitted layout, so zoom matrix coordinates are view pixels, the
        // same space as touch focus points.
        drawMatrixTemp.postConcat(zoomMatrix);
        displayRect.set(0, 0, imageWidth, imageHeight);
        drawMatrixTemp.mapRect(displayRect);
        setImageMatrix(drawMatrixTemp);
        if (matrixListener != null) {
            // Listeners get a copy, so changing it cannot move displayRect.
            matrixListener.onMatrixChanged(new RectF(displayRect));
        }
    }

    // ---------------------------------------------------------------- zooming

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = currentScale * factor;
        // Pinching a little past the limits is allowed; the picture springs back on release.
        float lower = minScale * 0.5f;
        float upper = maxScale * 1.5f;
        if (target < lower) {
            // The factor is recomputed so currentScale lands exactly on the limit instead of
            // skipping the step.
            factor = lower / currentScale;
        } else if (target > upper) {
            factor = upper / currentScale;
        }
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        currentScale *= factor;
        applyMatrix();
    }

    private void panBy(float dx, float dy) {
        // An unzoomed picture that fits in the view cannot be dragged.
        if (currentScale <= 1f && displayRect.width() <= getWidth() && displayRect.height() <= getHeight()) {
            return;
        }
        zoomMatrix.postTranslate(dx, dy);
        applyMatrix();
        // computeBoundsFix reads displayRect, so the shifted matrix must be applied first. The fix
        // is applied at once, so a drag never opens a gap at an edge.
        float[] fix = computeBoundsFix();
        if (fix[0] != 0f || fix[1] != 0f) {
            zoomMatrix.postTranslate(fix[0], fix[1]);
            applyMatrix();
        }
    }

    /** The shift that keeps the picture covering the bounds (or centred when smaller). */
    private float[] computeBoundsFix() {
        // An empty boundsRect, as before the first size change, falls back to the view's own size.
        RectF bounds = boundsRect.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : boundsRect;
        float dx = 0f;
        float dy = 0f;
        // A side no larger than the bounds is centred; a larger one has its edge snapped. For
        // bounds 0..1000 and a picture from 20 to 1220, dx is -20.
        if (displayRect.width() <= bounds.width()) {
            dx = bounds.centerX() - displayRect.centerX();
        } else if (displayRect.left > bounds.left) {
            dx = bounds.left - displayRect.left;
        } else if (displayRect.right < bounds.right) {
            dx = bounds.right - displayRect.right;
        }
        if (displayRect.height() <= bounds.height()) {
            dy = bounds.centerY() - displayRect.centerY();
        } else if (displayRect.top > bounds.top) {
            dy = bounds.top - displayRect.top;
        } else if (displayRect.bottom < bounds.bottom) {
            dy = bounds.bottom - displayRect.bottom;
        }
        return new float[]{dx, dy};
    }

    /** Springs back into the scale limits and the bounds after a gesture. */
    private void settle() {
        // Scale is corrected first. animateZoomTo already blends in the bounds shift, so the shift
        // alone is only animated when the scale is inside the limits.
        float target = Math.max(minScale, Math.min(currentScale, maxScale));
        if (target != currentScale) {
            animateZoomTo(target, displayRect.centerX(), displayRect.centerY());
            return;
        }
        float[] fix = computeBoundsFix();
        if (fix[0] != 0f || fix[1] != 0f) {
            animateTranslate(fix[0], fix[1]);
        }
    }

    private void animateTranslate(final float dx, final float dy) {
        cancelZoomAnimation();
        final Matrix start = new Matrix(zoomMatrix);
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(ANIMATION_DURATION);
        zoomAnimator.setInterpolator(new DecelerateInterpolator());
        zoomAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            zoomMatrix.set(start);
            zoomMatrix.postTranslate(dx * f, dy * f);
            applyMatrix();
        });
        zoomAnimator.addListener(this);
        zoomAnimator.start();
    }

    /** Animates the zoom to a scale, about a focus point, then keeps the picture in bounds. */
    protected void animateZoomTo(float targetScale, final float focusX, final float focusY) {
        cancelZoomAnimation();
        // startScale is a divisor below. The zoom stays positive: it starts at 1 and is only
        // multiplied by positive factors or clamped to positive limits.
        final float startScale = currentScale;
        // Targets outside the limits end exactly at minScale or maxScale.
        final float endScale = Math.max(minScale, Math.min(targetScale, maxScale));
        final Matrix start = new Matrix(zoomMatrix);
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(ANIMATION_DURATION);
        zoomAnimator.setInterpolator(new DecelerateInterpolator());
        zoomAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            float scale = startScale + (endScale - startScale) * f;
            // Each frame rebuilds from the starting matrix, so frames do not stack their scales or
            // shifts.
            zoomMatrix.set(start);
            zoomMatrix.postScale(scale / startScale, scale / startScale, focusX, focusY);
            currentScale = scale;
            applyMatrix();
            float[] fix = computeBoundsFix();
            // The fix is blended in so the picture ends inside the bounds without a jump.
            zoomMatrix.postTranslate(fix[0] * f, fix[1] * f);
            applyMatrix();
        });
        zoomAnimator.addListener(this);
        zoomAnimator.start();
    }

    private void cancelZoomAnimation() {
        if (zoomAnimator != null) {
            // Listeners are removed before cancel() because cancel() still fires onAnimationEnd,
            // which would copy a half-way zoom into previousScale.
            zoomAnimator.removeAllUpdateListeners();
            zoomAnimator.removeAllListeners();
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
    }

    private void runTapAction(int index, float x, float y) {
        switch (index) {
            case 1:
                animateZoomTo(maxScale, x, y);
                break;
            case 2:
                animateZoomTo(minScale, x, y);
                break;
            case 3:
                // At the maximum a step wraps back to 1; otherwise the target is 1.5 times the
                // zoom, and animateZoomTo clamps it. With the default maximum of 4, a zoom of 3
                // asks for 4.5 and ends at 4, and the next step goes back to 1.
                animateZoomTo(currentScale >= maxScale ? 1f : currentScale * STEP_SCALE, x, y);
                break;
            case 4:
                // At or below the minimum a step goes back to 1. Otherwise the target is the zoom
                // divided by 1.5, so 2 becomes about 1.33, which is then clamped to the minimum.
                animateZoomTo(currentScale <= minScale ? 1f : currentScale / STEP_SCALE, x, y);
                break;
            case 5:
                onResetRequested();
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- Animator.AnimatorListener

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only an animation that ends normally updates previousScale; cancelled ones never reach
        // here.
        previousScale = currentScale;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With gestures off or no picture, touches skip the gesture widget entirely.
        if (!gesturesEnabled || !hasImage) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureWidget.onTouchEvent(event);
        // Events the gesture widget does not consume still get the standard image view handling.
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running animation is stopped so it cannot set the image matrix after the view leaves
        // the window.
        cancelZoomAnimation();
        super.onDetachedFromWindow();
    }

    private final class ZoomGestureListener extends GestureWidget.GestureListener {
        @Override
        public boolean onMajorFingerDown(@Nullable MotionEvent e) {
            cancelZoomAnimation();
            // At exactly 1 the zoom matrix is cleared, so leftover translation does not carry into
            // the new gesture.
            if (currentScale == 1f) {
                zoomMatrix.reset();
            }
            previousScale = currentScale;
            return true;
        }

        @Override
        public boolean onMajorFingerUp(@Nullable MotionEvent e) {
            settle();
            return false;
        }

        @Override
        public boolean onScaleBegin(@Nullable GestureWidget widget) {
            // Scaling starts only when the table gives 1 for the pinch action.
            return ActionOrdinals.pinchOrdinals[pinchAction.ordinal()] == 1;
        }

        @Override
        public boolean onScale(@Nullable GestureWidget widget) {
            if (widget == null || ActionOrdinals.pinchOrdinals[pinchAction.ordinal()] != 1) {
                return false;
            }
            zoomBy(widget.getScaleFactor(), widget.getFocusX(), widget.getFocusY());
            return true;
        }

        @Override
        public boolean onMajorScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
            // The major scroll pans only for table entry 1; onScroll below also pans for entry 2.
            if (ActionOrdinals.scrollOrdinals[scrollAction.ordinal()] != 1) {
                return false;
            }
            panBy(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
            int index = ActionOrdinals.scrollOrdinals[scrollAction.ordinal()];
            if (index != 1 && index != 2) {
                return false;
            }
            panBy(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onDoubleTap(@Nullable MotionEvent firstDown, @Nullable MotionEvent firstUp, @Nullable MotionEvent secondDown) {
            int index = ActionOrdinals.doubleTapOrdinals[doubleTapAction.ordinal()];
            // Entries 0 and 6 mean no action here. The second down event is required because it
            // gives the zoom focus.
            if (index == 6 || index == 0 || secondDown == null) {
                return false;
            }
            // Zooming in to the maximum toggles: a zoomed picture is restored instead.
            if (index == 1 && currentScale > 1f) {
                // Index 5 is the restore branch of runTapAction.
                index = 5;
            }
            runTapAction(index, secondDown.getX(), secondDown.getY());
            return true;
        }

        @Override
        public void onSingleTap(@Nullable MotionEvent upEvent, @Nullable MotionEvent previousEvent) {
            if (upEvent != null) {
                // The tap action runs first. The click listener is then notified in every case,
                // even when the tap zoomed or the event is null.
                runTapAction(ActionOrdinals.singleTapOrdinals[singleTapAction.ordinal()], upEvent.getX(), upEvent.getY());
            }
            if (singleClickListener != null) {
                singleClickListener.onSingleClick();
            }
        }

        @Override
        public void onLongPress(@Nullable MotionEvent e) {
            if (e != null) {
                runTapAction(ActionOrdinals.longPressOrdinals[longPressAction.ordinal()], e.getX(), e.getY());
            }
        }
    }
}
