/*
 * Final step of the enter sequence, queued by EnterTranslateReadyAction to run after a render. On
 * the main thread it shows the picture-select view, calls the fragment's onEnterReady, shows the
 * fake background and clears the transition picture. The fragment is reached through the ready
 * action's parent.
 */
package com.elrovio.studio.function

import com.elrovio.util.MainThread2
import com.elrovio.util.visible as show

internal class EnterTranslateRenderedAction(private val parent: EnterTranslateReadyAction) : () -> Unit {
    override fun invoke() {
        // The render-done callback may arrive off the main thread, so view changes are posted
        // here.
        MainThread2.runOnMainThread {
            val psv = parent.parent.fragment.studioBinding.pictureSelectView
            psv.show()

            parent.parent.fragment.onEnterReady()

            val d = parent.parent.fragment.studioBinding.fakeBackground
            d.show()

            // Cleared only after the real views are shown, so no blank frame appears between them.
            parent.parent.fragment.studioBinding.pictureTransitionView.clearPictureAnimation()
        }
    }
}
