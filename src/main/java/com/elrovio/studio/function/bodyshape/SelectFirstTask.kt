/*
 * Picks the first body shape in BodyShapeEnum order whose entity is enabled, makes it the
 * fragment's current entity, and redraws the whole list.
 */
package com.elrovio.studio.function.bodyshape

import com.elrovio.studio.effect.bodyshape.BodyShapeEnum
import com.elrovio.studio.effect.bodyshape.BodyShapeValue

/**
 * 选中第一个未禁用的体型
 */
internal class SelectFirstTask(private val processor: BodyShapeProcessor, private val fragment: BodyShapeFragment) : Runnable {

    override fun run() {
        var shape : BodyShapeValue? = null
        for (shape1 in BodyShapeEnum.values()) {
            if (fragment.viewModel.shapeEntities.get(shape1.id).isDisableFlag()) {
                continue
            }
            shape = fragment.viewModel.shapeEntities.get(shape1.id)
            break
        }
        // If every shape is disabled, currentEntity becomes null and nothing is selected, but the
        // list still refreshes.
        fragment.currentEntity = shape
        fragment.currentEntity?.let {
            fragment.selectEntity(it)
        }
        fragment.mViewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
