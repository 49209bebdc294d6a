/*
 * Base view holder for filter items that reads a ratio from the item wrapper's extras and chooses
 * the item text color from it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.recycler.BaseViewHolder
import com.res.provider.ResCOLOR

/**
 * 滤镜 holder 的基类。负责统一滤镜文字颜色。
 *
 *
 */

abstract class BaseFilterHolder<T>(context: Context, parent: ViewGroup, @LayoutRes layoutRes: Int) :
        BaseViewHolder<T>(context, parent, layoutRes) {

    companion object {
        const val RATIO_KEY = "ratio"
    }

    /**
     * Falls back to 3 when the extra under RATIO_KEY is missing or null.
     */
    protected val ratio: Int
        get() = itemWrapper.getExtra(RATIO_KEY) as Int? ?: 3

    protected val textColor: Int
        get() = if (ratio == 3) {
            ResourceUtil.getColor(ResCOLOR.white)
        } else {
            ResourceUtil.getColor(ResCOLOR.Gray_A)
        }

}
