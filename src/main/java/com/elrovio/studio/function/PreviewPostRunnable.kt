/*
 * Main-thread part of entering preview: it sets the engine as the renderer pipeline, turns off
 * canvas touch, and queues PreviewDelayedCheck after the render.
 */
package com.elrovio.studio.function

import com.res.ANRTrace

internal class PreviewPostRunnable(val enterAction: PreviewEnterAction) : Runnable {
    override fun run() {
        ANRTrace.enter(17010)

        enterAction.fragment.studioViewModel.renderer.setPipeline(enterAction.fragment.studioViewModel.engine)
        enterAction.fragment.studioBinding.canvasContainer.setTouchEnabled(false)

        // 渲染完成后再做延迟检查
        enterAction.fragment.studioViewModel.renderer.postAfterRender(PreviewDelayedCheck(this))

        ANRTrace.exit(17010)
    }
}
