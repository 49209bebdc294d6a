/*
 * Recycler view holder for one watermark option. It binds the item view lazily, loads the
 * watermark thumbnail from the app's assets and shows a selected mark on the pinned item. Full
 * binds reload the image, while payload binds only refresh the selection mark.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.databinding.ItemWaterMarkBinding
import com.elrovio.util.GlideProxy
import com.elrovio.util.gone as hide
import com.elrovio.util.visible as show
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.ANRTrace
import com.res.provider.ResLAYOUT
import kotlin.TypeCastException

/**
 * 水印效果
 *
 */

class WaterMarkViewHolder(context: Context?, viewGroup: ViewGroup?) : BaseViewHolder<WaterEntity>(context, viewGroup, ResLAYOUT.item_water_mark) {

    /**
     * Bound once on first access and reused afterwards; if itemView has no matching data binding,
     * a TypeCastException is thrown instead.
     */
    private val lazyBinding by lazy {
        ANRTrace.e(41746)
        val viewBinding = DataBindingUtil.bind<ItemWaterMarkBinding>(itemView)
            ?: throw TypeCastException("null cannot be cast to non-null type com.elrovio.beautyplus.databinding.ItemWaterMarkBinding").apply {
                ANRTrace.a(41746)
            }
        ANRTrace.a(41746)
        viewBinding
    }

    /**
     * The getter returns the one lazy binding, so every access sees the same instance.
     */
    val mViewBinding: ItemWaterMarkBinding
        get() {
            ANRTrace.e(22543)
            return lazyBinding.apply {
                ANRTrace.a(22543)
            }
        }

    override fun onBindViewHolder(position: Int, data: ItemWrapper<WaterEntity>?, payload: MutableList<Any?>?) {
        ANRTrace.e(22544)
        super.onBindViewHolder(position, data, payload)
        // A null wrapper leaves the recycled views exactly as they were.
        if (data != null) {
            // A null or empty payload means a full bind: only then are the position tag and
            // thumbnail set, so partial updates do not reload the image.
            if (payload == null || payload.isEmpty()) {
                mViewBinding.root.tag = position
                GlideProxy.createBuilder(context).setUrl("file:///android_asset/water_mark/${data.entity.thumb}").into(mViewBinding.leftImage)
            }
            // The selection mark follows isPinned on every bind, full or partial.
            if (data.isPinned) {
                mViewBinding.ivSelected.show()
            } else {
                mViewBinding.ivSelected.hide()
            }
        }
        ANRTrace.a(22544)
    }

}
