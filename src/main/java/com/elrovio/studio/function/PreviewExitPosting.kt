/*
 * Last step of leaving preview, run by the renderer after rendering. On the main thread it tells
 * the preview callback that preview is off and re-shows the layer views. It re-shows the top tips
 * only when the render path text is non-empty. Finally it clears the picture node's base FBO and
 * requests another render.
 */
package com.elrovio.studio.function

import android.text.TextUtils
import com.elrovio.editengine.node.PasterLayerNode as ImageLayerNode
import com.elrovio.studio.layer.PictureAnimateBackgroundLayer
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

internal class PreviewExitPosting(private val action: PreviewExitAction) : Function0<Unit> {
    override fun invoke() {
        ANRTrace.enter(32129)

        MainThread2.runOnMainThread {
            ANRTrace.enter(20498)
            action.fragment.previewCallback?.invoke(false)
            action.fragment.getLayers().forEach {
                // Animated background layers are skipped, so this code leaves their visibility
                // unchanged.
                if (it !is PictureAnimateBackgroundLayer) {
                    ViewUtils.visible(it.layerView)
                }
            }
            // 有顶部提示文案时重新显示
            if (!TextUtils.isEmpty(action.fragment.studioViewModel.renderPathLiveData.value)) {
                ViewUtils.visible(action.fragment.studioBinding.tvTopTips)
            }
            (action.fragment.studioViewModel.engine.findNode(action.fragment.studioViewModel.pictureLayer) as? ImageLayerNode)?.apply {
                // A null base undoes the effect FBO that PreviewEnterAction set.
                setBaseFbo(null)
                action.fragment.studioViewModel.requestRender()
            }
            ANRTrace.exit(20498)
        }

        ANRTrace.exit(32129)
    }
}
