/*
 * View holder for one makeup style in the vertical list. It binds the item layout lazily and tags
 * the root with the material's online id. On full binds it loads the preview, with a placeholder
 * fallback, and toggles the premium and new corner badges. On every bind, including payload-only
 * ones, it picks between the download icon and the progress view from the material's preset,
 * downloaded and checked state.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.databinding.ItemMakeupStyleBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.util.GlideProxy
import com.elrovio.util.gone as hide
import com.elrovio.util.visible as show
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.ANRTrace
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import kotlin.TypeCastException

/**
 * 美妆垂直列表 绘图item对应的viewholder
 */
class MakeupMaterialVerticalViewHolder(context: Context, viewGroup: ViewGroup) : BaseViewHolder<MakeupMaterial>(context, viewGroup, ResLAYOUT.item_makeup_style) {

    /**
     * Bound once on first access and reused afterwards; if itemView has no matching data binding,
     * a TypeCastException is thrown instead.
     */
    private val lazyBinding by lazy {
        ANRTrace.e(2979)
        itemView.let {
            val viewHolder = DataBindingUtil.bind<ItemMakeupStyleBinding>(it)
                ?: throw TypeCastException("null cannot be cast to non-null type com.elrovio.beautyplus.databinding.ItemMakeupStyleBinding").apply {
                    ANRTrace.a(2979)
                }
            ANRTrace.a(2979)
            viewHolder
        }
    }

    /**
     * The getter returns the one lazy binding, so every access sees the same instance.
     */
    val mViewBinding: ItemMakeupStyleBinding
        get() {
            ANRTrace.e(41496)
            return lazyBinding.apply {
                ANRTrace.a(41496)
            }
        }

    override fun onBindViewHolder(position: Int, data: ItemWrapper<MakeupMaterial>?, payload: MutableList<Any?>?) {
        ANRTrace.e(41497)
        super.onBindViewHolder(position, data, payload)
        if (data != null) {
            val realData = data.entity
            // A null entity skips all updates and leaves whatever the recycled view last showed.
            if (realData != null) {
                // The tag is set before the payload check, so partial updates keep it current too.
                mViewBinding.root.tag = realData.safeOnlineId
                if (payload == null || payload.isEmpty()) {
                    // If the material URL fails, the fallback builder shows the same placeholder
                    // drawable that is displayed while loading.
                    GlideProxy.createBuilder(context)
                        .setUrl(MakeupMaterialHelper.getMaterialUrl(realData))
                        .setFallbackBuilder(GlideProxy.createBuilder(context).setResId(ResDRAWABLE.placeholder_stickers_45))
                        .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                        .into(mViewBinding.circleImage)

                    // Paid materials get the premium corner; the image is set each time because
                    // recycled views may have been hidden by an earlier bind.
                    if (realData.isPaid) {
                        mViewBinding.ivRightCorner.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow)
                        mViewBinding.ivRightCorner.show()
                    } else {
                        mViewBinding.ivRightCorner.hide()
                    }

                    // Only newFlag equal to 1 shows the new badge; 0 or any other value hides it.
                    if ((realData.newFlag == 1)) {
                        mViewBinding.ivLeftCorner.setImageResource(ResDRAWABLE.corner_new_large)
                        mViewBinding.ivLeftCorner.show()
                    } else {
                        mViewBinding.ivLeftCorner.hide()
                    }
                }

                when {
                    // Branches are tested in order. Preset and downloaded materials hide both the
                    // download icon and the progress view. isCheckedValue counts only for
                    // materials that are neither, and then shows progress. Anything else shows the
                    // download icon.
                    realData.isPreset -> {
                        mViewBinding.ifvDownload.hide()
                        mViewBinding.cdpvProgress.hide()
                    }
                    realData.isDownloaded -> {
                        mViewBinding.ifvDownload.hide()
                        mViewBinding.cdpvProgress.hide()
                    }
                    realData.isCheckedValue -> {
                        mViewBinding.ifvDownload.hide()
                        mViewBinding.cdpvProgress.show()
                    }
                    else -> {
                        mViewBinding.ifvDownload.show()
                        mViewBinding.cdpvProgress.hide()
                    }
                }
            }
        }
        ANRTrace.a(41497)
    }
}
