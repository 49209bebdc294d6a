/*
 * Binds a makeup material tile in two layers. When payloads are null or empty, it does a full
 * bind: image load, name, and the premium and new corner badges. Every bind, including partial
 * ones with a payload, then refreshes the preset indicator, the text colors, the selection mask
 * and the download/progress state. A payload update can therefore change selection or download
 * state without reloading the image. The holder requires a MakeupChildAdapter; the cast runs
 * before the null check, so a wrong adapter throws even for a null item.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.ItemNewMakeupItemBinding
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT

class MakeupMaterialHorizontalViewHolder(context: Context, viewGroup: ViewGroup) :
        BaseViewHolder<MakeupMaterial>(context, viewGroup, ResLAYOUT.item_new_makeup_item) {

    val mViewBinding: ItemNewMakeupItemBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemNewMakeupItemBinding
    }

    override fun bindItem(position: Int, item: ItemWrapper<MakeupMaterial>?, payloads: MutableList<Any>?) {
        super.bindItem(position, item, payloads)
        val adapter: MakeupChildAdapter = adapter as MakeupChildAdapter
        if (item != null) {
            val material = item.getData() ?: return
            if (payloads == null || payloads.isEmpty()) {
                // The image URL comes from MakeupMaterialHelper; both the fallback request and the
                // placeholder use placeholder_stickers_45.
                GlideProxy.createBuilder(context).setUrl(MakeupMaterialHelper.getMaterialUrl(material))
                        .setFallbackBuilder(GlideProxy.createBuilder(context).setResId(ResDRAWABLE.placeholder_stickers_45))
                        .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                        .into(mViewBinding.avatarImage)

                mViewBinding.makeupNameText.text = material.getMaterialName()

                // The premium corner shows for a paid material and also for one whose enabled
                // state is false.
                if (material.isPaid || !material.isEnabledState) {
                    mViewBinding.ivRightCorner.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow)
                    ViewUtils.visible(mViewBinding.ivRightCorner)
                } else {
                    ViewUtils.gone(mViewBinding.ivRightCorner)
                }
                // Only a newFlag of exactly 1 shows the new badge; 0 or any other value hides it.
                if ((material.newFlag == 1)) {
                    ViewUtils.visible(mViewBinding.ivLeftCorner)
                    mViewBinding.ivLeftCorner.setImageResource(ResDRAWABLE.corner_new_large)
                } else {
                    ViewUtils.gone(mViewBinding.ivLeftCorner)
                }
            }

            if (material.isEnabledState) {
                ViewUtils.visible(mViewBinding.ifvPreset)
            } else {
                ViewUtils.gone(mViewBinding.ifvPreset)
            }

            // Color table: when visible, expanded gives colorAccent and collapsed gives
            // colorWhite; when not visible, both give colorDark. Name and preset text always share
            // a color.
            if (adapter.expanded) {
                mViewBinding.makeupNameText.setTextColor(if (adapter.visible) adapter.colorAccent else adapter.colorDark)
                mViewBinding.ifvPreset.setTextColor(if (adapter.visible) adapter.colorAccent else adapter.colorDark)
            } else {
                mViewBinding.makeupNameText.setTextColor(if (adapter.visible) adapter.colorWhite else adapter.colorDark)
                mViewBinding.ifvPreset.setTextColor(if (adapter.visible) adapter.colorWhite else adapter.colorDark)
            }

            if (item.isPinned) {
                ViewUtils.visible(mViewBinding.flSelectMask)
            } else {
                ViewUtils.gone(mViewBinding.flSelectMask)
            }
            when {
                // Branch order matters: preset or downloaded hides both the icon and the progress,
                // even when isCheckedValue is true; progress shows only for a checked material
                // that is neither; anything else shows the download icon.
                material.isPreset -> {
                    ViewUtils.gone(mViewBinding.ifvDownload)
                    ViewUtils.gone(mViewBinding.cdpvProgress)
                }
                material.isDownloaded -> {
                    ViewUtils.gone(mViewBinding.ifvDownload)
                    ViewUtils.gone(mViewBinding.cdpvProgress)
                }
                material.isCheckedValue -> {
                    ViewUtils.gone(mViewBinding.ifvDownload)
                    ViewUtils.visible(mViewBinding.cdpvProgress)
                }
                else -> {
                    ViewUtils.visible(mViewBinding.ifvDownload)
                    ViewUtils.gone(mViewBinding.cdpvProgress)
                }
            }
        }
    }
}
