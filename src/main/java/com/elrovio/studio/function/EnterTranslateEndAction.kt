/*
 * Runs when the enter transition ends and passes EnterTranslateReadyAction, which reads this
 * action's view and fragment, to runWhenReady.
 */
package com.elrovio.studio.function

import com.elrovio.studio.PictureTransitionView

internal class EnterTranslateEndAction(
    val thisApply: PictureTransitionView,
    val fragment: BaseSubFragment
) : () -> Unit {
    override fun invoke() {
        // Defers the work until the fragment reports ready, when the canvas container has its
        // size.
        fragment.runWhenReady(EnterTranslateReadyAction(this))
    }
}
