/*
 * Handles a tap on a blend-mode label by reading the blend type from the label's tag and pushing
 * it into the fragment's selection, the focused layer, a render request, the highlight and the
 * report.
 */
package com.elrovio.studio.mixlayer

import android.view.View
import com.elrovio.store.filter.search.TagFlowLayout
import com.renvozo.mtpasterrender.MTPasterRenderFilter.MtPsBlendType
import com.res.ANRTrace

internal class BlendModeClickListener(private val mode: MtPsBlendType,
                                      private val layout: TagFlowLayout,
                                      private val fragment: MixLayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ANRTrace.e(3357)
        // A tap on the already selected mode does nothing, so no repeat render or report.
        if (v.tag != fragment.blendMode) {
            fragment.blendMode = v.tag as? MtPsBlendType
            fragment.focusLayerInfo?.mixMode = fragment.blendMode
            fragment.studioViewModel.engine.requestRender(true)
            fragment.highlightSelectedMode()
            fragment.imageStyleViewModel.reportMixMode(fragment.blendMode)
        }
        ANRTrace.a(3357)
    }

}
