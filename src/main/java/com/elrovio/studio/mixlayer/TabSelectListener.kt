/*
 * Type interceptor for the style tab adapter. When the selected item id changes, it raises
 * tabSwitchEvent, scrolls both the line selector and the pager to the position, then marks the
 * item selected.
 */
package com.elrovio.studio.mixlayer

import androidx.viewpager.widget.ViewPager
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.ANRTrace

/**
 * Switches the style tab and pager page when a different item is selected.
 */
internal class TabSelectListener<T>(private val selector: MultiTypeAdapter, private val fragment: ImageLayerStyleFragment ) : MultiTypeAdapter.TypeInterceptor<Int> {

    override fun intercept(position: Int, itemId: Int?): Boolean {
        ANRTrace.e(34763)
        val b = selectItem(position, itemId)
        ANRTrace.a(34763)
        return b
    }

    fun selectItem(
        position: Int,
        itemId: Int?
    ): Boolean {
        ANRTrace.e(34764)
        // Re-selecting the current item does nothing, so the event and the scrolling fire only on
        // a real change.
        if (itemId != selector.selectedItem) {
            fragment.imageStyleViewModel.tabSwitchEvent.value = true
            fragment.viewBinding.lineSelect.scrollToItem(position, true)
            (fragment.viewBinding.stylePageContainer as ViewPager).setCurrentItem(position, true)
            // Selection is updated last, so the check above compares against the previously
            // selected item.
            selector.selectByData(itemId)
        }
        ANRTrace.a(34764)
        // Returns false in both branches.
        return false
    }
}
