/*
 * Title-bar search button for the filter store that logs an analytics event and slides the search
 * screen in over the store's detail container.
 */
package com.elrovio.store.filter

import android.view.View
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.store.filter.search.FilterSearchFragment
import com.elrovio.util.ViewUtils
import com.elrovio.widget.title.TextTitleItem
import com.res.provider.ResANIM

class SearchButtonItem(backGroundColor: Int, private val activity: FilterStoreActivity) : TextTitleItem(backGroundColor) {
    override fun getMargins(): IntArray {
        // Only the third entry is non-zero: 5 dp converted to pixels.
        return intArrayOf(0, 0, ViewUtils.dpToPx(5), 0)
    }

    /**
     * Each click logs the search entry and opens the search fragment, so every click adds another
     * fragment.
     */
    override fun onItemClick(itemView: View?) {
        AnalyticsAgent2.logSimpleEvent("filter_store_search_enter")
        // Passes slide_right_in and slide_left_out as the two animations for the added fragment.
        FragmentBuilder.instance.addFragment(activity.viewBinding.detailContainer, FilterSearchFragment::class.java,
                ResANIM.slide_right_in, ResANIM.slide_left_out)
    }
}
