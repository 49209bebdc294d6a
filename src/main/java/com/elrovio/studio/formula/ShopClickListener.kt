/*
 * Click handler for the shop entry. It logs a click event, then dispatches a selection callback
 * through a delegate holder on the fragment's activity, so a formula chosen there is applied back
 * to this fragment. Any throwable from the dispatch is swallowed.
 */
package com.elrovio.studio.formula

import android.view.View
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.delegate.DelegateHolder

class ShopClickListener(val fragment: FormulaFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsAgent2.logSimpleEvent("template_shop_clk")
        try {
            DelegateHolder(fragment.ownerActivity).dispatch(FormulaSelectCallback(this))
        } catch (e: Throwable) {
            // errors while opening the store are ignored
        }
    }
}
