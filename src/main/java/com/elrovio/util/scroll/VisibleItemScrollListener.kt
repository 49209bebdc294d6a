/*
 * Watches a RecyclerView that uses a LinearLayoutManager and reports items whose visible share is
 * above zero. Each scroll runs dispatchVisibleItems, which calls onItemActive with the enabled
 * flag for such items. checkVisibleItems and checkFullyVisibleItems run on demand and call the
 * abstract onItemVisible and onItemFullyVisible. All three walk a position range taken from the
 * layout manager and filter it through visibleRatio, which leaves the final figure to the
 * VisibilityStrategy.
 */
package com.elrovio.util.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用的，含回调的列表滚动监听，用以监听目标 Item 的可见状态；支持 [RecyclerView] 批量处理的简易封装
 */
abstract class VisibleItemScrollListener(
    val recyclerView: RecyclerView,
    val visibilityStrategy: lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy
) : RecyclerView.OnScrollListener(), ItemCallback {

    /**
     * Passed unchanged to onItemActive on every scroll; nothing else here reads it.
     */
    var enabled: Boolean = false

    /**
     * The cast throws at construction unless the list already has a LinearLayoutManager.
     */
    val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

    // 复用，减少对象分配
    private val itemRect: Rect = Rect()
    private val parentRect: Rect = Rect()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        dispatchVisibleItems()
    }

    private fun dispatchVisibleItems() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last: Int = layoutManager.findLastVisibleItemPosition()

        (first..last).forEach { position ->
            val viewHolder = findViewByPosition(position)
            val visibleRatio = visibleRatio(viewHolder)
            if (visibleRatio > 0f) {
                onItemActive(position, enabled)
            }
        }
    }

    abstract fun onItemVisible(position: Int)

    abstract fun onItemFullyVisible(position: Int)

    fun checkVisibleItems() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last: Int = layoutManager.findLastVisibleItemPosition()

        (first..last).forEach { position ->
            val viewHolder = findViewByPosition(position)
            val visibleRatio = visibleRatio(viewHolder)
            if (visibleRatio > 0f) {
                onItemVisible(position)
            }
        }
    }

    fun checkFullyVisibleItems() {
        // Only positions the layout manager counts as completely visible are walked, yet each one
        // must still have a positive ratio.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last: Int = layoutManager.findLastCompletelyVisibleItemPosition()

        (first..last).forEach { position ->
            val viewHolder = findViewByPosition(position)
            val visibleRatio = visibleRatio(viewHolder)
            if (visibleRatio > 0f) {
                onItemFullyVisible(position)
            }
        }
    }

    override fun onItemInactive(position: Int) {

    }

    override fun onItemDwell(position: Int, dwell: Long) {
        ItemCallback.DefaultCallbacks.onItemDwell(this, position, dwell)
    }

    /**
     * Returns 0 for a missing view, an item whose bottom is above the top of the screen, an item
     * starting at or below the list's bottom edge, a list with no height, or an item whose centre
     * is above the screen; only otherwise does the strategy compute the ratio from both rects.
     */
    private fun visibleRatio(itemView: View?): Float {
        if (itemView == null) return 0.0f
        itemView.getGlobalVisibleRect(itemRect)
        if (itemRect.bottom < 0) {
            return 0.0f
        }
        recyclerView.getGlobalVisibleRect(parentRect)
        // Example: a list rect with bottom 1000 and an item with top 1000 gives 0.
        if (itemRect.top >= parentRect.bottom) {
            return 0.0f
        }
        if (parentRect.height() == 0) {
            return 0.0f
        }
        if (parentRect.height() == 0) {
            return 0.0f
        }

        return if (itemRect.centerY() < 0) {
            0.0f
        } else {
            visibilityStrategy.computeRatio(itemRect, parentRect)
        }
    }
}
