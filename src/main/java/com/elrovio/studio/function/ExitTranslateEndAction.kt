/*
 * Ends the exit transition: it points the renderer back at the engine and disables canvas touch.
 * After a render it posts a 100 ms delayed main-thread step that shows the fake background, clears
 * the transition picture and turns canvas touch back on.
 */
package com.elrovio.studio.function

import com.elrovio.studio.PictureTransitionView
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.elrovio.util.visible as show

internal class ExitTranslateEndAction(
    private val thisApply: PictureTransitionView,
    private val fragment: BaseSubFragment
) : () -> Unit {
    override fun invoke() {
        thisApply.apply {
            // Switches back to the engine output so the exit frame shows the edited picture.
            studioViewModel.renderer.setPipeline(studioViewModel.engine)

            // Touch is disabled before postAfterRender is registered and is enabled again only by
            // the delayed step; when the activity is already destroyed there, it stays off.
            fragment.studioBinding.canvasContainer.setTouchEnabled(false)

            studioViewModel.renderer.postAfterRender {
                // The 100 ms delay gives the rendered frame time to reach the screen before the
                // transition picture is cleared.
                MainThread2.postToMainDelayed(
                    {
                        // The activity may be gone by the time the delayed action runs; touching
                        // its views then is skipped.
                        if (AppTools.isActivityDestroyed(fragment.fragmentActivity)) {
                            return@postToMainDelayed
                        }
                        val d = fragment.studioBinding.fakeBackground
                        d.show()

                        fragment.studioBinding.pictureTransitionView.clearPictureAnimation()
                        // The sub-function has left: the editor's canvas takes touches again.
                        fragment.studioBinding.canvasContainer.setTouchEnabled(true)
                    }, 100
                )
            }
        }
    }
}
