/*
 * Turns a stream of MotionEvents into tap, single-tap, double-tap, long-press, scroll, fling,
 * directional-fling and two-finger scale/rotate callbacks on one GestureListener. onTouchEvent
 * computes the focus point, feeds a VelocityTracker and routes each action to handleDown,
 * handleMove, handleUp, handleCancel, handlePointerDown or handlePointerUp, which all read and
 * write the same flag fields describing the current press. Timed decisions go through
 * GestureHandler: handleDown schedules show-press, long-press and a delayed click message, and
 * later events cancel them once the press no longer qualifies. SimpleGestureListener supplies
 * no-op callbacks, and GestureListenerGroup fans each callback out over several listeners. The
 * state is shared without locking, and the handler posts to the looper of the thread that built
 * the detector.
 */
package com.elrovio.studio;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.MainThread2;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.GeometryUtils;

import app.core.context.AppContext;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * GestureDetectorPro.
 * <p>
 * 手势识别器，处理触摸事件并交给设置的监听器。
 * 支持多点触控、单点触控的特定方向快速滑动以及双指手势。
 * <p>
 * 自定义的手势监听可继承{@link GestureDetectorPro.SimpleGestureListener}，并通过构造函数传入。
 */

public final class GestureDetectorPro {

    /**
     * System long-press delay in milliseconds; the initial value of mLongPressTimeout, which
     * setLongPressTimeout can change.
     */
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();

    /**
     * Default lower bound, in degrees, of the left-to-right fling range; angles follow
     * calculateFlingAngle, where 0 is straight up and 90 is straight right.
     */
    private static final float DEFAULT_LEFT_TO_RIGHT_ANGLE = 45;

    /**
     * Default half-width, in degrees, of the bottom-to-top range centred on 0; it also widens the
     * left-to-right range to 90 + 45 = 135.
     */
    private static final float DEFAULT_BOTTOM_TO_TOP_ANGLE = 45;

    /**
     * Default half-width of the right-to-left range centred on -90, giving [-135, -45].
     */
    private static final float DEFAULT_RIGHT_TO_LEFT_ANGLE = 45;

    /**
     * Default half-width of the top-to-bottom range around ±180, giving angles at or below -135 or
     * at or above 135.
     */
    private static final float DEFAULT_TOP_TO_BOTTOM_ANGLE = 45;

    /**
     * Squared so handleUp can compare against dx*dx + dy*dy without a square root; 50 px becomes
     * 2500.
     */
    private static final float DEFAULT_FLING_DISTANCE_SQUARED = 50 * 50;

    /**
     * Position of pointer index 0 at the previous multi-touch event, used by handleMove to get
     * this pointer's direction of travel.
     */
    private PointF mFirstPointerPoint = new PointF();

    /**
     * Position of pointer index 1 at the previous multi-touch event, paired with
     * mFirstPointerPoint.
     */
    private PointF mSecondPointerPoint = new PointF();

    /**
     * Distance between pointers 0 and 1 at the latest multi-touch event; handleMove divides it by
     * mPreviousSpan to get the scale.
     */
    private float mCurrentSpan;

    /**
     * Span from the event before mCurrentSpan; 0 until a second pointer lands, which handleMove
     * treats as scale 1.
     */
    private float mPreviousSpan;

    /**
     * Angle of the line from pointer 0 to pointer 1 at the latest multi-touch event, as returned
     * by calculateFlingAngle.
     */
    private float mCurrentAngle;

    /**
     * Angle from the preceding multi-touch event; handleMove reports mCurrentAngle minus this as
     * the rotation.
     */
    private float mPreviousAngle;

    /**
     * Log tag used by onTouchEvent when logging how long detection took.
     */
    private final String TAG = "BpGestureDetector";

    /**
     * Delay after the down time at which MSG_SHORT_PRESS fires and onShowPress is called.
     */
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * Largest gap in milliseconds between the previous up and a new down that isDoubleTapEvent
     * still accepts.
     */
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    /**
     * 默认无操作状态
     */
    private static final int STATE_IDLE = 0;

    /**
     * 默认手指按下状态
     */
    private static final int STATE_DOWN = 1;

    /**
     * 默认手指移动状态
     */
    private static final int STATE_MOVE = 2;

    /**
     * 默认手指抬起状态
     */
    private static final int STATE_UP = 3;

    /**
     * Receiver of every callback; never null, because the constructor throws when given null.
     */
    private final GestureListener listener;
    /**
     * GestureHandler holding the show-press, long-press and delayed-click messages; every cancel
     * path removes some of these by code.
     */
    private final Handler mHandler;
    /**
     * Squared touch slop; handleMove starts scrolling only once the squared distance from the down
     * focus goes past it.
     */
    private final int mTouchSlopSquare;
    /**
     * Squared distance past which handleMove clears mDoubleTapPossible; built from the same scaled
     * touch slop as mTouchSlopSquare, so both thresholds are equal.
     */
    private final int mMoveSlopSquare;
    /**
     * Squared limit on the distance between the previous down and this down for isDoubleTapEvent.
     */
    private final int mDoubleTapSlopSquare;
    /**
     * Minimum speed in pixels per second that one axis must exceed in handleUp for a fling.
     */
    private final int mMinimumFlingVelocity;
    /**
     * Cap passed to computeCurrentVelocity so velocities reported to onFling never exceed it on
     * either axis.
     */
    private final int mMaximumFlingVelocity;

    /**
     * When false, handleDown does not schedule MSG_LONG_PRESS, so onLongPress cannot fire.
     */
    private boolean mLongPressEnabled;
    /**
     * True from a down until the focus leaves the touch slop, a long press fires or a second
     * finger lands; handleUp calls onTap and may call onSingleTap only while it is set.
     */
    private boolean mAlwaysInTapRegion;

    /**
     * 手指按下标识
     */
    private boolean mIsDown;
    /**
     * Set by the delayed-click message when it fires while the finger is still down, so handleUp
     * reports the single tap on release instead.
     */
    private boolean mConfirmSingleTap;
    /**
     * Set on each down and cleared once the finger moves past the move slop or the tap state
     * resets; isDoubleTapEvent returns false without it.
     */
    private boolean mDoubleTapPossible;
    /**
     * True from triggerLongPress until handleUp calls onLongPressUp and clears it.
     */
    private boolean mInLongPress;
    /**
     * Set by triggerLongPress so handleUp skips the single-tap path; handleMove also reads it to
     * decide whether moves after a long press are reported.
     */
    private boolean mIgnoreNextUp;
    /**
     * When true, handleMove scrolls on the first move even inside the touch slop.
     */
    private boolean mIgnoreTouchSlop;
    /**
     * Set on each down; a second finger replaces it with mRetainFling, so multi-touch blocks the
     * fling unless retention is on.
     */
    private boolean mIsFlingPossible;
    /**
     * Value copied into mIsFlingPossible when a second pointer lands.
     */
    private boolean mRetainFling;
    /**
     * Focus at the last down or pointer change; handleMove measures slop from it and handleUp
     * measures fling distance from it.
     */
    private float mDownFocusX;
    private float mDownFocusY;

    private float mUnusedFloatW;
    private float mUnusedFloatX;

    /**
     * 长按事件触发的时间偏移量，默认{@link #LONG_PRESS_TIMEOUT}
     */
    private int mLongPressTimeout = LONG_PRESS_TIMEOUT;

    /**
     * 可以识别的快速滑动的距离的平方值，默认为50的平方
     */
    private float mMinFlingDistanceSquared = DEFAULT_FLING_DISTANCE_SQUARED;

    /**
     * 检测滑动的速度跟踪器
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Focus of the latest event, copied from computeFocus in onTouchEvent and exposed by getFocusX
     * and getFocusY.
     */
    private final PointF mFocusPoint = new PointF();
    /**
     * Pointer count of the latest event, including a pointer that is lifting on ACTION_POINTER_UP.
     */
    private int mPointerCount;
    /**
     * Copy of the previous press's down event until handleDown recycles it; after that it is the
     * same object as mCurrentDownEvent, so the next press compares against it.
     */
    private MotionEvent mDownEvent;

    /**
     * When false, handleMove ignores every move between a long press and the release.
     */
    private boolean mAllowMoveAfterLongPress = true;


    /**
     * 在计算是向左还是向右滑动时，向右（不包括向右）且向下（不包括向下）滑动的夹角
     */
    private float mLeftToRightAngle = DEFAULT_LEFT_TO_RIGHT_ANGLE;

    /**
     * handleUp 中调用,在计算是向左还是向右滑动时，向左（不包括向左）且向下（不包括向下）滑动的夹角
     */
    private float mRightToLeftAngleSlop = DEFAULT_RIGHT_TO_LEFT_ANGLE;

    /**
     * handleUp 中调用,在计算是向上还是向下滑动时，向左（不包括向左）且向上（不包括向上）滑动的夹角
     */
    private float mTopToBottomAngleSlop = DEFAULT_TOP_TO_BOTTOM_ANGLE;

    /**
     * handleUp 中调用,在计算是向上还是向下滑动时，向右（不包括向右）且向上（不包括向上）滑动的夹角
     */
    private float mBottomToTopAngleSlop = DEFAULT_BOTTOM_TO_TOP_ANGLE;

    /**
     * Detector-owned copy of the latest down event, passed to tap, scroll, fling and long-press
     * callbacks.
     */
    private MotionEvent mCurrentDownEvent;
    /**
     * Same object as mCurrentUpEvent after each up; handleDown reads it as the previous release
     * when testing for a double tap.
     */
    private MotionEvent mPreviousUpEvent;
    /**
     * Detector-owned copy of the latest up event; copyEvent recycles the old copy each time a new
     * one is stored.
     */
    private MotionEvent mCurrentUpEvent;

    /**
     * Focus at the last reported scroll or pointer change; handleMove subtracts the new focus from
     * it to get the scroll distance.
     */
    private float mLastFocusX;
    private float mLastFocusY;

    /**
     * Rejects a null listener with a RuntimeException before anything else is set up; on success
     * it wires the listener back to this detector and reads slops and fling speeds from the
     * application context's ViewConfiguration.
     */
    public GestureDetectorPro(@Nullable GestureListener gestureListener) {
        if (gestureListener != null) {
            // The handler is built with the no-argument constructor, so it posts to the looper of
            // the thread running this constructor.
            this.mHandler = new GestureHandler(this);
            this.listener = gestureListener;
            // Lets SimpleGestureListener and its subclasses reach this detector, for example so
            // GestureListenerGroup can hand it to listeners it adds later.
            gestureListener.setGestureDetector(this);
            mLongPressEnabled = true;

            ViewConfiguration configuration = ViewConfiguration.get(AppContext.getContext());
            int touchSlop, moveSlop, doubleTapSlop;

            touchSlop = configuration.getScaledTouchSlop();
            moveSlop = configuration.getScaledTouchSlop();
            doubleTapSlop = configuration.getScaledDoubleTapSlop();
            mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();

            // Squares every slop once here so hot paths compare squared distances; a scaled slop
            // of 24 px becomes 576.
            mTouchSlopSquare = touchSlop * touchSlop;
            mMoveSlopSquare = moveSlop * moveSlop;
            mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        } else {
            throw new RuntimeException("Invoke GestureDetectorPro(Context, OnGestureListener) with null OnGestureListener.");
        }
    }

    /**
     * Ends the last pointer's press: settles the tap or single tap, checks for a fling, drops the
     * velocity tracker, cancels pending press timers and then reports tap, long-press release and
     * finger-up, returning the combined handled result.
     */
    private boolean handleUp(PointF focusPoint, MotionEvent ev) {
        // Keeps a private copy because the framework may reuse ev after dispatch, while the
        // handler may read the up event later.
        mCurrentUpEvent = copyEvent(mCurrentUpEvent, ev);

        mIsDown = false;
        // After a long press the release is not a tap: any pending delayed click is dropped and
        // the flag is cleared for the next press.
        if (mIgnoreNextUp) {
            mHandler.removeMessages(GestureHandler.MSG_FINALLY_CLICK);
            mIgnoreNextUp = false;

        } else if (mAlwaysInTapRegion && mConfirmSingleTap) {
            listener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
        }

        boolean handled = false;
        // Fling distance runs from mDownFocusX/Y, which pointer changes reset, so after
        // multi-touch it is measured from the last pointer change rather than the first down.
        if (mIsFlingPossible) {
            int deltaX = (int) (focusPoint.x - mDownFocusX);
            int deltaY = (int) (focusPoint.y - mDownFocusY);

            final VelocityTracker velocityTracker = mVelocityTracker;
            final int pointerId = ev.getPointerId(0);
            // 1000 asks for pixels per second; the velocity is read for pointer index 0 of the up
            // event.
            velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);

            final float velocityY = velocityTracker.getYVelocity(pointerId);
            final float velocityX = velocityTracker.getXVelocity(pointerId);

            // Both the distance and the speed must pass: with the default 2500, a move of (30, 40)
            // gives exactly 2500 and is rejected, while (40, 40) gives 3200 and qualifies if
            // either axis exceeds the minimum speed.
            if (((deltaX * deltaX) + (deltaY * deltaY)) > mMinFlingDistanceSquared
                    && ((Math.abs(velocityY) > mMinimumFlingVelocity) || (Math.abs(velocityX) > mMinimumFlingVelocity))) {

                handled = listener.onFling(mCurrentDownEvent, ev, velocityX, velocityY);
                // Directional callbacks follow the general fling and use the raw first-pointer
                // positions of the saved down and up events, not the focus points.
                handled |= dispatchFlingDirections(mCurrentDownEvent, mCurrentUpEvent, velocityX, velocityY);
            }
        }

        // Aliases the stored up copy so the next handleDown can measure the double-tap gap from
        // this release.
        mPreviousUpEvent = mCurrentUpEvent;
        // The next onTouchEvent obtains a fresh tracker, so velocities never span two presses.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }

        mConfirmSingleTap = false;

        // A release before TAP_TIMEOUT or the long-press time prevents onShowPress and onLongPress
        // for this press.
        mHandler.removeMessages(GestureHandler.MSG_SHORT_PRESS);
        mHandler.removeMessages(GestureHandler.MSG_LONG_PRESS);


        // Reported on every release that stayed within the touch slop, independent of the
        // single-tap and double-tap decisions.
        if (mAlwaysInTapRegion) {
            handled = listener.onTap(mCurrentDownEvent, mCurrentUpEvent);
        }

        // mInLongPress is cleared only here, so the long-press release is reported once.
        if (mInLongPress) {
            handled |= listener.onLongPressUp(mCurrentUpEvent);
            mInLongPress = false;
        }

        handled |= listener.onMajorFingerUp(ev);

        return handled;
    }

    /**
     * Clears timers, tracker and tap flags so nothing pending fires for the cancelled press, then
     * reports the finger as up.
     */
    private void handleCancel(PointF focusPoint, MotionEvent ev) {
        // 取消了点击手势
        resetState();
        listener.onMajorFingerUp(ev);
    }

    /**
     * Averages the coordinates of all pointers, leaving out the one being lifted on
     * ACTION_POINTER_UP so the focus already reflects the remaining fingers; pointers at (100,
     * 200) and (300, 400) give (200, 300), and lifting the second gives (100, 200).
     */
    private PointF computeFocus(final int action, MotionEvent ev) {
        PointF point = new PointF();
        final boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1;

        float sumX = 0, sumY = 0;
        final int count = ev.getPointerCount();
        for (int ix = 0; ix < count; ix++) {
            if (skipIndex != ix) {
                sumX += ev.getX(ix);
                sumY += ev.getY(ix);
            }
        }

        // ACTION_UP masks to a different action than ACTION_POINTER_UP, so a single lifting finger
        // still divides by 1 and is not skipped.
        final int div = pointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;
        point.set(focusX, focusY);
        return point;
    }

    /**
     * Full reset used on cancel: removes all three handler messages, recycles the velocity tracker
     * and clears the down and tap flags; mInLongPress is left unchanged.
     */
    private void resetState() {
        mHandler.removeMessages(GestureHandler.MSG_SHORT_PRESS);
        mHandler.removeMessages(GestureHandler.MSG_LONG_PRESS);
        mHandler.removeMessages(GestureHandler.MSG_FINALLY_CLICK);

        // Requires a live tracker; onTouchEvent obtains one before dispatching, so a cancel
        // reached through onTouchEvent has one here.
        mVelocityTracker.recycle();
        mVelocityTracker = null;

        mIsDown = false;
        mAlwaysInTapRegion = false;
        mDoubleTapPossible = false;
        mConfirmSingleTap = false;
        if (mIgnoreNextUp) {
            mIgnoreNextUp = false;
        }

    }

    /**
     * Lighter reset used when a second finger lands: cancels the timers and tap flags but keeps
     * the velocity tracker and mIsDown, because the gesture continues.
     */
    private void resetTapState() {
        mHandler.removeMessages(GestureHandler.MSG_SHORT_PRESS);
        mHandler.removeMessages(GestureHandler.MSG_LONG_PRESS);
        mHandler.removeMessages(GestureHandler.MSG_FINALLY_CLICK);

        mAlwaysInTapRegion = false;
        mDoubleTapPossible = false;
        mConfirmSingleTap = false;

        if (mIgnoreNextUp) {
            mIgnoreNextUp = false;
        }

    }

    /**
     * Obtains the new copy before recycling the old one and returns it, so callers replace their
     * field with the result in one assignment.
     */
    private MotionEvent copyEvent(MotionEvent oldEvent, MotionEvent ev) {
        MotionEvent currentEvent = MotionEvent.obtain(ev);
        if (oldEvent != null) {
            oldEvent.recycle();
        }
        return currentEvent;
    }

    /**
     * Calls every direction callback whose angular range contains the down-to-up angle and ORs
     * their results; the ranges share their edges, so an angle of exactly 45 with default settings
     * triggers both left-to-right and bottom-to-top.
     */
    private boolean dispatchFlingDirections(MotionEvent event1, MotionEvent event2,
                                            float velocityX, float velocityY) {
        boolean handled = false;
        final float angle = calculateFlingAngle(event1.getX(), event1.getY(), event2.getX(), event2.getY());

        /**
         * 滑动角度范围为[-180, 180]
         */
        if (angle >= mLeftToRightAngle && angle <= 90 + mBottomToTopAngleSlop) {
            handled |= listener.onFlingFromLeftToRight(event1, event2, velocityX, velocityY);

        }
        // Right-to-left is symmetric around -90 and uses only mRightToLeftAngleSlop, unlike
        // left-to-right, which combines two settings.
        if (angle <= -90 + mRightToLeftAngleSlop && angle >= -90 - mRightToLeftAngleSlop) {
            handled |= listener.onFlingFromRightToLeft(event1, event2, velocityX, velocityY);
        }

        // Downward angles sit near both +180 and -180 because calculateFlingAngle splits straight
        // down across the two ends of its range.
        if (angle <= -180 + mTopToBottomAngleSlop || angle >= 180 - mTopToBottomAngleSlop) {
            handled |= listener.onFlingFromTopToBottom(event1, event2, velocityX, velocityY);

        }
        if (angle <= mBottomToTopAngleSlop && angle >= -mBottomToTopAngleSlop) {
            handled |= listener.onFlingFromBottomToTop(event1, event2, velocityX, velocityY);
        }

        return handled;
    }

    /**
     * Runs from the handler at downTime + mLongPressTimeout; leaving the tap region and dropping
     * the delayed click keeps the release from also producing onTap or onSingleTap.
     */
    private void triggerLongPress() {
        mHandler.removeMessages(GestureHandler.MSG_FINALLY_CLICK);
        mConfirmSingleTap = false;
        mAlwaysInTapRegion = false;
        // Read by handleUp to skip tap handling and by handleMove to decide whether later movement
        // is reported.
        mIgnoreNextUp = true;
        mInLongPress = true;

        listener.onLongPress(mCurrentDownEvent);

    }

    /**
     * Only the gap between the previous up and this down is checked in time
     * (0..DOUBLE_TAP_TIMEOUT). A negative gap is rejected. The distance test compares its first
     * and third arguments, the previous down and this down.
     */
    private boolean isDoubleTapEvent(MotionEvent firstDown, MotionEvent previousUp,
                                     MotionEvent currentDown) {
        // Cleared when the earlier press moved past the move slop or when a second finger reset
        // the tap state.
        if (!mDoubleTapPossible) {
            return false; // 还未可能发生双击
        }
        final long deltaTime = currentDown.getEventTime() - previousUp.getEventTime();

        // The time and distance checks are independent of each other: with a double-tap slop of
        // 100 px (square 10000), downs 60 px apart in x and 70 in y give 8500 and pass.
        if (deltaTime <= DOUBLE_TAP_TIMEOUT && deltaTime >= 0) {
            final int deltaX = ((int) firstDown.getX()) - ((int) currentDown.getX());
            final int deltaY = ((int) firstDown.getY()) - ((int) currentDown.getY());
            return deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare;

        } else {
            return false;
        }
    }

    /**
     * Starts a press: records the down focus, copies the event, decides between a double tap and a
     * delayed single tap, arms the press timers and reports the finger as down.
     */
    private boolean handleDown(PointF curFocusPoint, MotionEvent ev) {
        mDownFocusX = mLastFocusX = curFocusPoint.x; // 记录按下手指时的坐标
        mDownFocusY = mLastFocusY = curFocusPoint.y;
        mCurrentDownEvent = MotionEvent.obtain(ev);

        boolean handled = false;

        // A pending delayed click means the earlier press began less than 100 ms ago; it is
        // cancelled so that press produces no single tap, and this press goes to the else branch
        // without a double-tap test.
        boolean hasDoubleClickSend = mHandler.hasMessages(GestureHandler.MSG_FINALLY_CLICK);
        if (hasDoubleClickSend) {
            mHandler.removeMessages(GestureHandler.MSG_FINALLY_CLICK);
        }
        if (mCurrentDownEvent != null && mPreviousUpEvent != null
                && !hasDoubleClickSend) {
            // mDownEvent still holds the previous press's down copy here, because it is replaced
            // only further below.
            if (isDoubleTapEvent(mDownEvent, mPreviousUpEvent,
                    mCurrentDownEvent)) {
                handled = listener.onDoubleTap(mDownEvent, mPreviousUpEvent,
                        mCurrentDownEvent);
            } else {
                // A press that is not a double tap gets a click message 100 ms later; the handler
                // reports a single tap then if the finger is up, or sets mConfirmSingleTap so
                // handleUp reports it.
                mHandler.sendEmptyMessageDelayed(GestureHandler.MSG_FINALLY_CLICK, 100);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(GestureHandler.MSG_FINALLY_CLICK, 100);
        }

        // Recycles the previous down copy before pointing mDownEvent at the current one; the two
        // fields then share one object.
        if (mDownEvent != null) {
            mDownEvent.recycle();
        }
        mDownEvent = mCurrentDownEvent;
        mAlwaysInTapRegion = true;
        mDoubleTapPossible = true;
        mIsDown = true;
        mIgnoreNextUp = false;
        mConfirmSingleTap = false;
        mIsFlingPossible = true;

        if (mCurrentDownEvent != null) {
            if (mLongPressEnabled) {
                mHandler.removeMessages(GestureHandler.MSG_LONG_PRESS);
                // MotionEvent down times and Handler timestamps both use the uptime clock, so the
                // timers are anchored to the touch rather than to when this code runs.
                mHandler.sendEmptyMessageAtTime(GestureHandler.MSG_LONG_PRESS,
                        mCurrentDownEvent.getDownTime() + mLongPressTimeout);
            }
            mHandler.sendEmptyMessageAtTime(GestureHandler.MSG_SHORT_PRESS,
                    mCurrentDownEvent.getDownTime() + TAP_TIMEOUT);
        }

        handled |= listener.onMajorFingerDown(ev);

        return handled;
    }

    /**
     * Reports scrolling of the focus point and, with two or more pointers, the scale and rotation
     * between the first two; returns whether scroll callbacks handled the event.
     */
    private boolean handleMove(PointF curFocusPoint, MotionEvent ev) {
        boolean handled = false;
        // mIgnoreNextUp is set by a long press and cleared by the next down or a reset, so this
        // blocks every move for the rest of a long-pressed press when moving after a long press is
        // disallowed.
        if (mIgnoreNextUp && !mAllowMoveAfterLongPress) {
            return false; // 长按之后若不允许滑动则不处理，由mAllowMoveAfterLongPress控制
        }
        // Distances run from the old focus to the new one, so moving the finger left or up gives
        // positive values.
        final float scrollX = mLastFocusX - curFocusPoint.x;
        final float scrollY = mLastFocusY - curFocusPoint.y;
        if (mAlwaysInTapRegion) {
            // Deltas are truncated to whole pixels before squaring; with a slop square of 64, a
            // move of (5, 6) gives 61 and does not scroll, while (6, 6) gives 72 and does.
            final int deltaX = (int) (curFocusPoint.x - mDownFocusX);
            final int deltaY = (int) (curFocusPoint.y - mDownFocusY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            if (distance > mTouchSlopSquare || mIgnoreTouchSlop) {
                handled = listener.onScroll(mCurrentDownEvent, ev, scrollX, scrollY);
                if (ev.getPointerCount() == 1) { // 单点触控
                    handled |= listener.onMajorScroll(mCurrentDownEvent, ev, scrollX, scrollY);
                }
                mLastFocusX = curFocusPoint.x;
                mLastFocusY = curFocusPoint.y;
                // Crossing the slop ends the tap: no delayed click, show-press or long-press can
                // follow, and later moves use the 1-pixel rule below.
                mAlwaysInTapRegion = false;
                mHandler.removeMessages(GestureHandler.MSG_FINALLY_CLICK);
                mHandler.removeMessages(GestureHandler.MSG_SHORT_PRESS);
                mHandler.removeMessages(GestureHandler.MSG_LONG_PRESS);
            }
            // Checked even when mIgnoreTouchSlop forces scrolling, so the double-tap chance is
            // dropped on distance alone.
            if (distance > mMoveSlopSquare) {
                mDoubleTapPossible = false;
            }

        } else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)) {
            // Scroll the content when there is a length change during movement
            // of data
            handled = listener.onScroll(mCurrentDownEvent, ev, scrollX, scrollY);
            if (ev.getPointerCount() == 1) { // 单点触控
                handled |= listener.onMajorScroll(mCurrentDownEvent, ev, scrollX, scrollY);
            }
            // The last focus advances only when a scroll is reported, so movements smaller than 1
            // pixel accumulate until one axis reaches 1.
            mLastFocusX = curFocusPoint.x;
            mLastFocusY = curFocusPoint.y;
        }

        /*
         * 处理多点触控拖动
         */
        if (hasMultiplePointers(ev)) {
            //获取两个手指之间距离的比例，一般用来比较缩放手势时使用
            float scale;
            /*
             * 判断是滑动还是缩放：两个手指移动方向相差较大时视为缩放
             */

            float firstPointerAngle = calculateFlingAngle(ev.getX(0),
                    ev.getY(0), mFirstPointerPoint.x, mFirstPointerPoint.y);
            // Each angle points from a pointer's current position back to where it was at the
            // previous multi-touch event; both are built the same way, so their difference
            // compares the two directions of travel.
            float secondPointerAngle = calculateFlingAngle(ev.getX(1),
                    ev.getY(1), mSecondPointerPoint.x, mSecondPointerPoint.y);

            // The fingers count as scaling only when their directions differ by more than 30
            // degrees; moving together in parallel reports scale 1.
            if (Math.abs(firstPointerAngle - secondPointerAngle) > 30) {
                if (mPreviousSpan > 0) {
                    // The ratio uses the two spans stored by earlier events, before this event's
                    // span is measured; spans of 200 then 220 give 1.1.
                    scale = mCurrentSpan / mPreviousSpan;
                } else {
                    scale = 1.0f;
                }
            } else {
                scale = 1.0f;
            }

            mPreviousSpan = mCurrentSpan;
            mPreviousAngle = mCurrentAngle;
            mCurrentSpan = GeometryUtils.distance(ev.getX(0), ev.getY(0),
                    ev.getX(1), ev.getY(1));
            mCurrentAngle = calculateFlingAngle(ev.getX(0), ev.getY(0),
                    ev.getX(1), ev.getY(1));

            // The angle change is this event's line angle minus the previous one, after both were
            // updated just above.
            listener.onDoubleGestureMove(scale, mCurrentAngle
                    - mPreviousAngle, curFocusPoint);

            // Stored so the next move can compute each pointer's direction of travel.
            mFirstPointerPoint.set(ev.getX(0), ev.getY(0));
            mSecondPointerPoint.set(ev.getX(1), ev.getY(1));
        }
        return handled;
    }

    /**
     * Handles an extra finger landing: moves the focus baselines to the new focus, ends any tap in
     * progress, decides whether a fling stays possible and sets up the two-finger span and angle
     * baselines.
     */
    private boolean handlePointerDown(PointF curFocusPoint, MotionEvent ev) {
        // Resetting both last and down focus keeps the jump in focus caused by the new finger from
        // being reported as a scroll.
        mLastFocusX = curFocusPoint.x;
        mLastFocusY = curFocusPoint.y;
        mDownFocusX = mLastFocusX;
        mDownFocusY = mLastFocusY;

        boolean handled = listener.onMinorFingerDown(ev);

        // A second finger cancels the pending single tap, show-press and long-press and rules out
        // a double tap.
        resetTapState();

        mIsFlingPossible = mRetainFling;

        // mPointerCount equals 2 when the second finger lands, so this start callback fires for
        // that finger and not for a third.
        if (mPointerCount == 2) {
            //双点触控
            listener.onDoubleGestureStart(new PointF(ev.getX(0), ev.getY(0)),
                    new PointF(ev.getX(1), ev.getY(1)), curFocusPoint);
        }

        /*
         *多点触摸
         */
        if (hasMultiplePointers(ev)) {
            mCurrentSpan = GeometryUtils.distance(ev.getX(0), ev.getY(0),
                    ev.getX(1), ev.getY(1));
            mCurrentAngle = calculateFlingAngle(ev.getX(0), ev.getY(0),
                    ev.getX(1), ev.getY(1));
            // Previous equals current, so the first following move reports scale 1 and a rotation
            // measured from this pose.
            mPreviousSpan = mCurrentSpan;
            mPreviousAngle = mCurrentAngle;

            mFirstPointerPoint.set(ev.getX(0), ev.getY(0));
            mSecondPointerPoint.set(ev.getX(1), ev.getY(1));
        }

        return handled;
    }

    private boolean hasMultiplePointers(MotionEvent ev) {
        return ev.getPointerCount() >= 2;
    }

    /**
     * Handles one finger of several lifting: moves the focus baselines to the remaining fingers,
     * clears velocities when the remaining fingers move against the lifted one, reports the lift
     * and refreshes the two-finger baselines.
     */
    private boolean handlePointerUp(PointF curFocusPoint, MotionEvent ev) {
        mLastFocusX = curFocusPoint.x;
        mLastFocusY = curFocusPoint.y;

        mDownFocusX = mLastFocusX;
        mDownFocusY = mLastFocusY;

        mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
        final int liftingIndex = ev.getActionIndex();
        final int id = ev.getPointerId(liftingIndex);

        // Despite their names these hold the lifting pointer's own velocity, used for the dot
        // products below.
        final float sumX = mVelocityTracker.getXVelocity(id);
        final float sumY = mVelocityTracker.getYVelocity(id);
        int count = ev.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (i == liftingIndex) {
                continue;
            }
            // Pointer is still down.

            final int otherId = ev.getPointerId(i);
            final float xVel = mVelocityTracker.getXVelocity(otherId);
            final float yVel = mVelocityTracker.getYVelocity(otherId);
            // 与抬起的手指方向相反时清空速度跟踪器
            if ((xVel * sumX + yVel * sumY) < 0) {
                mVelocityTracker.clear();
                break;
            }
        }

        boolean handled = listener.onMinorFingerUp(ev);

        /*
         * 双指触控单个手指抬起
         */
        if (mPointerCount == 2) {
            listener.onDoubleGestureStart(new PointF(ev.getX(0), ev.getY(0)),
                    new PointF(ev.getX(1), ev.getY(1)), curFocusPoint);
        }
        /*
         * 多手指触控
         */
        if (hasMultiplePointers(ev)) {
            // Indices 0 and 1 of this event may include the lifting pointer, so the baseline can
            // refer to a finger that is leaving.
            mCurrentSpan = GeometryUtils.distance(ev.getX(0), ev.getY(0),
                    ev.getX(1), ev.getY(1));
            mCurrentAngle = calculateFlingAngle(ev.getX(0), ev.getY(0),
                    ev.getX(1), ev.getY(1));
            mPreviousSpan = mCurrentSpan;
            mPreviousAngle = mCurrentAngle;

            mFirstPointerPoint.set(ev.getX(0), ev.getY(0));
            mSecondPointerPoint.set(ev.getX(1), ev.getY(1));
        }

        return handled;

    }

    /**
     * Returns the direction from the first point to the second in degrees, with 0 straight up, 90
     * right, -90 left and ±180 down; (dx, dy) = (3, -4) gives asin(0.6), about 36.87, and (0, 10)
     * gives -180.
     */
    private float calculateFlingAngle(float firstDownX, float firstDownY,
                                      float secondDownX, float secondDownY) {

        float angle = 0;
        float c_angle = 0;
        float deltaX = 0;// 两点之间的x坐标的差值
        float deltaY = 0;// 两点之间的y坐标的差值

        // Screen y grows downward, so a negative deltaY means the second point lies above the
        // first.
        deltaX = secondDownX - firstDownX;
        deltaY = secondDownY - firstDownY;
        if (deltaX >= 0 && deltaY <= 0) { // 第一象限
            angle = (float) (Math.asin(deltaX
                    / Math.sqrt(deltaX * deltaX + deltaY * deltaY)) * 180
                    / Math.PI);
            c_angle = angle;

        } else if (deltaX <= 0 && deltaY <= 0) { // 第二象限
            angle = (float) (Math.asin(deltaX
                    / Math.sqrt(deltaX * deltaX + deltaY * deltaY)) * 180
                    / Math.PI);
            c_angle = angle;

        } else if (deltaX <= 0 && deltaY >= 0) { // 第三象限
            angle = (float) (Math.asin(deltaX
                    / Math.sqrt(deltaX * deltaX + deltaY * deltaY)) * 180
                    / Math.PI);
            // Mirrors the asin result, which lies in [-90, 0], into [-180, -90]; dx = -3, dy = 4
            // gives -36.87 and then -143.13.
            c_angle = (float) (-180 - angle);

        } else if (deltaX >= 0 && deltaY >= 0) { // 第四象限
            angle = (float) (Math.asin(deltaX
                    / Math.sqrt(deltaX * deltaX + deltaY * deltaY)) * 180
                    / Math.PI);
            // Mirrors the asin result, which lies in [0, 90], into [90, 180]; dx = 3, dy = 4 gives
            // 36.87 and then 143.13.
            c_angle = (float) (180 - angle);
        }
        // Identical points make 0/0 and NaN from asin, which is reported as 0, the same as
        // straight up.
        if (Float.isNaN(c_angle)) {
            return 0;
        } else {
            return c_angle;
        }
    }

    /**
     * Entry point for every touch event: updates pointer count and focus, feeds the velocity
     * tracker, dispatches by masked action, calls onGestureEnd after every event and returns the
     * handler's handled result.
     */
    public final boolean onTouchEvent(@NonNull MotionEvent ev) {
        Stopwatch stopwatch = Stopwatch.createStarted();

        // 更新手指焦点
        mPointerCount = ev.getPointerCount();
        final int action = ev.getAction();
        PointF focusPoint = computeFocus(action, ev);
        mFocusPoint.set(focusPoint);

        // The tracker is dropped after each up or cancel, so the first event of a new press
        // creates a new one.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // The movement is added before dispatch, so handleUp and handlePointerUp see velocities
        // that include this event.
        mVelocityTracker.addMovement(ev);

        boolean handled = false;
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                //第一个手指落下
                handled = handleDown(focusPoint, ev);
                break;
            }

            /*
             * 手指移动
             */
            case MotionEvent.ACTION_MOVE:
                handled = handleMove(focusPoint, ev);
                break;

            case MotionEvent.ACTION_UP: {
                // 最后一个手指抬起事件
                handled = handleUp(focusPoint, ev);
                break;
            }

            /*
             *取消手势
             */
            case MotionEvent.ACTION_CANCEL: {
                handleCancel(focusPoint, ev);
                break;
            }

            /*
             * 多点触摸
             */
            case MotionEvent.ACTION_POINTER_DOWN: {
                handled = handlePointerDown(focusPoint, ev);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                handled = handlePointerUp(focusPoint, ev);
                break;
            }

        }
        // Called for every action, including ones with no case above; its return value does not
        // affect the result.
        listener.onGestureEnd(ev);

        ViewUtils.log("检测手势耗时：" + stopwatch.elapsed(), TAG);
        return handled;
    }

    public void setAllowMoveAfterLongPress(boolean allowMoveAfterLongPress) {
        mAllowMoveAfterLongPress = allowMoveAfterLongPress;
    }

    /**
     * Stores the square for handleUp; 100 becomes 10000, and a negative value becomes 0, so any
     * movement counts as far enough.
     */
    public void setMinFlingDistance(float distance) {
        mMinFlingDistanceSquared = distance < 0 ? 0 : distance * distance;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        mLongPressEnabled = longPressEnabled;
    }

    /**
     * Values below 150 ms are raised to 150, so 100 becomes 150; the new value applies from the
     * next down, when MSG_LONG_PRESS is scheduled.
     */
    public void setLongPressTimeout(int longPressTimeout) {
        this.mLongPressTimeout = longPressTimeout < 150 ? 150 : longPressTimeout;
    }

    public void setIgnoreTouchSlop(boolean ignoreTouchSlop) {
        this.mIgnoreTouchSlop = ignoreTouchSlop;
    }

    /**
     * Controls whether a fling can still fire after a second finger has landed during the press.
     */
    public void setRetainFling(boolean retainFling) {
        mRetainFling = retainFling;
    }

    /**
     * 在计算是向左还是向右滑动时，向右（不包括向右）且向上（不包括向上）滑动的夹角
     */
    public void setBottomToTopAngleSlop(float mBottomToTopAngleSlop) {
        this.mBottomToTopAngleSlop = mBottomToTopAngleSlop;
    }

    /**
     * 在计算是向左还是向右滑动时，向右（不包括向右）且向下（不包括向下）滑动的夹角
     */
    public void setLeftToRightAngle(float mLeftToRightAngle) {
        this.mLeftToRightAngle = mLeftToRightAngle;
    }

    /**
     * 在计算是向左还是向右滑动时，向左（不包括向左）且向下（不包括向下）滑动的夹角
     */
    public void setRightToLeftAngleSlop(float mRightToLeftAngleSlop) {
        this.mRightToLeftAngleSlop = mRightToLeftAngleSlop;
    }

    /**
     * Half-width of the top-to-bottom range on both sides of ±180; 30 selects angles at or below
     * -150 or at or above 150.
     */
    public void setTopToBottomAngleSlop(float mTopToBottomAngleSlop) {
        this.mTopToBottomAngleSlop = mTopToBottomAngleSlop;
    }

    /**
     * Focus of the latest event, excluding a pointer being lifted; valid after the first
     * onTouchEvent call.
     */
    public float getFocusX() {
        return mFocusPoint.x;
    }

    public float getFocusY() {
        return mFocusPoint.y;
    }

    /**
     * 获取当前手势检测器下手指数量
     *
     * @return 返回当前手势检测器下手指数量
     */
    public int getPointerCount() {
        // Includes a pointer that is in the middle of lifting when the latest event was
        // ACTION_POINTER_UP.
        return mPointerCount;
    }


    /**
     * Callbacks this detector calls while it interprets touches; boolean results are ORed or
     * assigned into the value onTouchEvent returns, except those of onDoubleGestureStart,
     * onDoubleGestureMove and onGestureEnd, which it ignores, and the detector itself never calls
     * isEnable or setEnable.
     */
    public interface GestureListener {

        /**
         * 双指拖动多点触控手势,被手势检测器调用在多手指手势移动之间
         *
         * @param moveFold  相邻的两个两个手指之间距离的比值例如这一次的距离与上一次距离之间的比值
         * @param moveAngle 相邻的两个两个手指之间角度的变化
         * @param window    计算双指手势比例的焦点
         * @return true if the event is consumed, else false
         */
        boolean onDoubleGestureMove(float moveFold, float moveAngle, @NonNull PointF window);

        /**
         * 双指拖动多点触控手势,被手势检测器调用在开始的时候
         *
         * @param coords1 第一个手指的触控的坐标
         * @param coords2 第二个手指的触控的坐标
         * @param window  计算双指手势比例的焦点
         * @return true if the event is consumed, else false
         */
        boolean onDoubleGestureStart(@NonNull PointF coords1, @NonNull PointF coords2, @NonNull PointF window);

        /**
         * 双击手势被手势检测器调用
         *
         * @param event1 第一个手指初的点击事件
         * @param event2 第一个手指的抬起事件
         * @param event3 第二次手指的按下事件
         * @return true if the event is consumed, else false
         */
        boolean onDoubleTap(@Nullable MotionEvent event1, @Nullable MotionEvent event2, @Nullable MotionEvent event3);

        /**
         * 滑动手势被手势检测器调用在最后一个手指抬起
         *
         * @param fromEvent       滑动手势起点触控事件
         * @param toEvent         滑动手势终点触控事件
         * @param velocityX       手指靠近手机屏幕时点速度
         * @param velocityY       手指靠近手机屏幕时垂直方向的速度
         * @return true if the event is consumed, else false
         */
        boolean onFling(@Nullable MotionEvent fromEvent, @Nullable MotionEvent toEvent, float velocityX,
                        float velocityY);

        /**
         * 从左向右滑动手势被手势检测器调用在最后一个手指抬起
         *
         * @param event1          滑动起点的触控事件
         * @param event2          滑动终点的触控事件
         * @param velocityX       手指靠近手机屏幕时点速度
         * @param velocityY       手指靠近手机屏幕时垂直方向的速度
         * @return true if the event is consumed, else false
         */
        boolean onFlingFromLeftToRight(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX,
                                       float velocityY);

        /**
         * 从右向左滑动手势被手势检测器调用在最后一个手指抬起
         *
         * @param event1          滑动起点的触控事件
         * @param event2          滑动终点的触控事件
         * @param velocityX       手指靠近手机屏幕时点速度
         * @param velocityY       手指靠近手机屏幕时垂直方向的速度
         * @return true if the event is consumed, else false
         */
        boolean onFlingFromRightToLeft(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX,
                                       float velocityY);

        /**
         * 以向下滑动的手势被手势检测器调用在最后一个手指抬起
         *
         * @param event1          滑动起点的触控事件
         * @param event2          滑动终点的触控事件
         * @param velocityX       手指靠近手机屏幕时点速度
         * @param velocityY       手指靠近手机屏幕时垂直方向的速度
         * @return true if the event is consumed, else false
         */
        boolean onFlingFromTopToBottom(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX,
                                       float velocityY);

        /**
         * 以向上滑动的手势被手势检测器调用在最后一个手指抬起
         *
         * @param event1          滑动起点的触控事件
         * @param event2          滑动终点的触控事件
         * @param velocityX       手指靠近手机屏幕时点速度
         * @param velocityY       手指靠近手机屏幕时垂直方向的速度
         * @return true if the event is consumed, else false
         */
        boolean onFlingFromBottomToTop(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX,
                                       float velocityY);

        /**
         * 结束触控事件调用
         *
         * @param e 触控事件
         */
        boolean onGestureEnd(@NonNull MotionEvent e);

        /**
         * 被手势检测器调用在长按手势触发后，用{@link GestureDetectorPro#setLongPressTimeout(int)}设置
         * {@link GestureDetectorPro#setLongPressEnabled(boolean)}需被设置true才生效
         *
         * @param e 长按事件
         * @return true if the event is consumed, else false
         */
        boolean onLongPress(@NonNull MotionEvent e);

        /**
         * 被手势检测器调用在长按手势后抬起
         *
         * @param e 长按抬起事件
         * @return true if the event is consumed, else false
         */
        boolean onLongPressUp(@NonNull MotionEvent e);

        /**
         * 被手势检测到主要手指按下的时候，如果存在多个手指，那么只有第一个按下的手指被主要手指
         *
         * @param e 按下事件
         * @return true if the event is consumed, else false
         */
        boolean onMajorFingerDown(@NonNull MotionEvent e);

        /**
         * 被手势检测器调用在最后一个主要手指抬起或触控被取消的时候
         *
         * @param e 最后一个主要手指抬起的事件
         * @return true if the event is consumed, else false
         */
        boolean onMajorFingerUp(@Nullable MotionEvent e);

        /**
         * 在主要手指按下之后并且发生移动就会会调用，常用来实现单手指拖动
         *
         * @param e1        主要手指的最初点击事件
         * @param e2        主要手指移动的结束事件
         * @param distanceX 主要手指在x轴上移动的距离
         * @param distanceY 主要手指在y轴上移动的距离
         * @return true if the event is consumed, else false
         */
        boolean onMajorScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX,
                              float distanceY);

        /**
         * 被手势检测器调在第二个或者更多的手指按下是调用
         *
         * @param e 手指触碰事件
         * @return true if the event is consumed, else false
         */
        boolean onMinorFingerDown(@Nullable MotionEvent e);

        /**
         * 被手势检测器调在第二个或更多的手指抬起是就发生调用
         *
         * @param e 触控事件
         * @return true if the event is consumed, else false
         */
        boolean onMinorFingerUp(@Nullable MotionEvent e);

        /**
         * 被手势检测器调用在任意手指按下之后系，每次总报告相对于之前的点的滚动距离
         *
         * @param distanceX 最后两次点之间x轴方向上的滚动距离
         * @param distanceY 最后两次点之间y轴方向上的滚动距离
         * @return true if the event is consumed, else false
         */
        boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY);

        /**
         * 被手势检测器调用在长按手势触发之前调用
         *
         * @param e 手指触碰事件
         */
        void onShowPress(@Nullable MotionEvent e);

        /**
         * 以确保的适合点击的时候调用，与onDoubleTap方法互斥，当onDoubleTap发生时，此方法将不会被调用
         *
         * @param e1 按下时刻的触摸事件
         * @param e2 抬起时刻的触摸事件
         * @return true if the event is consumed, else false
         */
        boolean onSingleTap(@NonNull MotionEvent e1, @NonNull MotionEvent e2);

        /**
         * 以确保的适合点击的时候调用
         *
         * @param e1 第一个手指初的点击事件
         * @param e2 第一个手指的抬起事件
         * @return true the event is consumed, else false
         */
        boolean onTap(@NonNull MotionEvent e1, @NonNull MotionEvent e2);

        /**
         * 设置手势检测器
         *
         * @param gestureDetector 手势检测器
         */
        void setGestureDetector(@NonNull GestureDetectorPro gestureDetector);

        /**
         * 设置手势监听器是否可用
         *
         * @param enable true是可用，
         *               false不可用
         */
        void setEnable(boolean enable);

        /**
         * 判断当前手势监听器是否可用
         *
         * @return true是可用，
         * false不可用
         */
        boolean isEnable();
    }

    /**
     * SimpleGestureListener.
     * <p>
     * SimpleGestureListener的onScroll回调同时对单点触控和多点触控生效。
     */
    public static class SimpleGestureListener implements GestureListener {

        /**
         * Filled in by setGestureDetector, which the detector's constructor calls; it stays null
         * for an instance that was never handed to a detector.
         */
        @NonNull
        public GestureDetectorPro detector;
        /**
         * Read by GestureListenerGroup to skip disabled members; defaults to enabled.
         */
        private boolean enabled = true;

        @NonNull
        public GestureDetectorPro getDetector() {
            return detector;
        }

        public void setDetector(@NonNull GestureDetectorPro gestureDetector) {
            detector = gestureDetector;
        }

        /**
         * @return 是否可用
         */
        @Override
        public boolean isEnable() {
            return enabled;
        }

        /**
         * Every callback here returns false so a subclass overrides only what it needs and reports
         * nothing else as handled.
         */
        @Override
        public boolean onDoubleGestureMove(float moveFold, float moveAngle, @NonNull PointF window) {
            return false;
        }

        @Override
        public boolean onDoubleGestureStart(@NonNull PointF coords1, @NonNull PointF coords2, @NonNull PointF window) {
            return false;
        }

        @Override
        public boolean onDoubleTap(@Nullable MotionEvent event1, @Nullable MotionEvent event2, @Nullable MotionEvent event3) {
            return false;
        }

        @Override
        public boolean onFling(@Nullable MotionEvent fromEvent, @Nullable MotionEvent toEvent, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromBottomToTop(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromLeftToRight(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromRightToLeft(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromTopToBottom(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onGestureEnd(@NonNull MotionEvent e) {
            return false;
        }

        @Override
        public boolean onLongPress(@NonNull MotionEvent e) {
            return false;
        }

        @Override
        public boolean onLongPressUp(@NonNull MotionEvent e) {
            return false;
        }

        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent e) {
            return false;
        }

        @Override
        public boolean onMajorFingerUp(@Nullable MotionEvent e) {
            return false;
        }

        @Override
        public boolean onMajorScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onMinorFingerDown(@Nullable MotionEvent e) {
            return false;
        }

        @Override
        public boolean onMinorFingerUp(@Nullable MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(@Nullable MotionEvent e) {
        }

        @Override
        public boolean onSingleTap(@NonNull MotionEvent e1, @NonNull MotionEvent e2) {
            return false;
        }

        @Override
        public boolean onTap(@NonNull MotionEvent e1, @NonNull MotionEvent e2) {
            return false;
        }

        /**
         * Routes the detector's back-reference into the public detector field.
         */
        @Override
        public void setGestureDetector(@NonNull GestureDetectorPro gestureDetector) {
            setDetector(gestureDetector);
        }

        /**
         * @param isEnable true 设置为可用
         */
        @Override
        public void setEnable(boolean isEnable) {
            enabled = isEnable;
        }

    }

    /**
     * GestureHandler.
     */
    private static final class GestureHandler extends Handler {
        /**
         * Message code for the show-press timer scheduled at downTime + TAP_TIMEOUT.
         */
        final static int MSG_SHORT_PRESS = 1;
        /**
         * Message code for the long-press timer scheduled at downTime + mLongPressTimeout.
         */
        final static int MSG_LONG_PRESS = 2;
        /**
         * Message code for the delayed click sent 100 ms after a down that is not a double tap.
         */
        final static int MSG_FINALLY_CLICK = 3;

        /**
         * Weak, so a pending message does not keep the detector alive; messages arriving after it
         * is collected are dropped.
         */
        private final WeakReference<GestureDetectorPro> detector;

        GestureHandler(@NonNull GestureDetectorPro gestureDetector) {
            super();
            detector = new WeakReference<>(gestureDetector);
        }

        /**
         * Runs on the handler's looper and reaches into the detector's fields directly, so it
         * relies on the same thread that feeds onTouchEvent.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            GestureDetectorPro gestureDetector = detector.get();

            if (gestureDetector != null) {

                switch (msg.what) {
                    case MSG_SHORT_PRESS:
                        gestureDetector.listener.onShowPress(gestureDetector.mCurrentDownEvent);
                        break;

                    case MSG_LONG_PRESS:
                        gestureDetector.triggerLongPress();
                        break;

                    case MSG_FINALLY_CLICK:
                        if (gestureDetector.listener != null) {
                            // A finger already up means the release happened within 100 ms and
                            // handleUp did not report a tap, so the single tap goes out now with
                            // the stored down and up copies.
                            if (!gestureDetector.mIsDown) {
                                gestureDetector.listener.onSingleTap(
                                        gestureDetector.mCurrentDownEvent,
                                        gestureDetector.mCurrentUpEvent);
                            } else {
                                // The finger is still down, so handleUp will report the single tap
                                // if the press is still in the tap region at release.
                                gestureDetector.mConfirmSingleTap = true;
                            }
                        }
                        break;

                    default:
                        // Only the three codes above are ever sent, so anything else raises a
                        // RuntimeException.
                        throw new RuntimeException("Unknown message " + msg);
                }
            }
        }
    }

    /**
     * GestureListenerGroup.
     * <p>
     * GestureListenerGroup是SimpleGestureListener的子类，在其基础上扩展管理多个手势监听器。
     * 应该使用{@link #addListener(GestureListener)}、{@link #removeListener(GestureListener)}管理监听器。
     */
    public static class GestureListenerGroup extends SimpleGestureListener {

        /**
         * Members in dispatch order; additions go to the head, so the most recently added listener
         * is asked first.
         */
        @NonNull
        private final LinkedList<GestureListener> listeners = new LinkedList<>();

        /**
         * 获取集合类
         *
         * @return 获取集合类
         */
        @NonNull
        public final LinkedList<GestureListener> getListeners() {
            // Returns the live list rather than a copy, so changes made through it affect
            // dispatch.
            return listeners;
        }

        /**
         * 为手势监听器设置手势检测器，并在主线程中将其添加到列表头部。
         *
         * @param newListener 要添加的手势监听器
         */
        public final void addListener(@NonNull final GestureListener newListener) {
            // The member receives this group's detector before it is queued into the list.
            newListener.setGestureDetector(getDetector());
            {
                // The insertion runs through MainThread2.runOnMainThread, so the member may not be
                // in the list yet when addListener returns.
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        getListeners().add(0, newListener);
                    }
                });
            }
        }

        /**
         * 在主线程中删除一个手势监听器。
         *
         * @param removed 要删除的手势监听器
         */
        public final void removeListener(@NonNull final GestureListener removed) {
            // Removal also goes through the main thread, so a listener can still receive callbacks
            // until that runnable runs.
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    getListeners().remove(removed);
                }
            });
        }

        /**
         * @param moveFold       相邻的两个两个手指之间距离的比值例如这一次的距离与上一次距离之间的比值
         * @param moveAngle      相邻的两个两个手指之间角度的变化
         * @param window         计算双指手势比例的焦点
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onDoubleGestureMove(float moveFold, float moveAngle, @NonNull PointF window) {
            // Members are asked in list order; the first enabled member returning true stops the
            // loop, and later members do not see the event.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onDoubleGestureMove(moveFold, moveAngle, window)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * @param coords1  第一个手指的触控的坐标
         * @param coords2  第二个手指的触控的坐标
         * @param window   计算双指手势比例的焦点
         * @return 最后一个注册的手势监听器的处理结果（不可用时为 false）
         */
        @Override
        public boolean onDoubleGestureStart(@NonNull PointF coords1, @NonNull PointF coords2, @NonNull PointF window) {
            // Every enabled member is called regardless of earlier results; the value kept is from
            // the final element, which is the earliest added member because additions go to the
            // head.
            boolean handled = false;
            for (GestureListener listener : listeners) {
                handled = listener.isEnable() && listener.onDoubleGestureStart(coords1, coords2, window);
            }

            return handled;
        }

        /**
         * @param event1 第一个手指初的点击事件
         * @param event2 第一个手指的抬起事件
         * @param event3 第二次手指的按下事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onDoubleTap(@Nullable MotionEvent event1, @Nullable MotionEvent event2, @Nullable MotionEvent event3) {
            // First-true-wins: a member that consumes the double tap hides it from members behind
            // it.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onDoubleTap(event1, event2, event3)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * @param fromEvent 滑动手势起点触控事件
         * @param toEvent   滑动手势终点触控事件
         * @param velocityX 手指靠近手机屏幕时点速度
         * @param velocityY 手指靠近手机屏幕时垂直方向的速度
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onFling(@Nullable MotionEvent fromEvent, @Nullable MotionEvent toEvent, float velocityX, float velocityY) {
            // First-true-wins; directional fling callbacks are dispatched separately by the
            // detector, so a consumed onFling does not stop them.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onFling(fromEvent, toEvent, velocityX, velocityY)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param event1    滑动起点的触控事件
         * @param event2    滑动终点的触控事件
         * @param velocityX 手指靠近手机屏幕时点速度
         * @param velocityY 手指靠近手机屏幕时垂直方向的速度
         * @return 最后一个注册的手势监听器的处理结果（不可用时为 false）
         */
        @Override
        public boolean onFlingFromBottomToTop(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            // Like onDoubleGestureStart, every enabled member is called and the result is that of
            // the final element in the list.
            boolean handled = false;
            for (GestureListener listener : listeners) {
                handled = listener.isEnable() && listener.onFlingFromBottomToTop(event1, event2, velocityX, velocityY);
            }

            return handled;
        }

        /**
         * @param event1    滑动起点的触控事件
         * @param event2    滑动终点的触控事件
         * @param velocityX 手指靠近手机屏幕时点速度
         * @param velocityY 手指靠近手机屏幕时垂直方向的速度
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onFlingFromLeftToRight(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onFlingFromLeftToRight(event1, event2, velocityX, velocityY)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param event1    滑动起点的触控事件
         * @param event2    滑动终点的触控事件
         * @param velocityX 手指靠近手机屏幕时点速度
         * @param velocityY 手指靠近手机屏幕时垂直方向的速度
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onFlingFromRightToLeft(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onFlingFromRightToLeft(event1, event2, velocityX, velocityY)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param event1    滑动起点的触控事件
         * @param event2    滑动终点的触控事件
         * @param velocityX 手指靠近手机屏幕时点速度
         * @param velocityY 手指靠近手机屏幕时垂直方向的速度
         *
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onFlingFromTopToBottom(@Nullable MotionEvent event1, @Nullable MotionEvent event2, float velocityX, float velocityY) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onFlingFromTopToBottom(event1, event2, velocityX, velocityY)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param touchEvent 结束触控事件调用
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onGestureEnd(@NonNull MotionEvent touchEvent) {
            // First-true-wins; the detector ignores this result, so it only controls which members
            // see the event.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onGestureEnd(touchEvent)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param downEvent 长按事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onLongPress(@NonNull MotionEvent downEvent) {
            // A member returning true keeps the remaining members from seeing the long press.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onLongPress(downEvent)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param upEvent 长按抬起事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onLongPressUp(@NonNull MotionEvent upEvent) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onLongPressUp(upEvent)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param downEvent 按下事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent downEvent) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onMajorFingerDown(downEvent)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * @param event 最后一个主要手指抬起的事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onMajorFingerUp(@Nullable MotionEvent event) {
            // First-true-wins; also reached through handleCancel, so a consuming member hides
            // cancellations from the rest.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onMajorFingerUp(event)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * @param downEvent 主要手指的最初点击事件
         * @param moveEvent 主要手指移动的结束事件
         * @param distanceX 主要手指在x轴上移动的距离
         * @param distanceY 主要手指在y轴上移动的距离
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onMajorScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent moveEvent, float distanceX, float distanceY) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onMajorScroll(downEvent, moveEvent, distanceX, distanceY)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * @param event 第二个或多个手指触摸屏幕上的触摸事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onMinorFingerDown(@Nullable MotionEvent event) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onMinorFingerDown(event)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param event 第二个或多个手指从屏幕抬起时触摸事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onMinorFingerUp(@Nullable MotionEvent event) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onMinorFingerUp(event)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param e1        第一个手指的最初的点击事件
         * @param e2        手指移动的结束事件
         * @param distanceX 手指在x轴上移动的距离
         * @param distanceY 手指在y轴上移动的距离
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
            // First-true-wins; the detector calls this for every reported scroll, with one finger
            // or several.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onScroll(e1, e2, distanceX, distanceY)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * Show-press events are not passed on to members.
         */
        @Override
        public void onShowPress(@Nullable MotionEvent e) {

        }

        /**
         * @param downEvent 按下时刻的触摸事件
         * @param upEvent   抬起时刻的触摸事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onSingleTap(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent) {
            // First-true-wins; may be called from the handler's delayed click as well as from
            // handleUp.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onSingleTap(downEvent, upEvent)) {
                    return true;
                }

            }

            return false;
        }

        /**
         * @param downEvent 按下时刻的事件
         * @param upEvent   抬起时刻的事件
         * @return 如果一个可用的注册手势监听器返回true则返回true，否则返回false
         */
        @Override
        public boolean onTap(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent) {
            // First-true-wins over enabled members.
            for (GestureListener listener : listeners) {
                if (listener.isEnable() && listener.onTap(downEvent, upEvent)) {
                    return true;
                }

            }

            return false;
        }

    }

}
