/*
 * Binds a Filter item shown as the original-image entry. It writes the filter name, then styles
 * the icon and the name label from two inputs: the ratio inherited from BaseFilterHolder and the
 * wrapper's pinned flag. When the wrapper or its data is null, no view is touched, so the views
 * keep whatever an earlier bind left.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.view.ViewGroup
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.template.bean.Filter
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import kotlinx.android.synthetic.main.item_camera_filter_original.view.*

/**
 * 原图 holder.
 *
 */
class FilterOriginalHolder(context: Context, parent: ViewGroup) :
    BaseFilterHolder<Filter>(context, parent, ResLAYOUT.item_camera_filter_original) {

    override fun bindData(position: Int, data: ItemWrapper<Filter>?, payload: List<Any>?) {
        super.bindData(position, data, payload)

        val filter = data?.data
        // Both the wrapper and its Filter must be non-null before any view is changed.
        if (data != null && filter != null) {
            itemView.vTvOriName.text = filter.getFilterName()
            // A pinned item shows the select string in the icon, and an unpinned item shows the
            // normal string.
            val strSelect = ResSTRING.if_look_select
            val strUnSelect = ResSTRING.if_look_normal
            val bkColorId = ResCOLOR.Gray_A

            // With ratio 3, the icon text and the name are white, and the icon background is
            // 5c5c5c when pinned or Gray_A when not. Any other ratio uses light backgrounds
            // (dbdbdb when pinned, f8f8f8 when not). Its icon text is white when pinned and black
            // when not, and the name is Gray_A.
            when (ratio) {
                3 -> {
                    if (data.isPinned) {
                        itemView.vIfvIcon.setText(strSelect)
                        itemView.vIfvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                        itemView.vIfvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_5c5c5c))
                    } else {
                        itemView.vIfvIcon.setText(strUnSelect)
                        itemView.vIfvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                        itemView.vIfvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(bkColorId))
                    }
                    itemView.vTvOriName.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                }

                else -> {
                    if (data.isPinned) {
                        itemView.vIfvIcon.setText(strSelect)
                        itemView.vIfvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
                        itemView.vIfvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_dbdbdb))
                    } else {
                        itemView.vIfvIcon.setText(strUnSelect)
                        itemView.vIfvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.black))
                        itemView.vIfvIcon.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_f8f8f8))
                    }
                    itemView.vTvOriName.setTextColor(ResourceUtil.getColor(bkColorId))
                }
            }
        }
    }
}
