/*
 * Multi-type adapter for the formula store grid. Each time a pro store holder is attached, it
 * makes that holder fill the full width of the staggered grid and fixes its height at 76 dp. Other
 * holders keep their own layout params.
 */
package com.elrovio.studio.formula

import android.content.Context
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrovio.store.ProStoreViewHolder
import com.elrovio.util.dp
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.MultiTypeAdapter

class FormulaAdapter(val owner: FormulaChildStoreFragment, context: Context?) : MultiTypeAdapter(context) {

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        val params = itemView.layoutParams
        // the pro store entry spans both columns
        if (holder is ProStoreViewHolder && params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
            params.height = 76.dp()
            // Assigning the changed params back to the view makes the new span and height take
            // effect.
            holder.itemView.layoutParams = params
        }
    }
}
