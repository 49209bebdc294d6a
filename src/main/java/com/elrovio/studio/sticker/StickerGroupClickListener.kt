/*
 * Handles a tap that jumps to the group of the focused sticker. It closes the color picker and
 * selects the group if the pager already lists it. Otherwise it opens the group selector through a
 * delegate whose result reloads the groups.
 */
package com.elrovio.studio.sticker

import android.view.View
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.StickerGroupSelectDelegate
import com.res.ANRTrace

internal class StickerGroupClickListener(private val fragment: StickerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ANRTrace.begin(1693)
        val info = fragment.studioBinding.canvasContainer.gestureLayer.focusLayerInfo
        // With no focus, or a focus that is not a sticker, the tap does nothing.
        if (info != null && info is StickerLayerInfo) {
            fragment.mViewBinding.colorPickView.dismissPicker()
            // A null group list makes the safe call yield null, which also falls through to the
            // selector.
            val exit = fragment.pagerAdapter.stickerGroups?.find { it.groupId == info.sticker.groupId }
            if (exit != null) {
                fragment.selectGroup(exit.groupId)
            } else {
                // The sticker's group is not in the list: open the group selector for it.
                DelegateHolder(fragment.ownerActivity).dispatch(StickerGroupCallback(info, info.sticker.groupId, this))
            }
        }
        ANRTrace.end(1693)
    }


    /**
     * Seeded with the sticker's group id; the id chosen in the selector is passed to
     * refreshGroups.
     */
    private class StickerGroupCallback(private val info: FocusLayerInfo, groupId: Int, private val outer: StickerGroupClickListener) : StickerGroupSelectDelegate(groupId) {

        override fun onGroupSelected(groupId: Int) {
            ANRTrace.begin(33387)
            outer.fragment.refreshGroups(groupId)
            ANRTrace.end(33387)
        }
    }
}
