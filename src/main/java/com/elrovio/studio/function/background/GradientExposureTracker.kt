/*
 * Logs impression events for gradient background items as the list scrolls, extending
 * VisibleItemScrollListener with a map supplied by the view model. canReport allows reporting only
 * while the provider's fragment is added.
 */
package com.elrovio.studio.function.background

import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.VisibleItemScrollListener

/**
 * 渐变色背景的曝光埋点
 */
class GradientExposureTracker(
    private val owner: GradientTrackerProvider,
    map: HashMap<String, Int>,
    generalVisible: Boolean
) : VisibleItemScrollListener<String>(map, generalVisible) {

    override fun canReport(): Boolean {
        return (owner.fragment as BaseFragment).isAdded
    }

    override fun onExposure(
        visibleCell: Int?,
        vh: RecyclerView.ViewHolder?
    ) {

        if (vh is GradientViewHolder) {
            if ((visibleCell == 1) || (visibleCell == 2)) {
                val data: GradientMaterial? = vh.itemWrapper?.data as GradientMaterial?

                if (data != null && markVisible(data.id)) {
                    HashMap<String, String>().apply {
                        put("background_gradient", data.id)
                        AnalyticsAgent2.logEventInternal(
                            "beauty_background_gradient_imp",
                            this
                        )
                    }
                }
            }
        }

    }
}
