/*
 * Binds a makeup group title row whose text comes from the group's position value and whose weight
 * and color follow the pinned flag and the owning MakeupAdapter's theme. The binding is made
 * lazily on first use inside bindItem. Colors are read from the adapter's fields rather than
 * resolved here.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.ItemNewMakeupTitleBinding
import com.elrovio.repository.child.makeup.MakeupGroup
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.app.util.ResUtils
import com.res.provider.ResLAYOUT

class MakeupGroupTitleViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<MakeupGroup>(context, parent, ResLAYOUT.item_new_makeup_title) {

    /**
     * The cast throws if the bound layout's binding is not ItemNewMakeupTitleBinding.
     */
    val mViewBinding: ItemNewMakeupTitleBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupTitleBinding
    }

    override fun bindItem(position: Int, item: ItemWrapper<MakeupGroup>?, payloads: MutableList<Any>?) {
        super.bindItem(position, item, payloads)
        if (item != null) {
            // A wrapper with null data returns before any view is touched.
            val makeupGroup = item.getData() ?: return
            // Precondition: this holder must be attached to a MakeupAdapter, or this cast throws.
            val makeupAdapter = adapter as MakeupAdapter
            mViewBinding.tvName.setText(ResUtils.getString(makeupGroup.position))
            if (item.isPinned) {
                // Both branches set the typeface, so a recycled row never keeps bold text from an
                // earlier pinned item; dark theme picks colorWhite or colorPressed, otherwise
                // overlayWhite60 or colorAlpha.
                mViewBinding.tvName.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mViewBinding.tvName.setTextColor(
                        if (makeupAdapter.isDarkTheme) makeupAdapter.colorWhite
                        else makeupAdapter.overlayWhite60
                )
            } else {
                mViewBinding.tvName.paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding.tvName.setTextColor(
                        if (makeupAdapter.isDarkTheme) makeupAdapter.colorPressed
                        else makeupAdapter.colorAlpha
                )
            }
        }
    }

}
