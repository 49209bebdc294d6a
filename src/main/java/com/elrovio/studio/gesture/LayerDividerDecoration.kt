/*
 * Draws thin dividers for the layer adjust grid. Every item gets a bottom gap, and ToFront items
 * also get a right gap. getItemOffsets reserves the space and onDrawOver paints the same sizes
 * with dividerPaint, so the two sizes must stay in step.
 */
package com.elrovio.studio.gesture

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

class LayerDividerDecoration(private val layers: List<AdjustOptEnum>, private val skipIndexes: IntArray) :
    RecyclerView.ItemDecoration() {

    val dividerPaint = Paint().apply {
        color = 0x1a000000
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) = ANRTrace.m(42353) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // The right gap is 0.5dp only for ToFront. The bottom gap is 4dp for positions listed in
        // skipIndexes and 0.5dp otherwise. layers is indexed by adapter position, so it needs one
        // entry per adapter item.
        outRect.set(
            0, 0,
            if (layers[childAdapterPosition] == AdjustOptEnum.ToFront) ViewUtils.dpToPx(0.5f) else 0,
            if (skipIndexes.contains(childAdapterPosition)) ViewUtils.dpToPx(4) else ViewUtils.dpToPx(0.5f)
        )
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = ANRTrace.m(42354) {
        c.save()

        val childCount = parent.childCount
        // Here i is the child's index among attached views, and it is used directly as the index
        // into layers and skipIndexes. It lines up with adapter positions only while the first
        // attached child is item 0.
        for (i in 0 until childCount) {
            // 绘制分割线
            val child = parent.getChildAt(i)
            if (layers[i] == AdjustOptEnum.ToFront) {
                c.drawRect(
                    child.right.toFloat(),
                    child.top.toFloat(),
                    child.right.toFloat() + ViewUtils.dpToPx(0.5f),
                    child.bottom.toFloat(),
                    dividerPaint
                )
            }
            c.drawRect(
                child.left.toFloat(),
                child.bottom.toFloat(),
                child.right.toFloat(),
                child.bottom.toFloat() + (if (skipIndexes.contains(i)) ViewUtils.dpToPx(4) else ViewUtils.dpToPx(0.5f)),
                dividerPaint
            )
        }
        c.restore()
    }
}
