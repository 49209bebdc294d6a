/*
 * Shows the "none" choice in a MakeupChildAdapter list, where the String item is only checked for
 * being non-null. Each bind picks the selection mask's text, text color and background from two
 * inputs, dark theme and pinned state. It then colors the none label from the adapter's visible
 * flag. Payloads are passed to the base class and not read here.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.ItemNewMakeupNoneBinding
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class MakeupNoneViewHolder(context: Context, viewGroup: ViewGroup) :
    BaseViewHolder<String>(context, viewGroup, ResLAYOUT.item_new_makeup_none) {

    /**
     * Lazy, so the binding is made on the first bind and reused on every later one.
     */
    val mViewBinding: ItemNewMakeupNoneBinding by lazy { DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupNoneBinding }

    override fun bindItem(position: Int, t: ItemWrapper<String>?, payload: MutableList<Any>?) {
        super.bindItem(position, t, payload)
        // The cast fails if this holder is placed in any adapter other than MakeupChildAdapter.
        val adapter = getAdapter() as MakeupChildAdapter
        // With a null wrapper or null data nothing is restyled, so the view keeps the look left by
        // its previous bind.
        if (t?.data != null) {
            if (adapter.isDarkTheme()) {
                // Dark theme: pinned shows the select string on color_5c5c5c, unpinned shows the
                // normal string on Gray_A, and the text is white in both cases.
                if (t.isPinned) {
                    mViewBinding.flSelectMask.setText(ResSTRING.if_look_select)
                    mViewBinding.flSelectMask.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                    mViewBinding.flSelectMask.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_5c5c5c))
                } else {
                    mViewBinding.flSelectMask.setText(ResSTRING.if_look_normal)
                    mViewBinding.flSelectMask.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                    mViewBinding.flSelectMask.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.Gray_A))
                }
                mViewBinding.noneLabel.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
            } else {
                // Light theme: pinned has white text on color_dbdbdb, unpinned has black text on
                // color_f8f8f8.
                if (t.isPinned) {
                    mViewBinding.flSelectMask.setText(ResSTRING.if_look_select)
                    mViewBinding.flSelectMask.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                    mViewBinding.flSelectMask.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_dbdbdb))
                } else {
                    mViewBinding.flSelectMask.setText(ResSTRING.if_look_normal)
                    mViewBinding.flSelectMask.setTextColor(ResourceUtil.getColor(ResCOLOR.black))
                    mViewBinding.flSelectMask.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_f8f8f8))
                }
                mViewBinding.noneLabel.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A))
            }
            // This second pass sets the label color that stays on screen. For example, light theme
            // with visible true gives colorAccent and visible false gives colorDark, whatever the
            // branches above set.
            if (adapter.isDarkTheme()) {
                mViewBinding.noneLabel.setTextColor(
                    if (adapter.visible) adapter.colorWhite else adapter.colorDark
                )
            } else {
                mViewBinding.noneLabel.setTextColor(
                    if (adapter.visible) adapter.colorAccent else adapter.colorDark
                )
            }
        }
    }

}
