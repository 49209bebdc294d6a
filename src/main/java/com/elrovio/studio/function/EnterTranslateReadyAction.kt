/*
 * Runs when EnterTranslateEndAction's fragment is ready. It turns the transition off and copies
 * the canvas container's width, height and total matrix into the renderer. It then gives the
 * renderer the fragment's source texture, disables container touch and queues
 * EnterTranslateRenderedAction to run after a render. The view and fragment are read through the
 * parent EnterTranslateEndAction.
 */
package com.elrovio.studio.function

import com.elrovio.studio.PictureTransitionView

internal class EnterTranslateReadyAction(val parent: EnterTranslateEndAction) : () -> Unit {
    override fun invoke() {
        // Disabled before rendering starts and left off here for the rest of the entry.
        PictureTransitionView.setTransitionEnabled(false)
        // The renderer must match the container's current size and matrix, or the first frame is
        // drawn at the wrong place.
        parent.thisApply.studioViewModel.renderer.size.set(
            parent.fragment.studioBinding.canvasContainer.width,
            parent.fragment.studioBinding.canvasContainer.height
        )
        parent.thisApply.studioViewModel.renderer.matrixBox.set(parent.fragment.studioBinding.canvasContainer.totalMatrix)

        parent.thisApply.studioViewModel.renderer.setSourceTexture(
            (
                parent.fragment
            ).sourceTexture
        )

        // Touch stays off while the transition renders so gestures cannot change the matrix
        // mid-frame.
        parent.fragment.studioBinding.canvasContainer.setTouchEnabled(false)

        // Registered last, after the texture and geometry are set.
        parent.thisApply.studioViewModel.renderer.postAfterRender(
            EnterTranslateRenderedAction(
                this
            )
        )
    }
}
