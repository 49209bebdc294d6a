/*
 * Wraps MTGestureDetector. Touch events go in through handleTouchEvent, the detector's callbacks
 * pass through the private Bridge to the OnLayerTouchListener, and pinch state is read back from
 * the detector through the getters. The Bridge adds one piece of state, the pending single tap:
 * each tap posts a delayed PendingSingleTap, and a later tap, double tap, long press, second
 * finger or cancel removes it before it runs. onSingleTap therefore fires only for a tap that no
 * such event follows within the double-tap timeout.
 */
package com.renvozo.widget.layeredimageview;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.renvozo.library.camera.util.MTGestureDetector;

/**
 * Gesture detection for layered image views: major/minor finger down and up, taps, confirmed
 * single taps, double taps, long presses, scrolls, directional flings and two-finger gestures
 * (pinch), reported to an {@link OnLayerTouchListener}. The recognition itself is
 * {@link MTGestureDetector}'s; this class adds the confirmed single tap (a tap not followed by a
 * second one within the double-tap timeout) and exposes the pinch state while a gesture runs.
 * Create it on a thread with a Looper (the UI thread).
 */
public class LayerEvent {

    /**
     * Each Bridge method forwards to the same-named method here, and the three pinch callbacks map
     * to the onGesture methods. onSingleTap is raised by PendingSingleTap, not by the detector.
     */
    public interface OnLayerTouchListener {
        boolean onDown(MotionEvent event);

        void onShowPress(MotionEvent event);

        /** Any tap, also the first tap of a double tap. */
        boolean onTap(MotionEvent down, MotionEvent up);

        /** A tap that did not become a double tap. */
        void onSingleTap(MotionEvent down, MotionEvent up);

        boolean onDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown);

        void onLongPress(MotionEvent event);

        boolean onLongPressUp(MotionEvent event);

        boolean onMajorFingerDown(MotionEvent event);

        boolean onMajorFingerUp(MotionEvent event);

        boolean onMinorFingerDown(MotionEvent event);

        boolean onMinorFingerUp(MotionEvent event);

        boolean onMajorScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY);

        boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY);

        boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

        boolean onFlingFromLeftToRight(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

        boolean onFlingFromRightToLeft(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

        boolean onFlingFromTopToBottom(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

        boolean onFlingFromBottomToTop(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

        /** A two-finger gesture starts; read its state from the event. */
        boolean onGestureBegin(LayerEvent event);

        /**
         * Called for each pinch step; getScaleFactor, getFocusX and getFocusY on the event give
         * that step's state.
         */
        boolean onGesture(LayerEvent event);

        void onGestureEnd(LayerEvent event);

        void onCancel(PointF point, MotionEvent event);
    }

    private final OnLayerTouchListener listener;
    private final MTGestureDetector detector;
    /**
     * Uses the creating thread's looper when it has one and falls back to the main looper, so the
     * delayed single tap runs on that looper's thread.
     */
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    /**
     * Read once at construction; a tap becomes a single tap after this many milliseconds without a
     * cancelling event.
     */
    private final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    /**
     * At most one tap waits at a time: each new tap replaces it, and it is set to null when it
     * runs or is cancelled.
     */
    private PendingSingleTap pendingSingleTap;

    /**
     * The listener is required because the Bridge calls it without null checks; the detector is
     * built with the Bridge so its events route through this instance.
     */
    public LayerEvent(Context context, OnLayerTouchListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("OnLayerTouchListener must not be null");
        }
        this.listener = listener;
        this.detector = new MTGestureDetector(context, new Bridge());
    }

    /** Feeds a touch event; true when a callback consumed it. */
    public boolean handleTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public float getFocusX() {
        return detector.getFocusX();
    }

    public float getFocusY() {
        return detector.getFocusY();
    }

    public int getPointerCount() {
        return detector.getPointerCount();
    }

    public boolean isPinching() {
        return detector.isPinching();
    }

    /** Span change since the previous pinch event (1 = unchanged). */
    public float getScaleFactor() {
        return detector.getScaleFactor();
    }

    public float getCurrentSpan() {
        return detector.getCurrentSpan();
    }

    public float getPreviousSpan() {
        return detector.getPreviousSpan();
    }

    public void setIsLongPressEnabled(boolean enabled) {
        detector.setIsLongPressEnabled(enabled);
    }

    /**
     * Removes the queued run before recycling, so the handler cannot later call run on event
     * copies that were already recycled; does nothing when no tap is pending.
     */
    private void cancelSingleTap() {
        if (pendingSingleTap != null) {
            handler.removeCallbacks(pendingSingleTap);
            pendingSingleTap.recycle();
            pendingSingleTap = null;
        }
    }

    /**
     * Copies the tap's events with MotionEvent.obtain so they stay valid until the delayed run.
     * Each copy is recycled once, either after onSingleTap or by cancelSingleTap.
     */
    private final class PendingSingleTap implements Runnable {
        final MotionEvent down;
        final MotionEvent up;

        PendingSingleTap(MotionEvent down, MotionEvent up) {
            this.down = down != null ? MotionEvent.obtain(down) : null;
            this.up = up != null ? MotionEvent.obtain(up) : null;
        }

        @Override
        public void run() {
            // The field is cleared before notifying, so a cancelSingleTap during or after
            // onSingleTap finds nothing and does not recycle these events a second time.
            if (pendingSingleTap == this) {
                pendingSingleTap = null;
            }
            listener.onSingleTap(down, up);
            recycle();
        }

        void recycle() {
            if (down != null) {
                down.recycle();
            }
            if (up != null) {
                up.recycle();
            }
        }
    }

    /**
     * Translates the detector's callbacks into OnLayerTouchListener calls. Tap, double tap, long
     * press, minor finger down and cancel act on the pending single tap; the rest pass straight
     * through.
     */
    private final class Bridge implements MTGestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return listener.onDown(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            listener.onShowPress(e);
        }

        @Override
        public boolean onTap(MotionEvent down, MotionEvent up) {
            // Any earlier pending tap is dropped first. For example, with a 300 ms timeout, taps
            // at 0 ms and 200 ms that the detector reports as two separate taps yield one
            // onSingleTap at 500 ms, for the second tap.
            cancelSingleTap();
            pendingSingleTap = new PendingSingleTap(down, up);
            handler.postDelayed(pendingSingleTap, doubleTapTimeout);
            // The tap is also reported at once, so a listener that must not act on the first tap
            // of a double tap should wait for onSingleTap.
            return listener.onTap(down, up);
        }

        @Override
        public boolean onDoubleTap(MotionEvent first, MotionEvent second, MotionEvent third) {
            // Cancelling here keeps the first tap of a double tap from also becoming a single tap.
            cancelSingleTap();
            return listener.onDoubleTap(first, second, third);
        }

        @Override
        public boolean onMajorScroll(MotionEvent downFirst, MotionEvent moveSecond, float distanceX, float distanceY) {
            return listener.onMajorScroll(downFirst, moveSecond, distanceX, distanceY);
        }

        @Override
        public boolean onLongPress(MotionEvent e) {
            // Returns true whatever the listener does, since the listener's onLongPress has no
            // result.
            cancelSingleTap();
            listener.onLongPress(e);
            return true;
        }

        @Override
        public boolean onLongPressUp(MotionEvent e) {
            return listener.onLongPressUp(e);
        }

        @Override
        public boolean onMajorFingerDown(MotionEvent e) {
            return listener.onMajorFingerDown(e);
        }

        @Override
        public boolean onMajorFingerUp(MotionEvent e) {
            return listener.onMajorFingerUp(e);
        }

        @Override
        public boolean onMinorFingerDown(MotionEvent e) {
            // A second finger makes the gesture multi-touch, so any waiting tap is dropped.
            cancelSingleTap();
            return listener.onMinorFingerDown(e);
        }

        @Override
        public boolean onMinorFingerUp(MotionEvent e) {
            return listener.onMinorFingerUp(e);
        }

        @Override
        public boolean onPinch(MTGestureDetector detector) {
            // Pinch callbacks pass this LayerEvent instead of the detector, so listeners read
            // focus, span and scale through the getters above.
            return listener.onGesture(LayerEvent.this);
        }

        @Override
        public boolean onPinchBegin(MTGestureDetector detector) {
            return listener.onGestureBegin(LayerEvent.this);
        }

        @Override
        public void onPinchEnd(MTGestureDetector detector) {
            listener.onGestureEnd(LayerEvent.this);
        }

        @Override
        public boolean onScroll(MotionEvent downFirst, MotionEvent moveSecond, float v, float v1) {
            return listener.onScroll(downFirst, moveSecond, v, v1);
        }

        @Override
        public boolean onFling(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return listener.onFling(downFirst, moveSecond, velocityX, velocityY);
        }

        @Override
        public boolean onFlingFromLeftToRight(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return listener.onFlingFromLeftToRight(downFirst, moveSecond, velocityX, velocityY);
        }

        @Override
        public boolean onFlingFromRightToLeft(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return listener.onFlingFromRightToLeft(downFirst, moveSecond, velocityX, velocityY);
        }

        @Override
        public boolean onFlingFromBottomToTop(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return listener.onFlingFromBottomToTop(downFirst, moveSecond, velocityX, velocityY);
        }

        @Override
        public boolean onFlingFromTopToBottom(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return listener.onFlingFromTopToBottom(downFirst, moveSecond, velocityX, velocityY);
        }

        @Override
        public void onCancel(PointF point, MotionEvent event) {
            // Dropping the pending tap here means no onSingleTap arrives after onCancel.
            cancelSingleTap();
            listener.onCancel(point, event);
        }
    }
}
