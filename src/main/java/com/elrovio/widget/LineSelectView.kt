/*
 * Draws a rounded underline along the bottom edge that follows the selected item of an attached
 * RecyclerView. scrollOffset is the line's left x and lineLength its width. The list's scroll
 * callbacks shift the offset by each dx so the line moves with the content, and scrollToItem
 * aligns the line to the selected item's view. If that item has no view holder yet, the view waits
 * for scrolling to stop and then retries.
 */
package com.elrovio.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils

/**
 * 用于标识RecyclerView
 */
class LineSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : View(context, attrs, defAttr){

    /**
     * Setting a list posts a jump without animation to the stored selection, so an index chosen
     * before the list existed is applied after the list has laid out.
     */
    var recyclerView: RecyclerView? = null
        set(value) {
            // 监听驱动自己滑动
            value?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // When the content moves left (positive dx), the line moves left by the same
                    // amount and stays under its item.
                    scrollOffset -= dx
                    invalidate()
                }
            })
            if (value != null) {
                MainThread2.post {
                    scrollToItem(selectedPosition, false)
                }
            }
            field = value
        }

    private val paint: Paint

    private var scrollOffset = 0f
    private var lineLength = 0f
    private var selectedPosition = 0
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = ViewUtils.dpToPx(2).toFloat()
            color = 0xFF333333.toInt()
        }

        animator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 250
        }
    }

    /** Same as [scrollToItem]: the line moves under the tab at this index. */
    fun setSelectIndex(index: Int, animated: Boolean) = scrollToItem(index, animated)

    /**
     * 跳转到指定位置，如果该位置的item未出现则等待滑动停止后再跳转
     */
    fun scrollToItem(position: Int, animated: Boolean = true) {
        selectedPosition = position
        val rv = recyclerView ?: return
        rv.removeOnScrollListener(waitScrollListener)
        val viewHolder = rv.findViewHolderForAdapterPosition(position)
        if (viewHolder == null) {
            // 找不到该位置，进行等待
            rv.addOnScrollListener(waitScrollListener)
            return
        }
        // 找到了，进行滑动
        val targetOffset = viewHolder.itemView.left + itemMargin + itemPadding - scrollOffset
        val targetLength = viewHolder.itemView.width - 2f * itemMargin - 2f * itemPadding
        animator.removeAllUpdateListeners()
        animator.cancel()
        // A length of zero means the line has never been placed, so the first placement jumps
        // instead of growing from nothing.
        if (animated && lineLength != 0f) {
            animator.addUpdateListener(
                AnimatedScrollListener(targetOffset, targetLength, this, position, animated)
            )
            animator.start()
        } else {
            scrollOffset += targetOffset
            lineLength = targetLength
            invalidate()
        }
    }

    /**
     * 监听等待滑动完毕
     */
    val waitScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // This only retries once scrolling stops. If the item is still unbound, scrollToItem
            // registers this listener again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollToItem(selectedPosition, true)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The y sits half a stroke above the bottom so the stroke is not clipped at the view edge.
        canvas.drawLine(
            scrollOffset, height.toFloat() - paint.strokeWidth / 2f,
            lineLength + scrollOffset, height - paint.strokeWidth / 2f, paint
        )
    }

    var itemMargin = 0f
    var itemPadding = 0f

    class AnimatedScrollListener(
        @JvmField val startOffset: Float,
        @JvmField val targetLength: Float,
        @JvmField val lineView: LineSelectView,
        @JvmField val targetPosition: Int,
        @JvmField val animateScroll: Boolean
    ) : ValueAnimator.AnimatorUpdateListener {

        var lastValue = 0f

        /**
         * This is read when the listener is built, before the animator starts, so the length grows
         * from the line's size at the time of the call.
         */
        val startLength: Float = lineView.lineLength

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // 按动画进度增量移动线条，并插值线条长度，使得最终值为目标值
            val dx = startOffset * value - lastValue
            lineView.scrollOffset += dx
            lineView.lineLength = startLength + (targetLength - startLength) * value
            lastValue = startOffset * value
            lineView.invalidate()
        }
    }
}
