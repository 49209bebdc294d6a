/*
 * Frame container that wraps one scrolling child and shifts that child sideways when a nested
 * RecyclerView reaches an edge, then springs it back. Nested pre-scroll events move the child's
 * left edge, damped by OVERSCROLL_FACTOR at an edge, and two arrow images fade in with that
 * offset. When the nested scroll stops, the offset is compared with SWIPE_THRESHOLD to ask the
 * listener for the previous or next page, and then springBack animates the child to 0. Touch down
 * cancels a running spring-back, and touch up or cancel starts one.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.NestedScrollingParent
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.util.ViewUtils2
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResDRAWABLE
import kotlin.math.abs
import kotlin.math.min

/**
 * 嵌套横向可滑动列表的容器，处理列表的越界滑动。
 *
 */

class NestedScrollHorizontalLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    FrameLayout(context!!, attrs, defStyleAttr), NestedScrollingParent {

    companion object {
        /**
         * Offset of 30dp at which a drag becomes a page change and an arrow reaches full alpha.
         */
        private val SWIPE_THRESHOLD: Float = DeviceUtils.dpToPx(30f)

        /**
         * 越界因子，越大里面的view越滑动的越少。
         */
        private const val OVERSCROLL_FACTOR = 2f
    }

    /**
     * 接收命令页面切换的方向的监听器。
     */
    interface PageDirectListener {

        /**
         * 需要切换到上一页。在 [springBack] 前被调用。
         */
        fun onPagePrevious()

        /**
         * 需要切换到下一页。在 [springBack] 前被调用。
         */
        fun onPageNext()

    }

    /**
     * 里面的子view越界滑动监听
     */
    interface OverScrollListener {

        /**
         * 在RecyclerView 向左越界时被调用
         */
        fun onLeftOverScroll()

        /**
         * 在RecyclerView 向右越界时被调用
         */
        fun onRightOverScroll()

        /**
         * 在RecyclerView 越界时松手
         */
        fun onOverScrollReleased()

    }

    /**
     * Child taken in onFinishInflate. Offsets, arrow alpha and page decisions all read its left
     * edge, and those reads fall back to 0 while it is null.
     */
    private var contentView: View? = null

    /**
     * 控制页面弹回的动画值。
     */
    private val overScroller = FloatValuer()

    /**
     * 控制弹回的值。从某一个值回到起始点。
     */
    private val returnAnimator = FloatAnimator
        .ofFloat(0f, 1f)
        .setDuration(250L)
        .setAnimationListener(object : FloatAnimator.AnimationListener {

            override fun onAnimationEnd(animation: FloatAnimator?) {
                // Reports the release once the child has been animated back to its start.
                onOverScrollListener?.onOverScrollReleased()
            }

            override fun onAnimationUpdate(value: Float, factor: Float) {
                // Maps animator progress onto the range set in springBack, so left moves from its
                // offset to 0. Right is set to left plus the minimum screen side.
                contentView?.left = overScroller.valueAt(value).toInt()
                contentView?.right = overScroller.valueAt(value).toInt() + DeviceUtils.getMinScreenSide()
                contentView?.invalidate()
                // When left reaches 0, neither arrow's alpha is changed.
                updateArrowAlpha()
            }

            override fun onAnimationCancel(animation: FloatAnimator?) {
            }

            override fun onAnimationStart(animation: FloatAnimator?) {
            }

        })

    private val leftView by lazy {
        ImageView(context)
            .apply {
                this.setImageResource(ResDRAWABLE.arrow_left_icon)
                // Starts invisible, and updateArrowAlpha raises it while the child is offset to
                // the right.
                this.alpha = 0f
            }
    }

    private val rightView by lazy {
        ImageView(context)
            .apply {
                this.setImageResource(ResDRAWABLE.arrow_right_icon_forward)
                // Starts invisible, and updateArrowAlpha raises it while the child is offset to
                // the left.
                this.alpha = 0f
            }
    }

    /**
     * 页面变化监听器。
     */
    var onPageDirectListener: PageDirectListener? = null

    /**
     * 内部filter越界监听
     */
    var onOverScrollListener: OverScrollListener? = null

    init {
        // Lets this ViewGroup draw itself, since a ViewGroup skips drawing by default.
        setWillNotDraw(false)
    }

    private fun applyArrowOffset(offset: Int) {
        ViewUtils2.setViewHeight(leftView, offset)
        ViewUtils2.setViewHeight(rightView, offset)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // A new touch stops a running spring-back, so the child stays where the finger catches
            // it. Lifting or cancelling always starts a spring-back, even when there is no offset.
            MotionEvent.ACTION_DOWN -> returnAnimator.cancel()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> springBack()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 弹回起始位置
     */
    fun springBack() {
        // Cancelling first makes the new range start from the current left; for example, a left of
        // -45px animates from -45 to 0.
        returnAnimator.cancel()

        val start = contentView?.left?.toFloat() ?: 0f
        overScroller.setRange(start, 0f)

        returnAnimator.start()
    }

    /**
     * 更新两侧箭头的 alpha。
     */
    fun updateArrowAlpha() {
        val left = contentView?.left ?: 0
        // Alpha grows linearly with the offset and caps at 1 at SWIPE_THRESHOLD. For example,
        // where 30dp is 90px, left = 45 gives the left arrow 0.5.
        val alpha = min(abs(left) / SWIPE_THRESHOLD, 1f)
        if (left > 0) {
            leftView.alpha = alpha
        } else if (left < 0) {
            rightView.alpha = alpha
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child is taken before the arrows are added. Both arrows are inserted at index 0, so
        // the content ends up at index 2 and is drawn above them.
        contentView = getChildAt(0)
        addView(leftView, 0, LayoutParams(DeviceUtils.dpToPxInt(24f), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT))
        addView(rightView, 0, LayoutParams(DeviceUtils.dpToPxInt(24f), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the child's layout width to this container's measured width.
        contentView!!.layoutParams.width = measuredWidth
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Only RecyclerView targets start a nested scroll, so other scrolling children get no
        // offset handling.
        val b = target is RecyclerView
        return b
    }

    override fun onStopNestedScroll(target: View) {
        val left = contentView?.left ?: 0
        when {
            // Both thresholds are inclusive: where 30dp is 90px, left = 90 asks for the previous
            // page and left = -90 for the next. Anything in between only springs back, and the
            // listener always runs before springBack.
            left >= SWIPE_THRESHOLD -> onPageDirectListener?.onPagePrevious()
            left <= -SWIPE_THRESHOLD -> onPageDirectListener?.onPageNext()
            else -> {
            }
        }
        springBack()
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val left = contentView?.left ?: 0
        val right = contentView?.right ?: 0
        updateArrowAlpha()
        // A dx of 0 counts as rightward.
        val direction = if (dx < 0) -1 else 1

        //这一对看是否已经到了边界，true表示没到边界
        val leftHasNormalState = contentView?.canScrollHorizontally(-1) ?: true
        val rightHasNormalState = contentView?.canScrollHorizontally(1) ?: true

        //向左滑动
        if (direction == -1) {
            //滑到了左边界
            if (!leftHasNormalState) {
                // At the start edge, the child moves right by half of -dx, and all of dx is
                // consumed so the list does not scroll. For example, dx = -20 shifts the child by
                // 10.
                onOverScrollListener?.onRightOverScroll()
                //越界时按因子缩小偏移量
                (contentView as RecyclerView).offsetLeftAndRight((-dx / OVERSCROLL_FACTOR).toInt())
                contentView?.left
                consumed[0] = dx
            } else {
                // Away from the edge, an existing offset is first pulled back toward 0. For
                // example, left = -10 and dx = -25 give left - dx = 15, which is not below 0, so
                // the child shifts by 10 and -10 is consumed. With left at 0, nothing is consumed.
                if (left != 0) {
                    if (left - dx < 0) {
                        contentView?.offsetLeftAndRight(-dx)
                        consumed[0] = dx
                    } else {
                        contentView?.offsetLeftAndRight(-left)
                        consumed[0] = left
                    }
                }
            }
        } else {
            //向右滑动
            //滑到右边界
            if (!rightHasNormalState) {
                onOverScrollListener?.onLeftOverScroll()
                // This mirrors the start-edge case: dx = 20 moves the child left by 10 and
                // consumes all 20.
                contentView?.offsetLeftAndRight((-dx / OVERSCROLL_FACTOR).toInt())
                consumed[0] = dx
            } else {
                if (left != 0) {
                    // The same clamp applies toward 0: left = 30 and dx = 12 give 18, which is
                    // above 0, so the child shifts by -12 and 12 is consumed.
                    if (left - dx > 0) {
                        contentView?.offsetLeftAndRight(-dx)
                        consumed[0] = dx
                    } else {
                        contentView?.offsetLeftAndRight(-left)
                        consumed[0] = left
                    }
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Below Lollipop, flings are not handled here and report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }
}
