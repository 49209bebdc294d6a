/*
 * Opens the doodle shop on click: it closes the color picker, pauses the fragment, dispatches a
 * selection delegate and logs the click. When a material id comes back, its category is looked up
 * and the doodle selected.
 */
package com.elrovio.studio.doodle

import android.view.View
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.DoodleSelectDelegate

class DoodleShopClickListener(private val fragment: DoodleFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.colorPickView.dismissPicker()
        fragment.setPaused(true)
        DelegateHolder(fragment.ownerActivity).dispatch(object : DoodleSelectDelegate() {
            override fun onDoodleSelected(id: String?) {
                val category = NewDoodleRepository.getMaterialById(id)?.categoryId
                // index is the first category whose materials contain the id; a null categories
                // list or no match yields -1.
                val index = fragment.vpAdapter.categories?.indexOfFirst { !it.materials?.filter { it.id == id }.isNullOrEmpty() }
                        ?: -1
                // The picked material is not in any loaded category yet, so reload them first.
                if (index < 0) {
                    fragment.updateCategories()
                }
                fragment.selectDoodle(category, id)
            }
        })
        AnalyticsAgent2.logSimpleEvent("doodle_shop_clk")
    }
}
