/*
 * Starts the enter sequence by dismissing the picture layer's selection on the picture-select
 * view.
 */
package com.elrovio.studio.function

import com.elrovio.studio.PictureTransitionView

internal class EnterTranslateStartAction(
    private val thisApply: PictureTransitionView,
    private val fragment: BaseSubFragment
) : () -> Unit {
    /**
     * Clears the picture layer's selection without animating, then forgets the wrapper so it is
     * not dismissed twice.
     */
    override fun invoke() {
        fragment.studioBinding.pictureSelectView.dismissSelect(
            thisApply.studioViewModel.pictureLayer?.animationWrapper,
            false
        )
        // With no picture layer the safe call skips this, and dismissSelect has already received
        // null.
        thisApply.studioViewModel.pictureLayer?.animationWrapper = null
    }
}
