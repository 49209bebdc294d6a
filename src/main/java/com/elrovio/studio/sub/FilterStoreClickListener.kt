/*
 * On a click, a DelegateHolder built on the fragment's owner activity dispatches a
 * FilterApplyCallback tied back to this listener. The store click is then logged.
 */
package com.elrovio.studio.sub

import android.view.View
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.delegate.DelegateHolder

class FilterStoreClickListener     // View.OnClickListener
(val fragment: StudioBeautyFilterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.ownerActivity
        val holder = DelegateHolder(activity)
        holder.dispatch(FilterApplyCallback(this))
        AnalyticsAgent2.logSingleParamEvent(
            "filter_store_clk",
            "来源",
            "人像美颜"
        )
    }
}
