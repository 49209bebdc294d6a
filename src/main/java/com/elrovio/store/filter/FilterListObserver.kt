/*
 * Fills the filter store's tag strip and pager from a category list whenever it changes, then
 * picks a starting category. A pending store flag selects category -8 once and clears the flag;
 * otherwise -6 is selected, and the pager jumps to it without animation.
 */
package com.elrovio.store.filter

import androidx.lifecycle.Observer
import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.store.ShopTagViewHolder
import com.elrovio.widget.recycler.ItemListBuilder

class FilterListObserver(private val activity: FilterStoreActivity) : Observer<ArrayList<FilterCategoryEntity>> {
    override fun onChanged(it: ArrayList<FilterCategoryEntity>?) {
        updateFilters(it)
    }

    private fun updateFilters(filters: ArrayList<FilterCategoryEntity>?) {
        filters ?: return
        // Clears the old selection before the item list is replaced.
        activity.mTagAdapter.selectByData(null)
        activity.mTagAdapter.setItems(ItemListBuilder.create().addTyped(filters, ShopTagViewHolder::class.java).items)
        activity.viewBinding.vp.adapter = FilterPagerAdapter(filters, activity, this)
        val item = if (NewFilterConfig.isShowFilterStore()) {
            NewFilterConfig.setShowFilterStore(false)
            filters.find { it.categoryId == -8 }
        } else filters.find { it.categoryId == -6 }
        activity.mTagAdapter.selectByData(item)
        if (item != null) activity.viewBinding.vp.setCurrentItem(filters.indexOf(item), false)
    }
}
