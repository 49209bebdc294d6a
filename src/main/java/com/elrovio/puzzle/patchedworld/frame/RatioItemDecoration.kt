/*
 * Spaces RecyclerView items horizontally and draws short vertical dividers. Each item gets spacing
 * on its right. After adapter positions 0 and 3 the gap is doubled, and onDrawOver draws a line at
 * view.right + spacing, the middle of that doubled gap. For example, if spacing is 30px, the gap
 * after position 0 is 60px and the line sits 30px past the item's right edge. The line is 28dp
 * tall, centred on the parent's vertical midpoint. Its paint is created once, on first draw.
 */
package com.elrovio.puzzle.patchedworld.frame

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.ViewUtils
import com.res.ANRTrace
import com.res.provider.ResCOLOR

class RatioItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    /**
     * Held in pixels and read on every layout and draw pass, so changing it affects offsets and
     * divider positions alike.
     */
    var spacing: Float = ViewUtils.dpToPx(10F).toFloat()
    private val linePaintLazy: Paint by lazy {
        ANRTrace.e(26020)
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ViewUtils.getColor(ResCOLOR.black10)
            strokeWidth = ViewUtils.dpToPx(0.5F).toFloat()
            style = Paint.Style.STROKE
        }.also {
            ANRTrace.a(26020)
        }
    }
    val linePaint: Paint
        get() {
            ANRTrace.e(39432)
            return linePaintLazy.also {
                ANRTrace.a(39432)
            }
        }
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        ANRTrace.e(39433)
        super.onDrawOver(canvas, parent, state)
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Only these positions get the doubled offset in getItemOffsets, so the line stays in
            // the middle of that wider gap.
            if (position == 0 || position == 3) {
                val left: Float = view.right + spacing
                // top and bottom reach 14dp above and below the parent's centre, independent of
                // the child's own height.
                val top: Float = parent.height / 2f - ViewUtils.dpToPx(14F)
                val right: Float = view.right + spacing
                val bottom: Float = parent.height / 2f + ViewUtils.dpToPx(14F)
                canvas.drawLine(
                    left, top, right, bottom, linePaint
                )
            }
        }
        ANRTrace.a(39433)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        ANRTrace.e(39434)
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 || position == 3) {
            outRect.right = (2 * spacing).toInt()
        } else {
            outRect.right = spacing.toInt()
        }
        ANRTrace.a(39434)
    }
}
