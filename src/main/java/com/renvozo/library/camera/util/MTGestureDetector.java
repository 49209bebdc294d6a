package com.renvozo.library.camera.util;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 手势监听。具体的监听方式可参考{@link OnGestureListener} 。
 * <p>
 * 本手势监听的使用方式是：<p>
 * 1. 创建对象，如下：
 * <pre class="prettyprint">
 *     MTGestureDetector gestureDetector = new MTGestureDetector(getContext(),
 *     new MTGestureDetector.SimpleOnGestureListener());
 * </pre>
 * 2.用户产生的所有Touch事件通过如下手势调用即可分发到此对象中来：
 * <pre class="prettyprint">
 *     gestureDetector.onTouchEvent(event);
 * </pre>
 * 3.如果需要获取手势组合过程的相关状态（例如，当前缩放因子等定制性的需求），直接调用
 * gestureDetector的getCurrent*** 等方法即可。
 * <p>
 * Detects various gestures and events using the supplied {@link MotionEvent}s.
 * The {@link OnGestureListener} callback will notify users when a particular
 * gesture event has occurred.
 */

@Keep
public class MTGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * A zero minimum means even simultaneous timestamps still count as a double tap.
     */
    private static final int DOUBLE_TAP_MIN_TIME = 0;
    /**
     * 短按有效时间。手指按下后超过该时长，则执行“onShowPress”事件。
     * 该参考值为{@link ViewConfiguration#getTapTimeout()}.
     */
    private static final int TAP_TIMEOUT;

    /**
     * 长按有效时间。手指按下后持续该时长，则执行长按事件。
     * 该参考值为{@link ViewConfiguration#getLongPressTimeout()}.
     */
    private static final int LONG_PRESS_TIMEOUT;

    /**
     * 双击有效时长。若双击两下之间的间隔超过该时长，则认为非双击事件。
     * 该参考值为{@link ViewConfiguration#getDoubleTapTimeout()}。
     */
    private static final int DOUBLE_TAP_TIMEOUT;

    /**
     * 以Down事件到Up事件的连线计算角度，右侧为正，左侧为负。
     * 默认45度以内均视为有效Fling方向。
     */
    private static final float DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT = 45;
    private static final float DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT = 45;
    private static final float DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM = 45;
    private static final float DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP = 45;
    /**
     * 该值默认为（{@link ViewConfiguration#getScaledTouchSlop()}）的平方。
     */
    private int mTouchSlopSquare;
    private int mDoubleTapTouchSlopSquare;
    private int mDoubleTapSlopSquare;
    /**
     * 该值默认为：50*50。
     */
    private static final float DEFAULT_FLING_SLOP_SQUARE = 50 * 50;
    private static final boolean DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS = true;
    private int mLongPressTimeout = LONG_PRESS_TIMEOUT;
    private static final int MSG_SHOW_PRESS = 1;
    private static final int MSG_LONG_PRESS = 2;
    private static final int MSG_TAP = 3;

    private final Handler mHandler;
    private OnGestureListener mOnGestureListener;
    private ScaleGestureDetector mScaleGestureDetector;

    private boolean mStillDown;
    /**
     * Set when the long-press message fires and cleared by the next Up or by a cancel. The move
     * and Up logic depend on it.
     */
    private boolean mInLongPress;
    private boolean mAlwaysInTapRegion;
    private boolean mAlwaysInBiggerTapRegion;

    private MotionEvent mCurrentDownEvent;
    private MotionEvent mCurrentUpEvent;
    private MotionEvent mPreviousDownEvent;
    private MotionEvent mPreviousUpEvent;

    /**
     * Set when MSG_TAP fires while the finger is still down. The Up then confirms the single tap.
     */
    private boolean mDeferConfirmSingleTap;
    private boolean mIsLongPressEnabled;

    //--start:fling局部范围----------
    private float mLastFocusX;
    private float mLastFocusY;
    private float mDownFocusX;
    private float mDownFocusY;
    private VelocityTracker mVelocityTracker;
    private int mMinimumFlingVelocity;
    private int mMaximumFlingVelocity;
    private float mValidDegreeOfRightToLeft = DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT;
    private float mValidDegreeOfLeftToRight = DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT;
    private float mValidDegreeOfTopToBottom = DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM;
    private float mValidDegreeOfBottomToTop = DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP;
    //--end-----------------------

    private boolean mIsInLongPress;

    /**
     * Reset to true on each primary Down. A secondary Down sets it to mIsMultipleFlingEnabled.
     */
    private boolean mCanFling;

    /**
     * 多指按下后是否仍允许触发Fling。
     */
    private boolean mIsMultipleFlingEnabled;
    /**
     * This is compared with the squared Up-minus-Down focus distance in pixels.
     */
    private float mFlingSlopSquare = DEFAULT_FLING_SLOP_SQUARE;
    private boolean mScrollabledWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
    private boolean mPressableWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;

    /**
     * This is overwritten on every touch event, and the focus getters read it.
     */
    @NonNull
    private PointF mCurrentFocus = new PointF();

    /**
     * This is the pointer count of the latest event. The pinch callbacks use it to require exactly
     * two fingers.
     */
    private int mPointerCount;

    static {
        // These system timeouts are read once for the whole class, not per Context.
        LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
        DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    }

    /**
     * 手指点击监听。可关注具体手指点击事件，若是双击、长按等事件，
     * 请参见{@link OnGestureListener#onDoubleTap(MotionEvent, MotionEvent, MotionEvent)},
     * {@link OnGestureListener#onLongPress(MotionEvent)}。
     */
    @Keep
    public MTGestureDetector(Context context, OnGestureListener listener) {
        // A null context or listener fails here, so later code never checks either.
        if (context == null) {
            throw new RuntimeException("Invoke MTGestureDetector(Context, OnGestureListener) with null Context.");
        }

        if (listener == null) {
            throw new RuntimeException("Invoke MTGestureDetector(Context, OnGestureListener) with null OnGestureListener.");
        }

        // The handler is built on the calling thread's Looper, so the detector must be created on
        // a thread that has one.
        mHandler = new GestureHandler(this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);

        mOnGestureListener = listener;

        mIsLongPressEnabled = true;

        // 根据屏幕密度计算得到实际物理点大小
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The slops come from ViewConfiguration in pixels scaled for this screen's density.
        final int touchSlop = configuration.getScaledTouchSlop();
        final int doubleTapSlop = configuration.getScaledTouchSlop();
        final int doubleTapTouchSlop = configuration.getScaledDoubleTapSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTouchSlopSquare = touchSlop * touchSlop;
        mDoubleTapTouchSlopSquare = doubleTapSlop * doubleTapSlop;
        mDoubleTapSlopSquare = doubleTapTouchSlop * doubleTapTouchSlop;
    }

    @Keep
    public boolean onTouchEvent(MotionEvent event) {
        //检测point，若新的数据出现，则作相应处理
        mPointerCount = event.getPointerCount();
        int action = event.getAction();
        PointF point = calculateFocus(action, event);
        mCurrentFocus.set(point);

        // The tracker is created lazily because Up and cancel release it.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        boolean handled = false;
        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                handled = onActionPointerDown(point, event);
                break;////多点触摸 第1、2根手指的坐标(在UI视图指定类的范围内)
            case MotionEvent.ACTION_POINTER_UP://多点触摸：非主指抬起
                handled = onActionPointerUp(point, event);
                break;////多点触摸 第1、2根手指的坐标(在UI视图指定类的范围内)
            case MotionEvent.ACTION_DOWN:
                handled = onActionDown(point, event);
                break;///第一根手指的坐标(在UI视图指定类的范围内)
            case MotionEvent.ACTION_CANCEL:
                onCancel(point, event);
                break;
            case MotionEvent.ACTION_UP:
                handled = onActionUp(point, event);
                break;///第一根手指的坐标(在UI视图指定类的范围内)
            case MotionEvent.ACTION_MOVE:
                handled = onActionMove(point, event);
                break;///第一根手指的坐标(在UI视图指定类的范围内)
        }
        //缩放检测
        handled |= mScaleGestureDetector.onTouchEvent(event);
        return handled;
    }

    /**
     * Converts the Down→Up line into a compass angle: 0 is straight up, +90 is right, -90 is left,
     * and ±180 is straight down. Screen Y grows downward, so a negative distanceY means upward.
     * asin only covers -90..90, so the two lower quadrants are mirrored outward. For example,
     * (0,0)→(10,-10) gives asin(10/14.14) = 45. (0,0)→(10,10) also gives 45 from asin, which
     * becomes 180-45 = 135. (0,0)→(-10,10) gives -45, which becomes -180+45 = -135.
     */
    private float calculateDegree(float downX, float downY, float upX, float upY) {
        float degree;
        final float distanceX = upX - downX;
        final float distanceY = upY - downY;

        float tmpDegree = (float) (Math.asin(distanceX / Math.sqrt(distanceX * distanceX + distanceY * distanceY)) * 180 / Math.PI);
        // When Down and Up are the same point, the division is 0/0 and asin returns NaN. The angle
        // then falls back to 0, which lies inside the default bottom-to-top range.
        if (Float.isNaN(tmpDegree)) {
            degree = 0;
        } else if (distanceX > 0 && distanceY <= 0) {////右上角:第Ⅰ象限
            degree = tmpDegree;
        } else if (distanceX < 0 && distanceY <= 0) {////左上角:第Ⅱ象限
            degree = tmpDegree;
        } else if (distanceX <= 0 && distanceY >= 0) {////左下角:第Ⅲ象限
            degree = -180 - tmpDegree;
        } else if (distanceX >= 0 && distanceY >= 0) {////右下角:第Ⅳ象限
            degree = 180 - tmpDegree;
        } else {
            degree = 0;
        }
        return degree;
    }

    /**
     * Averages all pointer positions into one focus point. On ACTION_POINTER_UP the lifting
     * pointer is left out, so the focus does not jump when that finger leaves. For example,
     * pointers at x = 0, 30 and 60 with index 2 lifting give (0+30)/2 = 15, not 30.
     */
    private PointF calculateFocus(int action, MotionEvent event) {
        PointF point = new PointF();
        boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        final int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // The divisor is one less on POINTER_UP. This is because exactly one index was skipped in
        // the loop above.
        final int div = pointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;
        point.set(focusX, focusY);
        return point;
    }

    /**
     * 多指Down事件。
     */
    private boolean onActionPointerDown(PointF point, MotionEvent event) {
        mLastFocusX = point.x;
        mLastFocusY = point.y;
        mDownFocusX = point.x;
        mDownFocusY = point.y;

        boolean handled = false;
        handled |= mOnGestureListener.onMinorFingerDown(event);
        handled |= mOnGestureListener.onDown(event);
        // A second finger cancels tap, show-press and long-press detection for the current
        // gesture.
        cancelTaps();
        // With multiple-fling disabled (the default), adding a second finger stops the coming Up
        // from producing any fling.
        mCanFling = mIsMultipleFlingEnabled;
        return handled;
    }

    /**
     * 多指Up事件。
     */
    private boolean onActionPointerUp(PointF point, MotionEvent event) {
        mLastFocusX = point.x;
        mLastFocusY = point.y;
        mDownFocusX = point.x;
        mDownFocusY = point.y;

        boolean handled = false;
        // Check the dot product of current velocities.
        // If the pointer that left was opposing another velocity vector, clear.
        final VelocityTracker velocityTracker = mVelocityTracker;
        // Units are pixels per second (1000 ms), capped at the system maximum fling velocity.
        velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
        final int upIndex = event.getActionIndex();
        final int id1 = event.getPointerId(upIndex);
        final float x1 = velocityTracker.getXVelocity(id1);
        final float y1 = velocityTracker.getYVelocity(id1);
        for (int i = 0, count = event.getPointerCount(); i < count; i++) {
            if (i == upIndex) continue;

            final int id2 = event.getPointerId(i);
            final float x = x1 * velocityTracker.getXVelocity(id2);
            final float y = y1 * velocityTracker.getYVelocity(id2);

            final float dot = x + y;
            if (dot < 0) {
                velocityTracker.clear();
                break;
            }
        }
        handled |= mOnGestureListener.onMinorFingerUp(event);
        return handled;
    }

    /**
     * 主指Down事件。
     */
    private boolean onActionDown(PointF point, MotionEvent event) {
        mLastFocusX = point.x;
        mLastFocusY = point.y;
        mDownFocusX = point.x;
        mDownFocusY = point.y;

        boolean handled = false;
        mCurrentDownEvent = copyMotionEvent(mCurrentDownEvent, event);
        handled |= mOnGestureListener.onMajorFingerDown(event);
        handled |= mOnGestureListener.onDown(event);
        //1.移除待确认的单击消息，若该消息仍在，则本次按下可能构成双击
        boolean hasMsgTap = mHandler.hasMessages(MSG_TAP);
        if (hasMsgTap) {
            mHandler.removeMessages(MSG_TAP);
        }
        // A double tap needs a previous Up and a still-pending MSG_TAP. It must also pass the
        // timing and distance checks in isConsideredDoubleTap.
        if (mCurrentDownEvent != null && mPreviousUpEvent != null
                && hasMsgTap && isConsideredDoubleTap(mPreviousDownEvent, mPreviousUpEvent, event)) {
            handled |= mOnGestureListener.onDoubleTap(mPreviousDownEvent, mPreviousUpEvent, mCurrentDownEvent);
        } else {
            //2.否则延迟发送单击确认消息，双击有效时间内未再次按下则视为单击
            mHandler.sendEmptyMessageDelayed(MSG_TAP, DOUBLE_TAP_TIMEOUT);
        }
        mPreviousDownEvent = copyMotionEvent(mPreviousDownEvent, mCurrentDownEvent);
        mAlwaysInTapRegion = true;
        mAlwaysInBiggerTapRegion = true;
        mStillDown = true;
        mInLongPress = false;
        mDeferConfirmSingleTap = false;
        // Every new primary Down re-enables fling. A secondary finger later sets it to
        // mIsMultipleFlingEnabled.
        mCanFling = true;
        mPressableWhenLongPressed = true;

        // 设置发送长按事件时间：按下时时间+长按判断时间
        if (mIsLongPressEnabled) {
            mHandler.removeMessages(MSG_LONG_PRESS);
            // The long press is scheduled at an absolute time from the Down event's own timestamp,
            // not from now. Any earlier pending long press is removed first so only one is ever
            // queued.
            mHandler.sendEmptyMessageAtTime(MSG_LONG_PRESS, mCurrentDownEvent.getDownTime() + mLongPressTimeout);
        }
        //设置发送showPress信号时间：按下时时间+TAP_TIMEOUT
        if (mCurrentDownEvent != null) {
            // onShowPress fires TAP_TIMEOUT after the Down unless a move past the touch slop, an
            // Up, or a cancel removes it first.
            mHandler.sendEmptyMessageAtTime(MSG_SHOW_PRESS, mCurrentDownEvent.getDownTime() + TAP_TIMEOUT);
        }
        return handled;
    }

    /**
     * 主指Up事件。
     */
    private boolean onActionUp(PointF point, MotionEvent event) {
        //传递非短按长按事件
        mCurrentUpEvent = copyMotionEvent(mCurrentUpEvent, event);
        boolean handled = false;
        mStillDown = false;
        // After a long press, the Up confirms a single tap only if the listener did not consume
        // the long press.
        if (mInLongPress) {
            if (mPressableWhenLongPressed) {
                mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
            } else {
                mHandler.removeMessages(MSG_TAP);
            }

            mInLongPress = false;
        } else if (mAlwaysInTapRegion && mDeferConfirmSingleTap) {
            mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
        } else if (mCanFling) {
            final int id = event.getPointerId(0);
            float x = point.x;
            float y = point.y;
            final int scrollX = (int) (x - mDownFocusX);
            final int scrollY = (int) (y - mDownFocusY);
            // Fling 条件一：推断距离是否达到有效距离
            if (scrollX * scrollX + scrollY * scrollY > mFlingSlopSquare) {
                final VelocityTracker velocityTracker = mVelocityTracker;
                // 判断手指移动速度
                velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                final float velocityY = velocityTracker.getYVelocity(id);
                final float velocityX = velocityTracker.getXVelocity(id);
                // Either axis exceeding the system minimum fling velocity is enough.
                if (Math.abs(velocityY) > mMinimumFlingVelocity || Math.abs(velocityX) > mMinimumFlingVelocity) {
                    handled = mOnGestureListener.onFling(mCurrentDownEvent, event, velocityX, velocityY);
                    handled |= dispatchDirectionFling(mCurrentDownEvent, mCurrentUpEvent, velocityX, velocityY);
                }
            }
        }
        // This is kept so the next Down can test for a double tap against this Up.
        mPreviousUpEvent = mCurrentUpEvent;
        //每次抬起后重置速度追踪器
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDeferConfirmSingleTap = false;
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);
        // onTap fires whenever the finger never left the touch slop and no long press cleared the
        // region. This is independent of the single-tap or double-tap outcome.
        if (mAlwaysInTapRegion) {
            handled = mOnGestureListener.onTap(mCurrentDownEvent, mCurrentUpEvent);
        }
        // mIsInLongPress is reset here and on cancel, so onLongPressUp is reported at most once per
        // long press.
        if (mIsInLongPress) {
            handled |= mOnGestureListener.onLongPressUp(mCurrentUpEvent);
            mIsInLongPress = false;
        }
        handled |= mOnGestureListener.onMajorFingerUp(event);
        return handled;
    }

    /**
     * 主指Move事件。
     */
    private boolean onActionMove(PointF point, MotionEvent event) {
        // A consumed long press freezes scrolling until the next Down resets the flag.
        if (mInLongPress && !mScrollabledWhenLongPressed) {
            return false;
        }

        // The scroll delta is the previous focus minus the current one, so the signs are opposite
        // to the finger's movement.
        float scrollX = mLastFocusX - point.x;
        float scrollY = mLastFocusY - point.y;
        boolean handled = false;
        // While still inside the tap region, no scroll is reported until the finger passes the
        // touch slop measured from the Down focus. Crossing it leaves the region for the rest of
        // the gesture.
        if (mAlwaysInTapRegion) {///short press 范围内
            // The casts truncate to whole pixels before squaring. Sub-pixel jitter does not count
            // toward the slop.
            final int deltaX = (int) (point.x - mDownFocusX);
            final int deltaY = (int) (point.y - mDownFocusY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            if (distance > mTouchSlopSquare) {
                handled = mOnGestureListener.onScroll(mCurrentDownEvent, event, scrollX, scrollY);
                // onMajorScroll is reported only for single-finger moves. onScroll is reported for
                // any pointer count.
                if (event.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, event, scrollX, scrollY);
                }
                mLastFocusX = point.x;
                mLastFocusY = point.y;
                mAlwaysInTapRegion = false;
                //用户滑动时移除点击、显示按压状态、长按事件
                mHandler.removeMessages(MSG_TAP);
                mHandler.removeMessages(MSG_SHOW_PRESS);
                mHandler.removeMessages(MSG_LONG_PRESS);
            }
            // A wider slop decides whether this Down may still be the first half of a double tap.
            if (distance > mDoubleTapTouchSlopSquare) {
                mAlwaysInBiggerTapRegion = false;
            }
        } else if (Math.abs(scrollX) >= 1 || Math.abs(scrollY) >= 1) {
            handled = mOnGestureListener.onScroll(mCurrentDownEvent, event, scrollX, scrollY);
            if (event.getPointerCount() == 1) {
                handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, event, scrollX, scrollY);
            }
            mLastFocusX = point.x;
            mLastFocusY = point.y;
        }
        return handled;
    }

    /**
     * 取消某手势事件。
     */
    private void onCancel(PointF point, MotionEvent event) {
        // The listener is told before the internal state and pending messages are cleared.
        mOnGestureListener.onCancel(point, event);
        cancel();
    }

    /**
     * 取消长按事件、Fling事件。
     */
    private void cancel() {
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);
        mHandler.removeMessages(MSG_TAP);
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mStillDown = false;
        mIsInLongPress = false;
        mAlwaysInTapRegion = false;
        mAlwaysInBiggerTapRegion = false;
        mDeferConfirmSingleTap = false;
        if (mInLongPress) {
            mInLongPress = false;
        }
    }

    /**
     * 取消长按事件、点击、双击事件。
     */
    private void cancelTaps() {
        // Unlike cancel(), this keeps the velocity tracker and mStillDown, because the gesture
        // continues with more fingers.
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);
        mHandler.removeMessages(MSG_TAP);
        mAlwaysInTapRegion = false;
        mAlwaysInBiggerTapRegion = false;
        mDeferConfirmSingleTap = false;
        if (mInLongPress) {
            mInLongPress = false;
        }
    }

    /**
     * The previously held copy is recycled before a new copy of the event is obtained. This is
     * because the framework may reuse the caller's MotionEvent after dispatch.
     */
    private MotionEvent copyMotionEvent(MotionEvent recordTarget, MotionEvent data) {

        if (recordTarget != null) {
            recordTarget.recycle();
        }
        return MotionEvent.obtain(data);
    }

    /**
     * 通过Down事件与Up事件落点连线的角度 + 各个取值范围 判定 上下左右四个方向。
     * <p>
     * 多个方向同时满足时都会回调，不做优先级处理，由用户处理。
     *
     * @return boolean 仅代表是否消费了这些指令。
     */
    private boolean dispatchDirectionFling(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent, float velocityX, float velocityY) {
        // The angle ranges below overlap only if the valid degrees are widened past 45. Every
        // range that matches gets its own callback, so one fling can report several directions.
        // With the defaults: left-to-right is [45,135], right-to-left is [-135,-45], top-to-bottom
        // is beyond ±135, and bottom-to-top is [-45,45].
        float degree = calculateDegree(downEvent.getX(), downEvent.getY(), upEvent.getX(), upEvent.getY());
        boolean handled = false;
        // Both bounds use the left-to-right setting, centred on 90.
        if (degree >= 90 - mValidDegreeOfLeftToRight && degree <= 90 + mValidDegreeOfLeftToRight) {
            handled |= mOnGestureListener.onFlingFromLeftToRight(downEvent, upEvent, velocityX, velocityY);
        }
        if (degree <= mValidDegreeOfRightToLeft - 90 && degree >= -90 - mValidDegreeOfRightToLeft) {
            handled |= mOnGestureListener.onFlingFromRightToLeft(downEvent, upEvent, velocityX, velocityY);
        }
        if (degree <= -180 + mValidDegreeOfTopToBottom || degree >= 180 - mValidDegreeOfTopToBottom) {
            handled |= mOnGestureListener.onFlingFromTopToBottom(downEvent, upEvent, velocityX, velocityY);

        }
        if (degree <= mValidDegreeOfBottomToTop && degree >= -mValidDegreeOfBottomToTop) {
            handled |= mOnGestureListener.onFlingFromBottomToTop(downEvent, upEvent, velocityX, velocityY);
        }
        return handled;
    }


    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        if (!mAlwaysInBiggerTapRegion) {
            return false;
        }

        // The gap is measured from the first Up to the second Down. It must lie within
        // [DOUBLE_TAP_MIN_TIME, DOUBLE_TAP_TIMEOUT].
        final long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        //若Down事件与Up事件时间差大于双击之间的间隔时间，则放弃
        if (deltaTime > DOUBLE_TAP_TIMEOUT || deltaTime < DOUBLE_TAP_MIN_TIME) {
            return false;
        }

        // Each coordinate is truncated before subtracting. The squared distance must be strictly
        // below the slop square.
        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
    }

    /**
     * 设置长按触发的时间（ms）。
     * <p>
     * 该时长小于150ms时按150ms处理。
     */
    @Keep
    public void setLongPressTimeout(int longPressTimeout) {
        // Values under 150 ms are raised to 150. For example, 100 becomes 150.
        if (longPressTimeout < 150) {
            longPressTimeout = 150;
        }
        this.mLongPressTimeout = longPressTimeout;
    }

    /**
     * 设置自定义fling移动距离,单位px，默认50个px.
     * <p>
     * 过滤一些与fling有关的方案，若设置为负数则按0处理。
     */
    @Keep
    public void setFlingSlop(float flingSlopMove) {
        // The slop is stored squared so it can be compared with squared distances without sqrt.
        // For example, 50 becomes 2500, and a negative value becomes 0.
        this.mFlingSlopSquare = flingSlopMove < 0 ? 0 : flingSlopMove * flingSlopMove;
    }

    /**
     * 设置多指按下后是否仍允许触发fling事件，默认false。
     */
    @Keep
    public void setMultipleFlingEnabled(boolean isMultipleFlingEnabled) {
        this.mIsMultipleFlingEnabled = isMultipleFlingEnabled;
    }

    /**
     * 设置有效Fling下到上的角度范围。该范围是Down事件与Up事件连线形成的夹角大小取值。
     */
    @Keep
    public void setValidDegreeOfBottomToTop(float validDegreeOfBottomToTop) {
        this.mValidDegreeOfBottomToTop = validDegreeOfBottomToTop;
    }

    /**
     * 设置有效Fling左到右的角度范围。该范围是Down事件与Up事件连线形成的夹角大小取值。
     */
    @Keep
    public void setValidDegreeOfLeftToRight(float validDegreeOfLeftToRight) {
        this.mValidDegreeOfLeftToRight = validDegreeOfLeftToRight;
    }

    /**
     * 设置有效Fling右到左的角度范围。该范围是Down事件与Up事件连线形成的夹角大小取值。
     */
    @Keep
    public void setValidDegreeOfRightToLeft(float validDegreeOfRightToLeft) {
        this.mValidDegreeOfRightToLeft = validDegreeOfRightToLeft;
    }

    /**
     * 设置有效Fling上到下的角度范围。该范围是Down事件与Up事件连线形成的夹角大小取值。
     */
    @Keep
    public void setValidDegreeOfTopToBottom(float validDegreeOfTopToBottom) {
        this.mValidDegreeOfTopToBottom = validDegreeOfTopToBottom;
    }

    /**
     * 是否允许长按事件（LongPress）检测。若不允许，则不会回调"{@link OnGestureListener#onLongPress(MotionEvent)}"。
     */
    @Keep
    public void setIsLongPressEnabled(boolean isLongPressEnabled) {
        this.mIsLongPressEnabled = isLongPressEnabled;
    }


    @Keep
    public float getFocusX() {
        return mCurrentFocus.x;
    }

    //----------start old scale-----
    @Keep
    public float getFocusY() {
        return mCurrentFocus.y;
    }

    @Keep
    public int getPointerCount() {
        return mPointerCount;
    }
    //---------end old scale-------

    //---------start new scale-----

    /**
     * Return whether a scale gesture is currently in progress.
     *
     * @return true if a scale gesture is in progress, false otherwise.
     */
    @Keep
    public boolean isPinching() {
        return mScaleGestureDetector.isInProgress();
    }

    /**
     * Get the current span between the last set of pointers used to scale.
     *
     * @return The current pointer span in pixels.
     */
    @Keep
    public float getCurrentSpan() {
        return mScaleGestureDetector.getCurrentSpan();
    }

    @Keep
    public float getCurrentSpanX() {
        return mScaleGestureDetector.getCurrentSpanX();
    }

    @Keep
    public float getCurrentSpanY() {
        return mScaleGestureDetector.getCurrentSpanY();
    }

    @Keep
    public float getPreviousSpan() {
        return mScaleGestureDetector.getPreviousSpan();
    }

    @Keep
    public float getPreviousSpanX() {
        return mScaleGestureDetector.getPreviousSpanX();
    }

    @Keep
    public float getPreviousSpanY() {
        return mScaleGestureDetector.getPreviousSpanY();
    }

    /**
     * Return the scaling factor from the previous scale event to the current
     * event. This value is defined as ({@link #getCurrentSpan()} / {@link #getPreviousSpan()}).
     *
     * @return The current scaling factor.
     */
    @Keep
    public float getScaleFactor() {
        return mScaleGestureDetector.getScaleFactor();
    }
    // ---------end new scale---------


    /**
     * 双指缩放监听
     */
    @Keep
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Pinch callbacks pass through only while exactly two pointers are down, using the count
        // taken from the latest touch event.
        if (mPointerCount == 2 && mOnGestureListener.onPinch(this)) {
            return true;
        } else {
            return false;
        }
    }

    @Keep
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (mPointerCount == 2 && mOnGestureListener.onPinchBegin(this)) {
            return true;
        } else {
            return false;
        }
    }

    @Keep
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // onPinchEnd is reported only when two pointers remain. It can therefore be skipped when
        // the count has already changed at the moment scaling ends.
        if (mPointerCount == 2) {
            mOnGestureListener.onPinchEnd(this);
        }
    }

    /**
     * 手势监听，对于用户在一定交互范围内的事件监听，即“从Down到后续某时间(不一定是Up事件)”之间产生的事件。
     */
    @Keep
    public interface OnGestureListener {

        /**
         * 手指Down。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onDown(MotionEvent e);

        /**
         * 手指Down后，在一定容错时间后，没有断指，亦无移动事件，则触发该事件。
         */
        @Keep
        void onShowPress(MotionEvent e);

        /**
         * 主指断指，但是无其他移动事件。该事件保证与{@link #onDown(MotionEvent)}回调同步。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onTap(MotionEvent down, MotionEvent up);

        /**
         * 主指单击确认：抬起后未成为双击（或长按后仍可按下）时回调；不关心确认单击的监听者无需实现。
         */
        @Keep
        default void onSingleTap(MotionEvent down, MotionEvent up) {
        }

        /**
         * 主指双击事件的最后一次事件（第二次手指Down）的回调。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onDoubleTap(MotionEvent first, MotionEvent second, MotionEvent third);

        /**
         * 主指移动事件。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onMajorScroll(MotionEvent downFirst, MotionEvent moveSecond, float distanceX, float distanceY);

        /**
         * 主指长按事件。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onLongPress(MotionEvent e);

        /**
         * 主指长按事件后，手指断开事件。
         */
        @Keep
        boolean onLongPressUp(MotionEvent e);

        /**
         * 主指事件Down。
         */
        @Keep
        boolean onMajorFingerDown(MotionEvent e);

        /**
         * 主指事件Up。
         */
        @Keep
        boolean onMajorFingerUp(MotionEvent e);

        /**
         * 辅助指事件Down。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onMinorFingerDown(MotionEvent e);

        /**
         * 辅助指事件Up。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onMinorFingerUp(MotionEvent e);

        /**
         * 主次指手势事件Scale。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onPinch(MTGestureDetector detector);

        /**
         * 主次指手势事件Scale Begin。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onPinchBegin(MTGestureDetector detector);

        /**
         * 手势事件Scale End。
         */
        @Keep
        void onPinchEnd(MTGestureDetector detector);

        /**
         * between the last move event down (this order be based on the time, not by index) and current move event.
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onScroll(MotionEvent downFirst, MotionEvent moveSecond, float v, float v1);

        /**
         * 主指Fling（速度＞Y方向）事件。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onFling(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY);

        /**
         * 主指Fling（速度＞Y方向）事件且为左到右的Fling方向。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onFlingFromLeftToRight(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY);

        /**
         * 主指Fling（速度＞Y方向）事件且为右到左的Fling方向。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onFlingFromRightToLeft(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY);

        /**
         * 主指Fling（速度＞Y方向）事件且为下到上的Fling方向。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onFlingFromBottomToTop(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY);

        /**
         * 主指Fling（速度＞Y方向）事件且为上到下的Fling方向。
         *
         * @return boolean if the {@link MTGestureDetector#onTouchEvent(MotionEvent)} method should
         * continue checking for events. In particular, if the method should not check
         * for other onXXXXX events in the {@link MotionEvent} data.
         */
        @Keep
        boolean onFlingFromTopToBottom(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY);

        /**
         * 取消手势事件。
         */
        @Keep
        void onCancel(PointF point, MotionEvent event);
    }

    /**
     * 简单手势事件监听器。该类可作为参考实现，继承该类或者直接实现{@link OnGestureListener}以获取更多交互的掌控功能。
     */
    @Keep
    public static class SimpleOnGestureListener implements OnGestureListener {

        @Keep
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Keep
        @Override
        public boolean onTap(MotionEvent down, MotionEvent up) {
            return false;
        }

        @Keep
        @Override
        public boolean onDoubleTap(MotionEvent secondDown, MotionEvent firstUp, MotionEvent currentDown) {
            return false;
        }

        @Keep
        @Override
        public boolean onMajorScroll(MotionEvent downFirst, MotionEvent moveSecond, float distanceX, float distanceY) {
            return false;
        }

        @Keep
        @Override
        public boolean onLongPress(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public boolean onLongPressUp(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public boolean onMajorFingerDown(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public boolean onMajorFingerUp(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public boolean onMinorFingerDown(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public boolean onMinorFingerUp(MotionEvent e) {
            return false;
        }

        @Keep
        @Override
        public boolean onPinch(MTGestureDetector detector) {
            return false;
        }

        @Keep
        @Override
        public boolean onPinchBegin(MTGestureDetector detector) {
            return false;
        }

        @Keep
        @Override
        public void onPinchEnd(MTGestureDetector detector) {

        }

        @Keep
        @Override
        public boolean onScroll(MotionEvent downFirst, MotionEvent moveSecond, float distanceX, float distanceY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFling(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFlingFromLeftToRight(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFlingFromRightToLeft(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromTopToBottom(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFlingFromBottomToTop(MotionEvent downFirst, MotionEvent moveSecond, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public void onCancel(PointF point, MotionEvent event) {
        }
    }

    /**
     * The Handler holds the detector only weakly, so pending delayed messages do not keep it
     * alive. Messages that arrive after the detector is collected are dropped.
     */
    private static class GestureHandler extends Handler {

        private WeakReference<MTGestureDetector> detectorRef;

        GestureHandler(MTGestureDetector detector) {
            detectorRef = new WeakReference<>(detector);
        }

        @Override
        public void handleMessage(Message msg) {
            MTGestureDetector detector = detectorRef.get();
            if (detector == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_PRESS:
                    detector.mOnGestureListener.onShowPress(detector.mCurrentDownEvent);
                    break;

                case MSG_LONG_PRESS:
                    detector.dispatchLongPress();
                    break;

                // MSG_TAP fires DOUBLE_TAP_TIMEOUT after a Down that did not complete a double
                // tap. If the finger is already up, the single tap is confirmed immediately. If it
                // is still down, confirmation is deferred until the Up, through
                // mDeferConfirmSingleTap.
                case MSG_TAP:
                    if (detector.mOnGestureListener != null) {
                        // 短时间内两次点击事件视为双击事件，若只点击一次，需要在时间达到后才回调
                        if (!detector.mStillDown) {
                            detector.mOnGestureListener.onSingleTap(detector.mCurrentDownEvent, detector.mCurrentUpEvent);
                        } else {
                            detector.mDeferConfirmSingleTap = true;
                        }
                    }
                    break;

                default:
                    // Only the three message codes posted by this class are expected here.
                    throw new RuntimeException("Unknown message " + msg); //never
            }
        }
    }

    /**
     * 若在按压状态下一直保持，则使用delay消息{@link MTGestureDetector#MSG_LONG_PRESS}进行回调，认为是长按事件。
     */
    private void dispatchLongPress() {
        mDeferConfirmSingleTap = false;
        mAlwaysInTapRegion = false;
        mInLongPress = true;
        mIsInLongPress = true;
        boolean result = mOnGestureListener.onLongPress(mCurrentDownEvent);
        // If the listener consumes the long press, later moves are ignored and the Up does not
        // confirm a single tap. If it returns false, scrolling and the tap stay available.
        mScrollabledWhenLongPressed = !result;
        mPressableWhenLongPressed = !result;
        if (result) {
            // A consumed long press also drops any pending single-tap confirmation.
            mHandler.removeMessages(MSG_TAP);
        }
    }
}
