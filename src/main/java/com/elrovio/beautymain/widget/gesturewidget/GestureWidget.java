/*
 * Wraps an Android GestureDetector and a QuickScaleDetector behind one listener. onTouchEvent
 * first tracks finger counts and a focus-point scroll for multi-finger moves, then feeds the event
 * to the scale detector when multi-touch is on, and finally to the GestureDetector.
 * DetectorCallback, DoubleTapCallback and ScaleCallback turn the detectors' callbacks into
 * listener calls. pointerCount and scaling keep one-finger scroll and long press quiet during
 * multi-touch. Copies of the first down, the first up and the multi-finger down are kept to pass
 * as the earlier events of taps, double taps and scrolls. Events must arrive in stream order,
 * starting with ACTION_DOWN.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * One detector for the touch gestures the editors and the camera need: taps (single, confirmed
 * single, double), long press and its release, one-finger scrolls, flings (with a callback per
 * direction), pinch scaling with a focus point, and the down/up of the first ("major") and second
 * ("minor") finger. Feed it every touch event through {@link #onTouchEvent(MotionEvent)} (or its
 * aliases {@link #dispatchTouch} and {@link #handleTouchEvent}); the listener methods return true
 * when they handled the event, and onTouchEvent returns true when any of them did.
 */
public class GestureWidget {

    /** Everything GestureWidget reports. */
    public interface OnGestureListener {
        /** A tap: the down event and the up event. */
        boolean onTap(@Nullable MotionEvent downEvent, @Nullable MotionEvent upEvent);

        /** A double tap: the first down, the first up and the second down. */
        boolean onDoubleTap(@Nullable MotionEvent firstDown, @Nullable MotionEvent firstUp,
                @Nullable MotionEvent secondDown);

        /** Any fling; when this returns false the direction callback below is tried. */
        boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);

        /** A scroll while two or more fingers are down; distances are those of the focus point. */
        boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY);

        boolean onScaleBegin(@Nullable GestureWidget gestureWidget);

        boolean onScale(@Nullable GestureWidget gestureWidget);

        void onScaleEnd(@Nullable GestureWidget gestureWidget);

        /** The finger that was long-pressed went up. */
        boolean onLongPressUp(@Nullable MotionEvent e);

        /** The first finger went down. */
        boolean onMajorFingerDown(@Nullable MotionEvent e);

        /** The last finger went up. */
        boolean onMajorFingerUp(@Nullable MotionEvent e);

        /**
         * A scroll while only one finger is down: the down event, the current event and the
         * distance since the previous event (previous minus current, as GestureDetector does).
         */
        boolean onMajorScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY);

        /** A second finger went down. */
        boolean onMinorFingerDown(@Nullable MotionEvent e);

        /** A finger other than the last one went up. */
        boolean onMinorFingerUp(@Nullable MotionEvent e);

        boolean onFlingFromLeftToRight(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);

        boolean onFlingFromRightToLeft(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);

        boolean onFlingFromTopToBottom(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);

        boolean onFlingFromBottomToTop(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY);

        void onLongPress(@Nullable MotionEvent e);

        void onShowPress(@Nullable MotionEvent e);

        /** A tap that was not followed by a second one: the up event and the down before it. */
        void onSingleTap(@Nullable MotionEvent upEvent, @Nullable MotionEvent previousEvent);

        /**
         * Asked when a pinch starts; returning true makes the pinch also arrive as
         * {@link #onDragMove} calls (scale factor and focus are read from the widget).
         */
        default boolean canDrag(@Nullable GestureWidget gestureWidget) {
            return false;
        }

        /** A pinch step, sent only when {@link #canDrag} allowed it. */
        default boolean onDragMove(@Nullable GestureWidget gestureWidget) {
            return false;
        }
    }

    /** Listener with every callback empty and returning false; extend it and override a few. */
    public static class GestureListener extends OnTapListener {
    }

    private final OnGestureListener listener;
    private final GestureDetector detector;
    private final QuickScaleDetector scaleDetector;
    /**
     * Minimum travel in pixels, scaled for the screen, that a fling must cover along its main axis
     * before a direction callback fires.
     */
    private final int touchSlop;
    private boolean multiTouchEnabled = true;
    /**
     * Set by the detector's long press and cleared on down, up or cancel, so onLongPressUp fires
     * at most once per long press.
     */
    private boolean longPressing;
    /**
     * True from onScaleBegin to onScaleEnd. While set it blocks one-finger scroll, long press and
     * fling.
     */
    private boolean scaling;
    private boolean dragAllowed;
    /**
     * Fingers down as this class counts them: 1 on down, the event's count on a second down, one
     * less on a pointer up, and 0 on up or cancel.
     */
    private int pointerCount;
    @Nullable
    private MotionEvent firstDown;
    @Nullable
    private MotionEvent firstUp;
    @Nullable
    private MotionEvent multiDown;
    /**
     * Focus point of the previous multi-finger scroll step. It is reset on every pointer down and
     * up, so adding or lifting a finger causes no jump.
     */
    private float lastFocusX;
    private float lastFocusY;

    public GestureWidget(Context context, OnGestureListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.detector = new GestureDetector(context, new DetectorCallback());
        this.detector.setOnDoubleTapListener(new DoubleTapCallback());
        this.scaleDetector = new QuickScaleDetector(context, new ScaleCallback());
    }

    /** When false, second and further fingers are ignored and pinches are not reported. */
    public void setMultiTouchEnabled(boolean enabled) {
        // Takes effect with the next event. While it is off, the scale detector gets no events at
        // all.
        this.multiTouchEnabled = enabled;
    }

    public boolean isMultiTouchEnabled() {
        return multiTouchEnabled;
    }

    /** Enables a long press; on by default. */
    public void setLongPressEnabled(boolean enabled) {
        // Forwarded to the GestureDetector. With it off neither onLongPress nor onLongPressUp is
        // sent, since only onLongPress sets longPressing.
        detector.setIsLongpressEnabled(enabled);
    }

    /** True while a pinch is in progress. */
    public boolean isInProgress() {
        return scaling;
    }

    /** The scale change since the previous pinch step (1 when none). */
    public float getScaleFactor() {
        return scaleDetector.getScaleFactor();
    }

    public float getFocusX() {
        return scaleDetector.getFocusX();
    }

    public float getFocusY() {
        return scaleDetector.getFocusY();
    }

    public float getCurrentSpan() {
        return scaleDetector.getCurrentSpan();
    }

    public float getPreviousSpan() {
        return scaleDetector.getPreviousSpan();
    }

    /** Same as {@link #onTouchEvent(MotionEvent)}. */
    public boolean dispatchTouch(MotionEvent event) {
        return onTouchEvent(event);
    }

    /** Same as {@link #onTouchEvent(MotionEvent)}. */
    public boolean handleTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    public boolean onTouchEvent(@Nullable MotionEvent event) {
        if (event == null) {
            return false;
        }
        boolean handled = false;
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the count and any long-press flag left over from before.
                pointerCount = 1;
                longPressing = false;
                handled = listener.onMajorFingerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Returning here skips both detectors, so a second finger leaves no trace when
                // multi-touch is off.
                if (!multiTouchEnabled) {
                    return false;
                }
                // On a pointer down, getPointerCount already includes the new finger.
                pointerCount = event.getPointerCount();
                recycle(multiDown);
                multiDown = MotionEvent.obtain(event);
                // -1 matches no index, so every pointer, including the new one, counts toward the
                // focus.
                lastFocusX = focusX(event, -1);
                lastFocusY = focusY(event, -1);
                handled = listener.onMinorFingerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (!multiTouchEnabled) {
                    return false;
                }
                // On a pointer up the leaving finger is still in the event, so it is subtracted
                // from the count and skipped in the focus. For example, three fingers with one
                // lifting give a count of 2 and the focus of the other two.
                pointerCount = event.getPointerCount() - 1;
                lastFocusX = focusX(event, event.getActionIndex());
                lastFocusY = focusY(event, event.getActionIndex());
                handled = listener.onMinorFingerUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with one finger are skipped here; they reach onMajorScroll through the
                // GestureDetector instead.
                if (multiTouchEnabled && event.getPointerCount() > 1) {
                    float fx = focusX(event, -1);
                    float fy = focusY(event, -1);
                    float dx = lastFocusX - fx;
                    float dy = lastFocusY - fy;
                    // A 1-pixel dead zone. A change of 0.6 px on both axes is not reported and
                    // lastFocus stays put, so small shifts add up until one axis reaches 1.
                    if (Math.abs(dx) >= 1f || Math.abs(dy) >= 1f) {
                        // Distances are previous minus current, as in GestureDetector's scroll, so
                        // moving the fingers right gives a negative dx.
                        handled = listener.onScroll(multiDown, event, dx, dy);
                        lastFocusX = fx;
                        lastFocusY = fy;
                    }
                }
                break;
            default:
                break;
        }

        if (multiTouchEnabled) {
            // The scale detector sees each event before the GestureDetector, so scaling is already
            // set when the GestureDetector's callbacks check it on the same move.
            handled |= scaleDetector.onTouchEvent(event);
        }
        if (!multiTouchEnabled && event.getPointerCount() > 1) {
            // Only the first finger is looked at when multi-touch is off.
            return handled;
        }
        // handled is ORed, so a true from any step makes the whole call return true.
        handled |= detector.onTouchEvent(event);

        // Up and cancel end the gesture. This block runs after both detectors, so a final tap or
        // fling is reported before onMajorFingerUp.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (longPressing) {
                // onLongPressUp comes before onMajorFingerUp for the same event.
                handled |= listener.onLongPressUp(event);
                longPressing = false;
            }
            handled |= listener.onMajorFingerUp(event);
            pointerCount = 0;
            // Only the multi-finger copy is released. firstDown and firstUp are kept because a
            // later double tap or confirmed single tap still reads them.
            recycle(multiDown);
            multiDown = null;
        }
        return handled;
    }

    /**
     * Mean x of all pointers except skipIndex. For example, x values 100 and 300 give 200 with
     * skipIndex -1 and 100 with skipIndex 1. When every pointer is skipped it falls back to the
     * first pointer's x.
     */
    private static float focusX(MotionEvent event, int skipIndex) {
        float sum = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                sum += event.getX(i);
                count++;
            }
        }
        return count == 0 ? event.getX() : sum / count;
    }

    private static float focusY(MotionEvent event, int skipIndex) {
        float sum = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                sum += event.getY(i);
                count++;
            }
        }
        return count == 0 ? event.getY() : sum / count;
    }

    private static void recycle(@Nullable MotionEvent event) {
        if (event != null) {
            event.recycle();
        }
    }

    private final class DetectorCallback extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            recycle(firstDown);
            firstDown = MotionEvent.obtain(e);
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            listener.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Kept for a possible double tap, which receives this up as its second event.
            recycle(firstUp);
            firstUp = MotionEvent.obtain(e);
            // onTap fires on every first tap, before the detector knows whether a second tap
            // follows; onSingleTap comes later, and only when no second tap does.
            return listener.onTap(firstDown, e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // One-finger scrolls stop once a second finger is down or a pinch runs, so a pinch
            // never also pans through onMajorScroll.
            if (pointerCount > 1 || scaling) {
                return false;
            }
            return listener.onMajorScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // This is the same guard as in onScroll. A suppressed long press sets no longPressing,
            // so no onLongPressUp follows.
            if (pointerCount > 1 || scaling) {
                return;
            }
            longPressing = true;
            listener.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (scaling) {
                return false;
            }
            // A true from the general callback wins; the direction callbacks are only tried as a
            // fallback.
            if (listener.onFling(e1, e2, velocityX, velocityY)) {
                return true;
            }
            if (e1 == null || e2 == null) {
                return false;
            }
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            // The longer axis decides the direction, and a tie goes horizontal. For example, dx =
            // -120 and dy = 40 with a slop of 16 calls onFlingFromRightToLeft.
            if (Math.abs(dx) >= Math.abs(dy)) {
                if (Math.abs(dx) < touchSlop) {
                    return false;
                }
                return dx > 0 ? listener.onFlingFromLeftToRight(e1, e2, velocityX, velocityY)
                        : listener.onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
            }
            if (Math.abs(dy) < touchSlop) {
                return false;
            }
            return dy > 0 ? listener.onFlingFromTopToBottom(e1, e2, velocityX, velocityY)
                    : listener.onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
        }
    }

    private final class DoubleTapCallback implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The arguments are the up first and the stored down second, the reverse of onTap's
            // order.
            listener.onSingleTap(e, firstDown);
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // GestureDetector calls this before onDown for the second tap, so firstDown and
            // firstUp still hold the first tap.
            return listener.onDoubleTap(firstDown, firstUp, e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    private final class ScaleCallback implements QuickScaleDetector.ScaleGestureListener {
        @Override
        public boolean onScaleBegin(QuickScaleDetector d) {
            // Set before the listener is asked, so its onScaleBegin already sees isInProgress as
            // true.
            scaling = true;
            dragAllowed = listener.canDrag(GestureWidget.this);
            boolean began = listener.onScaleBegin(GestureWidget.this);
            return began || dragAllowed;
        }

        @Override
        public boolean onScale(QuickScaleDetector d) {
            boolean handled = listener.onScale(GestureWidget.this);
            if (dragAllowed) {
                handled |= listener.onDragMove(GestureWidget.this);
            }
            return handled;
        }

        @Override
        public void onScaleEnd(QuickScaleDetector d) {
            scaling = false;
            // Cleared before onScaleEnd, so the listener sees isInProgress as false, and
            // one-finger gestures resume on later events.
            dragAllowed = false;
            listener.onScaleEnd(GestureWidget.this);
        }
    }
}
