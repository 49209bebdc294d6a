/*
 * When the user starts dragging the list, clears the delete state of each filter row that has it
 * and refreshes that row, so rows opened by FilterSwipeCallback close once the list scrolls.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import androidx.recyclerview.widget.RecyclerView
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.template.bean.Filter

/**
 * 滚动recyclerview 处理 删除状态
 */
class FilterScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            //拖动item，删除状态重置
            (recyclerView.adapter as MultiTypeAdapter).apply {
                // Every item's data must be a Filter, or the cast fails.
                for (i in 0 until itemCount) {
                    val wrap = items[i]
                    val data = wrap.data as Filter
                    if (data.isDeleteState) {
                        data.isDeleteState = false
                        notifyDataChanged(data, 123)
                    }
                }
            }
        }
    }
}
