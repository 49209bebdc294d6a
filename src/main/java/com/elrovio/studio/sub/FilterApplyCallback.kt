/*
 * Takes the filter group picked in the filter store and passes it to the beauty filter fragment's
 * edit view model. A special filter shows a toast and is not applied. When the layer limit is
 * reached, the limit toast is shown instead, unless compare is showing. An unknown group id does
 * nothing.
 */
package com.elrovio.studio.sub

import app.toast.ToastUtils
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.util.ResourceUtil
import com.elrovio.util.delegate.process.FilterStoreDelegate
import com.renvozo.template.bean.Filter
import com.res.provider.ResSTRING

class FilterApplyCallback internal constructor(private val listener: FilterStoreClickListener) : FilterStoreDelegate() {
    override fun onFilterResult(filterGroupId: Int, isUseOwnFilter: Boolean) {
        val filterGroup: Filter? = NewBeautyFilterManager.getInstance().getFilter(filterGroupId)
        if (filterGroup != null) {
            if (!filterGroup.isSpecialFilter()) {
                val fragment = listener.fragment
                if (fragment.studioViewModel.layerManager.isLayerLimitReached() && !fragment.studioViewModel.isCompareShowing) {
                    ToastUtils.showShortRes(ResSTRING.t_layers_limited)
                } else {
                    // Only positive ids set suppressScroll. For example, id 0 clears it and id 12
                    // sets it.
                    fragment.suppressScroll = filterGroupId > 0
                    val viewModel = StudioBeautyFilterFragment.getEditViewModel(fragment)
                    // The second argument is the inverse of isUseOwnFilter.
                    viewModel.onStoreResult(filterGroupId, !isUseOwnFilter)
                }
            } else {
                ToastUtils.showShortFormatted(ResourceUtil.getString(ResSTRING.unable_to_apply_special_filter))
            }
        }
    }
}
