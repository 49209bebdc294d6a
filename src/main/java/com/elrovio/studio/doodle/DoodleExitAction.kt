/*
 * Tears down the doodle editor and, on confirm, turns the drawing into a new layer. The edit
 * engine's FBOs and nodes are released and the renderer is pointed back at the view model's
 * engine. On confirm, the processor renders its strokes to a bitmap that is saved, wrapped in a
 * layer placed by the returned bounds, cached as an FBO, rendered, pushed to history and focused.
 * UI resets run later on the main thread, and the processor is added back as an observer of the
 * engine context.
 */
package com.elrovio.studio.doodle

import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.util.BitmapUtils
import com.elrovio.util.MainThread2
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.renvozo.library.image.bitmap.BitmapUtil

class DoodleExitAction(private val fragment: DoodleFragment,
        private val isConfirm: Boolean) : () -> Unit {

    override fun invoke() = exitEditor()

    private fun exitEditor() {
        // Both FBOs are released here because the fragment drops its engine reference right after.
        fragment.getEditEngine()?.run {
            context.sceneState.release(inputFbo)
            context.sceneState.release(outputFbo)
            releaseNodes()
        }
        fragment.setEditEngine(null)
        fragment.viewModel.run {
            renderer.setPipeline(engine)
        }

        if (isConfirm) {
            // A layer is added only for a valid bitmap with non-null bounds.
            fragment.processor?.renderForSave { bitmap, bounds ->
                if (BitmapUtil.isValid(bitmap) && bounds != null) {
                    // This one path serves as the saved file, the layer's texture paths and the
                    // FBO cache key.
                    val texturePath = DoodleConfig.INSTANCE.getDoodleBitmapDir()
                    BitmapUtils.INSTANCE.saveBitmap(bitmap, texturePath, true)
                    val doodles = fragment.processor!!.validUndoItems
                    val layer = DoodleLayerInfo(doodles).apply {
                        this.texturePath = texturePath
                        originTexturePath = texturePath
                        // Bounds are read as x, y, width, height: [40, 60, 300, 200] gives a
                        // 300x200 layer translated by 40, 60.
                        width = bounds[2].toInt()
                        height = bounds[3].toInt()
                        drawMatrixBox.postTranslate(bounds[0], bounds[1])
                        onUpdateMatrix(fragment.viewModel.layerManager.getFirstLayerWidth(), fragment.viewModel.layerManager.getFirstLayerHeight())
                    }
                    fragment.viewModel.layerManager.addLayer(layer)
                    val texture = TextureHelper.createFboWithImg(bitmap)
                    fragment.viewModel.engine.cacheFbo(texturePath, texture)
                    fragment.viewModel.refreshRender()
                    fragment.viewModel.pushHistoryStepDefault()
                    fragment.viewModel.layerManager.updateFocusLayer(layer)
                }
            }
            // The logged value is the number of valid undo items, 0 when the list is empty.
            val count = if (fragment.processor!!.validUndoItems.isEmpty()) 0 else fragment.processor!!.validUndoItems.size
            AnalyticsAgent2.logSingleParamEvent("beau_doodle_yes"
                    , "涂鸦笔个数"
                    , count.toString())
        }

        fragment.processor?.isInteractive = false

        // Views and LiveData values are changed only inside this main-thread block.
        MainThread2.runOnMainThread(Runnable {
            fragment.scrawlLayer.isLayerEnabled = false
            fragment.viewModel.layerManager.doodles = null
            fragment.viewModel.layerManager.notifyLayersChanged()
            fragment.doodleViewModel.selectionLive.value = null
            fragment.binding.colorPickView.resetPickerIcon()
            // The pens' panel slides back to its place (the prepared pen had lowered it), shown for the next doodle.
            fragment.binding.toolbarLayout
                    .animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(250)
                    .withEndAction {
                        // Obstacles are updated only once the toolbar has finished sliding back.
                        fragment.viewModel.updateObstacles(fragment.studioBinding.undoRedoComponent)
                    }
                    .start()
            if (fragment.isAdded) {
                fragment.viewModel.slideDistanceLiveData.value = fragment.getDefaultSlideDistance()
            }

            // On cancel, focus returns to the layer kept in the fragment, and that reference is
            // cleared.
            if (!isConfirm) {
                fragment.getLayerInfo()?.apply {
                    fragment.viewModel.layerManager.updateFocusLayer(this)
                    fragment.setLayerInfo(null)
                }
            }
            fragment.viewModel.isCompareShowing = false
        })
        fragment.processor?.let { fragment.viewModel.engine.context.addObserver(it) }
    }
}
