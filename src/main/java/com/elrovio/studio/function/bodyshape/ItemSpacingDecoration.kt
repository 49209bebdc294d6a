/*
 * Sets horizontal gaps for a row of items: 12dp before the first item, 3dp after each item, and
 * 12dp after the last item instead of 3dp.
 */
package com.elrovio.studio.function.bodyshape

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.ViewUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // A single-item list hits this branch, so its only item gets 12dp on the left and 3dp on
        // the right.
        if (position == 0) {
            outRect.set(ViewUtils.dpToPx(12), 0, ViewUtils.dpToPx(3), 0)
        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.set(0, 0, ViewUtils.dpToPx(12), 0)
        } else {
            outRect.set(0, 0, ViewUtils.dpToPx(3), 0)
        }
    }
}
