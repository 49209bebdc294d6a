/*
 * Applies a new style catalog to the style fragment. It updates the divider positions, fills the
 * category list and restores its selection, and scrolls the selection line to that category after
 * layout. It then rebuilds the item list with the original entry first and selects it. A pending
 * deep link is then handed to the view model on the main thread.
 */
package com.elrovio.studio.function

import androidx.lifecycle.Observer
import com.elrovio.studio.function.style.StyleCatalog
import com.elrovio.studio.function.style.StyleCategoryHolder
import com.elrovio.studio.function.style.StyleItemViewHolder
import com.elrovio.studio.function.style.StyleOriginalHolder
import com.elrovio.util.MainThread2
import com.elrovio.widget.recycler.ItemListBuilder
import com.res.ANRTrace

class StyleObserver<T>(private val fragment: StyleFragment) :
    Observer<StyleCatalog> {

    override fun onChanged(t: StyleCatalog) {
        ANRTrace.e(3706)
        applyStyleData(t)
        ANRTrace.a(3706)
    }

    fun applyStyleData(catalog: StyleCatalog) {
        ANRTrace.e(3707)
        fragment.styleItemDecoration.setDividerPositions(catalog.positions)
        fragment.rvGroupAdapter.setItems(ItemListBuilder.create().addTyped(catalog.groups, StyleCategoryHolder::class.java).items)
        // Selection is restored from the view model's current category, so this call must come
        // after setItems has replaced the list.
        fragment.rvGroupAdapter.selectByData(fragment.mViewModel.categoryLiveData.value)
        // Posting defers the scroll until the list has taken the new items. The index is looked up
        // in the view model's catalog, and -1 means no match, so nothing scrolls.
        fragment.mViewBinding.rvGroup.post(Runnable {
            ANRTrace.e(18566)
            fragment.mViewModel.catalogLiveData.value?.groups?.apply {
                val index = indexOf(fragment.rvGroupAdapter.selectedItem)
                if (index != -1) {
                    this@StyleObserver.fragment.mViewBinding.lineSelect.scrollToItem(index)
                }
            }
            ANRTrace.a(18566)
        })
        fragment.rvChildAdapter.setItems(
            ItemListBuilder.create()
                .addTyped(mutableListOf(catalog.firstItem), StyleOriginalHolder::class.java)
                .addTyped(catalog.featuredItems, StyleItemViewHolder::class.java)
                .addTyped(catalog.tailItems, StyleItemViewHolder::class.java)
                .items
        )
        // Position 0 is the original entry, which was added first above.
        fragment.rvChildAdapter.selectByPosition(0)
        fragment.deepLinkEntity?.let {
            MainThread2.runOnMain(Runnable {
                ANRTrace.e(30820)
                fragment.mViewModel.handleRouterEntity(it, fragment.studioViewModel.hasFace())
                ANRTrace.a(30820)
            })
        }
        ANRTrace.a(3707)
    }
}
