/*
 * Applies the fragment's deep-link entity to the skin colour list when invoked. It finds the item
 * whose id equals the "content" parameter and may set its position from "strength". It then
 * selects that item, scrolls to it and applies it. With no match it selects the first item and
 * resets the effect; with no entity it only selects the first item.
 */
package com.elrovio.studio.function

import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.function.skincolor.SkinColorItem
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.res.ANRTrace

internal class NewSkinColorFragmentEntityAction(private val recyclerView: RecyclerView, private val effects: List<SkinColorItem>, private val fragment: NewSkinColorFragment) : () -> Unit{
    override fun invoke() {
        ANRTrace.e(30608)
        applyDeepLink()
        ANRTrace.a(30608)
    }

    private fun applyDeepLink() {
        ANRTrace.e(30609)
        val entity = (fragment as BaseSubFragment).deepLinkEntity
        var target: SkinColorItem? = null

        if (entity != null) {
            val itemId = entity.getParameter("content")
            if (itemId != null) {
                // find gives the first item with that id, or null when none matches.
                target = effects.find { it.id == itemId }
            }
            val strength = entity.getParameter("strength")
            target?.let {
                // A strength that isn't an integer string is ignored.
                strength?.toIntOrNull()?.let { progress ->
                    it.position = progress
                }
            }

            // This covers both a missing "content" parameter and an id not found in effects.
            if (target == null) {
                (recyclerView.adapter as BaseRecyclerViewAdapter).selectByPosition(0)
                fragment.resetEffect()
            } else {
                (recyclerView.adapter as BaseRecyclerViewAdapter).selectByData(target)
                // The scroll target is whatever selectByData just left as selectedPosition.
                fragment.mViewBinding.recyclerView.smoothScrollToPosition((recyclerView.adapter as BaseRecyclerViewAdapter).selectedPosition)
                fragment.applySkinEntity(target)
            }
        }

        // Without an entity nothing is reset or applied; only the selection moves to position 0.
        if (entity == null) {
            (recyclerView.adapter as BaseRecyclerViewAdapter).selectByPosition(0)
        }
        ANRTrace.a(30609)
    }


}
