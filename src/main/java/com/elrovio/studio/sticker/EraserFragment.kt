/*
 * Lets the user erase parts of the focused sticker or doodle layer, then saves the erased result
 * as a new texture file on confirm. Once GL is ready, onGlReady loads the layer's original texture
 * and attaches a GLEraserRender to the layer's engine node. onPostEnter then subscribes this
 * fragment to that render and sets the brush size. On confirm, the render's output frame is
 * copied, saved under a fresh path and cached in the engine, the layer is repointed to that path,
 * and a history step is pushed. releaseGlResources detaches the render so the node draws normally
 * again.
 */
package com.elrovio.studio.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.databinding.FragmentEraserBinding
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.editengine.GLEraserRender
import com.elrovio.editengine.node.PasterLayerNode as ImageLayerNode
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.ImageLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.component.StudioLayerViewModel
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.NoOpEffect
import com.elrovio.studio.function.BaseSubFragment
import com.elrovio.studio.layer.GestureDispatchLayer
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.BitmapUtils
import com.elrovio.util.ViewUtils
import com.renvozo.library.storage.FileUtils
import app.core.context.AppContext
import java.io.File

/**
 * 橡皮
 * 1、支持涂抹橡皮
 * 2、支持撤销之前的橡皮操作
 */
class EraserFragment : BaseSubFragment() {

    companion object {
        const val extraFromKey = "EXTRA_FROM"
        const val prevPageStateKey = "PREV_PAGE_STATE"
    }

    private lateinit var mViewBinding: FragmentEraserBinding

    private var imageLayer: ImageLayerInfo? = null

    /**
     * Carries no parameters of its own; it is what effectResult returns and what restoreEffect
     * replaces.
     */
    var eraserEffect: NoOpEffect = NoOpEffect()

    private var paintLayer: PaintMaskLayer? = null
    /**
     * Engine node for imageLayer; its eraserRender field holds the erasing state that onGlReady
     * sets, confirm and cancel use, and releaseGlResources clears.
     */
    private var layerNode: ImageLayerNode? = null

    init {
        readOnly = true
    }

    /**
     * Creates the cache directory if it is missing, then joins it with a newly created base name
     * using the platform separator.
     */
    private fun buildResultPath(): String {
        val path = StoragePaths.getStudioCacheDir(AppContext.getContext(), "EraserResult")
        FileUtils.createDir(path)
        return "$path${File.separator}${StoragePaths.createFileBaseName()}"
    }


    override fun onClickConfirm() {
        AnalyticsAgent2.logSimpleEvent("beauty_eraser_yes")
        // Bakes a result only when there is at least one undoable eraser step; otherwise it just
        // leaves through cancelEffect.
        if (mViewBinding.undoRedo.getUndoRedoViewModel().canUndo()) {
            runOnGlDelayed {
                layerNode?.let {
                    //使用新的路径保存结果，保证撤销重做正常使用
                    val resultPath = buildResultPath()
                    // The output FBO is copied before the layer node is rebuilt, so the erased
                    // pixels do not depend on the eraser render still being attached.
                    val newFbo = it.context.copyFrame(it.eraserRender?.outputFBO)
                    if (newFbo != null) {
                        val newBmp = newFbo.readBitmap()
                        BitmapUtils.INSTANCE.saveBitmap(newBmp, resultPath, true)
                        // The FBO is cached under the same path the layer is about to point to.
                        studioViewModel.engine.cacheFbo(resultPath, newFbo)
                    }

                    imageLayer?.let { layerInfo ->
                        //更新图层的纹理路径
                        layerInfo.texturePath = resultPath
                        //重新创建layerNode
                        layerInfo.updateLayerNode()
                    }
                    //刷新画布
                    studioViewModel.refreshRender()
                    // Pushed after the refresh, so the history step records the layer with its new
                    // texture path.
                    studioViewModel.pushHistoryStep()
                }
            }
        }
        cancelEffect()
    }


    override fun onCancel2() {
        //结束涂抹
        layerNode?.eraserRender?.commitEraser()
        super.onCancel2()
    }

    override fun restoreEffect(t: BaseEffect) {
        // Throws ClassCastException for any effect that is not a NoOpEffect.
        eraserEffect = t as NoOpEffect
    }

    override val effectResult: BaseEffect get() {
        return eraserEffect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentEraserBinding.inflate(inflater)
        mViewBinding.fragment = this
        //创建paintLayer
        paintLayer = PaintMaskLayer(mActivity).also {
            addSubLayer(it)
            // The mask layer starts disabled, and nothing in this fragment enables it.
            it.setLayerEnabled2(false)
        }

        return mViewBinding.root
    }

    override fun onGlReady() {
        // Both casts throw if the focused layer or its node is of another type, so this page must
        // only be opened for image layers.
        imageLayer = studioViewModel.canvasContainer.gestureLayer.focusLayerInfo as ImageLayerInfo
        layerNode = studioViewModel.engine.findNode(imageLayer) as ImageLayerNode
        // For any other layer type, or when texture loading gives null, the function returns here,
        // and neither the eraser render nor the magnifier is created.
        imageLayer?.let { layerInfo ->
            //仅贴纸和涂鸦图层可用于橡皮，其他图层直接返回
            val sourceFbo = when (layerInfo) {
                is StickerLayerInfo -> {
                    TextureHelper.loadTexture(layerInfo.sticker.getStickerPath(false))
                }
                is DoodleLayerInfo -> {
                    TextureHelper.loadTexture(layerInfo.getOriginTexturePath())
                }
                else -> {
                    null
                }
            } ?: return
            //初始化橡皮
            layerNode?.let {
                val eraserRender = GLEraserRender(it.context, studioViewModel.engine, sourceFbo, layerInfo)
                // The render's FBOs are set up from the node's current texture handle; the !!
                // throws if the node has no texture source yet.
                eraserRender.initFBOs(it.textureSource?.fboHandle!!)
                eraserRender.editContext.addObserver(eraserRender)
                it.eraserRender = eraserRender
            }
        }

        //创建magnifyTextureView
        mViewBinding.magnifyComponent.run {
            // The magnifier shares the editor's GL context and reads the engine's output FBO; both
            // !! throw if either is not ready.
            createMagnifyTextureView(
                    studioViewModel.editEngine.glEditor!!.shareContext, studioViewModel.engine.getOutputFbo()!!)
        }
    }


    override fun onPostEnter() {
        // The brush is reset to progress 50 each time the page is entered.
        mViewBinding.paintEraserComponent.setPaintProgress(50)
        // If onGlReady returned early, eraserRender is null and no observer is added.
        layerNode?.eraserRender?.addObserver(this)
    }

    override fun releaseGlResources() {
        super.releaseGlResources()
        // The observer is removed while the field still holds the render, because the render is
        // reached through it.eraserRender.
        layerNode?.let {
            //移除观察者
            it.context.removeObserver(it.eraserRender)
            //解除橡皮渲染
            it.eraserRender = null
        }
        //请求重新渲染
        studioViewModel.engine.requestRender(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While a finger scrolls, the contrast and undo/redo controls slide down 44 dp and the
        // layer is drawn at 0.8 opacity. Lifting the finger slides them back, restores full
        // opacity and redraws.
        ViewModelProvider(this).get(StudioLayerViewModel::class.java).addScrollListener(object : GestureDispatchLayer.GestureListener {
            override fun onFingerUp(x: Float, y: Float, isLongPress: Boolean, isSingleTapConfirmed: Boolean, event: MotionEvent?) {
                ViewUtils.animateTranslationY(mViewBinding.contrast, 0f)
                ViewUtils.animateTranslationY(mViewBinding.undoRedo, 0f)
                layerNode?.opacity = 1f
                studioViewModel.engine.requestRender(true)
            }

            override fun onFingerScroll(x: Float, y: Float, event: MotionEvent) {
                ViewUtils.animateTranslationY(mViewBinding.contrast, ViewUtils.dpToPx(44))
                ViewUtils.animateTranslationY(mViewBinding.undoRedo, ViewUtils.dpToPx(44))
                layerNode?.opacity = 0.8f
                studioViewModel.engine.requestRender(true)
            }

        })
    }
}
