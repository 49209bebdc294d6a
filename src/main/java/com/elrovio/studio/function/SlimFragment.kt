/*
 * Edits face slimming with two modes that share one AutoManualEffect, which holds a 0–100 strength
 * per face. Auto mode renders through an AR kernel face-lift proxy, one pass per face, with the
 * stored strength scaled to 0–1; manual mode uses a FaceSlimEffectProcessor driven by gestures on
 * a SlimLayer. AutoManualStackLogic switches between the two bindings that onGlReady installs. The
 * seek bar, the face-selection observer and the render callback all read or write the same
 * per-face strengths. The layers are created in onCreateView, the modes configured in
 * onViewCreated, the processors built in onGlReady, and the mode observer and seek bar wired in
 * onPostEnter.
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
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.AutoManualComponent
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.function.automanual.AutoManualStackLogic
import com.elrovio.studio.function.automanual.CppPaintAutoManual
import com.elrovio.studio.function.automanual.MultiFaceAutoManual
import com.elrovio.studio.layer.MultiFaceSelectLayer
import com.elrovio.studio.layer.SlimLayer
import com.elrovio.studio.processor.FaceSlimEffectProcessor
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING
import app.core.context.AppContext

/**
 * 瘦脸功能
 */
class SlimFragment : BaseSubFragment() {

    override var topOffset: Float = StudioLayoutSizes.INSTANCE.defaultTopOffset
    
    /**
     * Returns the live effect instance rather than a snapshot, so later edits made by this
     * fragment show up in what callers hold.
     */
    override val effectResult: BaseEffect get() {
        ANRTrace.e(21270)
        val rz = autoManualEffect
        ANRTrace.a(21270)
        return rz
    }

    /**
     * The cast throws ClassCastException for any other BaseEffect subtype. A stack logic that was
     * already created keeps the instance it was built with, because the lazy initializer captured
     * it.
     */
    override fun restoreEffect(effect: BaseEffect) {
        ANRTrace.e(21272)
        autoManualEffect = effect as AutoManualEffect
        ANRTrace.a(21272)
    }

    /**
     * Analytics gets the mode description and the first non-zero strength, and then the same
     * effect object is confirmed.
     */
    override fun onClickConfirm() {
        ANRTrace.e(21281)
        val params = HashMap<String, String>(4)
        params["瘦脸模式"] = AutoManualEffect.describeState(autoManualEffect)
        params["瘦脸滑竿值"] = AutoManualEffect.firstNonZeroAlpha(autoManualEffect)
        AnalyticsAgent2.logEventInternal("beauslimyes", params)
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_beauty")
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
        confirmEffect(autoManualEffect)
        ANRTrace.a(21281)
    }

    lateinit var viewBinding: FragmentStudioAutoManualBinding
    private lateinit var slimLayer: SlimLayer

    // 自动模式渲染
    private var multiFaceProcessor: MultiFaceEffectProcessor<ARKernelRenderProxy>? = null

    // 手动模式渲染
    var faceSlimProcessor: FaceSlimEffectProcessor? = null

    // 特效数据
    var autoManualEffect: AutoManualEffect = AutoManualEffect(SubModuleEnum.Slim)

    /**
     * Built on first access, and it captures whatever autoManualEffect holds at that moment.
     */
    val autoManualStackLogic by lazy {
        ANRTrace.e(20966)
        ANRTrace.e(20967)
        val rz = AutoManualStackLogic(autoManualEffect, this)
        ANRTrace.a(20967)
        ANRTrace.a(20966)
        rz
    }
    /**
     * Scoped to this fragment. It is touched in onViewCreated so that it exists before
     * releaseGlResources runs.
     */
    private val undoRedoViewModel: UndoRedoComponent.UndoRedoViewModel by lazy {
        ANRTrace.e(22149)
        ANRTrace.e(22150)
        val rz = ViewModelProvider(this).get(UndoRedoComponent.UndoRedoViewModel::class.java)
        ANRTrace.a(22150)
        ANRTrace.a(22149)
        rz
    }
    /**
     * Stays null unless more than one face was detected, so every use of it is a safe call.
     */
    private var multiFaceSelectLayer: MultiFaceSelectLayer? = null

    init {
        visible = false
    }

    /**
     * 首次切到自动模式时按默认强度 50（或外部传入的 strength）设置自动效果。
     */
    private var needsDefaultInit = true

    /**
     * 切换到自动模式时调用。
     */
    private fun onSwitchToAutoMode() {
        ANRTrace.e(21279)
        autoManualStackLogic.switchToAutoMode()
        if (needsDefaultInit) {
            needsDefaultInit = false
            // A deep-link strength of 30 gives 30, which is rendered as 0.3. A negative or absent
            // strength falls back to 50, which is rendered as 0.5.
            val defaultAuto = deepLinkEntity?.getParameterInt("strength")?.takeIf { it >= 0 } ?: 50
            // The default strength is stored only for the face that is selected at this moment;
            // other faces keep their current values.
            autoManualEffect.putAutoEffectAlpha(defaultAuto, studioViewModel.selectedFaceIndex)
            // The rendering is deferred until the model is ready. multiFaceProcessor stays null
            // until onGlReady, and until then the safe calls do nothing.
            runWhenModelReady {
                ANRTrace.e(41930)
                ANRTrace.e(41931)
                multiFaceProcessor?.renderProxy?.previewModule?.setMappedParam(0, defaultAuto / 100f)
                multiFaceProcessor?.requestRender()
                ANRTrace.a(41931)
                ANRTrace.a(41930)
            }
        }
        // Runs on every switch to auto mode, not only the first, so the bar always shows the
        // selected face's stored strength.
        viewBinding.seekBar.setProgress(autoManualEffect.getAutoEffectAlphaAt(studioViewModel.selectedFaceIndex))
        ANRTrace.a(21279)
    }

    /**
     * 切换到手动模式时调用；首次进入时弹出瘦脸提示 toast。
     */
    private fun onSwitchToManualMode() {
        ANRTrace.e(21280)
        // The callback passes the manual processor's current bitmap to the magnifier; it gets null
        // if the processor does not exist yet.
        autoManualStackLogic.onSwitchToManualMode {
            ANRTrace.e(23107)
            ANRTrace.e(23108)
            viewBinding.magnifyComponent.setMagnifyBitmap(faceSlimProcessor?.effectBitmap)
            ANRTrace.a(23108)
            ANRTrace.a(23107)
        }
        // The flag reads as true until it is cleared here, so the toast appears only the first
        // time manual mode is entered.
        if (BeautySettings.isFlagEnabledByDefaultTrue("KEY_FIRST_MANUAL_TIP_SLIM")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_sculpt_face)
            BeautySettings.setFlag("KEY_FIRST_MANUAL_TIP_SLIM", false)
        }
        ANRTrace.a(21280)
    }

    override fun showViews() {
        ANRTrace.e(21282)
        super.showViews()

        // 显示 MultiFaceSelectLayer
        multiFaceSelectLayer?.layerView?.alpha = 1f

        ANRTrace.a(21282)
    }

    override fun onGlReady() {
        ANRTrace.e(21276)
        // Notifies observers of the shared view model that the GL context exists before any
        // processor is built.
        studioViewModel.glReadyEvent.postValue(true)

        // 初始化渲染代理 (自动模式)
        val proxy = ARKernelRenderProxy().addModule(FaceLiftRenderProxy())

        // 创建自动模式 Processor
        val autoProc = object : MultiFaceEffectProcessor<ARKernelRenderProxy>(proxy) {
            // Called once for each face. Reading that face's own stored strength lets faces
            // differ; for example, a strength of 70 becomes a mapped parameter of 0.7.
            override fun applyFaceToRender(renderProxy: ARKernelRenderProxy, faceIndex: Int, lastEffectFBOEntity: FboEntity) {
                ANRTrace.e(35483)
                val rate = autoManualEffect.getAutoEffectAlphaAt(faceIndex)
                renderProxy.previewModule.setMappedParam(0, rate / 100f)
                ANRTrace.a(35483)
            }
        }
        addEffectProcessor(autoProc)
        autoProc.renderProxy.setRenderThread(null)
        // Registers the slim material built by ArMaterialUtils under the parameter key the proxy
        // expects, and commits the request with finish().
        autoProc.renderProxy.newApplyRequest().setParams(HashMap<Int, com.elrovio.camera.param.MakeupParam>(4).apply {
            put(12, ArMaterialUtils.createSlimParam())
        }).finish()

        // When faces exist, the selected face's strength is pushed and the processor is handed its
        // own output FBO, so a first auto result exists before any input.
        if (!hasNoFace()) {
            autoProc.renderProxy.previewModule.setMappedParam(0, autoManualEffect.getAutoEffectAlphaAt(studioViewModel.selectedFaceIndex) / 100f)
            autoProc.onRenderFinished(autoProc.disFBOEntity)
        }

        // The auto processor is wrapped as the stack logic's auto binding, and only after that
        // does the fragment field expose it.
        autoManualStackLogic.setAutoManualMode(MultiFaceAutoManual(autoProc))
        multiFaceProcessor = autoProc

        // 初始化手动模式 Processor
        val manualFloatProc = FaceSlimEffectProcessor()
        addEffectProcessor(manualFloatProc)
        // The manual processor gets no second argument here; the magnifier component is given so
        // that manual painting can feed magnification.
        autoManualStackLogic.setManualEffectBinding(
            CppPaintAutoManual(manualFloatProc, null, viewBinding.magnifyComponent)
        )
        faceSlimProcessor = manualFloatProc

        ANRTrace.a(21276)
    }

    override fun releaseGlResources() {
        ANRTrace.e(21277)

        super.releaseGlResources()

        // Undo/redo history is cleared only while the fragment is still attached; the base release
        // has already run at this point.
        if (isAdded) {
            undoRedoViewModel.clearAll()
        }
        ANRTrace.a(21277)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ANRTrace.e(21274)

        // 添加瘦脸 Layer
        val sLayer = SlimLayer(mActivity)
        // Layers are added before the view inflates, so they exist when later callbacks such as
        // the mode observer toggle them.
        addSubLayer(sLayer)

        // 接收手势驱动的形变强度
        sLayer.setOnSlimChange(SlimEntityCallback(this))
        slimLayer = sLayer

        // 多人脸时才加载 MultiFaceSelectLayer
        if (studioViewModel.detectData.faceDataBox.faceCount > 1) {
            // The face selector starts disabled and fully transparent. showViews raises its alpha,
            // and the mode observer enables it only in auto mode.
            multiFaceSelectLayer = MultiFaceSelectLayer(mActivity).also {
                addSubLayer(it)
                it.isLayerEnabled = false
                it.layerView.alpha = 0f
            }
        }

        viewBinding = FragmentStudioAutoManualBinding.inflate(inflater)
        // Exposes the fragment to the data-binding layout expressions.
        viewBinding.fragment = this
        ANRTrace.a(21274)
        return viewBinding.root
    }

    override fun onDestroyView() {
        ANRTrace.e(21296)
        super.onDestroyView()
        ANRTrace.a(21296)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.e(21275)
        super.onViewCreated(view, savedInstanceState)

        // 提前创建 ViewModel
        undoRedoViewModel

        // 动画
        viewBinding.contrast.run { addAnimatedView(this) }
        // Registered views take part in the fragment's enter and exit animations.
        viewBinding.preview.run { addAnimatedView(this) }
        viewBinding.autoManual.run { addAnimatedView(this) }
        viewBinding.undoRedo.run { addAnimatedView(this) }

        viewBinding.paintEraserComponent.also { eraser ->
            eraser.setPaintParams(50, DeviceUtils.dpToPx(10f), DeviceUtils.dpToPx(40f))
            eraser.setIconsVisible(true)
        }
        viewBinding.magnifyComponent.setShowOnStartEvent(true)

        // 无人脸时强制手动模式
        viewBinding.autoManual.setForceManualMode(hasNoFace())

        // 默认手动模式, 除非外部指明auto
        viewBinding.autoManual.setDefaultManualMode(true)
        // A deep link whose last path segment is f_slim_auto switches the default to auto. The
        // forced manual mode set above for no-face images is a separate setting.
        deepLinkEntity?.let {
            if ("f_slim_auto" == it.lastPathSegment) {
                // 外部指明 auto 模式
                viewBinding.autoManual.setDefaultManualMode(false)
            }
        }

        // Marks the auto result as needing a refresh.
        autoManualEffect.setNeedRefreshAuto(true)

        // 监听当前选中人脸的变化
        studioViewModel.selectedFaceEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Int>() {
            // A null value is ignored. Otherwise the processor switches to that face and the bar
            // shows that face's stored strength.
            override fun onValue(value: Int?) {
                ANRTrace.e(4428)
                applyVersion(value)
                ANRTrace.a(4428)
            }
            private fun applyVersion(value: Int?) {
                ANRTrace.e(4427)
                if (value != null) {
                    multiFaceProcessor?.selectFaceIndex(value)
                    viewBinding.seekBar.setProgress(autoManualEffect.getAutoEffectAlphaAt(value))
                }
                ANRTrace.a(4427)
            }
        })

        ANRTrace.a(21275)
    }

    override fun onPostEnter() {
        ANRTrace.e(21278)
        super.onPostEnter()
        faceSlimProcessor?.attachFragment(this)

        // 监听 manualLiveData：根据是否手动模式，切换自动/手动模式。
        getViewModel(AutoManualComponent.AutoManualViewModel::class.java).manualLiveData
            .observe(viewLifecycleOwner, object : Observer<Boolean> {
                // true means manual mode: the slim layer takes gestures, the face selector is
                // disabled, and undo/redo is shown only in this mode.
                override fun onChanged(value: Boolean) {
                    ANRTrace.e(34573)
                    slimLayer.isLayerEnabled = value
                    multiFaceSelectLayer?.isLayerEnabled = !value

                    if (value) {
                        onSwitchToManualMode()
                        viewBinding.undoRedo.visible()
                    }else {
                        onSwitchToAutoMode()
                        viewBinding.undoRedo.gone()
                    }
                    ANRTrace.a(34573)
                }
            })

        // 滑竿变化处理
        viewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            // The face selector is hidden while the bar is dragged and shown again on release.
            override fun onTouchDown(maxValue: Int, value: Float) {
                ANRTrace.e(3865)
                multiFaceSelectLayer?.isViewVisible = false
                ANRTrace.a(3865)
            }

            // Only user drags re-render the preview, using maxValue scaled to 0–1; nothing is
            // stored until the touch is released.
            override fun onProgressChanging(maxValue: Int, value: Float, fromUser: Boolean) {
                ANRTrace.e(3863)
                if (fromUser) {
                    multiFaceProcessor?.renderProxy?.previewModule?.setMappedParam(0, maxValue / 100f)
                    multiFaceProcessor?.requestRender()
                }
                ANRTrace.a(3863)
            }

            // maxValue is stored for the processor's current face. If the processor does not exist
            // yet, nothing is stored and the selector stays hidden.
            override fun onTouchRelease(maxValue: Int, value: Float, fromUser: Boolean) {
                ANRTrace.e(3864)
                multiFaceProcessor?.let {
                    multiFaceSelectLayer?.isViewVisible = true
                    autoManualEffect.putAutoEffectAlpha(maxValue, it.faceIndex)
                }
                ANRTrace.a(3864)
            }
        })
        ANRTrace.a(21278)
    }
}
