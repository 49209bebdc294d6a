/*
 * Runs after a preview render and posts a main-thread task 100 ms later that redraws the canvas
 * container unless the owning activity is destroyed.
 */
package com.elrovio.studio.function

import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.res.ANRTrace

internal class PreviewDelayedCheck(
    private val runnable: PreviewPostRunnable
) : Function0<Unit> {
    override fun invoke() {
        ANRTrace.enter(13402)

        MainThread2.postToMainDelayed({
            ANRTrace.enter(18910)
            // On this early return the trace exit still runs, so enter/exit stay paired.
            if(AppTools.isActivityDestroyed(runnable.enterAction.fragment.ownerActivity)){
                ANRTrace.exit(18910)
                return@postToMainDelayed
            }

            runnable.enterAction.fragment.studioBinding.canvasContainer.invalidate()
            ANRTrace.exit(18910)
        }, 100)

        ANRTrace.exit(13402)
    }
}
