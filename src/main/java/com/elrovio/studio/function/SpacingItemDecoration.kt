/*
 * Sets RecyclerView item offsets so that each item after the first is separated from the previous
 * one by a left gap, while the first item stays flush.
 */
package com.elrovio.studio.function

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.ViewUtils
import com.res.ANRTrace
import kotlin.TypeCastException

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        ANRTrace.e(24864)
        super.getItemOffsets(outRect, view, parent, state)
        var layoutParams = view.layoutParams
        // The trace is closed before throwing so its entry and exit markers stay paired; a view
        // with no layout params fails just as the cast would.
        if (null == layoutParams) {
            ANRTrace.a(24864)
            throw TypeCastException("null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView.LayoutParams")
        }
        // Every item except the first one gets a 20dp gap on its left.
        if ((layoutParams as RecyclerView.LayoutParams).viewLayoutPosition != 0) {
            outRect.set(ViewUtils.dpToPx(20), 0, 0, 0);
        } else {
            // The first item, at layout position 0, gets zero offsets on all sides, so it stays
            // aligned with the list's start edge.
            outRect.set(0, 0, 0, 0)
        }
        ANRTrace.a(24864)
    }
}
