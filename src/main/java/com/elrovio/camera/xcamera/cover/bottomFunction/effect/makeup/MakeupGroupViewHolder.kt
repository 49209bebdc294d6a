/*
 * Shows one makeup group header row in a MakeupAdapter list, filling two labels from string
 * resource ids on the group and coloring them from the adapter's palette. A full bind sets the
 * texts and base colors; a bind carrying the MakeupAdapter.GROUP payload then recolors both labels
 * by pinned state, theme and beauty mode.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.ItemNewMakeupGroupBinding
import com.elrovio.repository.child.makeup.MakeupGroup
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResLAYOUT

class MakeupGroupViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<MakeupGroup>(context, parent, ResLAYOUT.item_new_makeup_group) {

    /**
     * Bound eagerly at construction, so itemView must already hold the item_new_makeup_group
     * layout that BaseViewHolder inflates.
     */
    val viewBinding =
            DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupGroupBinding

    override fun bindItem(position: Int, t: ItemWrapper<MakeupGroup>?, payload: MutableList<Any>?) {
        super.bindItem(position, t, payload)
        // The cast throws if this holder sits in any adapter other than MakeupAdapter, which
        // supplies every color used below.
        val adapter = getAdapter() as MakeupAdapter
        val item = t?.data
        if (item != null) {
            val name = ResourceUtil.getString(item.position)
            val secondName = ResourceUtil.getString(item.secondaryPosition)
            viewBinding.text.text = name
            viewBinding.icon.text = secondName
            // In a full bind, a pinned group only has its icon label set to the primary color. An
            // unpinned group has both labels set to the semi color for the theme.
            if (t.isPinned) {
                viewBinding.icon.setTextColor(adapter.colorPrimary)
            } else {
                viewBinding.text.setTextColor(
                    if (adapter.isDarkTheme()) adapter.colorSemiWhite else adapter.colorSemiDark
                )
                viewBinding.icon.setTextColor(
                    if (adapter.isDarkTheme()) adapter.colorSemiWhite else adapter.colorSemiDark
                )
            }
            // Group payload only refreshes the text colors
            payload?.let {
                // A null or empty payload maps to null, so the loop is skipped and only the full
                // bind above applies.
                if (payload.isEmpty()) {
                    null
                } else {
                    payload
                }
            }?.forEach {
                if (it == MakeupAdapter.GROUP) {
                    if (t.isPinned) {
                        viewBinding.icon.setTextColor(adapter.colorPrimary)
                        viewBinding.text.setTextColor(adapter.colorPrimary)
                        // This non-local return leaves bindItem, so later payload entries are not
                        // handled.
                        return
                    }
                    // For example, dark theme with beautyMode on gives colorSemiWhite to the icon
                    // and colorWhite to the text; with it off both get textColorDefault.
                    if (adapter.isDarkTheme()) {
                        viewBinding.icon.setTextColor(if (adapter.beautyMode) adapter.colorSemiWhite else adapter.textColorDefault)
                        viewBinding.text.setTextColor(if (adapter.beautyMode) adapter.colorWhite else adapter.textColorDefault)
                    } else {
                        viewBinding.icon.setTextColor(if (adapter.beautyMode) adapter.colorSemiDark else adapter.textColorDefault)
                        viewBinding.text.setTextColor(if (adapter.beautyMode) adapter.colorSemiDark else adapter.textColorDefault)
                    }
                }
            }
        }
    }
}
