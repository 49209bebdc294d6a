/*
 * Runs the oil-removal editing step, with an automatic mode that keeps one strength per face and a
 * manual brush mode. onCreateView builds the paint-mask layer, and a face-select layer when more
 * than one face is detected, before it inflates the binding. onGlReady then creates the auto
 * renderer with its hair and segmentation masks, plus a manual paint processor, and hands both to
 * the lazily built AutoManualStackLogic. The seek bar and the selected-face event read and write
 * per-face strengths in effectConfig, and the manual LiveData decides which layer takes touches.
 * On confirm, effectConfig is logged and committed.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBinding
import com.elrovio.camera.data.FaceYuvFrame
import com.elrovio.camera.data.FrameProcessor
import com.elrovio.easyeditor.utils.opengl.EglThread
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.AutoManualComponent
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.function.automanual.AutoManualStackLogic
import com.elrovio.studio.function.automanual.MultiFaceAutoManual
import com.elrovio.studio.layer.MultiFaceSelectLayer
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.elrovio.studio.processor.PaintEffectProcessor
import com.elrovio.studio.effectrender.HairSkinCleanFilter
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.XSeekBar
import com.renvozo.core.types.NativeBitmap
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResSTRING
import app.ai.image.SegmentUtils
import app.settings.BeautySettings
import app.toast.ToastUtils

class CleanOilFragment : BaseSubFragment() {

    companion object {
        /**
         * Passed to HairSkinCleanFilter when onGlReady builds the auto renderer.
         */
        const val AUTO_CONFIG_PATH = "rt_effect_config/configuration_beauty_ShinyClean_Auto.plist"
        const val MANUAL_CONFIG_PATH = "rt_effect_config/configuration_beauty_ShinyClean_Manual.plist"
    }

    private lateinit var mViewBinding: FragmentStudioAutoManualBinding

    override var topOffset: Float = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()

    private var effectProcessor: PaintEffectProcessor? = null
    /**
     * Holds the auto strength for each face index and the manual state. autoManualStackLogic
     * captures whatever instance is current at its first access, so restoreEffect must run before
     * that for the logic to see the restored object.
     */
    var effectConfig: AutoManualEffect = AutoManualEffect(SubModuleEnum.CleanOil)
    private lateinit var paintMaskLayer: PaintMaskLayer
    private var multiFaceSelectLayer: MultiFaceSelectLayer? = null
    /**
     * Null until onGlReady runs, so until then the seek-bar and face-selection callbacks do
     * nothing.
     */
    var multiFaceProcessor: MultiFaceEffectProcessor<HairSkinCleanFilter>? = null
    /**
     * Scoped to this fragment; onViewCreated touches it so it exists, and the isAdded check in
     * releaseGlResources keeps clearAll off a detached fragment.
     */
    private val undoRedoViewModel by lazy {
        ViewModelProvider(this).get(UndoRedoComponent.UndoRedoViewModel::class.java)
    }

    private val autoManualStackLogic by lazy {
        AutoManualStackLogic(effectConfig, this)
    }

    init {
        visible = true
    }

    /**
     * Makes the face-select layer visible; onCreateView creates it with alpha 0.
     */
    override fun showViews() {
        super.showViews()
        (multiFaceSelectLayer)?.layerView?.alpha = 1f
    }

    override fun onClickConfirm() {
        val param = HashMap<String, String>(4)
        // Analytics keys for the mode description and the first non-zero strength.
        param["\u53bb\u6cb9\u5149\u6a21\u5f0f"] = AutoManualEffect.describeState(effectConfig)
        param["\u53bb\u6cb9\u5149\u6ed1\u7aff\u503c"] = AutoManualEffect.firstNonZeroAlpha(effectConfig)
        AnalyticsAgent2.logEventInternal("beau_oiliness_yes", param)
        confirmEffect(effectConfig)
    }

    override fun onGlReady() {
        val renderer = CleanOilStrengthProcessor(this, HairSkinCleanFilter(AUTO_CONFIG_PATH))
        addEffectProcessor(renderer)
        val faceYuvFrame = renderer.detectData

        // The hair mask is built from the full source bitmap only once; later entries reuse the
        // copy cached on the detect data.
        if (faceYuvFrame.hairMask == null) {
            val hairMask = FrameProcessor()
            hairMask.loadBitmap(studioViewModel.imageHolder.bitmap)
            hairMask.uploadBitmapToTexture()
            faceYuvFrame.setHairMask(hairMask)
        }

        // Build the segmentation mask from the source image when none is cached yet
        if (faceYuvFrame.shapeMask == null) {
            val tex = FaceYuvFrame()
            val bm = NativeBitmap.createBitmap(studioViewModel.imageHolder.bitmap)
            val segment = SegmentUtils.getHairSegment(bm)
            // The texture is allocated from the count of segmented pixels, then given the bitmap's
            // width and height before the segment bitmap is uploaded.
            val hairCount = SegmentUtils.countSegmentPixels(segment)
            tex.createTexture(hairCount)
            tex.width = studioViewModel.imageHolder.bitmap.width
            tex.height = studioViewModel.imageHolder.bitmap.height
            val hairBitmap = SegmentUtils.segmentToBitmap(segment)
            tex.updateFromBitmap(hairBitmap)
            // The native copy is only needed for segmentation, so it is recycled once the mask
            // texture is filled.
            bm.recycle()
            faceYuvFrame.setShapeMask(tex)
        }

        val processor = renderer.renderProxy

        // Hair cleaning is switched on only when there is no face. With faces, the current face's
        // strength is set to 50 and sent to the shader as 50 / 100 = 0.5, then rendered once. Each
        // GL setup writes this 50 over any stored value for that face.
        processor.setHairCleanEnabled(hasNoFace())
        if (!hasNoFace()) {
            effectConfig.putAutoEffectAlpha(50, studioViewModel.currentIndex)
            processor.setSkinCleanStrength(effectConfig.getAutoEffectAlphaAt(studioViewModel.currentIndex) / 100f)
            renderer.onRenderFinished(renderer.disFBOEntity)
        }
        autoManualStackLogic.autoManualMode = MultiFaceAutoManual(renderer)
        multiFaceProcessor = renderer

        // The manual processor is sized to the main layer's viewport.
        val manualRenderer = PaintEffectProcessor(studioViewModel.mainLayer.viewPortWidth,
                studioViewModel.mainLayer.viewPortHeight)
        addEffectProcessor(manualRenderer)
        autoManualStackLogic.manualEffectBinding = CleanOilManualPaint(manualRenderer, manualRenderer,
                paintMaskLayer, this)
        effectProcessor = manualRenderer

        // The magnifier shares the editor's EGL context so it can sample effectFbo. The !! throws
        // if effectFbo is still null after the processors are added.
        mViewBinding.magnifyComponent.createMagnifyTextureView(
                (studioViewModel.editEngine.glEditor as EglThread).shareContext,
                effectFbo!!)
    }

    override fun releaseGlResources() {
        super.releaseGlResources()
        if (isAdded) {
            undoRedoViewModel.clearAll()
        }
    }

    override fun onPostEnter() {
        super.onPostEnter()
        // Skipped when GL has not yet created the manual processor.
        effectProcessor?.observeViewModels(this)
        getViewModel(AutoManualComponent.AutoManualViewModel::class.java).manualLiveData
                .observe(viewLifecycleOwner, Observer { isManual ->
                    paintMaskLayer.isLayerEnabled = isManual
                    // Manual mode turns on the paint mask and brush and turns off face selection.
                    // Auto mode restores the slider from stored data and hides undo and redo.
                    paintMaskLayer.isBrushEnabled = isManual
                    multiFaceSelectLayer?.isLayerEnabled = !isManual
                    if (isManual) {
                        showManualTip()
                        ViewUtils.visible(mViewBinding.undoRedo)
                    } else {
                        syncProgress()
                        ViewUtils.gone(mViewBinding.undoRedo)
                    }
                })
    }

    override val effectResult: BaseEffect get() {
        return effectConfig
    }

    override fun restoreEffect(effect: BaseEffect) {
        // Throws ClassCastException if the effect is not an AutoManualEffect.
        this.effectConfig = effect as AutoManualEffect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created with the brush off; manual mode turns it on. Each finished stroke is passed to
        // the stack logic as a manual effect.
        paintMaskLayer = PaintMaskLayer(mActivity).apply {
            setBrushEnabled(false)
            addLayer(this)
            setResultCallback { brush, _ ->
                autoManualStackLogic.onManualEffectConfirm(brush, false)
            }
        }

        // Face selection is offered only for two or more faces, and stays transparent until
        // showViews.
        if (studioViewModel.detectData.faceDataBox.faceCount > 1) {
            multiFaceSelectLayer = MultiFaceSelectLayer(mActivity).apply {
                addLayer(this)
                layerView.alpha = 0f
            }
        }

        mViewBinding = FragmentStudioAutoManualBinding.inflate(inflater)
        // Matches the default strength of 50 that onGlReady writes when faces exist.
        if (!hasNoFace()) {
            mViewBinding.seekBar.setProgress(50)
        }
        mViewBinding.fragment = this
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touch the lazy view model so it is created now
        undoRedoViewModel
        addAnimatedView(mViewBinding.contrast)

        addAnimatedView(mViewBinding.preview)
        addAnimatedView(mViewBinding.autoManual)
        addAnimatedView(mViewBinding.undoRedo)
        // Brush sizes run from 1.5% to 6% of the shorter screen side, for example 16.2 to 64.8 px
        // on a 1080 px side.
        mViewBinding.paintEraserComponent.setPaintParams(50,
                DeviceUtils.getMinScreenSide() * 0.015f, DeviceUtils.getMinScreenSide() * 0.06f)
        // With no face the auto mode has nothing to act on, so manual mode is forced and the tip
        // explains why.
        mViewBinding.autoManual.setForceManualMode(hasNoFace())
        mViewBinding.autoManual.setForceTips(ResourceUtil.getString(ResSTRING.t_edit_auto_noface_tip))

        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(progress: Int, total: Float, isChanging: Boolean) {
                // While dragging, only the preview changes (progress 75 gives strength 0.75). The
                // value is stored for the current faceIndex on release, followed by a full
                // requestRender.
                if (isChanging) {
                    multiFaceProcessor?.apply {
                        renderProxy.setSkinCleanStrength(progress / 100f)
                        requestRender(false)
                    }
                }
            }

            override fun onTouchRelease(progress: Int, total: Float, isLogicStop: Boolean) {
                multiFaceProcessor?.apply {
                    effectConfig.putAutoEffectAlpha(progress, faceIndex)
                    requestRender()
                }
            }

        })
        studioViewModel.selectedFaceEvent.observeWithVersion(viewLifecycleOwner,
                object : NoStickLiveData.VersionedObserver<Int>() {
                    override fun onValue(t: Int?) {
                        applyFaceIndex(t)
                    }

                    // A null index is ignored. Otherwise the processor switches face and the
                    // slider loads that face's stored strength.
                    fun applyFaceIndex(integer: Int?) {
                        if (integer != null) {
                            multiFaceProcessor?.selectFaceIndex(integer)
                            mViewBinding.seekBar.setProgress(effectConfig.getAutoEffectAlphaAt(integer))
                        }
                    }
                })
    }

    private fun showManualTip() {
        // The eraser panel is shown only once a manual stroke exists. The first-use toast appears
        // once, because its flag is then saved as false.
        if (autoManualStackLogic.hasManualEffect()) {
            mViewBinding.paintEraserComponent.show()
        } else if (mViewBinding.paintEraserComponent.isShowing) {
            mViewBinding.paintEraserComponent.hide()
        }
        if (BeautySettings.isFlagEnabledByDefaultTrue("KEY_FIRST_MANUAL_TIP_OILINESS")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_remove_oiliness)
            BeautySettings.setFlag("KEY_FIRST_MANUAL_TIP_OILINESS", false)
        }
    }

    /**
     * Returns the logic to auto mode and shows the current face's stored strength.
     */
    private fun syncProgress() {
        autoManualStackLogic.switchToAutoMode()
        mViewBinding.seekBar.setProgress(effectConfig.getAutoEffectAlphaAt(studioViewModel.currentIndex))
    }
}
