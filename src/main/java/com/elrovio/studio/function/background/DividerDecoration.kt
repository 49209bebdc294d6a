/*
 * Spaces out the items in the background options list and marks the two adapter positions held in
 * the view model's cropPair. getItemOffsets gives every item a right gap, and doubles that gap for
 * either cropPair position. onDrawOver then draws a short vertical line inside each doubled gap.
 * Both methods read cropPair on every layout and draw pass, so the gaps and lines always follow
 * its current values.
 */
package com.elrovio.studio.function.background

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.ViewUtils
import com.res.provider.ResCOLOR

class DividerDecoration(private val recyclerView: RecyclerView, private val fragment: BackgroundAdjustFragment) :
    RecyclerView.ItemDecoration() {
    var spacing_10 = ViewUtils.dpToPx(10f)
    val paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ViewUtils.getColor(ResCOLOR.black10)
                strokeWidth = ViewUtils.dpToPx(0.5f).toFloat()
                style = Paint.Style.STROKE
            }
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // For example, if spacing_10 is 30 px, a cropPair item gets a 60 px right offset and any
        // other item gets 30 px.
        outRect.right = if (position == fragment.backgroundViewModel.cropPair.first || position == fragment.backgroundViewModel.cropPair.second) {
            (spacing_10 * 2).toInt()
        } else {
            spacing_10.toInt()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount: Int = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == fragment.backgroundViewModel.cropPair.first || position == fragment.backgroundViewModel.cropPair.second) {
                // The line's x is spacing_10 past the child's right edge, the midpoint of the
                // doubled gap. It spans 14dp above and 14dp below the list's vertical center.
                c.drawLine(
                    (child.right + spacing_10).toFloat(),
                    parent.height / 2f - ViewUtils.dpToPx(14f),
                    (child.right + spacing_10).toFloat(),
                    parent.height / 2f + ViewUtils.dpToPx(14f),
                    paint
                )
            }
        }
    }
}
