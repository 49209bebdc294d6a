/*
 * Binds one LookMaterial row. A full bind loads the icon, colors and title. Every bind, including
 * payload-only ones, runs updateStatus to set the download, selection, paid and new markers. The
 * icon comes from the material's URL, with a bundled asset image as a fallback for built-in
 * materials.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.ItemLookBinding
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.template.bean.LookMaterial
import com.res.ANRTrace
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import java.util.Locale

class LookViewHolder(
        context: Context,
        parent: ViewGroup
) : BaseViewHolder<LookMaterial>(
        context,
        parent,
        ResLAYOUT.item_look
) {
    
    /**
     * Bound once at construction to the inflated item_look layout; the getter and setter only add
     * tracing.
     */
    var mViewBinding: ItemLookBinding = DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemLookBinding
        get() {
            ANRTrace.e(12023)
            return field.also { ANRTrace.a(12023) }
        }
        set(value) {
            ANRTrace.e(12024)
            field = value
            ANRTrace.a(12024)
        }

    /**
     * A fallback exists only when isInside is not 0. It uses the bundled path
     * look_material/<onlineId>/icon/<lower-case title>.jpg. For example, onlineId 12 with title
     * Soft gives look_material/12/icon/soft.jpg. When isInside is 0, no fallback is set.
     */
    private fun buildIconPath(material: LookMaterial): GlideProxy.RequestBuilder? {
        ANRTrace.e(12026)
        return when (material.isInside) {
            0 -> null
            else -> GlideProxy
                    .createBuilder(context)
                    .setAssetPath(
                            StringBuilder().apply {
                                append("look_material/")
                                append(material.onlineId)
                                append("/icon/")
                                append(material.title?.lowercase(Locale.getDefault()))
                                append(".jpg")
                            }.toString())
        }.also { ANRTrace.a(12026) }
    }

    private fun updateStatus(position: Int, item: ItemWrapper<LookMaterial>, payloads: MutableList<Any>?) {
        ANRTrace.e(12027)
        var isPinned = false
        // The download states are exclusive. Downloading shows the progress view and hides the
        // download and select icons. Downloaded hides progress and download. Any other state shows
        // the download icon.
        when {
            item.entity.isDownloading_2() -> {
                ViewUtils.visible(mViewBinding.cdpvProgress)
                ViewUtils.gone(mViewBinding.ifvDownload)
                ViewUtils.gone(mViewBinding.ifvSelect)
            }
            item.entity.isDownload() -> {
                ViewUtils.gone(mViewBinding.cdpvProgress)
                ViewUtils.gone(mViewBinding.ifvDownload)
            }
            else -> {
                ViewUtils.visible(mViewBinding.ifvDownload)
                ViewUtils.gone(mViewBinding.cdpvProgress)
            }
        }
        // The pin check runs after the download states, so the select icon ends up shown exactly
        // when the item is pinned, whatever the download state. The mask follows the same flag.
        if (item.isPinned()) {
            isPinned = true
            ViewUtils.visible(mViewBinding.ifvSelect)
        } else {
            ViewUtils.gone(mViewBinding.ifvSelect)
        }
        when {
            isPinned -> ViewUtils.visible(mViewBinding.rflMask)
            else -> ViewUtils.gone(mViewBinding.rflMask)
        }
        // The corner badges are independent: a paid look gets the premium badge on the right, and
        // a look flagged as new gets the new badge on the left.
        if (item.entity.isPayLook()) {
            mViewBinding.ivRightCorner.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow)
            ViewUtils.visible(mViewBinding.ivRightCorner)
        } else {
            ViewUtils.gone(mViewBinding.ivRightCorner)
        }
        
        if (item.entity.isNeedShowNew()) {
            mViewBinding.ivLeftCorner.setImageResource(ResDRAWABLE.corner_new_large)
            ViewUtils.visible(mViewBinding.ivLeftCorner)
        } else {
            ViewUtils.gone(mViewBinding.ivLeftCorner)
        }
        ANRTrace.a(12027)
    }
    
    override fun bind(position: Int, item: ItemWrapper<LookMaterial>?, payloads: MutableList<Any>?) {
        ANRTrace.e(12025)
        super.bind(position, item, payloads)
        // A null wrapper closes the trace and returns early.
        item ?: ANRTrace.a(12025).also { return }
        item.entity?.apply {
            // Only a bind without payloads reloads the image, colors and name. A bind with
            // payloads only refreshes the status markers.
            if (payloads == null || payloads.isEmpty()) {
                GlideProxy
                        .createBuilder(context)
                        .setUrl(item.entity.icon)
                        .setPlaceholder(ResDRAWABLE.selfie_filter_icon_placeholder)
                        .setFallbackBuilder(buildIconPath(item.entity))
                        .into(mViewBinding.avatar)

                // uiColor must be a string that Color.parseColor accepts, such as #RRGGBB, or the
                // call throws. The same color fills the background, the name strip and the mask.
                mViewBinding.rflBackground.delegate.setBackgroundColor(Color.parseColor(item.entity.uiColor))
                mViewBinding.rflName.delegate.setBackgroundColor(Color.parseColor(item.entity.uiColor))
                mViewBinding.rflMask.delegate.setBackgroundColor(Color.parseColor(item.entity.uiColor))

                mViewBinding.tvName.text = item.entity.title
            }
            updateStatus(position, item, payloads)
        }
        ANRTrace.a(12025)
    }
}
