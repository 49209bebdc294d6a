/*
 * Fills a sticker group's detail header with the author, the group name with its sticker count, a
 * free or premium label, the scene image, and an optional display icon. onBind does all the work.
 * It bails out when the wrapper or its entity is null, then writes each view in turn. The display
 * icon goes through a custom Glide target, so its constraint ratio can be set from the loaded
 * drawable before the view is shown.
 */
package com.elrovio.store.sticker

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrovio.beautyplus.databinding.ItemStickerShopDetailHeaderBinding
import com.elrovio.camera.mvp.helper.XSpanUtils
import com.elrovio.util.GlideProxy
import com.elrovio.util.ResourceUtil
import com.elrovio.util.dp
import com.elrovio.util.gone
import com.elrovio.util.orDefault
import com.elrovio.util.resColor
import com.elrovio.util.resString
import com.elrovio.util.setLeftMargin as setMargin
import com.elrovio.util.visible
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.template.bean.StickerGroup
import com.res.ANRTrace
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class StickerStoreDetailHeaderHolder(context: Context, val parent: ViewGroup) :
        BaseViewHolder<StickerGroup>(context, parent, ResLAYOUT.item_sticker_shop_detail_header) {

    /**
     * The binding is created on first access inside onBind and then reused for the life of the
     * holder.
     */
    private val viewBinding: ItemStickerShopDetailHeaderBinding by lazy {
        ANRTrace.e(9167)
        val binding = ItemStickerShopDetailHeaderBinding.bind(itemView)
        ANRTrace.a(9167)
        binding
    }

    override fun onBind(position: Int, item: ItemWrapper<StickerGroup>?, payloads: MutableList<Any>?) {
        ANRTrace.e(41864)
        super.onBind(position, item, payloads)
        val data = item?.entity
        // Every return path calls ANRTrace.a with the same id that was passed to ANRTrace.e on
        // entry.
        if (data == null) {
            ANRTrace.a(41864)
            return
        }
        // A null or empty creator leaves tvAuthor with whatever text it already holds.
        if (!data.stickerCreator.isNullOrEmpty()) {
            viewBinding.tvAuthor.text = data.stickerCreator
        }
        // Any paid state other than 1 counts as free, so both 0 and 2 take the free branch.
        val isFree = data.groupPaidState != 1
        // The name is set at size 26, followed by the separator and the count string at size 12.
        // In filter_count, each "n" is replaced by the sticker count, which is 0 when stickerList
        // is null. For example, 12 stickers puts "12" there.
        viewBinding.descText.text = XSpanUtils().append(data.groupName ?: "").setFontSize(26, true)
                .append(" ‧ " + ResSTRING.filter_count.resString().replace("n", (data.stickerList?.size).orDefault(0).toString()))
                .setFontSize(12, true).create()

        if (isFree) {
            viewBinding.ivPro.gone()

            // The free label keeps a 13dp left margin because ivPro is hidden in this branch.
            viewBinding.freeIndicator.setMargin(13.dp)
            viewBinding.freeIndicator.setTextColor(ResCOLOR.Gray_B.resColor())
            viewBinding.freeIndicator.text = ResSTRING.free.resString()
        } else {
            viewBinding.ivPro.visible()

            // Here ivPro is visible, and the label's left margin grows to 33dp.
            viewBinding.freeIndicator.setMargin(33.dp)
            viewBinding.freeIndicator.setTextColor(ResCOLOR.Gray_A.resColor())
            viewBinding.freeIndicator.text = ResSTRING.premium.resString()
        }
        // A ColorDrawable from randomBgColor fills the view while the image loads.
        GlideProxy.createBuilder(context).load(data.groupSceneImage)
                .placeholder(ColorDrawable(ResourceUtil.getColor(data.randomBgColor)))
                .into(viewBinding.ownerAvatar)
        // A null or empty icon hides displayImage and skips the load entirely.
        if (data.displayIcon.isNullOrEmpty()) {
            viewBinding.displayImage.gone()
        } else {
            GlideProxy.createBuilder(context).load(data.displayIcon)
                    .placeholder(ColorDrawable(ResourceUtil.getColor(data.randomBgColor)))
                    .intoTarget(object : CustomTarget<Drawable>() {
                        // If the request is cleared, the image view is hidden rather than left
                        // showing a stale drawable.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            ANRTrace.e(806)
                            viewBinding.displayImage.gone()
                            ANRTrace.a(806)
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            ANRTrace.e(805)
                            // The ratio is height over width. A 200-wide, 100-tall drawable gives
                            // 0.5, so dimensionRatio becomes "1:0.5".
                            val ratio = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth
                            val layoutParams = viewBinding.displayImage.layoutParams as? ConstraintLayout.LayoutParams
                            if (layoutParams != null) {
                                layoutParams.dimensionRatio = "1:$ratio"
                                viewBinding.displayImage.layoutParams = layoutParams
                            }

                            // The view is made visible only once a resource has arrived.
                            viewBinding.displayImage.visible()
                            viewBinding.displayImage.setImageDrawable(resource)
                            ANRTrace.a(805)
                        }
                    })
        }
        ANRTrace.a(41864)
    }
}
