/*
 * Resets the fragment's effect and moves the adapter's selection back to its first item when a
 * click is intercepted; intercept casts the data and passes it to onItemClick, which does that
 * work and returns false.
 */
package com.elrovio.studio.function

import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.function.skincolor.SkinColorItem
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.res.ANRTrace

internal class ItemClickListener<T>(
    private val recyclerView: RecyclerView,
    private val effects: List<SkinColorItem>,
    private val fragment: NewSkinColorFragment
) : BaseRecyclerViewAdapter.TypeInterceptor<Any> {
    override fun intercept(position: Int, data: Any?): Boolean {
        ANRTrace.e(33362)
        // The cast throws if data is neither null nor an Int, and the closing trace call runs only
        // after onItemClick returns.
        return onItemClick(position, data as Int?).also { ANRTrace.a(33362) }
    }

    fun onItemClick(position: Int, data: Int?): Boolean {
        ANRTrace.e(33363)
        fragment.resetEffect()
        (recyclerView.adapter as BaseRecyclerViewAdapter).selectByPosition(0)
        fragment.mViewBinding.recyclerView.smoothScrollToPosition((recyclerView.adapter as BaseRecyclerViewAdapter).selectedPosition)
        return false.also { ANRTrace.a(33363) }
    }

}
