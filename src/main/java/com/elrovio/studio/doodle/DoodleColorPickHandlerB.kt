/*
 * Handles a color pick by logging an analytics event tagged with the current selection, then
 * setting the particle color on the render thread.
 */
package com.elrovio.studio.doodle

import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.SpmCategoryHelper

class DoodleColorPickHandlerB(private val fragment: DoodleFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) = invokeColor(p1)

    private fun invokeColor(color: Int) {
        val map = HashMap<String, String>()
        // With no selection the map stays empty and the event is still logged.
        fragment.doodleViewModel.selectionLive.value?.run {
            map["bru_material_tag"] = SpmCategoryHelper.mapCategoryCode(category, doodle.id)
            map["涂鸦笔素材ID"] = doodle.id
        }
        AnalyticsAgent2.logEvent("beau_clk_doodle_colour", map)
        fragment.viewModel.runOnRenderThread {
            fragment.processor?.setParticleColor(color)
        }
    }
}
