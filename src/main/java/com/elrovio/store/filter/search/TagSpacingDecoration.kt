/*
 * Spaces the rows of the search tag list: 16dp on both sides and 12dp below every item. The item
 * at adapter position 0 gets 8dp above, and every later item gets 12dp above.
 */
package com.elrovio.store.filter.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.device2.DeviceUtils

class TagSpacingDecoration : RecyclerView.ItemDecoration() {
    val sideSpacing = DeviceUtils.dpToPxInt(16f)
    val topSpacing = DeviceUtils.dpToPxInt(8f)
    val bottomSpacing = DeviceUtils.dpToPxInt(12f)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(sideSpacing, topSpacing, sideSpacing, bottomSpacing)
        } else {
            outRect.set(sideSpacing, bottomSpacing, sideSpacing, bottomSpacing)
        }
    }
}
