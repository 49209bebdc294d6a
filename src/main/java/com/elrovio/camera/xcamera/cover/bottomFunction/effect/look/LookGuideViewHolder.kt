/*
 * Row holder for the item_look_guide layout: it loads the drawable resource whose id is the item's
 * Int entity through GlideProxy.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.LookGuideItemBinding as ItemLookGuideBinding
import com.elrovio.util.GlideProxy
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.ANRTrace
import com.res.provider.ResLAYOUT

class LookGuideViewHolder(
        context: Context,
        parent: ViewGroup
) : BaseViewHolder<Int>(context, parent, ResLAYOUT.item_look_guide) {
    
    /**
     * Bound lazily on first access, to the itemView of the item_look_guide layout.
     */
    val mViewBinding: ItemLookGuideBinding by lazy {
        ANRTrace.e(23181)
        (DataBindingUtil
                .bind<ViewDataBinding>(itemView) as ItemLookGuideBinding)
                .also { ANRTrace.a(23181) }
    }
    
    override fun bind(position: Int, item: ItemWrapper<Int>?, payloads: MutableList<Any>?) {
        ANRTrace.e(31153)
        super.bind(position, item, payloads)
        // item must not be null here, or the !! throws.
        GlideProxy.createBuilder(context)
                .setResId(item!!.entity)
                .into(mViewBinding.imageView)
        ANRTrace.a(31153)
    }
}
