package com.elrovio.camera.montage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResSTYLEABLE;

/**
 * Seekbar whose filled segment runs from an origin position to the current progress, so the fill
 * can grow in either direction. The range may be descending (start greater than end); clamping and
 * pixel mapping handle both.
 */
public class CustomSeekbar extends View {

    // orientation attribute value of a horizontal bar; any other value lays the bar out vertically
    private static final int HORIZONTAL = 0;

    private Drawable backgroundDrawable;
    private Drawable progressDrawable;
    private Drawable progressBarDrawable;
    private int progressBarHeight;
    private Drawable thumbDrawable;
    private Rect thumbTouchRect = new Rect();
    private Drawable thumbAltDrawable;
    private Rect thumbBounds = new Rect();
    private int progress;
    private int progressStart, progressEnd;
    private int startPixel, endPixel;
    private int thumbHeight;
    private int thumbWidth;
    private int backgroundWidth;
    private int backgroundHeight;
    private int orientation;
    private Paint clearPaint;
    private int thumbColor;
    private int shadowColor;
    private int shadowRadius;
    private Paint thumbShadowPaint;
    private Paint thumbStrokePaint;
    private int touchSlop;
    private GestureWidget gestureDetector;
    private static final int touchPadding = DeviceUtils.dpToPxInt(2.0f);
    private boolean isDragging;
    private boolean touchStartedInsideThumb;
    private float touchDownCoord;
    private boolean forceSeek;
    private int originPosition;
    private int adsorbRange;
    private int edgeInsetMode;
    private int highlightPadding;
    private OnProgressChangeListener progressListener;

    public CustomSeekbar(Context context) {
        this(context, null);
    }

    public CustomSeekbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void updateBackgroundBounds() {
        if (backgroundDrawable == null) {
            return;
        }

        // the background drawable is centered on the origin position
        if (orientation == HORIZONTAL) {
            // Maps a progress value linearly onto the pixel span. With startPixel 20, endPixel
            // 220, range 0..100 and origin 50: 200 * 50 / 100 + 20 = 120. Divides by zero if
            // progressStart equals progressEnd.
            int dx = (int) ((float) ((endPixel - startPixel) * (originPosition - progressStart)) / (progressEnd - progressStart) + startPixel);
            backgroundDrawable.setBounds(
                    dx - backgroundWidth / 2,
                    (getHeight() - backgroundHeight) / 2 + getTranslate(),
                    dx + backgroundWidth / 2,
                    (getHeight() + backgroundHeight) / 2 + getTranslate());
        } else {
            int dy = (int) ((float) ((endPixel - startPixel) * (originPosition - progressStart)) / (progressEnd - progressStart) + startPixel);
            backgroundDrawable.setBounds(
                    (getWidth() - backgroundWidth) / 2 + getTranslate(),
                    dy - backgroundHeight / 2,
                    (getWidth() + backgroundWidth) / 2 + getTranslate(),
                    dy + backgroundHeight / 2);
        }
    }

    /**
     * With edgeInsetMode 1 on a horizontal bar, onSizeChanged has already widened the track by
     * half a thumb on each side before this is called.
     */
    private void updateProgressBarBounds() {
        if (orientation == HORIZONTAL) {
            progressBarDrawable.setBounds(startPixel,
                    (getHeight() - progressBarHeight) / 2 + getTranslate(),
                    endPixel,
                    (getHeight() + progressBarHeight) / 2 + getTranslate());
        } else {
            progressBarDrawable.setBounds((getWidth() - progressBarHeight) / 2 + getTranslate(),
                    startPixel,
                    (getWidth() + progressBarHeight) / 2 + getTranslate(),
                    endPixel);
        }
    }

    private void updateProgressBounds() {
        // The fill goes from the origin to the progress, so its bounds are ordered by whichever
        // pixel is smaller. Drawable bounds need left <= right and top <= bottom.
        float originPx = (float) ((endPixel - startPixel) * (originPosition - progressStart)) / (progressEnd - progressStart) + startPixel;
        float progressPx = (float) ((endPixel - startPixel) * (progress - progressStart)) / (progressEnd - progressStart) + startPixel;
        if (orientation == HORIZONTAL) {
            if (originPx < progressPx) {
                progressDrawable.setBounds(
                        (int) originPx,
                        (getHeight() - progressBarHeight) / 2 + getTranslate(),
                        (int) progressPx,
                        (getHeight() + progressBarHeight) / 2 + getTranslate());
            } else {
                progressDrawable.setBounds(
                        (int) progressPx,
                        (getHeight() - progressBarHeight) / 2 + getTranslate(),
                        (int) originPx,
                        (getHeight() + progressBarHeight) / 2 + getTranslate());
            }
        } else {
            if (originPx < progressPx) {
                progressDrawable.setBounds(
                        (getWidth() - progressBarHeight) / 2 + getTranslate(),
                        (int) originPx,
                        (getWidth() + progressBarHeight) / 2 + getTranslate(),
                        (int) progressPx);
            } else {
                progressDrawable.setBounds(
                        (getWidth() - progressBarHeight) / 2 + getTranslate(),
                        (int) progressPx,
                        (getWidth() + progressBarHeight) / 2 + getTranslate(),
                        (int) originPx);
            }
        }
    }

    private void updateThumbBounds() {
        // In edge-inset mode, startPixel and endPixel were already widened by half a thumb. A
        // thumb at either end is pushed back inward by that half so it still lies inside the view.
        // Middle positions are left as they are.
        float dx = (float) ((endPixel - startPixel) * (progress - progressStart)) / (progressEnd - progressStart) + startPixel;
        dx = edgeInsetMode == 1 && orientation == HORIZONTAL ?
                (dx == startPixel ? dx + (float) thumbWidth / 2 : dx == endPixel ? dx - (float) thumbWidth / 2 : dx) : dx;
        if (orientation == HORIZONTAL) {
            thumbBounds.set((int) dx - thumbWidth / 2, (getHeight() - thumbHeight) / 2 + getTranslate(), (int) dx + thumbWidth / 2, (getHeight() + thumbHeight) / 2 + getTranslate());
        } else {
            thumbBounds.set((getWidth() - thumbWidth) / 2 + getTranslate(), (int) dx - thumbHeight / 2, (getWidth() + thumbWidth) / 2 + getTranslate(), (int) dx + thumbHeight / 2);
        }

        if (thumbDrawable != null) {
            thumbDrawable.setBounds(thumbBounds);
        }

        if (thumbAltDrawable != null) {
            thumbAltDrawable.setBounds(thumbBounds);
        }

        // The touch target is the thumb grown by touchPadding on every side, so a touch slightly
        // outside the drawn thumb still counts as on it.
        thumbTouchRect.set(thumbBounds);
        thumbTouchRect.inset(-touchPadding, -touchPadding);
    }

    /**
     * get translate value for the bounds
     * @return translate value
     */
    private int getTranslate() {
        // Shifts the cross axis by half the padding difference. With paddingTop 10 and
        // paddingBottom 4, a horizontal bar moves down 3 px, to the centre of the padded area.
        return orientation == HORIZONTAL ?
                (getPaddingTop() - getPaddingBottom()) / 2 :
                (getPaddingLeft() - getPaddingRight()) / 2;
    }

    /**
     * Clamps p into the range in either direction, then recomputes bounds and notifies only when
     * the value really changes. A commit is still reported when the value is unchanged, so a
     * release on the same step reaches the listener.
     */
    private void setProgressInternal(int p, boolean fromUser, boolean committed) {
        //clamp
        if (progressStart < progressEnd) {
            p = p < progressStart ? progressStart : p;
            p = p > progressEnd ? progressEnd : p;
        } else {
            p = p > progressStart ? progressStart : p;
            p = p < progressEnd ? progressEnd : p;
        }

        if (p != progress) {
            progress = p;
            updateThumbBounds();
            updateProgressBounds();
            invalidate();

            if (progressListener != null) {
                progressListener.onProgressChanged(progress, fromUser);
                if (committed) {
                    progressListener.onProgressCommitted(progress, fromUser);
                }
            }
        } else if (committed) {
            if (progressListener != null) {
                progressListener.onProgressCommitted(progress, fromUser);
            }
        }
    }

    private void drawBackground(Canvas canvas) {
        if (backgroundDrawable != null) {
            Rect rect = backgroundDrawable.getBounds();
            // Punches a transparent hole, grown by highlightPadding, under the marker before
            // drawing it. This relies on the saveLayer in onDraw; otherwise CLEAR would erase the
            // window content. The default padding of -15 makes the hole smaller than the marker.
            canvas.drawRect(rect.left - highlightPadding, rect.top - highlightPadding, rect.right + highlightPadding, rect.bottom + highlightPadding, clearPaint);
            backgroundDrawable.draw(canvas);
        }
    }

    private void drawThumb(Canvas canvas) {
        if (thumbDrawable != null) {
            canvas.drawRect(thumbBounds.left - highlightPadding, thumbBounds.top - highlightPadding, thumbBounds.right + highlightPadding, thumbBounds.bottom + highlightPadding, clearPaint);
            // The alternate thumb is drawn only when progress is exactly 0, not when it equals
            // progressStart.
            if ((progress == 0) && (thumbAltDrawable != null)) {
                thumbAltDrawable.draw(canvas);
            } else {
                thumbDrawable.draw(canvas);
            }
        } else {
            // With no thumb drawable, a circle is drawn instead. Its radius is reduced by
            // shadowRadius so the shadow stays inside thumbBounds.
            canvas.drawCircle(thumbBounds.centerX(), thumbBounds.centerY(), thumbBounds.width() / 2f - shadowRadius, thumbShadowPaint);
            canvas.drawCircle(thumbBounds.centerX(), thumbBounds.centerY(), thumbBounds.width() / 2f - shadowRadius, thumbStrokePaint);
        }
    }

    /**
     * Attributes are read by styleable index; each index must match the order declared in
     * ResSTYLEABLE.CustomSeekbar.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResSTYLEABLE.CustomSeekbar);
        thumbDrawable = typedArray.getDrawable(13);
        thumbAltDrawable = typedArray.getDrawable(16);
        progressDrawable = typedArray.getDrawable(8);
        progressBarDrawable = typedArray.getDrawable(7);
        backgroundDrawable = typedArray.getDrawable(3);
        thumbHeight = typedArray.getDimensionPixelSize(14, 0);
        thumbWidth = typedArray.getDimensionPixelSize(19, 0);
        // A negative default shrinks the cleared area in drawBackground and drawThumb rather than
        // growing it.
        highlightPadding = typedArray.getDimensionPixelSize(15, -15);
        progressStart = typedArray.getInt(11, 0);
        progressEnd = typedArray.getInt(9, 100);
        progressBarHeight = typedArray.getDimensionPixelSize(10, 10);
        backgroundWidth = typedArray.getDimensionPixelSize(6, 10);
        backgroundHeight = typedArray.getDimensionPixelSize(4, 10);
        originPosition = typedArray.getInt(5, 0);
        thumbColor = typedArray.getColor(12, 0);
        shadowColor = typedArray.getColor(17, 0);
        shadowRadius = typedArray.getDimensionPixelSize(18, 0);
        orientation = typedArray.getInt(2, HORIZONTAL);
        adsorbRange = typedArray.getInt(0, 0);
        edgeInsetMode = typedArray.getInt(1, 0);
        typedArray.recycle();

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        gestureDetector = new GestureWidget(context, new DoubleTapListener());

        // These paints are used for the drawn-circle thumb. They are always created, so removing
        // a thumb drawable with setThumbDrawable(null) can still draw the circle.
        if (thumbShadowPaint == null) {
            thumbShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            thumbShadowPaint.setColor(thumbColor);
            thumbShadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            thumbStrokePaint.setColor(0x33000000);
            thumbStrokePaint.setStyle(Paint.Style.STROKE);
            thumbStrokePaint.setStrokeWidth(DeviceUtils.dpToPxInt(0.5f));
        }
    }

    private boolean isEventInsideThumb(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        return thumbTouchRect.contains(eventX, eventY);
    }

    /**
     * Gets the progress value.
     *
     * @return the current progress, between the progress start and the progress end (inclusive)
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Track length is the view size minus one thumb. It ignores padding and the background marker
     * size used in onSizeChanged.
     */
    public int getProgressBarSize() {
        return orientation == HORIZONTAL ?
                getWidth() - thumbWidth :
                getHeight() - thumbHeight;
    }

    /**
     * Gets the progress end value.
     *
     * @return the progress end value
     */
    public int getProgressEnd() {
        return progressEnd;
    }

    /**
     * Gets the progress range bounds
     *
     * @return progress range
     */
    public Point getProgressRange() {
        return new Point(progressStart, progressEnd);
    }

    /**
     * Gets the progress start value.
     *
     * @return the progress start value
     */
    public int getProgressStart() {
        return progressStart;
    }

    public int getThumbSize() {
        return thumbWidth;
    }

    /**
     * Walks up the ancestors and returns true if any scrolling container asks to delay its
     * children's pressed state.
     */
    public boolean shouldDelayPressedState() {
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState())
                return true;
            parent = parent.getParent();
        }
        return false;
    }

    @UiThread
    public void setProgressRange(int progressRangeStart, int progressRangeEnd) {
        // Bounds are recomputed, and the current progress is re-clamped to the new range.
        progressStart = progressRangeStart;
        progressEnd = progressRangeEnd;
        updateBackgroundBounds();
        updateThumbBounds();
        updateProgressBounds();
        invalidate();
        setProgressInternal(progress, false, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An offscreen layer is needed so the CLEAR paint only removes pixels drawn earlier in
        // this layer (the track and the fill).
        int c = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        progressBarDrawable.draw(canvas);
        progressDrawable.draw(canvas);
        drawBackground(canvas);
        drawThumb(canvas);
        canvas.restoreToCount(c);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (orientation == HORIZONTAL) {
            // The ends are inset by half of the larger of the thumb and the marker, so either one
            // fits at the extremes.
            startPixel = Math.max(thumbWidth / 2, backgroundWidth / 2) + getPaddingLeft();
            endPixel = w - startPixel - getPaddingRight();
        } else {
            startPixel = Math.max(thumbHeight / 2, backgroundHeight / 2) + getPaddingTop();
            endPixel = h - startPixel - getPaddingBottom();
        }
        // In edge-inset mode startPixel and endPixel are widened here, and all bounds are
        // computed from the widened values.
        if (edgeInsetMode == 1 && orientation == HORIZONTAL) {
            startPixel -= thumbWidth / 2;
            endPixel += thumbWidth / 2;
        }
        updateProgressBarBounds();
        updateBackgroundBounds();
        updateThumbBounds();
        updateProgressBounds();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch and disabled state are refused. Returning false on DOWN means the rest of
        // the gesture is not delivered to this view.
        if (event.getPointerCount() > 1 || !isEnabled()) {
            return false;
        }

        // Fed before the switch so a double tap can set forceSeek before ACTION_UP reads it.
        gestureDetector.onTouchEvent(event);

        float touchProgress;
        float touchPosition = orientation == HORIZONTAL ?
                event.getX() :
                event.getY();
        // Inverse of the pixel mapping. Positions outside the track go beyond the range and are
        // clamped later by setProgressInternal.
        touchProgress = (touchPosition - startPixel) / (endPixel - startPixel) * (progressEnd - progressStart) + progressStart;
        // Snap to the origin position when the truncated value is within adsorbRange of it. With
        // origin 50 and range 3, a touch at 52.7 becomes 50.
        touchProgress = Math.abs((int) touchProgress - originPosition) <= adsorbRange ? originPosition : touchProgress;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (progressListener != null) {
                    progressListener.onDragStarted(progress);
                }
                setProgressInternal((int) touchProgress, true, false);
                touchStartedInsideThumb = isEventInsideThumb(event);
                touchDownCoord = orientation == HORIZONTAL ? event.getX() : event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement below touchSlop is treated as a tap. Once past the slop, the parent is
                // stopped from intercepting so it cannot take the drag.
                if (!isDragging) {
                    if (orientation == HORIZONTAL) {
                        isDragging = Math.abs(event.getX() - touchDownCoord) > touchSlop;
                    } else {
                        isDragging = Math.abs(event.getY() - touchDownCoord) > touchSlop;
                    }
                    if (isDragging) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        setProgressInternal((int) touchProgress, true, false);
                    }
                } else {
                    setProgressInternal((int) touchProgress, true, false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                forceSeek = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the thumb, or a double tap on it, commits the current value without
                // jumping to the touch point.
                if (forceSeek || (!isDragging && isEventInsideThumb(event))) {
                    if (progressListener != null) {
                        progressListener.onProgressCommitted(progress, true);
                    }
                } else {
                    setProgressInternal((int) touchProgress, true, true);
                }

                isDragging = false;
                forceSeek = false;
                break;
        }

        return true;
    }

    /**
     * Sets the distance from the origin position within which a touch snaps to the origin position.
     *
     * @param adsorbRange the snapping distance in progress units
     */
    public void setAdsorbProgress(int adsorbRange) {
        this.adsorbRange = adsorbRange;
    }

    /**
     * Sets the listener to be called when a progress changing has occurred.
     *
     * @param listener the listener to be called.
     * @see OnProgressChangeListener
     */
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        progressListener = listener;
    }

    /**
     * Recomputes the fill and marker bounds for the new origin and redraws.
     */
    public void setOriginPosition(int originPosition) {
        this.originPosition = originPosition;
        updateBackgroundBounds();
        updateProgressBounds();
        this.postInvalidate();
    }

    /**
     * Sets the {@link #progress} value for this CustomSeekbar.
     *
     * @param p the progress value for this CustomSeekbar
     */
    @UiThread
    public void setProgress(int p) {
        setProgressInternal(p, false, false);
    }

    /**
     * Sets a progress bar drawable
     *
     * @param d the progress bar drawable for this CustomSeekbar.
     */
    @UiThread
    public void setProgressBarDrawable(Drawable d) {
        progressBarDrawable = d;
        updateProgressBarBounds();
        invalidate();
    }

    /**
     * Sets a progress drawable
     *
     * @param d the progress drawable for this CustomSeekbar.
     */
    public void setProgressDrawable(Drawable d) {
        progressDrawable = d;
        updateProgressBounds();
        invalidate();
    }

    /**
     * Sets a thumb drawable
     *
     * @param d the thumb drawable for this CustomSeekbar.
     */
    public void setThumbDrawable(Drawable d) {
        thumbDrawable = d;
        updateThumbBounds();
        invalidate();
    }

    /**
     * A callback that notifies clients when the progress level has been
     * changed. This includes changes that were initiated by the user through a
     * CustomSeekbar drag gesture as well as changes that were initiated programmatically.
     *
     * @see CustomSeekbar#setOnProgressChangeListener(OnProgressChangeListener)
     */
    public interface OnProgressChangeListener {

        /**
         * Notification that the progress level has changed.
         *
         * @param value    the current progress level
         * @param fromUser true if the progress change was initiated by the user (drag event)
         */
        void onProgressChanged(int value, boolean fromUser);

        /**
         * Notification that the progress level has been set. This includes
         * changes that were initiated by the user through a drag gesture, or that
         * were initiated programmatically.
         *
         * @param value    the committed progress level (may be same as during the
         *                 progress changes)
         * @param fromUser true if the progress change was initiated by the user (drag event)
         */
        void onProgressCommitted(int value, boolean fromUser);

        /**
         * Notification that user has started a progress adjustment by touching the seekbar.
         *
         * @param value the current progress level
         */
        void onDragStarted(int value);
    }

    class DoubleTapListener extends GestureWidget.GestureListener {

        private long lastTapTime;
        private int tapCount = 0;

        /**
         * Two taps no more than 350 ms apart, both starting on the thumb, set forceSeek. The
         * counter resets after a longer pause or after firing.
         */
        @Override
        public boolean onTap(MotionEvent e1, MotionEvent e2) {
            long clickTime = System.currentTimeMillis();
            long period = clickTime - lastTapTime;
            if (period > 350) {
                tapCount = 0;
            }
            if (touchStartedInsideThumb && isEventInsideThumb(e1)) {
                tapCount++;
            }
            if (tapCount >= 2) {
                forceSeek = true;
                tapCount = 0;
            }
            lastTapTime = clickTime;
            return super.onTap(e1, e2);
        }
    }
}
