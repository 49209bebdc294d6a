/*
 * Turns list item clicks into shape selection: the item is cast to BodyShapeValue, and a click on
 * a different, enabled shape logs an analytics event and selects it in the fragment.
 */
package com.elrovio.studio.function.bodyshape

import androidx.recyclerview.widget.RecyclerView
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.effect.bodyshape.BodyShapeValue
import com.elrovio.widget.recycler.MultiTypeAdapter

class ShapeClickListener<T>(
        private val recyclerView: RecyclerView,
        private val fragment: BodyShapeFragment
) : MultiTypeAdapter.TypeInterceptor<Any> {

    override fun intercept(type: Int, item: Any?): Boolean {
        return selectShape(type, item as BodyShapeValue)

    }

    fun selectShape(type: Int, entity: BodyShapeValue): Boolean {
        // Clicks on the current shape or on a disabled shape do nothing, yet true is still
        // returned.
        if (fragment.currentEntity != entity && !entity.isDisableFlag()) {

            AnalyticsAgent2.logSingleParamEvent(
                "beauty_appr_shape_clk",
                "子功能",
                entity.getShapeEnum().statisticName
            )
            fragment.selectEntity(entity)
        }
        return true
    }

}
