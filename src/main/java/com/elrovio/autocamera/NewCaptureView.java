/*
 * Keeps one slider value from 0 to 100, drawn as a half-ring arc around a white button whose
 * radius is scaled by pressScale. On touch down, onTouchEvent decides whether the gesture is a
 * press (inside the button circle) or a drag (anywhere else), and the dragging flag and
 * downProgress carry that decision to the move and up events. setProgress changes the value
 * silently, while drags report through report with a status. updateFrame takes an animator's
 * current value as the button scale and redraws.
 */
package com.elrovio.autocamera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The group-photo camera's shutter: a round button inside an arc slider (0..100, the head-scale
 * value). A tap on the button reports touch down and up (the screen captures on down); a drag
 * moves the slider and reports each change with its status: 0 when the drag starts, 1 while it
 * goes on, 2 when it is released.
 */
public class NewCaptureView extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(int oldProgress, int newProgress, boolean isTouch, int status);
    }

    public interface OnCaptureTouchListener {
        void onTouchDown();

        void onTouchUp();
    }

    public static final int STATUS_START = 0;
    public static final int STATUS_CHANGING = 1;
    /**
     * A released report carries the value at touch down as old and the final value as new.
     */
    public static final int STATUS_RELEASED = 2;

    private static final int MAX_PROGRESS = 100;
    /** The arc runs over the upper half, from left (0) to right (100). */
    private static final float ARC_START = 180f;
    private static final float ARC_SWEEP = 180f;

    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * density is read once so dp sizes are converted to pixels in the constructor and onMeasure.
     */
    private final float density;

    private OnProgressChangeListener progressListener;
    private OnCaptureTouchListener captureListener;
    /**
     * progress stays within 0..100: setProgress and moveTo both clamp it.
     */
    private int progress;
    /**
     * 1 at rest; a press animates it towards 0.9 and a release back to 1.
     */
    private float pressScale = 1f;
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * Captured on touch down so the release report covers the whole drag, not its last step.
     */
    private int downProgress;
    private ValueAnimator pressAnimator;

    public NewCaptureView(Context context) {
        this(context, null);
    }

    public NewCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        buttonPaint.setColor(Color.WHITE);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(0xFFFF6A8B);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }

    public void setOnCaptureTouchListener(OnCaptureTouchListener listener) {
        this.captureListener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the slider without reporting a change (a restored value). */
    public void setProgress(int progress) {
        // For example setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    /** One frame of the press animation: its value is the button's scale. */
    public void updateFrame(ValueAnimator animator) {
        pressScale = (Float) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 96 dp square by default, 288 px at density 3; resolveSize lets an exact or smaller
        // at-most size from the parent win.
        int size = (int) (96 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = trackPaint.getStrokeWidth();
        // The radius is inset by the stroke width so the arc's stroke stays inside the view: a 288
        // px view with a 12 px stroke gives radius 132.
        float arcRadius = Math.min(cx, cy) - stroke;
        arcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        canvas.drawArc(arcRect, ARC_START, ARC_SWEEP, false, trackPaint);
        // Progress 50 sweeps 90 degrees, from the left end up to the top.
        canvas.drawArc(arcRect, ARC_START, ARC_SWEEP * progress / MAX_PROGRESS, false, progressPaint);
        canvas.drawCircle(cx, cy, arcRadius * 0.7f * pressScale, buttonPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view consumes no touch, so the gesture passes on.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downProgress = progress;
                dragging = false;
                // The capture listener hears the press at once on touch down, before any release.
                if (insideButton(downX, downY)) {
                    animatePress(0.9f);
                    if (captureListener != null) {
                        captureListener.onTouchDown();
                    }
                } else {
                    // A touch on the ring starts a drag of the slider right away.
                    startDrag();
                    moveTo(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A press that slides off the button never becomes a drag; only a gesture begun on
                // the ring moves the slider.
                if (dragging) {
                    moveTo(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so the listener always gets a release or touch-up and the
            // button returns to full size.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A drag from 30 to 70 reports (30, 70, released).
                    report(downProgress, progress, STATUS_RELEASED);
                } else {
                    animatePress(1f);
                    if (captureListener != null) {
                        captureListener.onTouchUp();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean insideButton(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // The hit circle is 0.7 of half the smaller side, taken from the view size rather than
        // from the arc radius used in drawing.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.7f;
        return dx * dx + dy * dy <= radius * radius;
    }

    private void startDrag() {
        dragging = true;
        report(progress, progress, STATUS_START);
    }

    /** The touch's angle around the centre, over the upper half, gives the slider's value. */
    private void moveTo(float x, float y) {
        // With screen y pointing down, points above the centre give angles from -180 (left)
        // through -90 (top) to 0 (right).
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // A positive angle lies below the centre: between 0 and 90 it snaps to the right end
        // (100), otherwise to the left end (0).
        if (angle > 0) {
            // Below the centre: the nearer end of the arc.
            angle = angle < 90 ? 0 : -180;
        }
        // Straight up, -90, gives 90 / 180 * 100 = 50; -45 gives 75.
        int value = (int) Math.round((angle + 180) / ARC_SWEEP * MAX_PROGRESS);
        value = Math.max(0, Math.min(MAX_PROGRESS, value));
        // Only a changed value redraws and reports, so moves within one step stay silent.
        if (value != progress) {
            int old = progress;
            progress = value;
            invalidate();
            report(old, value, STATUS_CHANGING);
        }
    }

    private void report(int oldProgress, int newProgress, int status) {
        if (progressListener != null) {
            // isTouch is always true here, since every report comes from a touch.
            progressListener.onProgressChanged(oldProgress, newProgress, true, status);
        }
    }

    private void animatePress(float target) {
        // A release that comes mid-press cancels the shrink and animates from the current scale,
        // so the button never jumps.
        if (pressAnimator != null) {
            pressAnimator.cancel();
        }
        pressAnimator = ValueAnimator.ofFloat(pressScale, target);
        pressAnimator.setDuration(120);
        pressAnimator.addUpdateListener(new CaptureViewUpdateListener(this));
        pressAnimator.start();
    }
}
