/*
 * Sets up doodle mode. It builds a LayerPipeline and installs it on the renderer, then fills it
 * with copies of the engine's current frame as both input and output. If the fragment has a
 * processor, it is wired to those FBOs and to the pipeline's pool, GL thread and observer list,
 * and then asked to render. The UI changes run on the main thread and finish by setting
 * isRenderReady and calling the optional endAction.
 */
package com.elrovio.studio.doodle

import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.editengine.LayerPipeline
import com.elrovio.studio.bean.FilterLayerInfo
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING

internal class PrepareDoodleAction(
    private val fragment: DoodleFragment,
    private val endAction: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        ANRTrace.enter(2209)
        prepareDoodle()
        ANRTrace.exit(2209)
    }

    private fun prepareDoodle() {
        ANRTrace.enter(2210)
        // render() does no work of its own and returns the output FBO, which is the same FBO
        // handed to the processor as disFBOEntity below.
        val layerPipeline = object : LayerPipeline(fragment.viewModel.editEngine) {
            override fun render(): FboEntity? {
                ANRTrace.enter(21574)
                val render = getOutputFbo()
                ANRTrace.exit(21574)
                return render
            }
        }.also { fragment.viewModel.renderer.setPipeline(it) }
        val pool = layerPipeline.context.sceneState
        // The !! throws if the engine's render returns null.
        val fboSrc = fragment.viewModel.engine.render()!!
        val fboTarget1 = pool.copyFbo(fboSrc, "doodleProcessor1")
        layerPipeline.setInputFbo(fboTarget1)
        layerPipeline.setBackupFbo(fragment.viewModel.engine.getBackupFbo())
        // The output is a separate copy of the input, so the processor's source and destination
        // are different FBOs that start with the same image.
        layerPipeline.setOutputFbo(layerPipeline.context.sceneState.copyFbo(fboTarget1, "doodleProcessor2"))
        fragment.processor
            ?.apply {
                setInteractive(true)
                srcFBOEntity = fboTarget1
                disFBOEntity = layerPipeline.getOutputFbo()!!
                setFboPool(layerPipeline.context.sceneState)
                setGlThread(layerPipeline.context.glEditor)
                layerPipeline.context.addObserver(this)
                setImageData(fragment.viewModel.imageData)
                requestRender()
            }
        fragment.setEditEngine(layerPipeline)
        MainThread2.runOnMainThread {
            ANRTrace.enter(30593)
            fragment.binding.lineSelector.scrollToItem(-1, false)
            fragment.binding.toolbarLayout
                .animate()
                .translationY(ViewUtils.dpToPx(20).toFloat())
                .alpha(1f)
                .setDuration(250)
                .start()
            if (fragment.isSupportVisible()) {
                fragment.viewModel.subTabLiveData.value = SubTabEnum.Doodle
            }
            // A filter layer is never kept as the doodle's target layer.
            fragment.setLayerInfo(fragment.viewModel.layerInfoManager.focusLayerInfo.run { if (this is FilterLayerInfo) null else this })
            fragment.viewModel.layerInfoManager.updateFocusLayer(null)
            fragment.studioBinding.confirmCancelComponent.setLabelName(ViewUtils.getString(ResSTRING.doodle_pen))
            // The flag is set after the layer and label updates and just before endAction, so the
            // callback always sees it as true.
            fragment.viewModel.isRenderReady = true
            endAction?.invoke()
            ANRTrace.exit(30593)
        }
        ANRTrace.exit(2210)
    }
}
