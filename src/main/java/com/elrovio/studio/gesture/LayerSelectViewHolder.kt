/*
 * Fills one row of a layer list from a BaseLayerInfo. The first position shows a lock icon and
 * every other row a sort handle. Each row also gets a preview that depends on the layer type (a
 * background swatch, the layer text, or an image loaded through GlideProxy), plus a type icon, a
 * pro badge and a highlight for pinned rows. Touching the handle of any row except the first
 * starts a drag through the ItemTouchHelper that the enclosing adapter holds as its payload.
 * Because rows are recycled, bind resets the shared thumbnail settings before applying the current
 * layer.
 */
package com.elrovio.studio.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import com.elrovio.beautyplus.databinding.ItemSelectLayerBinding
import com.elrovio.camera.ui2.RoundRectOutline
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.BgLayerInfo
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.FilterLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.text.TextGroupParam
import com.elrovio.util.GlideProxy
import com.elrovio.util.ResourceUtil
import com.elrovio.util.setBgColor as applyBackgroundColor
import com.elrovio.util.dp
import com.elrovio.util.gone as hide
import com.elrovio.util.setPaddingAll
import com.elrovio.util.visible as show
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class LayerSelectViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<BaseLayerInfo>(
        context,
        parent,
        ResLAYOUT.item_select_layer
    ) {

    val viewBinding by lazy {
        ItemSelectLayerBinding.bind(itemView)
    }

    /**
     * 圆角图层
     */
    val cornerOutline = RoundRectOutline(8f)

    init {
        // Forces the lazy binding to be created and any pending bindings to run during
        // construction, so bind always works on views that are ready.
        viewBinding.executePendingBindings()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(position: Int, item: ItemWrapper<BaseLayerInfo>?, payloads: List<Any>?) {
        super.bind(position, item, payloads)
        // The wrapper must be non-null, because the !! throws on a null item.
        val data = item!!.data
        // The first row is shown as locked, which matches the touch listener below that refuses to
        // start a drag at position 0.
        viewBinding.icon.setText(if (position == 0) ResSTRING.if_edit_lock else ResSTRING.if_edit_sort)
        // --> 设置类型标题
        if (data is BgLayerInfo) {
            viewBinding.filterName.hide()
            viewBinding.iconThumbnail.hide()
            viewBinding.textThumbnail.hide()
            viewBinding.backgroundThumbnail.show()
            viewBinding.backgroundThumbnail.setBackgroundInfo(data)
            viewBinding.frontIcon.setText(ResSTRING.if_edit_bg_subicon)
        } else {
            viewBinding.filterName.hide()
            viewBinding.iconThumbnail.show()
            // Padding, tint and scale type are reset here because the doodle, sticker and picture
            // branches change them, and this recycled view may have shown another layer type
            // before.
            viewBinding.iconThumbnail.setPaddingAll(0)
            viewBinding.iconThumbnail.colorFilter = null
            viewBinding.iconThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
            viewBinding.layerThumbnail.show()
            viewBinding.backgroundThumbnail.hide()
            viewBinding.textThumbnail.hide()
            var thumbnail: String? = null

            when (data) {
                is FilterLayerInfo -> {
                    viewBinding.filterName.show()
                    viewBinding.filterName.text = data.filter.getFilterName(false)
                    viewBinding.frontIcon.setText(ResSTRING.if_edit_filter_subicon)
                    thumbnail = data.filter.filterThumbnail
                }
                is TextLayerInfo -> {
                    viewBinding.iconThumbnail.hide()
                    viewBinding.textThumbnail.show()
                    // Null text and empty text both fall back to TextGroupParam.defaultText.
                    viewBinding.textThumbnail.text = data.textGroupParam.text?.run {
                        takeUnless { TextUtils.isEmpty(this) }
                    } ?: TextGroupParam.defaultText
                    viewBinding.frontIcon.setText(ResSTRING.if_edit_text_subicon)
                }
                is PictureLayerInfo -> {
                    viewBinding.frontIcon.setText(ResSTRING.if_edit_pic_subicon)
                    viewBinding.iconThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                    thumbnail = data.texturePath
                }
                is StickerLayerInfo -> {
                    viewBinding.frontIcon.setText(ResSTRING.if_edit_sticker_subicon)
                    // A color filter is set only when the tint is non-null; otherwise the null
                    // reset above leaves the image untinted.
                    data.tintColor?.run {
                        viewBinding.iconThumbnail.setColorFilter(toInt())
                    }
                    thumbnail = data.thumbnailPath
                }
                is DoodleLayerInfo -> {
                    viewBinding.iconThumbnail.setPaddingAll(2.dp())
                    viewBinding.frontIcon.setText(ResSTRING.if_edit_doodle_subicon)
                    thumbnail = data.texturePath
                }
            }

            // Text layers and any type not matched above leave thumbnail null, so no image load is
            // started for them.
            thumbnail?.let {
                GlideProxy.createBuilder(mContext).load(it)
                        .into(viewBinding.iconThumbnail)
            }
        }

        // <-- 设置类型标题
        val isDragged = item.isPinned && item.data !is FilterLayerInfo && position != 0

        if (item.data.isNeedPro()) {
            viewBinding.proIcon.show()
        } else {
            viewBinding.proIcon.hide()
        }

        // isDragged is true only for a pinned row that is neither a filter layer nor at position
        // 0. For example, a pinned sticker at position 3 gets the highlight color, while a pinned
        // filter layer or the first row stays white.
        viewBinding.selectBg.applyBackgroundColor(
            if (isDragged) ResourceUtil.getColor(
                ResCOLOR.color_fff0f7
            ) else ResourceUtil.getColor(
                ResCOLOR.white
            )
        )

        // Returning true consumes every touch on the handle, but only an ACTION_DOWN starts a
        // drag. adapterPosition is read at touch time rather than the bound position, so it
        // reflects moves made since bind. The casts require itemView's direct parent to be a
        // RecyclerView whose adapter is a BaseRecyclerViewAdapter, and the drag starts only if
        // that adapter's payload is an ItemTouchHelper.
        viewBinding.icon.setOnTouchListener { _, event ->
            if (adapterPosition != 0) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ((itemView.parent as androidx.recyclerview.widget.RecyclerView).adapter as BaseRecyclerViewAdapter).payload?.run {
                        if (this is ItemTouchHelper) {
                            startDrag(this@LayerSelectViewHolder)
                        }
                    }
                }
            }
            true
        }
    }
}
