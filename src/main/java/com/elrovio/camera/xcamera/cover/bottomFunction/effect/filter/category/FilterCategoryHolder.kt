/*
 * Binds a filter category entry to a text-only row in a recycler list. bindItem sets bold style
 * and text color from the wrapper's pinned flag, takes the label from fixed strings for category
 * ids -1 and -2 or from the entity's name otherwise, then strips compound drawables. Colors depend
 * on a ratio that getRatio reads from the adapter's extras under RATIO_KEY, defaulting to 3.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

/**
 * 滤镜分类viewholder
 */
class FilterCategoryHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<FilterCategoryEntity>(context, parent, ResLAYOUT.item_camera_filter_category) {

    companion object {
        /**
         * Key for the ratio in the adapter's extras; getRatio casts whatever is stored there to
         * Int.
         */
        const val RATIO_KEY = "ratio"
    }

    override fun bindItem(i: Int, d_: ItemWrapper<FilterCategoryEntity>?, list: List<Any>?) {
        super.bindItem(i, d_, list)
        d_?.let {
            val item = it.data
            item?.let {
                (itemView as? TextView)?.let {
                    // Style is set on every bind in both cases, so a reused view never keeps an
                    // old bold style.
                    it.setTypeface(Typeface.defaultFromStyle(if (d_.isPinned) Typeface.BOLD else Typeface.NORMAL))
                    // Ids -1 and -2 get fixed localized labels instead of categoryName.
                    when (item.categoryId) {
                        -1 -> it.text = ResourceUtil.getString3(ResSTRING.favorites)
                        -2 -> it.text =
                            ResourceUtil.getString3(ResSTRING.filter_recommend)
                        else -> {
                            it.text = item.categoryName
                        }
                    }
                    it.setTextColor(getTextColor(d_.isPinned))
                    it.compoundDrawablePadding = 0
                    // Clears drawables on all four sides, with zero padding set just before, so
                    // the row shows text only.
                    it.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }

    /**
     * 获取文字颜色
     */
    private fun getTextColor(isSelected: Boolean): Int {
        return mContext.resources.getColor(
            when {
                // With no ratio stored, the ratio is 3: pinned rows are white and others white60.
                // With any other ratio, pinned rows use Primary_A and others color_cc333333.
                isSelected -> if (isThreeRatio()) ResCOLOR.white else ResCOLOR.Primary_A
                else -> if (isThreeRatio()) ResCOLOR.white60 else ResCOLOR.color_cc333333
            }
        )
    }

    /**
     * 判断当前比例是否为3
     */
    private fun isThreeRatio() = getRatio() == 3

    /**
     * 获取当前比例，未设置时默认为3
     */
    private fun getRatio() = (getAdapter().getExtra(RATIO_KEY) ?: 3) as Int
}
