/*
 * Handles drags on the shape strength bar: user changes update the current entity, its list row
 * and, on the GL thread, the processor; releasing at a non-zero value marks the effect as changed.
 */
package com.elrovio.studio.function.bodyshape

import com.elrovio.widget.XSeekBar
import com.elrovio.widget.recycler.MultiTypeAdapter

class SeekBarChangeListener(private val fragment: BodyShapeFragment) : XSeekBar.ProgressListener {

    override fun onProgressChanging(progress: Int, value: Float, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        val entity = fragment.currentEntity ?: return
        // Progress maps to a 0–1 fraction, e.g. 40 becomes 0.4.
        entity.setAlpha(progress / 100f)
        fragment.mViewBinding.recyclerView.adapter.run {
            (this as MultiTypeAdapter).refreshByData(entity)
        }
        val processor = fragment.processor ?: return
        processor.runOnGlThread {
            processor.applyShape(entity.getShapeEnum(), progress / 100f)
            processor.requestRender()
        }
    }

    override fun onTouchRelease(progress: Int, value: Float, fromUser: Boolean) {
        super.onTouchRelease(progress, value, fromUser)
        // Releasing at 0 leaves the changed flag as it was.
        if (progress == 0) {
            return
        }
        fragment.viewModel.markEffectChanged(true)
        fragment.viewModel.refreshEffectState()
    }
}
