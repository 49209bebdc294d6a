/*
 * Drives an eye-brightening edit that works in an automatic, per-face intensity mode or a manual
 * brush mode. Views are built first, with a default intensity stored for the current face; once GL
 * is ready, an auto pipeline and a brush pipeline are created and handed to autoManualStackLogic.
 * A seek bar drives the auto intensity live and stores it per face on release. LiveData observers
 * switch the layers between modes and move the slider when a different face is selected. The brush
 * result is produced by reading the brush pipeline's source texture, brightening it on the CPU and
 * uploading it into the effect buffer.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.settings.BeautySettings
import app.toast.ToastUtils
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBinding
import com.elrovio.easyeditor.utils.opengl.EglThread
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.AutoManualComponent
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effectrender.EyeBrightFilter
import com.elrovio.studio.effectrender.FboEffect
import com.elrovio.studio.function.automanual.AutoManualStackLogic
import com.elrovio.studio.function.automanual.GlPaintAutoManual
import com.elrovio.studio.layer.MultiFaceSelectLayer
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.elrovio.studio.processor.PaintEffectProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.gone as hideView
import com.elrovio.util.visible as showView
import com.elrovio.widget.XSeekBar
import com.renvozo.core.processor.EyeBrightProcessor
import com.renvozo.core.types.NativeBitmap
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResSTRING

class BrightenEyesFragment : BaseSubFragment() {

    override var topOffset: Float = StudioLayoutSizes.defaultPanelHeight

    private lateinit var mViewBinding: FragmentStudioAutoManualBinding

    private val undoRedoViewModel: UndoRedoComponent.UndoRedoViewModel by lazy {
        ViewModelProvider(this)[UndoRedoComponent.UndoRedoViewModel::class.java]
    }

    //效果管道
    private var effectProcessor: MultiFaceEffectProcessor<FboEffect>? = null

    //笔刷管道
    private var frameBufferProcessor: PaintEffectProcessor? = null

    private lateinit var paintMaskLayer: PaintMaskLayer
    private var multiFaceSelectLayer: MultiFaceSelectLayer? = null

    /**
     * Holds auto alphas keyed by face or layer index; it is swapped out wholesale by restoreEffect
     * and reported by effectResult.
     */
    var brightenEffect = AutoManualEffect(SubModuleEnum.EyeBrightness).apply {
        setForceEffect(false)
    }

    /**
     * The lazy delegate captures whichever brightenEffect exists at first access, so restoreEffect
     * must run before this is first read for the logic to use the restored object.
     */
    private val autoManualStackLogic: AutoManualStackLogic by lazy {
        AutoManualStackLogic(brightenEffect, this@BrightenEyesFragment)
    }

    init {
        visible = false
    }


    override val effectResult: BaseEffect get() {
        return brightenEffect
    }


    override fun restoreEffect(effect: BaseEffect) {
        // Throws ClassCastException if given any effect other than an AutoManualEffect.
        brightenEffect = effect as AutoManualEffect
    }

    override fun showViews() {
        super.showViews()
        // Undoes the zero alpha given to the face selector when it was created, so it only appears
        // once views are shown.
        multiFaceSelectLayer?.layerView?.let {
            it.alpha = 1f
        }
    }

    override fun onClickConfirm() {
        // Logs the mode description and the first non-zero stored alpha before the effect is
        // applied.
        AnalyticsAgent2.logEventInternal("beaubrightenyes", HashMap<String, String>(4).apply {
            put("亮眼模式", AutoManualEffect.describeState(brightenEffect))
            put("亮眼滑竿值", AutoManualEffect.firstNonZeroAlpha(brightenEffect))
        })
        applyEffect(brightenEffect)
    }

    override fun onGlReady() {
        // Marks the studio busy while the pipelines are built.
        studioViewModel.busyLiveData.postValue(true)

        BrightenEyesProcessor(
            this, EyeBrightFilter(
                studioViewModel.imageData.bitmapWidth, studioViewModel.imageData.bitmapHeight
            )
        ).apply {
            addEffectProcessor(this)
            // The auto pipeline is fed the shared source FBO so it renders from the unedited
            // image.
            autoManualStackLogic.autoManualMode = BrightenEyesAutoManualProcessor(this, this).also {
                it.applyFbo(srcFBOEntity)
            }
            //不存在人脸时，不需要进行自动处理
            if (!hasNoFace()) {
                // Stored alpha is a 0–100 percentage; the default 60 set in onCreateView becomes
                // an intensity of 0.6 here.
                renderProxy.setIntensity((brightenEffect.getAutoEffectAlphaAt(studioViewModel.currentLayerIndex)) / 100f)
                // Pushes the first auto result to the output immediately, so the preview shows the
                // default brightening on entry.
                onRenderFinished(disFBOEntity)
            }
            effectProcessor = this@apply
        }

        PaintEffectProcessor(
            studioViewModel.mainLayer.viewPortWidth, studioViewModel.mainLayer.viewPortHeight
        ).apply {
            addEffectProcessor(this)
            // Manual strokes are rendered through EyeBrightenRenderer on the brush pipeline, which
            // is sized to the viewport, not to the bitmap.
            autoManualStackLogic.manualEffectBinding = EyeBrightenRenderer(this, this, paintMaskLayer, this@BrightenEyesFragment)
            frameBufferProcessor = this
        }

        //开启放大镜功能
        effectFbo?.let {
            // The magnifier shares the editor's EGL context so it can sample effectFbo directly;
            // it is skipped when no effect FBO exists.
            mViewBinding.magnifyComponent.createMagnifyTextureView((studioViewModel.editEngine.glEditor as EglThread).shareContext, it)
        }
    }

    override fun releaseGlResources() {
        super.releaseGlResources()
        // Undo history is cleared together with the GL resources, since its entries refer to that
        // GL state.
        undoRedoViewModel.clearAll()
    }

    override fun onPostEnter() {
        super.onPostEnter()

        // Observation starts only after the pipeline exists, which onGlReady creates.
        frameBufferProcessor?.observeViewModels(this)

        getViewModel(AutoManualComponent.AutoManualViewModel::class.java).manualLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
                // Manual mode enables painting and disables face picking; auto mode does the
                // reverse, switches the stack logic back to auto and restores the slider.
                override fun onChanged(isManual: Boolean) {
                    paintMaskLayer.isLayerEnabled = isManual
                    paintMaskLayer.isBrushEnabled = isManual
                    multiFaceSelectLayer?.isLayerEnabled = !isManual
                    if (isManual) {
                        refreshManualTip()
                        mViewBinding.undoRedo.showView()
                    } else {
                        refreshManualProgress()
                        mViewBinding.undoRedo.hideView()
                    }
                }
            })

        studioViewModel.selectedFaceEvent
            .observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Int>() {
                override fun onValue(faceIndex: Int?) {
                    faceIndex?.let {
                        // 切换人脸
                        effectProcessor?.selectFaceIndex(faceIndex)
                        //刷新滑竿进度
                        mViewBinding.seekBar.setProgress(brightenEffect.getAutoEffectAlphaAt(faceIndex))
                        effectProcessor?.let {
                            // The render is deferred through runAfterDelay rather than issued at
                            // once.
                            runAfterDelay { it.requestRender() }
                        }
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        paintMaskLayer = PaintMaskLayer(mActivity).apply {
            // Brushing stays off until the manual observer enables it.
            isBrushEnabled = false
            addSubLayer(this)
            resultCallback = {
                completed, _ -> autoManualStackLogic.onManualEffectConfirm(completed, false)
            }
        }
        mViewBinding = FragmentStudioAutoManualBinding.inflate(inflater).apply {
            fragment = this@BrightenEyesFragment
            if (!hasNoFace()) {
                // Seeds a default alpha of 60 for the current face only when a face was detected;
                // with no face the auto value is left unset.
                brightenEffect.putAutoEffectAlpha(60, studioViewModel.currentLayerIndex)
            }
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy property creates the undo/redo ViewModel now, scoped to this fragment.
        undoRedoViewModel
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)
        addAnimatedView(mViewBinding.autoManual)
        addAnimatedView(mViewBinding.undoRedo)
        mViewBinding.paintEraserComponent.setPaintParams(30, DeviceUtils.dpToPx(10f), DeviceUtils.dpToPx(30f))

        //无人脸时强制手动模式
        mViewBinding.autoManual.forceManualMode = hasNoFace()

        //多脸选择器
        if (studioViewModel.detectData.faceDataBox.faceCount > 1) {
            multiFaceSelectLayer = MultiFaceSelectLayer(mActivity).also {
                addSubLayer(it)
                it.isViewVisible = false
                it.layerView.alpha = 0f
            }
        }

        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(progress: Int, x: Float, fromUser: Boolean) {
                // Only drags by the user update the live intensity, for example progress 45
                // becomes 0.45, followed by a render request.
                if (fromUser) {
                    effectProcessor?.let {
                        (it.renderProxy as FboEffect).setIntensity((progress.toFloat()) / 100)
                        it.requestRender()
                    }
                }
            }

            override fun onTouchRelease(progress: Int, x: Float, fromUser: Boolean) {
                effectProcessor?.let {
                    // The value is saved only on release and keyed by the pipeline's selected
                    // face, so each face keeps its own slider value.
                    brightenEffect.putAutoEffectAlpha(progress, it.faceIndex)
                }
            }
        })
    }

    private fun refreshManualProgress() {
        autoManualStackLogic.switchToAutoMode()
        mViewBinding.seekBar.setProgress(brightenEffect.getAutoEffectAlphaAt(studioViewModel.currentLayerIndex))
    }

    /**
     * The eraser panel is shown only when a manual stroke exists, and a one-time tip is shown on
     * first entry to manual mode, guarded by a settings flag that defaults to true.
     */
    private fun refreshManualTip() {
        if (autoManualStackLogic.hasManualEffect()) {
            mViewBinding.paintEraserComponent.show()
        } else if (mViewBinding.paintEraserComponent.isShowing) {
            mViewBinding.paintEraserComponent.hide()
        }
        if (BeautySettings.isFlagEnabledByDefaultTrue("KEY_FIRST_MANUAL_TIP_BRIGHTEN")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_brighten_eyes)
            BeautySettings.setFlag("KEY_FIRST_MANUAL_TIP_BRIGHTEN", false)
        }
    }

    class EyeBrightenRenderer(private val processor: PaintEffectProcessor, effectProcessor: PaintEffectProcessor,
        layer: PaintMaskLayer, private val fragment: BrightenEyesFragment) : GlPaintAutoManual(
        effectProcessor, layer
    ) {
        /**
         * Ignores the passed srcFBOEntity and reads the fragment's brush-pipeline source instead;
         * nothing is drawn if that pipeline is not yet set.
         */
        override fun processFbos(srcFBOEntity: FboEntity, maxEffectFBOEntity: FboEntity) {
            //对笔刷管道的源fbo执行亮眼处理
            fragment.frameBufferProcessor?.apply {
                // The GPU texture is copied into a native bitmap, brightened in place, uploaded
                // into maxEffectFBOEntity and then recycled to free its native memory.
                val bitmap = NativeBitmap.createBitmap(TextureHelper.readBitmap(this.srcFBOEntity))
                EyeBrightProcessor.brightProc(bitmap, 16, 30)
                TextureHelper.uploadBitmap(bitmap.image, maxEffectFBOEntity)
                bitmap.recycle()
            }
        }
    }
}
