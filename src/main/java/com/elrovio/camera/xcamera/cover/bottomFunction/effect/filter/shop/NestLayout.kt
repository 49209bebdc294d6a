/*
 * Coordinates nested scrolling between a RecyclerView and three stacked children: a header, a
 * space view whose height is the unit for every limit, and a container that holds the list and a
 * prompt footer. onNestedPreScroll takes each drag step from the list and spends it, in priority
 * order, on one of three moves: scrolling this layout between 0 and space.height, scrolling the
 * container to reveal the footer in follow mode, or translating the container away from its rest
 * offset of space.height. Fling leftovers arrive in onNestedScroll. onStopNestedScroll then either
 * fires the next or previous page callback or animates the container back to rest. The flinging
 * flag links a translation drag to onNestedPreFling, so the fling that follows is swallowed.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.res.ANRTrace
import kotlin.math.abs
import kotlin.math.min

class NestLayout(
    ctx: Context,
    attrs: AttributeSet
) : FrameLayout(ctx, attrs), NestedScrollingParent3 {

    /**
     * Setting this alone does not move the footer. applyFollowMode and onSizeChanged read it to
     * set the footer margin, and the scroll callbacks read it to decide whether the container's
     * own scroll is used.
     */
    var isFollowMode: Boolean = true
        get() {
            ANRTrace.e(31908)
            val value = field
            ANRTrace.a(31908)
            return value
        }
        set(value) {
            ANRTrace.e(31909)
            field = value
            ANRTrace.a(31909)
        }

    //跳转下一页操作
    var nextPageAction: (() -> Unit)? = null
    //跳转上一页操作
    var lastPageAction: (() -> Unit)? = null
    /**
     * Receives this layout's scrollY after each clamped scroll. The value runs from 0, with the
     * top space fully shown, to space.height, with the top space scrolled away.
     */
    var topSpaceStateChangeAction: ((scrollY: Int) -> Unit)? = null

    /**
     * Reused across stops, so a new snap-back can cancel a running one before it restarts.
     */
    private val translationAnimator = ValueAnimator()
    /**
     * Guards applyFollowMode, which may run before onFinishInflate has assigned promptFooter.
     */
    private var inflated = false

    private lateinit var header: View
    private lateinit var space: View
    private lateinit var container: View
    private lateinit var promptFooter: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Set when a drag pulls the container translation back toward rest, so that onNestedPreFling
     * consumes the fling that follows. A touch-type pre-scroll at either edge clears it, and so
     * does onStopNestedScroll.
     */
    private var flinging = false

    /**
     * Resets the panel for entry from above. The list returns to its first item, the top space is
     * shown, and the container is unscrolled and at rest. The whole layout is made invisible and
     * shifted up by its own height.
     */
    fun hidePanelAbove() {
        ANRTrace.e(31927)
        recyclerView.scrollToPosition(0)
        visibility = View.INVISIBLE
        scrollY = 0
        container.scrollY = 0
        container.translationY = space.height.toFloat()
        translationY = -height.toFloat()
        ANRTrace.a(31927)
    }

    /**
     * Same reset as hidePanelAbove, except that the top space is scrolled away and the layout is
     * shifted down by its own height.
     */
    fun hidePanelBelow() {
        ANRTrace.e(31926)
        recyclerView.scrollToPosition(0)
        visibility = View.INVISIBLE
        scrollY = space.height
        container.scrollY = 0
        container.translationY = space.height.toFloat()
        translationY = height.toFloat()
        ANRTrace.a(31926)
    }

    fun applyFollowMode(followMode: Boolean) {
        ANRTrace.e(31929)
        isFollowMode = followMode
        // Before inflation promptFooter is unassigned, so only the flag is stored. onSizeChanged
        // applies the margin later.
        if (!inflated) {
            ANRTrace.a(31929)
            return
        }

        // In follow mode the footer gets a negative bottom margin equal to its height. This
        // matches the range 0..promptFooter.height that container.scrollY uses to bring the footer
        // into view.
        if (followMode) {
            (promptFooter.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = -promptFooter.height
        } else {
            (promptFooter.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
        promptFooter.requestLayout()
        ANRTrace.a(31929)
    }

    override fun onFinishInflate() {
        ANRTrace.e(31916)
        super.onFinishInflate()
        inflated = true
        // The child order is required: header, space, container, and inside the container the
        // RecyclerView and then the footer. Any other order fails these casts.
        header = getChildAt(0)
        space = getChildAt(1)
        container = getChildAt(2)
        recyclerView = (container as ViewGroup).getChildAt(0) as RecyclerView
        promptFooter = (container as ViewGroup).getChildAt(1)
        ANRTrace.a(31916)
    }

    /**
     * Below API 21 the fling is reported as not consumed. Otherwise the FrameLayout default is
     * used.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        ANRTrace.e(31923)
        if (Build.VERSION.SDK_INT < 21) {
            ANRTrace.a(31923)
            return false
        }
        val result = super.onNestedFling(target, velocityX, velocityY, consumed)
        ANRTrace.a(31923)
        return result
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        ANRTrace.e(31922)
        // Returning true consumes the fling, so the list does not fling after a drag that pulled
        // the container translation back.
        if (flinging) {
            ANRTrace.a(31922)
            return true
        }
        if (Build.VERSION.SDK_INT < 21) {
            ANRTrace.a(31922)
            return false
        }
        val result = super.onNestedPreFling(target, velocityX, velocityY)
        ANRTrace.a(31922)
        return result
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        ANRTrace.e(31920)
        // A touch step that drags up, or drags down at the list's bottom edge, clears flinging.
        // Fling-type steps leave it set.
        val isUp2DragFollowMode =
            dy > 0 && scrollY <= space.height && container.translationY <= space.height
        val containerDown2translationY = (if (isFollowMode) {
            dy < 0 && scrollY >= space.height + promptFooter.height
        } else {
            dy < 0 && scrollY >= space.height
        }) && !recyclerView.canScrollVertically(1)
        if (isUp2DragFollowMode || containerDown2translationY) {
            if(type == ViewCompat.TYPE_TOUCH) {
                flinging = false
            }
        }

        // Phase one spends dy on this layout's own scroll. That happens on an upward drag while
        // the top space is partly shown, or on a downward drag while the list is at its top and
        // scrollY is above 0.
        val isUp2DragFollowModeWithFlip =
            dy > 0 && scrollY < space.height && container.translationY <= space.height

        val containerDown2TranslationRecover =
            dy < 0 && scrollY > 0 && !recyclerView.canScrollVertically(-1) && container.translationY >= 0 && container.translationY <= space.height
        if (isUp2DragFollowModeWithFlip || containerDown2TranslationRecover) {
            // Clamps to 0..space.height and reports only what was used. For example, space.height
            // 200, scrollY 150 and dy 80 give a target of 230, so consumed[1] is 50, scrollY
            // becomes 200 and the list keeps 30.
            val target = scrollY + dy
            if (target > space.height) {
                consumed[1] = space.height - scrollY
                scrollTo(0, space.height)
            } else if (target < 0) {
                consumed[1] = -scrollY
                scrollTo(0, 0)
            } else {
                consumed[1] = dy
                scrollBy(0, dy)
            }
            topSpaceStateChangeAction?.invoke(scrollY)
            ANRTrace.a(31920)
            return
        }

        // Phase two, follow mode only, applies with the container at rest. An upward drag at the
        // list end scrolls the container up to promptFooter.height to reveal the footer. A
        // downward drag scrolls it back first.
        if (isFollowMode) {
            val isUp2DragWhenExpand =
                dy > 0 && scrollY > 0 && container.scrollY < promptFooter.height && !recyclerView.canScrollVertically(
                    1
                ) && container.translationY >= space.height
            val isDown2FlipWhenExpand =
                dy < 0 && container.scrollY > 0 && container.translationY >= space.height

            if (isUp2DragWhenExpand || isDown2FlipWhenExpand) {
                val target = container.scrollY + dy
                if (target > promptFooter.height) {
                    consumed[1] = promptFooter.height - container.scrollY
                    container.scrollTo(0, promptFooter.height)
                } else if (target < 0) {
                    consumed[1] = -container.scrollY
                    container.scrollTo(0, 0)
                } else {
                    consumed[1] = dy
                    container.scrollBy(0, dy)
                }
                ANRTrace.a(31920)
                return
            }
        }

        // Phase three is touch only. Pulling down with the top space shown and the list at its top
        // moves the container down by the whole dy.
        val isDownOverTop = dy < 0 && scrollY <= 0 && !recyclerView.canScrollVertically(-1)
        if (isDownOverTop && type == ViewCompat.TYPE_TOUCH) {
            container.translationY = container.translationY - dy
            consumed[1] = dy
            ANRTrace.a(31920)
            return
        }

        // The upper edge is the fully revealed footer in follow mode, and the scrolled-away top
        // space otherwise.
        val isTop = if (isFollowMode) container.scrollY >= promptFooter.height else scrollY >= space.height

        val isUpOverBottom = dy > 0 && isTop && !recyclerView.canScrollVertically(1)
        if (isUpOverBottom && type == ViewCompat.TYPE_TOUCH) {
            container.translationY = container.translationY - dy
            consumed[1] = dy
            ANRTrace.a(31920)
            return
        }

        // Applies when the top space is shown and the container is over-pulled down. An upward
        // step pulls the translation back, stops it at space.height, consumes the whole dy and
        // marks flinging. For example, translation 260, space.height 200 and dy 90 give 170, which
        // is clamped to 200.
        val isUpContainerTranslationExpand =
            dy > 0 && scrollY == 0 && container.translationY > space.height
        if (isUpContainerTranslationExpand) {
            flinging = true
            val expectValue = container.translationY - dy
            if (expectValue < space.height) {
                container.translationY = space.height.toFloat()
            } else {
                container.translationY = expectValue
            }
            consumed[1] = dy
            ANRTrace.a(31920)
            return
        }

        // Mirror case, for when the top space is scrolled away and the container is over-pulled
        // up. A downward step pushes the translation back down, to space.height at most.
        val isDownContainerTranslationExpand =
            dy < 0 && scrollY == space.height && container.translationY < space.height
        if (isDownContainerTranslationExpand) {
            flinging = true
            val expectValue = container.translationY - dy
            if (expectValue > space.height) {
                container.translationY = space.height.toFloat()
            } else {
                container.translationY = expectValue
            }
            consumed[1] = dy
            ANRTrace.a(31920)
            return
        }
        ANRTrace.a(31920)
    }

    /**
     * Required by the older interface. All handling is in the overload with a consumed array.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        ANRTrace.e(31924)
        ANRTrace.a(31924)
    }

    /**
     * Only fling leftovers (TYPE_NON_TOUCH) are handled here. onNestedPreScroll already sees every
     * touch step.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        ANRTrace.e(31921)
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Handles a downward fling the list could not spend once it reached its top. It brings
            // the top space back into view, clamped at scrollY 0, and returns, so the footer
            // branch below does not also run.
            if (scrollY > 0 && scrollY <= space.height && dyUnconsumed < 0) {
                val target = scrollY + dyUnconsumed
                if (target > space.height) {
                    consumed[1] = space.height - scrollY
                    scrollTo(0, space.height)
                } else if (target < 0) {
                    consumed[1] = -scrollY
                    scrollTo(0, 0)
                } else {
                    consumed[1] = dyUnconsumed
                    scrollBy(0, dyUnconsumed)
                }
                topSpaceStateChangeAction?.invoke(scrollY)
                ANRTrace.a(31921)
                return
            }

            // In follow mode, an upward fling leftover scrolls the container to reveal the footer,
            // clamped to promptFooter.height.
            if (container.scrollY >= 0 && container.scrollY <= promptFooter.height && dyUnconsumed > 0 && isFollowMode) {
                val target = container.scrollY + dyUnconsumed
                if (target > promptFooter.height) {
                    consumed[1] = promptFooter.height - container.scrollY
                    container.scrollTo(0, promptFooter.height)
                } else if (target < 0) {
                    consumed[1] = -container.scrollY
                    container.scrollTo(0, 0)
                } else {
                    consumed[1] = dyUnconsumed
                    container.scrollBy(0, dyUnconsumed)
                }
            }
        }
        ANRTrace.a(31921)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        ANRTrace.e(31918)
        ANRTrace.a(31918)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        ANRTrace.e(31917)
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted to the footer so the margin is computed from its measured height, using the same
        // rule as applyFollowMode.
        promptFooter.post {
            ANRTrace.e(14822)
            if (isFollowMode) {
                (promptFooter.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = -promptFooter.height
            } else {
                (promptFooter.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            }
            promptFooter.requestLayout()
            ANRTrace.a(14822)
        }
        ANRTrace.a(31917)
    }

    /**
     * Accepts every nested scroll of any axis and input type, so onNestedPreScroll runs for every
     * child scroll.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        ANRTrace.e(31919)
        ANRTrace.a(31919)
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        ANRTrace.e(31925)
        flinging = false
        // A translation of three space heights upward triggers the next page, and three downward
        // triggers the previous page. Either way the container jumps straight back to rest without
        // animation.
        if (container.translationY <= -3 * space.height) {
            nextPageAction?.invoke()
            container.translationY = space.height.toFloat()
        } else if (container.translationY >= 3 * space.height) {
            lastPageAction?.invoke()
            container.translationY = space.height.toFloat()
        } else if (container.translationY != space.height.toFloat()) {
            // In every other case the container snaps back from its current offset. The duration
            // is the distance divided by 5, capped at 200 ms. For example, offset 500 with
            // space.height 200 gives 300 / 5 = 60 ms.
            if (translationAnimator.isRunning) {
                translationAnimator.cancel()
            }
            val animStartValue = container.translationY
            val animEndValue: Float = space.height.toFloat()
            val diffValue = abs((animEndValue - container.translationY)).toInt()
            translationAnimator.setFloatValues(animStartValue, animEndValue)
            translationAnimator.interpolator = AccelerateDecelerateInterpolator()
            translationAnimator.duration = min(200, diffValue / 5).toLong()
            translationAnimator.addUpdateListener {
                ANRTrace.e(12144)
                container.translationY = it.animatedValue as Float
                ANRTrace.a(12144)
            }
            translationAnimator.start()
        }
        ANRTrace.a(31925)
    }

    /**
     * Shows the top space (true) or scrolls it away, with the container unscrolled and at rest.
     * Unlike the hide methods, this leaves visibility and the layout's own translation unchanged.
     */
    fun setTopSpaceState(showTop: Boolean) {
        ANRTrace.e(31928)
        scrollY = if (showTop) 0 else space.height

        container.scrollY = 0
        container.translationY = space.height.toFloat()
        ANRTrace.a(31928)
    }
}
