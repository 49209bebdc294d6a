package com.sdk.imp.base;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.network.DigestMethod;

/**
 * Watches scrolls over an ad view for the "report this ad" gesture: a horizontal zig-zag of at
 * least {@link #REQUIRED_ZIG_ZAGS} direction changes, each at least a third of the view width
 * apart, without the finger leaving the view. When the finger lifts after such a gesture the
 * alert is logged and the detection starts over.
 */
public class AdAlertGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Counts reversals only; the first stroke away from UNSET does not count. Four reversals
     * therefore take five strokes.
     */
    static final int REQUIRED_ZIG_ZAGS = 4;
    private static final float MAX_VERTICAL_DRIFT_DP = 100f;

    private enum Direction { UNSET, LEFT, RIGHT }

    private final View adView;
    private Direction direction = Direction.UNSET;
    private float pivotX;
    private float startY;
    private boolean started;
    private int zigZags;
    private boolean alertTriggered;

    public AdAlertGestureListener(View adView) {
        this.adView = adView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each touch starts from scratch, so strokes of separate touches never add up.
        reset();
        pivotX = e.getX();
        startY = e.getY();
        started = true;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Once triggered, further scrolls are ignored until the finger lifts or touches down
        // again.
        if (!started || alertTriggered) {
            return false;
        }
        float density = adView.getResources().getDisplayMetrics().density;
        // Drifting more than 100 dp from the touch-down point cancels the gesture. At density 2
        // that is 200 px.
        if (Math.abs(e2.getY() - startY) > MAX_VERTICAL_DRIFT_DP * density) {
            reset();
            return false;
        }
        // A 900 px wide view needs 300 px strokes. The minimum of 1 px keeps a view with width 0
        // from counting every jitter.
        float threshold = Math.max(adView.getWidth() / 3f, 1f);
        float x = e2.getX();
        switch (direction) {
            case UNSET:
                if (x - pivotX > threshold) {
                    direction = Direction.RIGHT;
                    pivotX = x;
                } else if (pivotX - x > threshold) {
                    direction = Direction.LEFT;
                    pivotX = x;
                }
                break;
            case RIGHT:
                // While the finger keeps going the same way, the pivot follows it, so a reversal
                // is measured from the farthest point reached.
                if (x > pivotX) {
                    pivotX = x;
                } else if (pivotX - x > threshold) {
                    direction = Direction.LEFT;
                    pivotX = x;
                    zigZags++;
                }
                break;
            case LEFT:
                if (x < pivotX) {
                    pivotX = x;
                } else if (x - pivotX > threshold) {
                    direction = Direction.RIGHT;
                    pivotX = x;
                    zigZags++;
                }
                break;
        }
        if (zigZags >= REQUIRED_ZIG_ZAGS) {
            alertTriggered = true;
        }
        // Reports the scroll as not handled.
        return false;
    }

    /** The finger lifted: reports a completed gesture, then starts over. */
    void onTouchUp() {
        if (alertTriggered) {
            // Reset follows, so one gesture is logged once.
            DigestMethod.log("Ad alert gesture detected on " + adView);
        }
        reset();
    }

    /**
     * pivotX and startY are left as they are. onDown sets them before started becomes true.
     */
    void reset() {
        direction = Direction.UNSET;
        zigZags = 0;
        started = false;
        alertTriggered = false;
    }

    boolean isAlertTriggered() {
        return alertTriggered;
    }
}
