/*
 * Leaves preview by restoring the renderer's source texture and any saved canvas transform, then
 * queuing PreviewExitPosting to run after the render.
 */
package com.elrovio.studio.function

import com.res.ANRTrace

/*
    取消预览
 */
internal class PreviewExitAction(val fragment: BaseSubFragment) : Function0<Unit> {
    override fun invoke() {
        ANRTrace.enter(6186)

        fragment.studioViewModel.renderer.setSourceTexture(fragment.sourceTexture)
        // With no saved matrix, the current transform is kept.
        fragment.savedMatrixBox?.let {
            fragment.studioBinding.canvasContainer.setTransformMatrix(it)
        }

        fragment.studioViewModel.renderer.postAfterRender(PreviewExitPosting(this))

        ANRTrace.exit(6186)
    }
}
