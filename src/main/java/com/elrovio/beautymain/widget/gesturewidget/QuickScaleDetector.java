package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.res.ANRTrace;

/**
 * 缩放手势检测（支持双指、双击拖动及手写笔按键缩放）
 */
public class QuickScaleDetector {
    /**
     * Listener which must be implemented which is used by QuickScaleDetector
     * to perform callbacks to any implementing class which is registered to a
     * QuickScaleDetector via the constructor.
     */
    public interface ScaleGestureListener {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled.
         */
        boolean onScale(QuickScaleDetector detector);

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture.
         */
        boolean onScaleBegin(QuickScaleDetector detector);

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         * <p>
         * Once a scale has ended, {@link QuickScaleDetector#getFocusX()}
         * and {@link QuickScaleDetector#getFocusY()} will return focal point
         * of the pointers remaining on the screen.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        void onScaleEnd(QuickScaleDetector detector);
    }

    /**
     * A convenience class to extend when you only want to listen for a subset
     * of scaling-related events. This implements all methods in
     * {@link ScaleGestureListener} but does nothing.
     * {@link ScaleGestureListener#onScale(QuickScaleDetector)} returns
     * {@code false} so that a subclass can retrieve the accumulated scale
     * factor in an overridden onScaleEnd.
     * {@link ScaleGestureListener#onScaleBegin(QuickScaleDetector)} returns
     * {@code true}.
     */
    public static class SimpleScaleGestureListener implements ScaleGestureListener {

        @Override
        public boolean onScale(QuickScaleDetector detector) {
            ANRTrace.e(26878);
            ANRTrace.a(26878);
            return false;
        }

        @Override
        public boolean onScaleBegin(QuickScaleDetector detector) {
            ANRTrace.e(26879);
            ANRTrace.a(26879);
            return true;
        }

        @Override
        public void onScaleEnd(QuickScaleDetector detector) {
            ANRTrace.e(26880);
            ANRTrace.a(26880);
        }
    }

    private static final String TAG = "ScaleGestureDetector";
    /**
     * Halves the relative span change in anchored modes. A span going from 100 to 120 gives 1 ±
     * 0.1.
     */
    private static final float ZOOM_DAMPING = 0.5f;
    private static final long DOUBLE_TAP_TIMEOUT_MS = 128;
    /**
     * In raw pixels, not scaled by density. It is the minimum two-finger span for a scale to begin
     * or continue.
     */
    private static final int DEFAULT_SPAN_SLOP = 20;

    private final Context context;
    private final ScaleGestureListener listener;
    private final Handler handler;

    /**
     * STATE_NONE takes the focus from the pointer average. Any other state scales around
     * anchorX/anchorY.
     */
    private int state = STATE_NONE;
    private static final int STATE_NONE = 0;
    private static final int STATE_DOUBLE_TAP = 1;
    private static final int STATE_STYLUS_DRAG = 2;

    private boolean inProgress;
    private float initialSpan;

    private float focusX;
    private float focusY;
    private float anchorX;
    private float anchorY;
    private float spanX;
    private float spanY;
    private float previousSpan;
    private float currentSpan;
    private float previousSpanX;
    private float previousSpanY;

    private int touchSlop;
    private int spanSlop;

    private long eventTime;
    private long previousEventTime;

    private boolean pointerAboveAnchor;
    private boolean quickScaleEnabled;
    private boolean stylusScaleEnabled;

    private GestureDetector gestureDetector;

    public QuickScaleDetector(Context context, ScaleGestureListener listener) {
        this(context, listener, null);
    }

    public QuickScaleDetector(Context context, ScaleGestureListener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        // Twice the system touch slop, capped at 24 px. A system slop of 8 gives 16, and a slop of
        // 16 gives 24.
        this.touchSlop = Math.min(24, ViewConfiguration.get(context).getScaledTouchSlop() * 2);
        this.spanSlop = DEFAULT_SPAN_SLOP;
        this.handler = handler;
        final int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // By default quick scale is on only for targets above JELLY_BEAN_MR2, and stylus scaling
        // only for targets above LOLLIPOP_MR1.
        if (targetSdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setQuickScaleEnabled(true);
        }
        if (targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStylusScaleEnabled(true);
        }
    }

    private boolean hasActiveState() {
        ANRTrace.e(10430);
        boolean has = this.state != STATE_NONE;
        ANRTrace.a(10430);
        return has;
    }

    /**
     * Returns {@code true} if a scale gesture is in progress.
     */
    public boolean isInProgress() {
        ANRTrace.e(10435);
        boolean inProgress = this.inProgress;
        ANRTrace.a(10435);
        return inProgress;
    }

    /**
     * Returns whether detection of quick scale events is enabled.
     */
    public boolean isQuickScaleEnabled() {
        ANRTrace.e(10432);
        boolean quickScaleEnabled = this.quickScaleEnabled;
        ANRTrace.a(10432);
        return quickScaleEnabled;
    }

    /**
     * Returns whether detection of scale events for stylus input is enabled.
     */
    public boolean isStylusScaleEnabled() {
        ANRTrace.e(10434);
        boolean stylusScaleEnabled = this.stylusScaleEnabled;
        ANRTrace.a(10434);
        return stylusScaleEnabled;
    }

    /**
     * 处理触摸事件，检测缩放手势
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds every event to the double-tap detector first, then derives one focal point and
        // span from all pointers, or from the anchor in double-tap or stylus mode. Always returns
        // true, so the caller sees every event as consumed.
        ANRTrace.e(10429);
        eventTime = event.getEventTime();

        final int action = event.getActionMasked();

        boolean streamComplete;

        if (quickScaleEnabled) {
            // Must run before the state checks below: a double tap recognised on this event sets
            // STATE_DOUBLE_TAP, and this same pass then measures span from the anchor.
            gestureDetector.onTouchEvent(event);

        }

        final int count = event.getPointerCount();
        final boolean isStylusButtonDown = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        // Releasing the stylus button during a stylus drag ends the stream just like ACTION_UP.
        final boolean anchoredScaleCancelled = state == STATE_STYLUS_DRAG && !isStylusButtonDown;

        streamComplete = action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || anchoredScaleCancelled;

        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            // Reset any scale in progress with the listener.
            // If it's an ACTION_DOWN we're beginning a new event stream.
            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
                initialSpan = 0;
                state = STATE_NONE;
            } else if (hasActiveState() && streamComplete) {
                // Only taken when the stream ends. On ACTION_DOWN a state that onDoubleTap has
                // just set must survive, so it is not cleared here.
                inProgress = false;
                initialSpan = 0;
                state = STATE_NONE;
            }
            // After UP, CANCEL or a button release nothing more is measured, and every field stays
            // in its cleared state.
            if (streamComplete) {
                ANRTrace.a(10429);
                return true;
            }
        }


        // A stylus drag only starts when nothing else is running, so it never replaces a
        // double-tap drag already under way.
        if (!inProgress
                && stylusScaleEnabled
                && !hasActiveState()
                && !streamComplete
                && isStylusButtonDown) {
            // Start of a button scale gesture: record the anchor point.
            anchorX = event.getX();
            anchorY = event.getY();
            state = STATE_STYLUS_DRAG;
            initialSpan = 0;
        }

        // The pointer set changed, so spans are reset below. Otherwise the next MOVE would compare
        // spans from different fingers and the scale would jump.
        final boolean configChange = action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || anchoredScaleCancelled;

        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // The lifting pointer is still in an ACTION_POINTER_UP event, so it is skipped and the
        // divisor drops by one. ACTION_POINTER_UP always has two or more pointers, so div is at
        // least 1.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;


        // Determine focal point
        float sumX = 0, sumY = 0;
        final int div = pointerUp ? count - 1 : count;
        final float focusX;
        final float focusY;
        if (hasActiveState()) {
            // In a button scale gesture, the focal point is determined by
            // anchor coordinates
            focusX = anchorX;
            focusY = anchorY;
            // Only the first pointer's Y is compared. This choice decides the zoom direction in
            // getScaleFactor.
            pointerAboveAnchor = event.getY() < anchorY;
        } else {
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            focusX = sumX / div;
            focusY = sumY / div;
        }

        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        // Mean absolute distance from the focus, doubled below. Example: pointers at x=100 and
        // x=300 give focus 200, deviation 100 and spanX 200, which is their real distance.
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;

            devSumX += Math.abs(event.getX(i) - focusX);
            devSumY += Math.abs(event.getY(i) - focusY);
        }
        final float devX = devSumX / div;
        final float devY = devSumY / div;

        final float spanX = devX * 2;
        final float spanY = devY * 2;
        final float span;
        // In anchored modes only the vertical distance counts. One pointer 50 px below the anchor
        // gives span 100.
        if (hasActiveState()) {
            span = spanY;
        } else {
            span = (float) Math.hypot(spanX, spanY);
        }

        final boolean wasInProgress = inProgress;
        this.focusX = focusX;
        this.focusY = focusY;

        // A two-finger scale ends when the span drops under spanSlop or the pointer set changes.
        // Because wasInProgress is true, the check below can restart it in the same event with
        // fresh previous spans.
        if (!hasActiveState() && inProgress && (span < spanSlop || configChange)) {
            listener.onScaleEnd(this);
            inProgress = false;
            initialSpan = span;
        }
        // Previous and current spans are set equal, so the first scale after a pointer change has
        // factor 1.
        if (configChange) {
            previousSpanX = this.spanX = spanX;
            previousSpanY = this.spanY = spanY;
            previousSpan = currentSpan = span;
            initialSpan = span;
        }

        // Anchored modes only need the pointer to leave touchSlop around the anchor. Two-finger
        // scaling needs spanSlop.
        final int minSpan = hasActiveState() ? touchSlop : spanSlop;
        // A new scale needs the span to move more than touchSlop from initialSpan. Example:
        // initialSpan 200 and touchSlop 16 mean the span must fall below 184 or rise above 216.
        if (!inProgress && span >= minSpan &&
                (wasInProgress || Math.abs(span - initialSpan) > touchSlop)) {
            previousSpanX = this.spanX = spanX;
            previousSpanY = this.spanY = spanY;
            previousSpan = currentSpan = span;
            previousEventTime = eventTime;

            // If the listener returns false, inProgress stays false and the begin check runs again
            // on the next event.
            inProgress = listener.onScaleBegin(this);
        }

        if (action == MotionEvent.ACTION_MOVE) {
            this.spanX = spanX;
            this.spanY = spanY;
            currentSpan = span;

            boolean updatePrev = true;

            if (inProgress) {
                updatePrev = listener.onScale(this);
            }

            // When onScale returns false, the previous values are kept. The factor and time delta
            // then build up across events until one is handled.
            if (updatePrev) {
                previousSpanX = this.spanX;
                previousSpanY = this.spanY;
                previousSpan = currentSpan;
                previousEventTime = eventTime;
            }
        }

        ANRTrace.a(10429);
        return true;
    }

    public void setQuickScaleEnabled(boolean scales) {
        ANRTrace.e(10431);
        this.quickScaleEnabled = scales;
        // The detector is built once, on first enable. Disabling keeps it but stops onTouchEvent
        // from feeding it.
        if (quickScaleEnabled && gestureDetector == null) {
            GestureDetector.SimpleOnGestureListener gestureListener =
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            ANRTrace.e(33748);
                            QuickScaleDetector.this.anchorX = e.getX();
                            QuickScaleDetector.this.anchorY = e.getY();
                            // Takes effect in the same onTouchEvent pass that fed this event,
                            // because the ACTION_DOWN reset keeps a state set here.
                            state = STATE_DOUBLE_TAP;
                            ANRTrace.a(33748);
                            return true;
                        }
                    };
            gestureDetector = new GestureDetector(this.context, gestureListener, this.handler);
        }
        ANRTrace.a(10431);
    }

    /**
     * Sets whether the associated context supports using the
     * {@link android.view.MotionEvent#BUTTON_STYLUS_PRIMARY} button to initiate
     * scaling.
     */
    public void setStylusScaleEnabled(boolean scales) {
        ANRTrace.e(10433);
        this.stylusScaleEnabled = scales;
        ANRTrace.a(10433);
    }


    /**
     * Return the current distance between the two pointers forming the
     * gesture in progress.
     *
     * @return Distance between pointers in pixels.
     */
    public float getCurrentSpan() {
        ANRTrace.e(10438);
        float currentSpan = this.currentSpan;
        ANRTrace.a(10438);
        return currentSpan;
    }

    /**
     * Return the current distance between the two pointers forming the
     * gesture in progress projected onto the X axis. The distance will
     * be a positive value regardless of the order of the two pointers.
     *
     * @return Distance between pointers along the X axis in pixels.
     */
    public float getSpanX() {
        ANRTrace.e(10439);
        float spanX = this.spanX;
        ANRTrace.a(10439);
        return spanX;
    }

    /**
     * Return the current distance between the two pointers forming the
     * gesture in progress projected onto the Y axis. The distance will
     * be a positive value regardless of the order of the two pointers.
     *
     * @return Distance between pointers along the Y axis in pixels.
     */
    public float getSpanY() {
        ANRTrace.e(10440);
        float spanY = this.spanY;
        ANRTrace.a(10440);
        return spanY;
    }

    /**
     * Return the event time of the current event being processed.
     *
     * @return Current event time in milliseconds.
     */
    public long getEventTime() {
        ANRTrace.e(10446);
        long eventTime = this.eventTime;
        ANRTrace.a(10446);
        return eventTime;
    }

    /**
     * X coordinate of the focal point in the current gesture; either
     * the focal point between two pointers or the single active pointer.
     *
     * @return X coordinate of the focal point in pixels.
     */
    public float getFocusX() {
        ANRTrace.e(10436);
        float focusX = this.focusX;
        ANRTrace.a(10436);
        return focusX;
    }

    /**
     * Y coordinate of the focal point in the current gesture; either
     * the focal point between two pointers or the single active pointer.
     *
     * @return Y coordinate of the focal point in pixels.
     */
    public float getFocusY() {
        ANRTrace.e(10437);
        float focusY = this.focusY;
        ANRTrace.a(10437);
        return focusY;
    }

    /**
     * Return the previous distance between the two pointers forming the
     * gesture in progress.
     *
     * @return Previous distance between pointers in pixels.
     */
    public float getPreviousSpan() {
        ANRTrace.e(10441);
        float previousSpan = this.previousSpan;
        ANRTrace.a(10441);
        return previousSpan;
    }

    /**
     * Return the previous distance between the two pointers forming the
     * gesture in progress projected onto the X axis. The distance will
     * be a positive value regardless of the order of the two pointers.
     *
     * @return Previous distance between pointers along the X axis in pixels.
     */
    public float getPreviousSpanX() {
        ANRTrace.e(10442);
        float previousSpanX = this.previousSpanX;
        ANRTrace.a(10442);
        return previousSpanX;
    }

    /**
     * Return the previous distance between the two pointers forming the
     * gesture in progress projected onto the Y axis. The distance will
     * be a positive value regardless of the order of the two pointers.
     *
     * @return Previous distance between pointers along the Y axis in pixels.
     */
    public float getPreviousSpanY() {
        ANRTrace.e(10443);
        float previousSpanY = this.previousSpanY;
        ANRTrace.a(10443);
        return previousSpanY;
    }

    public float getScaleFactor() {
        ANRTrace.e(10444);
        // Zoom direction comes from the drag direction, not the span sign. Dragging down, with the
        // span shrinking above the anchor or growing below it, scales up. Dragging up scales down.
        if (hasActiveState()) {
            boolean scaleUp =
                    (this.pointerAboveAnchor && this.currentSpan < this.previousSpan) ||
                            (!this.pointerAboveAnchor && this.currentSpan > this.previousSpan);
            float spanDiff = (Math.abs(1 - (this.currentSpan / this.previousSpan)) *
                    ZOOM_DAMPING);
            // While the previous span is within touchSlop of the anchor the factor stays 1. This
            // also keeps a zero previousSpan out of the division.
            float ret = this.previousSpan <= this.touchSlop ? 1 :
                    (scaleUp ? (1 + spanDiff) : (1 - spanDiff));
            ANRTrace.a(10444);
            return ret;
        }
        // A zero previous span, before any gesture, gives factor 1 instead of a division by zero.
        float scaleFactor = this.previousSpan > 0 ?
                this.currentSpan / this.previousSpan : 1;
        ANRTrace.a(10444);
        return scaleFactor;
    }

    /**
     * Return the time difference in milliseconds between the previous
     * accepted scaling event and the current scaling event.
     *
     * @return Time difference since the last scaling event in milliseconds.
     */
    public long getTimeDelta() {
        ANRTrace.e(10445);
        // previousEventTime moves only on scale begin or a handled onScale, so the delta covers
        // every unhandled event.
        long timeDelta = this.eventTime - this.previousEventTime;
        ANRTrace.a(10445);
        return timeDelta;
    }
}
