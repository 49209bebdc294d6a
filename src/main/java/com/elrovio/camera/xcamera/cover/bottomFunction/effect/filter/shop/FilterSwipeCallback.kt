/*
 * Turns a horizontal swipe on a filter manager row into a toggle of that row's delete state rather
 * than a removal. The constructor attaches FilterScrollListener so that dragging the list closes
 * open rows. While the finger is down, onChildDraw closes every other open row, then sets or
 * clears the swiped row's flag and calls its holder's doAnimator.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.template.bean.Filter

/**
 * 滑动删除 回调
 */
class FilterSwipeCallback(val recyclerView: RecyclerView) : ItemTouchHelper.Callback() {

    init {
        recyclerView.addOnScrollListener(FilterScrollListener())
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //允许左右滑动
        return makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Because this is above 1, the row would have to travel one and a half times its width before
     * ItemTouchHelper counts it as swiped, so dragging does not reach onSwiped in practice.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 1.5F
    }

    /**
     * A fling must be 100 times the default speed to swipe the row out, so a fast fling does not
     * dismiss it either.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return 100f * defaultValue
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    }

    override fun isItemViewSwipeEnabled() = true

    override fun isLongPressDragEnabled() = false

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder is FilterManagerViewHolder) {
            // Acts only while the finger is down. A return inside this inline lambda leaves
            // onChildDraw itself. Because super is never called, ItemTouchHelper does not move the
            // row itself.
            isCurrentlyActive.takeIf { it }?.apply {
                // Skips frames that would leave the flag unchanged: zero or leftward dX on an open
                // row, or rightward dX on a closed one.
                if (dX <= 0 && viewHolder.item.data.isDeleteState
                    || dX > 0 && !viewHolder.item.data.isDeleteState
                ) {
                    return
                }
                (recyclerView.adapter as MultiTypeAdapter).apply {
                    //滑动当前，把其他删除状态的 复位
                    for (i in 0 until itemCount) {
                        val wrap = items[i]
                        val data = wrap.data as Filter
                        if (data.isDeleteState) { //在删除状态的item，需要重置状态
                            if (viewHolder.item.data.filterId != data.filterId
                                || viewHolder.item.data.cloneType != data.cloneType
                            ) {
                                data.isDeleteState = false
                                notifyDataChanged(data, 123)
                            }
                        }
                    }
                }

                //删除状态下反向滑动，取消删除
                if (dX > 0 && viewHolder.item.data.isDeleteState) {
                    viewHolder.item.data.isDeleteState = false
                    viewHolder.doAnimator()
                    return
                }
                //不是删除状态，到了删除滑动距离
                if (dX <= 0 && !viewHolder.item.data.isDeleteState) {
                    viewHolder.item.data.isDeleteState = true
                    viewHolder.doAnimator()
                }
            }
        }
    }
}
