/*
 * Loads each observed list of mosaic entities into the fragment's adapter with
 * MosaicItemViewHolder as the item type. It then defers applyRouterParams until runWhenReady
 * fires, so that call always comes after the items are added.
 */
package com.elrovio.studio.function

import androidx.lifecycle.Observer
import com.elrovio.beautymain.data.MosaicLocalEntity
import com.res.ANRTrace

internal class ListObserver(private val fragment: MosaicFragment) :
    Observer<List<MosaicLocalEntity>> {
    override fun onChanged(t: List<MosaicLocalEntity>) {
        ANRTrace.begin(2496)
        fragment.adapter.addItemsWithType(t, MosaicItemViewHolder::class.java, true)
        fragment.runWhenReady {
            ANRTrace.begin(19569)
            fragment.applyRouterParams()
            ANRTrace.end(19569)
        }
        ANRTrace.end(2496)
    }

}
