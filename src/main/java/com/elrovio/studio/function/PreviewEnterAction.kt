/*
 * Starts preview by pointing the picture layer node's base at the fragment's effect FBO and
 * requesting a render, then handing the remaining setup to PreviewPostRunnable on the main thread.
 */
package com.elrovio.studio.function

import com.elrovio.editengine.node.PasterLayerNode as ImageLayerNode
import com.elrovio.util.MainThread2
import com.res.ANRTrace

/*
    预览操作
 */
internal class PreviewEnterAction(val fragment: BaseSubFragment) : Function0<Unit> {
    override fun invoke() {
        ANRTrace.enter(41533)

        // 将图片图层节点的底图设为效果 FBO
        (fragment.studioViewModel.engine.findNode(fragment.studioViewModel.pictureLayer) as? ImageLayerNode)?.apply {
            setBaseFbo(fragment.effectFbo)
            fragment.studioViewModel.requestRender()
        }

        MainThread2.runOnMainThread(PreviewPostRunnable(this))

        ANRTrace.exit(41533)
    }
}
