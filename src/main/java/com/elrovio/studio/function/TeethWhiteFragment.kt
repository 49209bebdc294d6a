/*
 * Whitens teeth in two modes. Auto mode sets a strength for each face through WhiteTeethFilter.
 * Manual mode uses a painted mask with a LUT-whitened copy of the image. onCreateView adds the
 * paint layer and, for multi-face photos, a face-selection layer, and moves the selection off a
 * disabled face. onGlReady connects a WhiteTeethStrengthProcessor and a viewport-sized
 * PaintEffectProcessor to AutoManualStackLogic. These become its auto mode and its manual binding.
 * Seek-bar, face-selection and auto/manual LiveData events then switch layers, brush and bar
 * between the two modes. Each ANRTrace.e call is closed by ANRTrace.a with the same number in the
 * same method.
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
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.AutoManualComponent
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effectrender.WhiteTeethFilter
import com.elrovio.studio.function.automanual.AutoManualStackLogic
import com.elrovio.studio.function.automanual.MultiFaceAutoManual
import com.elrovio.studio.layer.MultiFaceSelectLayer
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.elrovio.studio.processor.PaintEffectProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.studio.function.automanual.GlPaintAutoManual
import com.renvozo.core.processor.FilterProcessor
import com.renvozo.core.types.NativeBitmap

class TeethWhiteFragment : BaseSubFragment() {
    companion object {
        const val CONFIG_PATH = "rt_effect_config/rt_whiteteeth.plist"
    }

    /**
     * Holds one alpha per face. WhiteTeethStrengthProcessor reads fragment.effect on every call,
     * so a replacement made by restoreEffect is picked up there.
     */
    var effect = AutoManualEffect(SubModuleEnum.TeethWhiten)

    init {
        // Set in init, before any lifecycle callback runs.
        setAutoApplyEffect(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ANRTrace.e(19106)
        // The brush starts off and is switched on only when manual mode is entered.
        paintMaskLayer = PaintMaskLayer(mActivity).apply {
            isBrushEnabled = false
            addSubLayer(this)
            // Forwards the paint result's success flag to the logic, with false as the second
            // argument.
            resultCallback = { success, _ ->
                autoManualLogic.onManualEffectConfirm(success, false)
            }
        }

        studioViewModel.getDetectData().faceDataBox.getFaceEnableArray()?.let {
            // If the selected face is disabled, selection moves to the first enabled face. For
            // example, [false, true, true] with face 0 selected moves to 1. If every face is
            // disabled, indexOfFirst gives -1 and nothing changes. An out-of-range index is also
            // left as it is.
            if (it.isNotEmpty() && studioViewModel.getSelectedFaceIndex() < it.size && !it[studioViewModel.getSelectedFaceIndex()]) {
                it.indexOfFirst { p -> p }.takeIf { p -> p >= 0 }?.let { index ->
                    studioViewModel.setSelectedFaceIndex(index)
                }
            }
        }

        // The face-selection layer exists only when more than one face is detected, so
        // multiFaceLayer stays null otherwise.
        if (studioViewModel.getDetectData().faceDataBox.faceData.getFaceCount() > 1) {
            multiFaceLayer = object : MultiFaceSelectLayer(mActivity) {
                override fun isIndexSelectable(index: Int): Boolean {
                    var result = false
                    // A face can be tapped only if its index is inside the enable array and marked
                    // true. A null array allows no face.
                    viewModel.getDetectData().faceDataBox.getFaceEnableArray()?.let {
                        result = it.isNotEmpty() && index < it.size && it[index]
                    }
                    return result
                }
            }.apply {
                addSubLayer(this)
                // Kept invisible until showViews sets the alpha to 1.
                layerView.alpha = 0f
            }
        }

        mViewBinding = FragmentStudioAutoManualBinding.inflate(inflater).apply {
            fragment = this@TeethWhiteFragment
        }
        return mViewBinding.root.also {
            ANRTrace.a(19106)
        }
    }

    override val effectResult: BaseEffect
        get() = effect

    override fun restoreEffect(effect: BaseEffect) {
        this.effect = effect as AutoManualEffect
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.e(19107)
        super.onViewCreated(view, savedInstanceState)
        // Create the undo/redo view model up front
        undoRedoViewModel
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)
        addAnimatedView(mViewBinding.autoManual)
        addAnimatedView(mViewBinding.undoRedo)
        mViewBinding.paintEraserComponent.setPaintParams(30, DeviceUtils.dpToPx(6.0f), DeviceUtils.dpToPx(13.0f))
        // Forces manual mode when auto mode cannot be used, and shows the no-teeth tip.
        mViewBinding.autoManual.setForceManualMode(!studioViewModel.canUseAutoMode())
        mViewBinding.autoManual.setForceTips(ResourceUtil.getString(ResSTRING.t_edit_auto_noteeth_tip))
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(progress: Int, currentValue: Float, fromUser: Boolean) {
                ANRTrace.e(32215)
                // Dragging only changes the live filter strength; for example, 40 gives 0.4. The
                // effect is updated on release.
                if (fromUser) {
                    effectProcessor?.let {
                        (it.renderProxy as WhiteTeethFilter).whiteTeethStrength = progress / 100f
                        it.requestRender(false)
                    }
                }
                ANRTrace.a(32215)
            }

            override fun onTouchRelease(progress: Int, currentValue: Float, fromUser: Boolean) {
                ANRTrace.e(32216)
                // Release stores the value for the selected face whether or not the change came
                // from the user.
                effectProcessor?.let {
                    effect.putAutoEffectAlpha(progress, studioViewModel.getSelectedFaceIndex())
                    it.requestRender()
                }
                ANRTrace.a(32216)
            }
        })
        studioViewModel.selectedFaceEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Int?>() {
            private fun applyFaceIndex(integer: Int?) {
                ANRTrace.e(15886)
                // When another face is selected, the processor switches to it and the bar shows
                // that face's stored alpha.
                if (integer != null) {
                    effectProcessor?.selectFaceIndex(integer)
                    mViewBinding.seekBar.setProgress(effect.getAutoEffectAlphaAt(integer))
                }
                ANRTrace.a(15886)
            }

            override fun onValue(value: Int?) {
                ANRTrace.e(15887)
                applyFaceIndex(value)
                ANRTrace.a(15887)
            }
        })
        ANRTrace.a(19107)
    }

    override fun onGlReady() {
        ANRTrace.e(19108)
        studioViewModel.glReadyEvent.postValue(true)

        effectProcessor = WhiteTeethStrengthProcessor(this, WhiteTeethFilter(CONFIG_PATH))
        addEffectProcessor(effectProcessor!!)
        // When a face exists, the selected face starts at 50, which gives a filter strength of
        // 0.5, and one render pass is finished right away.
        if (!hasNoFace()) {
            effect.putAutoEffectAlpha(50, studioViewModel.getSelectedFaceIndex())
            (effectProcessor!!.renderProxy as WhiteTeethFilter).whiteTeethStrength = (effect.getAutoEffectAlphaAt(studioViewModel.getSelectedFaceIndex()) / 100f)
            effectProcessor!!.onRenderFinished(effectProcessor!!.disFBOEntity)
        }
        autoManualLogic.autoManualMode = MultiFaceAutoManual(effectProcessor!!)

        viewportProcessor = PaintEffectProcessor(studioViewModel.getCanvasContainer().viewPortWidth, studioViewModel.getCanvasContainer().viewPortHeight)
        addEffectProcessor(viewportProcessor!!)
        // The same viewport processor is passed as both the processor and the paint processor.
        autoManualLogic.manualEffectBinding = WhiteLutEffect(viewportProcessor!!, viewportProcessor!!, paintMaskLayer, this)
        // The magnifier shares the editor's EGL context, and effectFbo must already be non-null
        // here.
        mViewBinding.magnifyComponent.createMagnifyTextureView((studioViewModel.editEngine.glEditor as EglThread).shareContext, effectFbo!!)
        ANRTrace.a(19108)
    }

    override fun releaseGlResources() {
        ANRTrace.e(19109)
        super.releaseGlResources()
        // Undo/redo history is cleared after the base class releases GL resources.
        undoRedoViewModel.clearAll()
        ANRTrace.a(19109)
    }

    /**
     * Backing field for topOffset, starting at defaultTopOffset.
     */
    private var intensity: Float = StudioLayoutSizes.INSTANCE.defaultTopOffset
    override var topOffset: Float
        get() {
        ANRTrace.e(19098)
        val topOffset = intensity
        ANRTrace.a(19098)
        return topOffset
    }

        set(topOffset) {
        ANRTrace.e(19099)
        intensity = topOffset
        ANRTrace.a(19099)
    }

    override fun onClickConfirm() {
        ANRTrace.e(19113)
        val map = HashMap<String, String>(4).apply {
            // Analytics record the mode description and the first non-zero alpha of the effect.
            put("美白牙齿模式", AutoManualEffect.describeState(effect))
            put("美白牙齿滑竿值", AutoManualEffect.firstNonZeroAlpha(effect))
        }
        AnalyticsAgent2.logEventInternal("beauwhitenyes", map)
        confirmEffect(effect)
        ANRTrace.a(19113)
    }

    override fun onPostEnter() {
        ANRTrace.e(19110)
        super.onPostEnter()
        viewportProcessor?.observeViewModels(this)
        getViewModel(AutoManualComponent.AutoManualViewModel::class.java).manualLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isManual: Boolean) {
                ANRTrace.e(7703)
                // Manual mode enables the paint layer and brush and disables face selection. Auto
                // mode does the reverse, and undo/redo is shown only in manual mode.
                paintMaskLayer.isLayerEnabled = isManual
                paintMaskLayer.isBrushEnabled = isManual
                multiFaceLayer?.isLayerEnabled = !isManual
                if (isManual) {
                    updateManualState()
                    ViewUtils.visible(mViewBinding.undoRedo)
                } else {
                    updateIntensityBar()
                    ViewUtils.gone(mViewBinding.undoRedo)
                }
                ANRTrace.a(7703)
            }
        })
        ANRTrace.a(19110)
    }

    /**
     * Switches the logic back to auto mode, then shows the selected face's stored value on the
     * bar.
     */
    private fun updateIntensityBar() {
        ANRTrace.e(19111)
        autoManualLogic.switchToAutoMode()
        mViewBinding.seekBar.setProgress(effect.getAutoEffectAlphaAt(studioViewModel.getSelectedFaceIndex()))
        ANRTrace.a(19111)
    }

    private fun updateManualState() {
        ANRTrace.e(19112)
        // The paint/eraser controls are shown when a manual effect exists; otherwise they are
        // hidden only if currently showing.
        if (autoManualLogic.hasManualEffect()) {
            mViewBinding.paintEraserComponent.show()
        } else if (mViewBinding.paintEraserComponent.isShowing()) {
            mViewBinding.paintEraserComponent.hide()
        }
        // A one-time toast: the flag counts as true until it is set false right after the first
        // display.
        if (BeautySettings.isFlagEnabledByDefaultTrue("KEY_FIRST_MANUAL_TIP_TEETH")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_whiten_teeth)
            BeautySettings.setFlag("KEY_FIRST_MANUAL_TIP_TEETH", false)
        }
        ANRTrace.a(19112)
    }

    override fun showViews() {
        ANRTrace.e(19114)
        super.showViews()
        multiFaceLayer?.layerView?.alpha = 1f
        ANRTrace.a(19114)
    }

    private lateinit var mViewBinding: FragmentStudioAutoManualBinding
    private var effectProcessor: MultiFaceEffectProcessor<WhiteTeethFilter>? = null
    private var viewportProcessor: PaintEffectProcessor? = null
    private lateinit var paintMaskLayer: PaintMaskLayer
    private val autoManualLogic: AutoManualStackLogic by lazy {
        AutoManualStackLogic(effect, this)
    }
    private var multiFaceLayer: MultiFaceSelectLayer? = null

    private val undoRedoViewModel: UndoRedoComponent.UndoRedoViewModel by lazy {
        ViewModelProvider(this).get(UndoRedoComponent.UndoRedoViewModel::class.java)
    }

    /**
     * 按人脸设置美白牙齿强度
     */
    internal class WhiteTeethStrengthProcessor(private val fragment: TeethWhiteFragment, renderProxy: WhiteTeethFilter) : MultiFaceEffectProcessor<WhiteTeethFilter>(renderProxy) {
        /**
         * Called for each face being rendered.
         */
        override fun applyFaceToRender(renderProxy: WhiteTeethFilter, faceIndex: Int, faceFbo: FboEntity) {
            ANRTrace.e(8498)
            applyStrength(renderProxy, faceIndex, faceFbo)
            ANRTrace.a(8498)
        }

        fun applyStrength(renderProxy: WhiteTeethFilter, faceId: Int, lastEffectFBOEntity: FboEntity) {
            ANRTrace.e(8498)
            // Reads the face's stored alpha as 0–100 and scales it; for example, 80 gives 0.8.
            val strength = fragment.effect.getAutoEffectAlphaAt(faceId)
            renderProxy.setWhiteTeethStrength(strength.toFloat() / 100)
            ANRTrace.a(8498)
        }
    }

    internal class WhiteLutEffect(private val processor: PaintEffectProcessor, paintProcessor: PaintEffectProcessor, layer: PaintMaskLayer, private val fragment: TeethWhiteFragment) : GlPaintAutoManual(paintProcessor, layer) {
        /**
         * Reads the source FBO into a bitmap and applies the "style/whiteLut" lookup table at full
         * strength, 1.0. It uploads the result into maxEffectFBOEntity and recycles the bitmap.
         */
        override fun processFbos(srcFBOEntity: FboEntity, maxEffectFBOEntity: FboEntity) {
            ANRTrace.e(6150)
            val bitmap = NativeBitmap.createBitmap(TextureHelper.readBitmap(srcFBOEntity))

            FilterProcessor.renderLutProc(bitmap, "style/whiteLut", 1.0f)

            TextureHelper.uploadBitmap(bitmap.image, maxEffectFBOEntity)
            bitmap.recycle()
            ANRTrace.a(6150)
        }
    }
}
