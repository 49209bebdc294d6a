/*
 * Tracks one- and two-pointer touch gestures from Android MotionEvents and exposes the derived
 * values through one mutable TouchState. dispatchTouchEvent routes each masked action to onDown,
 * onMove, onPointerDown, onPointerUp or onUpOrCancel, which all write into that shared state, and
 * reset returns it to sentinel values. While a single pointer is followed, its distance and angle
 * are measured around the pivot given to setFocusPoint. When a second pointer goes down with no
 * focused pointer id, the handler measures the span, pinch distance and line angle between the two
 * pointers. An optional filter keeps short histories of per-event motion and flags when the
 * direction reverses.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.Vector;

/**
 * TouchHandler offers straightforward and fundamental handlers for the identification
 * of primary touch events, including translations and rotations of the <code>MotionEvent</code>.
 */
public class TouchHandler {
    private static final String logTag;

    static {
        ANRTrace.e(25576);
        logTag = TouchHandler.class.getSimpleName();
        ANRTrace.a(25576);
    }

    /**
     * Consulted on a single-pointer move only when a listener is set and no tap is active;
     * returning true makes the previous point the new tap anchor.
     */
    public interface ResetCallback {
        boolean shouldReset();
    }

    /**
     * The state of the touch event.
     * Use <code>getTouchState()</code> of <code>TouchHandler</code> to get it.
     */
    public class TouchState {

        /* region Touch Focus Params */
        // Last position of the primary pointer.
        private final PointF startPoint = new PointF();
        // Last position of the secondary pointer.
        private final PointF lastPoint = new PointF();
        /**
         * Set when a second pointer goes down with no focused id; while set and no id is focused,
         * moves take the two-pointer branch of onMove. Any pointer up and reset clear it.
         */
        private boolean tracking = false;
        /**
         * Counts two-pointer moves only, while secondarySampleCount counts every move, so since
         * the last reset it never exceeds the secondary count.
         */
        private long sampleCount = 0;
        private long secondarySampleCount = 0;
        /**
         * Focused pointer id, -1 for none; stored on ACTION_DOWN and used by checkPointerId to
         * override mismatched ids passed with later events.
         */
        private int pointerId = -1;
        /**
         * Starts true, but reset(true) on every down sets it false; onPointerUp sets it true when
         * the focused pointer lifts, after which moves for a focused id only end the tap.
         */
        private boolean ready = true;

        /**
         * Latches once the two-pointer distance differs from the baseline distanceX by
         * moveThreshold; until then spanY stays 0.
         */
        private boolean moved = false;
        /**
         * Latches once the angle between the pointers has turned by angleThreshold from
         * lastRotation; until then prevAngle stays 0.
         */
        private boolean multiTouch = false;
        /**
         * Latches once the single tracked pointer is moveThreshold or more from the down point on
         * either axis.
         */
        private boolean scaleStarted = false;
        /**
         * True while the gesture still counts as a tap; set through setFocusActive and cleared
         * once the pointer leaves the tap anchor by tapSlop on either axis.
         */
        private boolean touchActive = false;

        /**
         * Tap anchor; setFocusActive replaces it with the start point or UNSET_COORDINATE, and
         * reset never touches it.
         */
        private float tapX = 10000;
        private float lastTapY = 10000;

        /**
         * Single pointer: offset from the previous point. Two pointers: change in the summed
         * coordinates of both pointers, which is twice the midpoint shift.
         */
        private float deltaX = 0;
        private float deltaY = 0;
        /* endregion */

        /* region Touch Filter Params */
        private float downX = 0;
        private float downY = 0;
        /**
         * Angle of the line from pointer index 0 to index 1, refreshed on each two-pointer move;
         * lastRotation is the baseline it is compared with.
         */
        private float rotation = 0;
        private float lastRotation = 0;

        // Spans captured when the second pointer goes down; distanceX is the baseline for detecting a pinch.
        private float distanceX = 0;
        private float distanceY = 0;
        private float distanceDiff = 0;

        /**
         * Once moved is set, spanX holds the previous event's distance and spanY the change; e.g.
         * spanX 100 and a new distance 106 give spanY 6.
         */
        private float spanX = 0;
        private float spanY = 0;

        // Current distance and axis spans between both pointers.
        private float initialDistance = 0;
        private float initialWidth = 0;
        private float initialHeight = 0;

        /**
         * Angle counterpart of spanX and spanY: prevDistance holds the previous event's angle and
         * prevAngle the per-event change once multiTouch is set.
         */
        private float prevDistance = 0;
        private float prevAngle = 0;
        /* endregion */

        /* region Scaling Params */
        // Pivot used for single-pointer scaling and rotating.
        private final PointF focusPoint = new PointF();

        /**
         * Single pointer: distance from focusPoint at the latest event; scaleStart holds the
         * previous one and rotateAngle their difference.
         */
        private float scale = 0;
        private float scaleDelta = 0;
        private float scaleStart = 0;
        /* endregion */

        /* region Rotating Params */
        private float rotateAngle = 0;
        /**
         * rotateDelta is the latest angle around focusPoint, angleStart the previous one and
         * angleDelta their difference; rotateStart keeps the angle from the down event.
         */
        private float rotateDelta = 0;
        private float rotateStart = 0;
        private float angleStart = 0;
        private float angleDelta = 0;

        /**
         * Filter results, written only when the filter is enabled: scaleEnabled when the x or y
         * motion history flips sign, rotateEnabled when the angle history turns.
         */
        private boolean rotateEnabled = false;
        private boolean scaleEnabled = false;
        /* endregion */

        public boolean isScaleStarted() {
            ANRTrace.e(10967);
            boolean value = scaleStarted;
            ANRTrace.a(10967);
            return value;
        }

        public boolean isTouchActive() {
            ANRTrace.e(10972);
            boolean value = touchActive;
            ANRTrace.a(10972);
            return value;
        }

        /**
         * Whether more than five two-pointer move events have been sampled.
         */
        public boolean hasEnoughSamples() {
            ANRTrace.e(10960);
            boolean value = sampleCount > 5;
            ANRTrace.a(10960);
            return value;
        }

        public boolean hasEnoughSecondarySamples() {
            ANRTrace.e(10961);
            boolean value = secondarySampleCount > 5;
            ANRTrace.a(10961);
            return value;
        }

        public boolean isMoved() {
            ANRTrace.e(10965);
            boolean value = moved;
            ANRTrace.a(10965);
            return value;
        }

        public boolean isMultiTouch() {
            ANRTrace.e(10966);
            boolean value = multiTouch;
            ANRTrace.a(10966);
            return value;
        }

        /**
         * Sets moved and copies the current distance and spans into the baselines, so later pinch
         * detection measures from the present span instead of the span at pointer down.
         */
        @Deprecated
        public void resetRelativeThreshold(boolean moved) {
            ANRTrace.e(10995);
            this.moved = moved;
            distanceX = initialDistance;
            distanceY = initialWidth;
            distanceDiff = initialHeight;
            ANRTrace.a(10995);
        }

        /**
         * Rebases the rotation baseline on the current angle, so multiTouch detection measures
         * only further turning.
         */
        public void resetRelativeRotation(boolean multiTouch) {
            ANRTrace.e(10996);
            this.multiTouch = multiTouch;
            lastRotation = rotation;
            ANRTrace.a(10996);
        }

        public void setPointerId(@IntRange(from = -1, to = 1) int pointerId) {
            ANRTrace.e(10964);
            this.pointerId = pointerId;
            ANRTrace.a(10964);
        }

        /**
         * Used by checkPointerId; -1 matches -1, so while no id is focused, events passed with -1
         * are accepted unchanged.
         */
        public boolean matchesPointerId(int pointerId) {
            ANRTrace.e(10962);
            boolean value = this.pointerId == pointerId;
            ANRTrace.a(10962);
            return value;
        }

        @IntRange(from = -1, to = 1)
        public int getPointerId() {
            ANRTrace.e(10963);
            int value = pointerId;
            ANRTrace.a(10963);
            return value;
        }

        public float getTapXValue() {
            ANRTrace.e(10970);
            float value = tapX;
            ANRTrace.a(10970);
            return value;
        }

        public float getLastTapYValue() {
            ANRTrace.e(10971);
            float value = lastTapY;
            ANRTrace.a(10971);
            return value;
        }

        public float getDeltaX() {
            ANRTrace.e(10973);
            float value = deltaX;
            ANRTrace.a(10973);
            return value;
        }

        public float getDeltaY() {
            ANRTrace.e(10974);
            float value = deltaY;
            ANRTrace.a(10974);
            return value;
        }

        /**
         * Returns initialDistance, the pointer distance from the latest two-pointer event (10000
         * after a reset), not the scaleStart field.
         */
        public float getScaleStart() {
            ANRTrace.e(10975);
            float value = initialDistance;
            ANRTrace.a(10975);
            return value;
        }

        /**
         * Returns initialWidth, the absolute x span between the pointers at the latest two-pointer
         * event.
         */
        public float getRotateAngleSpan() {
            ANRTrace.e(10976);
            float value = initialWidth;
            ANRTrace.a(10976);
            return value;
        }

        public float getInitialHeight() {
            ANRTrace.e(10977);
            float value = initialHeight;
            ANRTrace.a(10977);
            return value;
        }

        /**
         * Baseline distance taken at pointer down or by resetRelativeThreshold; 10000 while no
         * two-pointer gesture is tracked.
         */
        public float getDistanceX() {
            ANRTrace.e(10978);
            float value = distanceX;
            ANRTrace.a(10978);
            return value;
        }

        public float getDistanceY() {
            ANRTrace.e(10979);
            float value = distanceY;
            ANRTrace.a(10979);
            return value;
        }

        public float getDistanceDiff() {
            ANRTrace.e(10980);
            float value = distanceDiff;
            ANRTrace.a(10980);
            return value;
        }

        public float getSpanY() {
            ANRTrace.e(10981);
            float value = spanY;
            ANRTrace.a(10981);
            return value;
        }

        public float getScale() {
            ANRTrace.e(10982);
            float value = scale;
            ANRTrace.a(10982);
            return value;
        }

        public float getScaleDelta() {
            ANRTrace.e(10983);
            float value = scaleDelta;
            ANRTrace.a(10983);
            return value;
        }

        /**
         * Change in distance from focusPoint since the previous single-pointer move; e.g. moving
         * from (30,40) to (60,80) around (0,0) gives 100 - 50 = 50.
         */
        public float getRotateAngle() {
            ANRTrace.e(10984);
            float value = rotateAngle;
            ANRTrace.a(10984);
            return value;
        }

        public float getRotation() {
            ANRTrace.e(10985);
            float value = rotation;
            ANRTrace.a(10985);
            return value;
        }

        public float getLastRotationValue() {
            ANRTrace.e(10986);
            float value = lastRotation;
            ANRTrace.a(10986);
            return value;
        }

        public float getPrevAngle() {
            ANRTrace.e(10987);
            float value = prevAngle;
            ANRTrace.a(10987);
            return value;
        }

        public float getRotateDelta() {
            ANRTrace.e(10988);
            float value = rotateDelta;
            ANRTrace.a(10988);
            return value;
        }

        public float getRotateStartValue() {
            ANRTrace.e(10989);
            float value = rotateStart;
            ANRTrace.a(10989);
            return value;
        }

        public float getAngleDelta() {
            ANRTrace.e(10990);
            float value = angleDelta;
            ANRTrace.a(10990);
            return value;
        }

        public float getNegativeAngleDelta() {
            ANRTrace.e(10992);
            float value = -angleDelta;
            ANRTrace.a(10992);
            return value;
        }

        public float getNegativePrevAngle() {
            ANRTrace.e(10991);
            float value = -prevAngle;
            ANRTrace.a(10991);
            return value;
        }

        public boolean isRotateEnabled() {
            ANRTrace.e(10993);
            boolean value = rotateEnabled;
            ANRTrace.a(10993);
            return value;
        }

        public boolean isScaleEnabled() {
            ANRTrace.e(10994);
            boolean value = scaleEnabled;
            ANRTrace.a(10994);
            return value;
        }

        /**
         * Returns the live PointF, so writing to it shifts the reference that the next move's
         * deltas are measured from.
         */
        public PointF getStartPoint() {
            ANRTrace.e(10957);
            PointF pointF = startPoint;
            ANRTrace.a(10957);
            return pointF;
        }

        public PointF getLastPoint() {
            ANRTrace.e(10958);
            PointF pointF = lastPoint;
            ANRTrace.a(10958);
            return pointF;
        }

        public boolean isTracking() {
            ANRTrace.e(10959);
            boolean value = tracking;
            ANRTrace.a(10959);
            return value;
        }

        public float getDownX() {
            ANRTrace.e(10968);
            float value = downX;
            ANRTrace.a(10968);
            return value;
        }

        public float getDownY() {
            ANRTrace.e(10969);
            float value = downY;
            ANRTrace.a(10969);
            return value;
        }

    }

    /**
     * Created once by the constructor and returned by every dispatch, so callers hold the same
     * mutable instance across events.
     */
    private TouchState touchState;
    private float moveThreshold;
    /**
     * Starts equal to moveThreshold and only differs after setTapSlop.
     */
    private float tapSlop;
    private float angleThreshold;
    private ResetCallback listener;
    /**
     * When false the history vectors are never created; every filter call sits behind this flag.
     */
    private boolean filterEnabled = false;
    /**
     * Sample count kept by each history; the turn checks read at most the first five samples.
     */
    private int historySize = DEFAULT_POINTER_HISTORY;

    private Vector<Float> xHistory;
    private Vector<Float> yHistory;
    private Vector<Float> angleHistory;

    public static final float DEFAULT_TAP_SLOP = 8f;
    /**
     * Used for both moveThreshold and tapSlop by the first constructor.
     */
    public static final float DEFAULT_MOVE_LIMIT = 8f;
    public static final float DEFAULT_ANGLE_THRESHOLD = 0.10471976f;

    /**
     * Sentinel that reset and onPointerUp write into distance, span and rotation fields with no
     * current measurement.
     */
    public static final int UNSET_ANGLE = 10000;
    /**
     * 7.0 lies above every angle computeAngle returns, which stay below 2π, so it cannot match a
     * real angle; isAngleTurning also uses it to mark empty slots.
     */
    public static final float UNSET_SMALL_ANGLE = 7.00f;
    public static final float UNSET_COORDINATE = -99999.97f;

    /**
     * Allowed history sizes; the first constructor clamps momentum into MIN..MAX.
     */
    public static final int MIN_POINTER_HISTORY = 3;
    public static final int MEDIUM_POINTER_HISTORY = 4;
    public static final int MAX_POINTER_HISTORY = 5;

    public static final int DEFAULT_POINTER_HISTORY = MIN_POINTER_HISTORY;
    public static final int UPPER_POINTER_HISTORY = MAX_POINTER_HISTORY;

    /**
     * Momentum outside 3..5 falls back to 3, e.g. 7 gives 3 and 4 stays 4; the other constructor
     * takes momentum unchecked.
     */
    public TouchHandler(boolean isFilterEnabled, int momentum) {
        this(DEFAULT_MOVE_LIMIT, DEFAULT_ANGLE_THRESHOLD, isFilterEnabled,
                momentum > UPPER_POINTER_HISTORY || momentum < DEFAULT_POINTER_HISTORY
                        ? DEFAULT_POINTER_HISTORY : momentum);
    }

    public TouchHandler(float moveThreshold, float angleThreshold, boolean isFilterEnabled, int momentum) {
        touchState = new TouchState();

        this.moveThreshold = moveThreshold;
        tapSlop = moveThreshold;
        this.angleThreshold = angleThreshold;

        this.filterEnabled = isFilterEnabled;
        // The Vector capacity is only initial; each history stops growing at historySize because
        // pushHistory then replaces the oldest sample.
        historySize = momentum;

        if (isFilterEnabled) {
            xHistory = new Vector<>(historySize);
            yHistory = new Vector<>(historySize);
            angleHistory = new Vector<>(historySize);
        }
    }

    /**
     * Smallest angle between two directions in radians, wrapping at 2π (6.283185307179586); e.g.
     * 0.1 and 6.2 differ by 6.1 directly but by about 0.183 across the wrap, so 0.183 is returned.
     */
    public static float angleDifference(float radians1, float radians2) {
        ANRTrace.e(25564);
        float difference = (float) Math.min(Math.abs(radians1 - radians2), 6.283185307179586d - Math.abs(radians1 - radians2));
        ANRTrace.a(25564);
        return difference;
    }

    /**
     * Stores the angle (the first always, later ones only when they differ from the last stored
     * angle, shifting out the oldest once full) and reports a turn when successive differences
     * change sign. For 0.1, 0.3, 0.2 the differences -0.2 and 0.1 differ in sign, so it returns
     * true; with fewer than three samples it returns false.
     */
    private boolean isAngleTurning(Vector<Float> vector, float item) {
        ANRTrace.e(25565);
        if (vector.size() <= historySize) {
            if (vector.size() == 0) {
                vector.add(item);
            } else if (item != angleHistory.lastElement()) {
                if (vector.size() == historySize) {
                    pushHistory(angleHistory, item);
                } else {
                    vector.add(item);
                }
            }

            int size = vector.size();
            if (size <= 2) {
                ANRTrace.a(25565);
                return false;
            }

            float first = vector.get(0);
            float second = vector.get(1);
            float third = vector.get(2);
            // Empty slots read as UNSET_SMALL_ANGLE, which the checks below use to tell how many
            // samples are present.
            float fourth = size > 3 ? vector.get(3) : UNSET_SMALL_ANGLE;
            float fifth = size > 4 ? vector.get(4) : UNSET_SMALL_ANGLE;

            // A turn shows up as a sign change between two successive differences.
            boolean adjacentTurn = fourth == UNSET_SMALL_ANGLE
                    ? (first - second) * (second - third) < 0.0f
                    : fifth == UNSET_SMALL_ANGLE
                        ? (second - third) * (third - fourth) < 0.0f
                        : (third - fourth) * (fourth - fifth) < 0.0f;

            // If the newest adjacent pairs show no turn, the sign test is repeated across one
            // skipped sample, so a reversal split by a steady sample still counts.
            boolean skipOneTurn = !adjacentTurn && fourth != UNSET_SMALL_ANGLE && (fifth == UNSET_SMALL_ANGLE
                    ? (first - third) * (third - fourth) < 0.0f
                    : (first - third) * (third - fourth) < 0.0f || (second - fourth) * (fourth - fifth) < 0.0f);

            // Compares across two skipped samples and needs all five slots filled.
            boolean skipTwoTurn = !skipOneTurn && fifth != UNSET_SMALL_ANGLE && (first - fourth) * (fourth - fifth) < 0.0f;

            boolean isTurn = adjacentTurn || skipOneTurn || skipTwoTurn;
            ANRTrace.a(25565);
            return isTurn;
        } else {
            ANRTrace.a(25565);
            return false;
        }
    }

    /**
     * Stores a motion component and reports a turn when its sign alternates, e.g. 3, -2, 4 gives
     * 3·-2 < 0 and -2·4 < 0. Zero is not added while the history fills but is pushed once it is
     * full; a zero product is never below zero, so zeros never count as a flip.
     */
    private boolean isLinearTurning(Vector<Float> history, float value) {
        ANRTrace.e(25566);
        if (history.size() <= historySize) {
            if (history.size() == historySize) {
                pushHistory(history, value);
            } else if (value != 0.0f) {
                history.add(value);
            }

            int size = history.size();
            if (size <= 2) {
                ANRTrace.a(25566);
                return false;
            }

            float first = history.get(0);
            float second = history.get(1);
            float third = history.get(2);
            // 10000 marks an empty slot here, the role UNSET_SMALL_ANGLE plays for angles.
            float fourth = size > 3 ? history.get(3) : 10000.00f;
            float fifth = size > 4 ? history.get(4) : 10000.00f;

            // A turn shows up as the sign flipping back and forth between samples.
            boolean adjacentTurn = fourth == 10000.00f
                    ? first * second < 0.0f && second * third < 0.0f
                    : fifth == 10000.00f
                        ? second * third < 0.0f && third * fourth < 0.0f
                        : third * fourth < 0.0f && fourth * fifth < 0.0f;

            // Same skip-one and skip-two fallbacks as isAngleTurning, applied to sign flips of the
            // values themselves.
            boolean skipOneTurn = !adjacentTurn && fourth != 10000.00f && (fifth == 10000.00f
                    ? first * third < 0.0f && third * fourth < 0.0f
                    : first * third < 0.0f && third * fourth < 0.0f || second * fourth < 0.0f && fourth * fifth < 0.0f);

            boolean skipTwoTurn = !skipOneTurn && fifth != 10000.00f && first * fourth < 0.0f && fourth * fifth < 0.0f;

            boolean isTurn = adjacentTurn || skipOneTurn || skipTwoTurn;
            ANRTrace.a(25566);
            return isTurn;
        } else {
            ANRTrace.a(25566);
            return false;
        }
    }

    /**
     * Calculates the angle of an imaginary line created with the two supplied points (float).
     * @param x1 The float x-coordinate of first point
     * @param y1 The float y-coordinate of first point
     * @param x2 The float x-coordinate of second point
     * @param y2 The float y-coordinate of second point
     * @return float The angle in radians between the two points
     */
    public static float computeAngle(float x1, float y1, float x2, float y2) {
        ANRTrace.e(25575);
        // Angles run counterclockwise as seen on screen, where y grows downward, within [0, 2π):
        // from (0,0) to (1,-1) the first branch gives atan(1) ≈ 0.785, and to (1,1) the last
        // branch gives 2π - 0.785 ≈ 5.498.
        float dx = Math.abs(x2 - x1);
        float dy = Math.abs(y2 - y1);
        float angle;
        if (x2 > x1 && y2 < y1) {
            angle = (float) Math.atan((double) dy / dx);
        } else if (x2 < x1 && y2 < y1) {
            angle = (float) (Math.PI - Math.atan((double) dy / dx));
        } else if (x2 < x1 && y2 > y1) {
            angle = (float) (Math.PI + Math.atan((double) dy / dx));
        } else if (!(x2 > x1 && y2 > y1)) {
            if (x2 == x1 && y2 < y1) {
                angle = 1.5707964f;
            } else if (x2 == x1 && y2 > y1) {
                angle = 4.712389f;
            } else if (y2 == y1 && x2 < x1) {
                angle = 3.1415927f;
            } else if (y2 == y1 && x2 > x1) {
                angle = 0.0f;
            } else {
                angle = Float.NaN;
            }
        } else {
            angle = (float) (Math.PI * 2 - Math.atan((double) dy / dx));
        }

        ANRTrace.a(25575);
        return angle;
    }

    /**
     * Same quadrant split as computeAngle but measured clockwise on screen: from (0,0) to (1,-1)
     * it gives 2π - 0.785 ≈ 5.498, and to (1,1) about 0.785.
     */
    private static float computeMirroredAngle(float x1, float y1, float x2, float y2) {
        ANRTrace.e(25574);
        float dx = Math.abs(x2 - x1);
        float dy = Math.abs(y2 - y1);
        float angle;
        if (x2 > x1 && y2 < y1) {
            angle = (float) (2d * Math.PI - Math.atan((double) dy / dx));
        } else if (x2 < x1 && y2 < y1) {
            angle = (float) (Math.PI + Math.atan((double) dy / dx));
        } else if (x2 < x1 && y2 > y1) {
            angle = (float) (Math.PI - Math.atan((double) dy / dx));
        } else if (!(x2 > x1 && y2 > y1)) {
            if (x2 == x1 && y2 < y1) {
                angle = 4.712389f;
            } else if (x2 == x1 && y2 > y1) {
                angle = 1.5707964f;
            } else if (y2 == y1 && x2 < x1) {
                angle = 3.1415927f;
            } else if (y2 == y1 && x2 > x1) {
                angle = 0.0f;
            } else {
                angle = Float.NaN;
            }
        } else {
            angle = (float) Math.atan((double) dy / dx);
        }

        ANRTrace.a(25574);
        return angle;
    }

    /**
     * Shifts the fixed-size history left by one and appends the value at the end.
     * @param targetInt the fixed-size history
     */
    public static void pushHistory(Vector targetInt, Object value) {
        ANRTrace.e(25562);
        // Needs a non-empty vector and keeps its size, e.g. [a, b, c] with d becomes [b, c, d];
        // callers push only when the history is full.
        int size = targetInt.size();
        for (int j = 0; j < size - 1; j++) {
            targetInt.setElementAt(targetInt.get(j + 1), j);
        }
        targetInt.remove(size - 1);
        targetInt.add(value);
        ANRTrace.a(25562);
    }

    /**
     * Starts a new gesture: clears everything including the focused id, stores the new id and, for
     * id 0 or -1, anchors single-pointer tracking at the down point with its distance and angle
     * from focusPoint. For id 1 only the id is stored.
     */
    private void onDown(@NonNull MotionEvent event, @IntRange(from = -1, to = 1) int activePointer) {
        ANRTrace.e(25569);
        // reset(true) also clears ready, which lets later moves for a focused id be tracked
        // instead of only ending the tap.
        reset(true);

        touchState.pointerId = activePointer;
        if (activePointer == 0 || activePointer == -1) {
            float x = event.getX();
            float y = event.getY();

            touchState.downX = x;
            touchState.downY = y;

            touchState.startPoint.set(touchState.downX, touchState.downY);
            float distance = (float) Math.sqrt((touchState.focusPoint.x - x) * (touchState.focusPoint.x - x)
                    + (touchState.focusPoint.y - y) * (touchState.focusPoint.y - y));
            touchState.scale = distance;
            touchState.scaleDelta = distance;
            touchState.scaleStart = distance;
            touchState.rotateAngle = 0;
            float angle = computeAngle(touchState.focusPoint.x, touchState.focusPoint.y, x, y);
            touchState.rotateDelta = angle;
            touchState.rotateStart = angle;
            touchState.angleStart = angle;
            touchState.angleDelta = 0;
        }
        ANRTrace.a(25569);
    }

    /**
     * Without two-pointer tracking, or with a focused id, one pointer is followed: the focused
     * id's coordinates, or the first pointer's for -1. Otherwise both pointers feed the pinch and
     * rotation values.
     */
    private void onMove(@NonNull MotionEvent event, @IntRange(from = -1, to = 1) int activePointer) {
        ANRTrace.e(25571);
        // A mismatched id is replaced by the stored one, so the stored id decides which branch
        // runs.
        activePointer = checkPointerId("ACTION_MOVE", activePointer);
        touchState.secondarySampleCount++;
        if (!touchState.tracking || activePointer != -1) {
            // With a focused id and ready set (that pointer has lifted), the move only ends the
            // tap.
            if (activePointer == -1 || !touchState.ready) {
                // The anchor is the previous event's point, since startPoint is only updated
                // further down.
                if (!touchState.touchActive && listener != null && listener.shouldReset())
                    setFocusActive(true);
                int pointerIndex = event.findPointerIndex(activePointer);
                float x;
                float y;
                // findPointerIndex returns -1 when the focused pointer is missing from the event,
                // and reading with that index throws; the state is then partly reset, keeping the
                // focused id, and the event is skipped.
                try {
                    if (activePointer != -1)
                        x = event.getX(pointerIndex);
                    else
                        x = event.getX();
                    if (activePointer != -1)
                        y = event.getY(pointerIndex);
                    else
                        y = event.getY();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(logTag, "Try to focus parse on a finger up the screen.");
                    reset(false);
                    ANRTrace.a(25571);
                    return;
                }

                float dx = x - touchState.startPoint.x;
                float dy = y - touchState.startPoint.y;
                float angle = computeAngle(touchState.focusPoint.x, touchState.focusPoint.y, x, y);
                float distance = (float) Math.sqrt((touchState.focusPoint.x - x) * (touchState.focusPoint.x - x)
                        + (touchState.focusPoint.y - y) * (touchState.focusPoint.y - y));
                if (filterEnabled) {
                    boolean xTurning = isLinearTurning(xHistory, dx);
                    boolean yTurning = isLinearTurning(yHistory, dy);
                    touchState.scaleEnabled = xTurning || yTurning;
                }

                // Measured from the down point, not the previous event, so a slow drag still
                // starts once the total offset reaches moveThreshold on either axis.
                if (!touchState.scaleStarted && (Math.abs(x - touchState.downX) >= moveThreshold
                        || Math.abs(y - touchState.downY) >= moveThreshold))
                    touchState.scaleStarted = true;
                // With slop 8 and anchor (100,100), a move to (108,100) ends the tap.
                if (touchState.touchActive &&
                        (Math.abs(x - touchState.tapX) >= tapSlop || Math.abs(y - touchState.lastTapY) >= tapSlop))
                    touchState.touchActive = false;
                touchState.deltaX = dx;
                touchState.deltaY = dy;
                touchState.scale = distance;
                touchState.rotateDelta = angle;
                // Each difference is taken before its previous value is overwritten, so
                // rotateAngle and angleDelta are changes since the last move, not since down.
                touchState.rotateAngle = touchState.scale - touchState.scaleStart;
                touchState.scaleStart = touchState.scale;
                touchState.angleDelta = touchState.rotateDelta - touchState.angleStart;
                touchState.angleStart = touchState.rotateDelta;
                touchState.startPoint.set(x, y);
            } else
                setFocusActive(false);
        } else {
            // Reads indices 0 and 1 directly, whichever pointer ids they hold.
            touchState.sampleCount++;
            float x = event.getX(0);
            float y = event.getY(0);
            float x2 = event.getX(1);
            float y2 = event.getY(1);
            // E.g. pointers at (0,0) and (10,0) moving to (2,0) and (12,0) give dx 14 - 10 = 4,
            // twice the midpoint shift of 2.
            float dx = x + x2 - (touchState.startPoint.x + touchState.lastPoint.x);
            float dy = y + y2 - (touchState.startPoint.y + touchState.lastPoint.y);
            float angle = computeAngle(x, y, x2, y2);
            float spanWidth = Math.abs(x - x2);
            float spanHeight = Math.abs(y - y2);
            float distance = (float) Math.sqrt(spanWidth * spanWidth + spanHeight * spanHeight);

            if (filterEnabled) {
                boolean xTurning = isLinearTurning(xHistory, dx);
                boolean yTurning = isLinearTurning(yHistory, dy);
                touchState.scaleEnabled = xTurning || yTurning;
                touchState.rotateEnabled = isAngleTurning(angleHistory, angle);
            }

            // These checks run before initialDistance and rotation are updated below, so they use
            // the previous event's values and latch one event late.
            if (!touchState.moved && Math.abs(touchState.initialDistance - touchState.distanceX) >= moveThreshold)
                touchState.moved = true;
            if (!touchState.multiTouch && Math.abs(angleDifference(touchState.rotation, touchState.lastRotation)) >= angleThreshold)
                touchState.multiTouch = true;
            touchState.deltaX = dx;
            touchState.deltaY = dy;
            touchState.initialDistance = distance;
            touchState.initialWidth = spanWidth;
            touchState.initialHeight = spanHeight;
            touchState.rotation = angle;
            if (touchState.moved) {
                touchState.spanY = touchState.initialDistance - touchState.spanX;
                touchState.spanX = touchState.initialDistance;
            } else {
                touchState.spanY = 0;
            }
            if (touchState.multiTouch) {
                touchState.prevAngle = touchState.rotation - touchState.prevDistance;
                touchState.prevDistance = touchState.rotation;
            } else {
                touchState.prevAngle = 0;
            }
            touchState.startPoint.set(x, y);
            touchState.lastPoint.set(x2, y2);
        }
        ANRTrace.a(25571);
    }

    /**
     * With focused id 1, single-pointer tracking restarts on pointer index 1 after a partial
     * reset; with no focused id, two-pointer tracking starts from both pointers; with id 0 nothing
     * changes.
     */
    private void onPointerDown(@NonNull MotionEvent event, @IntRange(from = -1, to = 1) int activePointer) {
        ANRTrace.e(25570);
        activePointer = checkPointerId("ACTION_POINTER_DOWN", activePointer);
        if (activePointer != -1) {
            if (activePointer == 1) {
                reset(false);
                float x = event.getX(1);
                float y = event.getY(1);
                touchState.downX = x;
                touchState.downY = y;
                touchState.startPoint.set(touchState.downX, touchState.downY);
                float distance = (float) Math.sqrt((touchState.focusPoint.x - x) * (touchState.focusPoint.x - x) + (touchState.focusPoint.y - y) * (touchState.focusPoint.y - y));
                touchState.scale = distance;
                touchState.scaleDelta = distance;
                touchState.scaleStart = distance;
                touchState.rotateAngle = 0;
                float angle = computeAngle(touchState.focusPoint.x, touchState.focusPoint.y, x, y);
                touchState.rotateDelta = angle;
                touchState.rotateStart = angle;
                touchState.angleStart = angle;
                touchState.angleDelta = 0;
            }
        } else {
            float x = event.getX(0);
            float y = event.getY(0);
            float x2 = event.getX(1);
            float y2 = event.getY(1);
            // tracking routes later moves to the two-pointer branch, and the values copied into
            // distanceX, distanceY and distanceDiff are the baselines that moved is measured
            // against.
            touchState.tracking = true;
            touchState.scaleStarted = false;
            touchState.downX = x;
            touchState.downY = y;
            touchState.startPoint.set(touchState.downX, touchState.downY);
            touchState.lastPoint.set(x2, y2);
            float spanWidth = Math.abs(x - x2);
            float spanHeight = Math.abs(y - y2);
            touchState.initialDistance = (float) Math.sqrt(spanWidth * spanWidth + spanHeight * spanHeight);
            touchState.initialWidth = spanWidth;
            touchState.initialHeight = spanHeight;
            touchState.distanceX = touchState.initialDistance;
            touchState.distanceY = touchState.initialWidth;
            touchState.distanceDiff = touchState.initialHeight;
            touchState.spanX = touchState.initialDistance;
            float angle = computeAngle(x, y, x2, y2);
            // rotation, lastRotation and prevDistance start at the same angle, so turn detection
            // and prevAngle begin from zero.
            touchState.lastRotation = touchState.rotation = angle;
            touchState.prevDistance = angle;
        }
        ANRTrace.a(25570);
    }

    /**
     * The early branch runs when no id is focused or the lifted pointer is not the focused one:
     * two-pointer tracking ends and the start point moves to a remaining pointer, with deltas and
     * counters kept. When the focused pointer itself lifts, the state is partly reset and ready is
     * set.
     */
    private void onPointerUp(@NonNull MotionEvent event, @IntRange(from = -1, to = 1) int activePointer) {
        ANRTrace.e(25572);
        if (activePointer == -1 || event.findPointerIndex(activePointer) != event.getActionIndex()) {
            touchState.tracking = false;
            touchState.scaleStarted = false;
            touchState.moved = false;
            touchState.multiTouch = false;
            int actionIndex = event.getActionIndex();
            // The anchor becomes index 1 when index 0 lifted, otherwise index 0.
            touchState.downX = event.getX(actionIndex == 0 ? 1 : 0);
            touchState.downY = event.getY(actionIndex == 0 ? 1 : 0);
            touchState.startPoint.set(touchState.downX, touchState.downY);
            touchState.distanceDiff = UNSET_ANGLE;
            touchState.distanceY = UNSET_ANGLE;
            touchState.distanceX = UNSET_ANGLE;
            touchState.initialHeight = UNSET_ANGLE;
            touchState.initialWidth = UNSET_ANGLE;
            touchState.initialDistance = UNSET_ANGLE;
            touchState.rotation = UNSET_ANGLE;
            touchState.lastRotation = UNSET_ANGLE;
            ANRTrace.a(25572);
            return;
        }

        reset(false);
        touchState.ready = true;
        ANRTrace.a(25572);
    }

    /**
     * reset(true) drops the focused id so the next down starts fresh; touchActive and the tap
     * anchor stay readable.
     */
    private void onUpOrCancel(@NonNull MotionEvent event) {
        ANRTrace.e(25573);
        reset(true);
        ANRTrace.a(25573);
    }

    /**
     * With remove set, the focused id, ready and the stored points are cleared too; both modes
     * reset flags and gesture values to sentinels. touchActive, the tap anchor, focusPoint and the
     * filter histories are kept, so history samples carry into the next gesture.
     */
    private void reset(boolean remove) {
        ANRTrace.e(25567);
        if (remove) {
            touchState.pointerId = -1;
            touchState.ready = false;
            touchState.downX = 0.0f;
            touchState.downY = 0.0f;
            touchState.startPoint.set(0.0f, 0.0f);
            touchState.lastPoint.set(0.0f, 0.0f);
        }
        touchState.deltaX = 0.0f;
        touchState.deltaY = 0.0f;
        touchState.sampleCount = 0;
        touchState.secondarySampleCount = 0;
        touchState.tracking = false;
        touchState.scaleStarted = false;
        touchState.moved = false;
        touchState.multiTouch = false;
        touchState.scaleEnabled = false;
        touchState.rotateEnabled = false;
        touchState.initialDistance = UNSET_ANGLE;
        touchState.initialWidth = UNSET_ANGLE;
        touchState.initialHeight = UNSET_ANGLE;
        touchState.distanceX = UNSET_ANGLE;
        touchState.distanceY = UNSET_ANGLE;
        touchState.distanceDiff = UNSET_ANGLE;
        touchState.spanX = UNSET_ANGLE;
        touchState.spanY = 0.0f;
        touchState.rotation = UNSET_SMALL_ANGLE;
        touchState.lastRotation = UNSET_SMALL_ANGLE;
        touchState.prevDistance = UNSET_SMALL_ANGLE;
        touchState.prevAngle = 0.0f;
        touchState.scale = UNSET_ANGLE;
        touchState.scaleDelta = UNSET_ANGLE;
        touchState.scaleStart = UNSET_ANGLE;
        touchState.rotateAngle = 0.0f;
        touchState.rotateDelta = UNSET_SMALL_ANGLE;
        touchState.rotateStart = UNSET_SMALL_ANGLE;
        touchState.angleStart = UNSET_SMALL_ANGLE;
        touchState.angleDelta = 0.0f;
        ANRTrace.a(25567);
    }

    /**
     * Returns the stored id when the incoming one differs and logs the mismatch; e.g. stored -1
     * with incoming 1 returns -1, so a focused id only takes effect when passed with ACTION_DOWN.
     */
    private int checkPointerId(String event, int focusPointer) {
        ANRTrace.e(25568);
        if (!touchState.matchesPointerId(focusPointer)) {
            Log.w(logTag, "Focused pointer Id consistency breaks on " + event +
                    ", previous: " + touchState.pointerId + ", incoming: " + focusPointer +
                    ".\n Revise to: " + touchState.pointerId);
            int pointerId = touchState.pointerId;
            ANRTrace.a(25568);
            return pointerId;
        }
        ANRTrace.a(25568);
        return focusPointer;
    }

    /**
     * Marks whether the current gesture is treated as a tap. When active, the current
     * primary point is stored as the tap anchor; otherwise the anchor is cleared.
     */
    public void setFocusActive(boolean willActive) {
        ANRTrace.e(25559);
        touchState.touchActive = willActive;
        touchState.tapX = willActive ? touchState.startPoint.x : UNSET_COORDINATE;
        touchState.lastTapY = willActive ? touchState.startPoint.y : UNSET_COORDINATE;
        ANRTrace.a(25559);
    }

    public float getTapSlop() {
        ANRTrace.e(25556);
        float value = tapSlop;
        ANRTrace.a(25556);
        return value;
    }

    public float getAngleThreshold() {
        ANRTrace.e(25560);
        float value = angleThreshold;
        ANRTrace.a(25560);
        return value;
    }

    public float getMoveThreshold() {
        ANRTrace.e(25554);
        float value = moveThreshold;
        ANRTrace.a(25554);
        return value;
    }

    public TouchState getTouchState() {
        ANRTrace.e(25552);
        TouchState touchState = this.touchState;
        ANRTrace.a(25552);
        return touchState;
    }

    /**
     * Passing -1 makes the handler follow the first pointer and switch to two-pointer tracking
     * when a second one goes down.
     */
    public TouchState onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.e(25563);
        TouchState dispatchTouchEvent = dispatchTouchEvent(event, -1);
        ANRTrace.a(25563);
        return dispatchTouchEvent;
    }

    /**
     * Dispatches the motion event to the handler of its action and returns the updated touch state.
     */
    public TouchState dispatchTouchEvent(MotionEvent event, @IntRange(from = -1, to = 1) int activePointerId) {
        ANRTrace.e(25563);
        // Other actions leave the state untouched; the same TouchState instance is returned in
        // every case.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event, activePointerId);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event, activePointerId);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event, activePointerId);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event, activePointerId);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onUpOrCancel(event);
                break;
        }
        TouchState touchState = this.touchState;
        ANRTrace.a(25563);
        return touchState;
    }

    /**
     * With no listener, single-pointer moves never set a tap anchor.
     */
    public void setListener(ResetCallback resetCallback) {
        ANRTrace.e(25558);
        listener = resetCallback;
        ANRTrace.a(25558);
    }

    public TouchHandler setTapSlop(float focusTapSlop) {
        ANRTrace.e(25557);
        tapSlop = focusTapSlop;
        ANRTrace.a(25557);
        return this;
    }

    public TouchHandler setAngleThreshold(float focusAngleThreshold) {
        ANRTrace.e(25561);
        angleThreshold = focusAngleThreshold;
        ANRTrace.a(25561);
        return this;
    }

    /**
     * Accepts whole values only; tapSlop is not updated with it.
     */
    public TouchHandler setMoveThreshold(int focusMoveThreshold) {
        ANRTrace.e(25555);
        moveThreshold = focusMoveThreshold;
        ANRTrace.a(25555);
        return this;
    }

    /**
     * Pivot for single-pointer distance and angle; set it before ACTION_DOWN, since onDown reads
     * it for the starting values, and reset leaves it in place.
     */
    public void setFocusPoint(float centerX, float centerY) {
        ANRTrace.e(25553);
        touchState.focusPoint.set(centerX, centerY);
        ANRTrace.a(25553);
    }

}
