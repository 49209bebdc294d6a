/*
 * Binds a list row that always shows the customization label and styles it from two switches: the
 * adapter's "Style" extra and the item's pinned flag. The view binding is created once, in init,
 * so bindItem can only restyle existing views. The four combinations of those switches each set
 * the icon glyph, icon text and background colors, and the name row colors. An item that is null
 * or holds null data changes nothing, so a recycled row keeps whatever the previous bind set.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.databinding.AbstractRoundNameBinding
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class ResetLookViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<String>(context, parent, ResLAYOUT.item_reset_look) {

    lateinit var mViewBinding: AbstractRoundNameBinding

    init {
        // The !! makes construction fail at once if DataBindingUtil.bind returns null for this
        // itemView, so mViewBinding is set before any bindItem call.
        mViewBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun bindItem(position: Int, item: ItemWrapper<String>?, payloads: MutableList<Any>?) {
        super.bindItem(position, item, payloads)
        // The adapter must hold a Boolean under "Style"; a missing value or one of another type
        // makes this cast throw before the item is checked.
        val style: Boolean = adapter.getExtra("Style") as Boolean
        if (item != null && item.getData() != null) {
            // The label is the same fixed string for every item; the item's data is only tested
            // for null and never read.
            mViewBinding.tvName.setText(ResourceUtil.getString(ResSTRING.customization))

            // Pinned items get the select glyph and all others the normal glyph, in both style
            // branches.
            val selectFlagStr = ResSTRING.if_look_select
            val normalFlagStr = ResSTRING.if_look_normal
            // With the switch true, the icon text is white whether pinned or not, so only the
            // glyph and the icon background (color_5f5f5f vs Gray_A) differ; the name row gets
            // color_444444 behind white text.
            if (style) {
                if (item.isPinned) {
                    mViewBinding.ifvIcon.setText(selectFlagStr)
                    mViewBinding.ifvIcon.setTextColor(Color.WHITE)
                    mViewBinding.ifvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_5f5f5f))
                } else {
                    mViewBinding.ifvIcon.setText(normalFlagStr)
                    mViewBinding.ifvIcon.setTextColor(Color.WHITE)
                    mViewBinding.ifvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.Gray_A))
                }
                mViewBinding.rflName.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_444444))
                mViewBinding.tvName.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
            } else {
                // With the switch false, a pinned item gets white text on color_dbdbdb and an
                // unpinned one black text on color_f8f8f8; the name row gets color_f3f3f3 behind
                // Gray_A text.
                if (item.isPinned) {
                    mViewBinding.ifvIcon.setText(selectFlagStr)
                    mViewBinding.ifvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                    mViewBinding.ifvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_dbdbdb))
                } else {
                    mViewBinding.ifvIcon.setText(normalFlagStr)
                    mViewBinding.ifvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.black))
                    mViewBinding.ifvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_f8f8f8))
                }
                mViewBinding.rflName.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_f3f3f3))
                mViewBinding.tvName.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A))
            }

        }

    }

}
