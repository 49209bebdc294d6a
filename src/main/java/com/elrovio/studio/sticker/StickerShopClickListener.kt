/*
 * Opens the sticker shop on tap: it marks the fragment paused, closes the color picker, dispatches
 * a shop delegate and logs the click. A group chosen in the shop reloads the fragment's groups.
 */
package com.elrovio.studio.sticker

import android.view.View
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.StickerGroupSelectDelegate
import com.res.ANRTrace

internal class StickerShopClickListener(private val fragment: StickerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ANRTrace.begin(38675)
        fragment.isPaused = true
        fragment.mViewBinding.colorPickView.dismissPicker()
        DelegateHolder(fragment.ownerActivity).dispatch(StickerShopCallback(this))
        AnalyticsAgent2.logSimpleEvent("sticker_shop_clk")
        ANRTrace.end(38675)
    }

    /**
     * Built with no group id; whatever group the shop reports is passed to refreshGroups.
     */
    private class StickerShopCallback(private val outer: StickerShopClickListener) : StickerGroupSelectDelegate() {

        override fun onGroupSelected(groupId: Int) {
            ANRTrace.begin(12153)
            outer.fragment.refreshGroups(groupId)
            ANRTrace.end(12153)
        }

    }
}
