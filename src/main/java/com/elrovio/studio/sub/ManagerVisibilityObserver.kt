/*
 * Opens or closes the filter manager as an observed Boolean changes. True adds a
 * FilterManagerFragment to the studio's fragment container, keeps it on the beauty filter fragment
 * and logs the entry. False refreshes the current filter and removes the manager. Null is ignored.
 */
package com.elrovio.studio.sub

import androidx.lifecycle.Observer
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterManagerFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.statistics.AnalyticsAgent2

class ManagerVisibilityObserver internal constructor(private val fragment: StudioBeautyFilterFragment) : Observer<Boolean?> {
    override fun onChanged(aBoolean: Boolean?) {
        handleManagerVisibility(aBoolean)
    }

    fun handleManagerVisibility(aBoolean: Boolean?) {
        if (aBoolean != null) {
            if (aBoolean) {
                val filterStoreFragment = FragmentBuilder.instance.addFragment(fragment.studioBinding.fragmentContainer, FilterManagerFragment::class.java)
                StudioBeautyFilterFragment.setFilterManagerFragment(fragment, filterStoreFragment as FilterManagerFragment?)
                // The manager's back action sets the edit view model's filter-refreshing value to
                // false.
                StudioBeautyFilterFragment.getFilterManagerFragment(fragment)?.backAction = {
                    StudioBeautyFilterFragment.getEditViewModel(fragment).getFilterRefreshing().setValue(false)
                }
                AnalyticsAgent2.logSingleParamEvent(
                    "filter_manage_enter",
                    "来源",
                    "人像美颜"
                )
            } else {
                // The current filter is refreshed before the manager fragment is removed.
                StudioBeautyFilterFragment.getEditViewModel(fragment).refreshCurrentFilter()
                FragmentBuilder.instance.removeFragment(FilterManagerFragment::class.java)
            }
        }
    }
}
