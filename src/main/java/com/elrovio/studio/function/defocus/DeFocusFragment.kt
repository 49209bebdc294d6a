/*
 * Runs the soft-focus editing screen: it loads a list of blur effects, renders the chosen one onto
 * the image on the GL thread, and lets the user paint a mask by hand. onCreateView adds a
 * DeFocusLayer. onGlReady loads the effects, creates the DeFocusProcessor, builds the mask and
 * posts initList to the main thread. onPostEnter then picks the starting effect from a deep link
 * or from the stored choice. Effect id 103 needs the soft-focus segmentation model, so the
 * download observers set up in initList and onViewCreated drive its downloadState (0 ready, 1
 * missing, 2 downloading), the loading dialog and the waitingForDownload flag. effectState is
 * shared by every path: it holds the selected entity and its intensity, and it is the object
 * handed back as effectResult.
 */
package com.elrovio.studio.function.defocus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautymain.data.SoftFocusEntity
import com.elrovio.beautymain.utils.SoftFocusTonesLoader
import com.elrovio.beautyplus.databinding.StudioDefocusBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.beautyplus.util.NetUtil
import com.elrovio.comic.widget.LoadingDialog
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager
import com.elrovio.material.ImageSegmentExecutor
import com.elrovio.material.download.SegmentModel
import com.elrovio.statistics.AnalyticsAgent2 as AnalyticsAgent
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.AutoManualComponent.AutoManualViewModel
import com.elrovio.studio.component.PaintSelectComponent.PenMode
import com.elrovio.studio.component.UndoRedoComponent.UndoRedoViewModel
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.SoftFocusEffect
import com.elrovio.studio.function.BaseSubFragment
import com.elrovio.studio.layer.DeFocusLayer
import com.elrovio.studio.processor.DeFocusProcessor
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2 as MainThreadUtil
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.TableLayoutManager
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener as OnDialogClickListener
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import framework.dialog.BaseDialog
import app.settings.BeautySettings
import app.core.context.AppContext
import app.toast.ToastUtils
import java.util.HashMap

/**
 * 柔焦功能界面
 *
 */
class DeFocusFragment : BaseSubFragment() {
    companion object {
        /**
         * The minimum pen size as a fraction of the smallest screen side; on a 1080 px side the
         * minimum is 21.6 px, and the 0.08 factor below gives a maximum of 86.4 px.
         */
        private const val PILE_SIZE = 0.02f
    }

    /**
     * Backing field for the topOffset property; it starts at StudioLayoutSizes.defaultTopOffset().
     */
    private var brushScale: Float = StudioLayoutSizes.defaultTopOffset()

    private lateinit var mViewBinding: StudioDefocusBinding

    /**
     * Stays null until onGlReady; while it is null, restoreSelectedEffect and the deep-link scan
     * in onPostEnter find nothing.
     */
    private var effectList: List<SoftFocusEntity>? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var maskLayer: DeFocusLayer

    /**
     * Null until onGlReady registers a processor; applyEffectToBitmap renders nothing while it is
     * null.
     */
    private var deFocusProcessor: DeFocusProcessor? = null

    /**
     * The effect object returned as effectResult and replaced by restoreEffect; a null entity
     * means no effect is selected yet.
     */
    var effectState: SoftFocusEffect = SoftFocusEffect()

    /**
     * 依赖柔焦分割模型的效果(id 103)
     */
    private var defaultEntity: SoftFocusEntity? = null

    /**
     * Assigned in onViewCreated; onSelectPaintMode and the cancel icon use it to mark the current
     * paint mode.
     */
    private lateinit var paintModeAdapter: BaseRecyclerViewAdapter

    /**
     * Set by startModelDownload; cleared when the user picks an effect or enters manual mode. The
     * success observer applies the default effect only while this is still true, so a later choice
     * by the user is not overridden.
     */
    var waitingForDownload: Boolean = false

    /**
     * Created only by the deep-link download path in onPostEnter; the success and failure
     * observers dismiss it and set it to null.
     */
    private var downloadDialog: LoadingDialog? = null

    /**
     * Brush size from 2% to 8% of the smallest screen side.
     */
    private val brushConfig = PenMode(DeviceUtils.getMinScreenSide() * PILE_SIZE, DeviceUtils.getMinScreenSide() * 0.08f, 50)

    private val eraserConfig = PenMode(DeviceUtils.getMinScreenSide() * PILE_SIZE, DeviceUtils.getMinScreenSide() * 0.08f, 50)

    init {
        visible = false
    }

    private fun initList() {
        ANRTrace.enter(9462)
        if (AppTools.isActivityDestroyed(fragmentActivity)) {
            // Every early return closes its trace first, so each enter has a matching exit.
            ANRTrace.exit(9462)
            return
        }

        // Marks the model-dependent effect as missing, so a tap on it starts checkModelReady
        // instead of applying it.
        if (!ImageSegmentExecutor.isSoftFocusReady()) {
            defaultEntity?.downloadState = 1
        }

        val secondRecycler = mViewBinding.rvAuto
        secondRecycler.layoutManager = CenterScrollLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        val singleTypeAdapter = BaseRecyclerViewAdapter(mActivity)
        // The default entity is applied only when its downloadState is 0. While it is 1, a tap
        // checks or starts the download; while it is 2, the tap is swallowed. In both of these
        // cases the method returns true, and it returns false after a normal selection.
        singleTypeAdapter.registerInterceptor(SoftFocusEntity::class.java, object : BaseRecyclerViewAdapter.TypeInterceptor<SoftFocusEntity> {
            override fun intercept(position: Int, entity: SoftFocusEntity): Boolean {
                ANRTrace.enter(37350)
                if (entity == defaultEntity && entity.downloadState != 0) {
                    if (entity.downloadState == 1) {
                        checkModelReady(AppContext.getContext())
                    }
                    ANRTrace.exit(37350)
                    return true
                }
                // Logs the tapped effect's name and whether manual or auto mode is active.
                val map = HashMap<String, String>(4)
                map["柔焦效果"] = entity.statisticsEffectName
                map["柔焦模式"] = if (mViewBinding.autoManual.isManualMode()) "手动" else "自动"
                AnalyticsAgent.logEvent("beauty_focus_effectclk", map)
                onSelectDeFocusEntity(entity)
                ANRTrace.exit(37350)
                return false
            }

        })
        singleTypeAdapter.addItemsWithType(effectList, SoftFocusViewHolder::class.java, true)
        secondRecycler.adapter = singleTypeAdapter

        // Filters download events to the SoftFocus model. If onPostEnter left no entity selected
        // (the deep-link download path), the default entity is selected and the full initial setup
        // runs. Otherwise the default entity is applied as an ordinary tap would apply it.
        ImageSegmentExecutor.downloadObserver.successEvent().observeFunction(viewLifecycleOwner) {
            ANRTrace.enter(8797)
            it?.takeIf { it.model == SegmentModel.SoftFocus }?.run {
                defaultEntity?.downloadState = 0
                downloadDialog?.dismiss()
                downloadDialog = null

                if (waitingForDownload) {
                    if (effectState.entity == null) {
                        effectState.entity = defaultEntity
                        studioViewModel.loadingEvent().postValue(true)
                        initSelectDeFocusEffect()
                    } else {
                        defaultEntity?.let { onSelectDeFocusEntity(it) }
                    }
                }
            }
            ANRTrace.exit(8797)
        }
        // A failure resets progress and sets state 1, so the next tap retries. If nothing was
        // selected yet, the stored choice is restored instead.
        ImageSegmentExecutor.downloadObserver.failedEvent().observeFunction(viewLifecycleOwner) {
            ANRTrace.enter(2467)
            it?.takeIf { it.model == SegmentModel.SoftFocus }?.run {
                defaultEntity?.downloadProgress = 0
                defaultEntity?.downloadState = 1
                downloadDialog?.dismiss()
                downloadDialog = null

                ToastUtils.postShortFormatted(ResourceUtil.getString(ResSTRING.download_failed))

                if (effectState.entity == null) {
                    studioViewModel.loadingEvent().postValue(true)
                    restoreSelectedEffect()
                    initSelectDeFocusEffect()
                }
            }
            ANRTrace.exit(2467)
        }
        ANRTrace.exit(9462)
    }

    /**
     * With GL ready, it waits for the mask layer and then enters auto mode. Without GL, it defers
     * one render and then hides the loading state. Either way, the seek bar and the list are
     * synced to the selection, and a null entity shows intensity 0.
     */
    private fun initSelectDeFocusEffect() {
        ANRTrace.enter(9461)
        if (studioViewModel.isGlReady()) {
            maskLayer.runWhenReady {
                onSwitchToAutoMode()
            }
        } else {
            doOnGlReady {
                ANRTrace.enter(9147)
                applyEffectToBitmap()
                studioViewModel.loadingEvent().postValue(false)
                ANRTrace.exit(9147)
            }
        }
        mViewBinding.seekBar.setProgressAnimated(effectState.entity?.mEffectIntensity ?: 0, true)
        val recyclerView = mViewBinding.rvAuto
        val adapter = recyclerView.adapter as? BaseRecyclerViewAdapter
        adapter?.let {
            it.selectByData(effectState.entity)
            mViewBinding.rvAuto.smoothScrollToPosition(it.selectedPosition)
        }
        ANRTrace.exit(9461)
    }

    /**
     * Returns true only when the model is present. Otherwise: with no network it shows the
     * no-network dialog; on Wi-Fi it downloads at once; on other networks it asks first, unless
     * the model is already downloaded or downloading. In every not-ready case it returns false.
     */
    private fun checkModelReady(context: Context): Boolean {
        ANRTrace.enter(9470)
        if (!ImageSegmentExecutor.isSoftFocusReady()) {
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                CommonDialog.showNoNetworkDialog(context)
            } else if (NetUtil.isWifiConnected(AppContext.getContext())) {
                startModelDownload()
            } else if (!isSegmentModelBusy()) {
                // 非wifi网络下先询问用户是否下载模型
                CommonDialog.showConfirmDialog(
                    ResourceUtil.getString(ResSTRING.cloud_album_dialog_wifi_tips_download),
                    ResourceUtil.getString(ResSTRING.ok),
                    object : OnDialogClickListener {
                        override fun onClick(dialog: BaseDialog<*>) {
                            ANRTrace.enter(36578)
                            startModelDownload()
                            (dialog as CommonDialog).dismiss()
                            ANRTrace.exit(36578)
                        }
                    },
                    context.getString(ResSTRING.cancel)
                )
            }
            ANRTrace.exit(9470)
            return false
        }
        ANRTrace.exit(9470)
        return true
    }

    private fun isSegmentModelBusy(): Boolean {
        ANRTrace.enter(9469)
        // True when the model is already on disk or its download is in progress; this keeps a
        // second confirm dialog from appearing.
        val result = with(SegmentModel.SoftFocus) { ImageSegmentExecutor.isModelDownloaded(this) || ImageSegmentExecutor.isModelDownloading(this) }
        ANRTrace.exit(9469)
        return result
    }

    /**
     * Selects an entity, shows its stored intensity and saves its id under KEY_SOFT_FOCUS_TYPE so
     * that restoreSelectedEffect can find it later. It then re-renders on the GL thread.
     */
    private fun onSelectDeFocusEntity(entity: SoftFocusEntity) {
        ANRTrace.enter(9463)
        effectState.entity = entity
        mViewBinding.seekBar.setProgress(effectState .entity?.mEffectIntensity ?: 0)
        BeautySettings.setStoredInt(mActivity, "KEY_SOFT_FOCUS_TYPE", entity.mEffectId)
        runOnGl {
            ANRTrace.enter(33908)
            applyEffectToBitmap()
            ANRTrace.exit(33908)
        }
        waitingForDownload = false
        val adapter = mViewBinding.rvAuto.adapter as BaseRecyclerViewAdapter
        adapter.selectByData(entity)
        ANRTrace.exit(9463)
    }

    /**
     * Blur is the non-painting mode: it shows the auto panel, hides the mask (alpha 0), turns off
     * gestures, slides the tabs back to 0 and re-renders. The other modes show the original image,
     * show the mask at full alpha, turn on gestures and move the tabs down 20 dp. Eraser uses
     * eraserConfig with a thumb indicator; every other mode uses brushConfig.
     */
    private fun onSelectPaintMode(mode: DeFocusLayer.PaintMode) {
        ANRTrace.enter(9466)
        if (mode == DeFocusLayer.PaintMode.Blur) {
            ViewUtils.visible(mViewBinding.ivCancel)
            mViewBinding.autoPanel.showPanel()
            ViewUtils.gone(mViewBinding.autoManual)
            ViewUtils.gone(mViewBinding.undoRedo)
            ViewUtils.visible(mViewBinding.contrast)
            ViewUtils.gone(mViewBinding.xsbPaint)
            maskLayer.gestureEnabled = false
            maskLayer.setMaskAlpha(0f)
            //恢复到初始位置重新显示出来
            val animator = mViewBinding.rvManualTab.animate()
            // Cancelling first keeps repeated taps from stacking translations on the tab
            // animation.
            animator.cancel()
            animator.translationY(0F)
            animator.start()
            runOnGl {
                ANRTrace.enter(1527)
                applyEffectToBitmap()
                ANRTrace.exit(1527)
            }
        } else {
            deFocusProcessor?.showOriginal()
            ViewUtils.visible(mViewBinding.undoRedo)
            ViewUtils.gone(mViewBinding.contrast)
            maskLayer.gestureEnabled = true
            maskLayer.setMaskAlpha(1f)
            ViewUtils.visible(mViewBinding.xsbPaint)
            val animator = mViewBinding.rvManualTab.animate()
            animator.cancel()
            animator.translationY(DeviceUtils.dpToPx(20f).toFloat())
            animator.start()
            if (mode == DeFocusLayer.PaintMode.Eraser) {
                mViewBinding.paintSelectView.setPenMode(eraserConfig)
                mViewBinding.paintSelectView.setThumbIndicatorEnabled(true)
            } else {
                mViewBinding.paintSelectView.setPenMode(brushConfig)
                mViewBinding.paintSelectView.setThumbIndicatorEnabled(false)
            }
        }
        // The layer and the tab selection are updated last, so both end up on the same mode.
        maskLayer.applyPaintMode(mode)
        paintModeAdapter.selectByData(mode)
        ANRTrace.exit(9466)
    }

    /**
     * Hides the cancel icon, and only when isProcessorReady() returns true does it put the
     * processor in auto mode, hide the mask and re-render.
     */
    private fun onSwitchToAutoMode() {
        ANRTrace.enter(9464)
        ViewUtils.gone(mViewBinding.ivCancel)
        if (isProcessorReady()) {
            deFocusProcessor?.setAutoMode(true)
            maskLayer.setMaskAlpha(0f)
            runOnGl {
                ANRTrace.enter(3761)
                applyEffectToBitmap()
                ANRTrace.exit(3761)
            }
        }
        ANRTrace.exit(9464)
    }

    private fun switchToManualMode() {
        ANRTrace.enter(9465)
        deFocusProcessor?.setAutoMode(false)
        maskLayer.setMaskAlpha(1f)
        // Blur is not a painting mode, so entering manual from Blur falls back to Eraser; any
        // other mode is kept.
        if (maskLayer.currentPaintMode() == DeFocusLayer.PaintMode.Blur) {
            onSelectPaintMode(DeFocusLayer.PaintMode.Eraser)
        } else onSelectPaintMode(maskLayer.currentPaintMode())

        // The video tip is shown only once, because the flag is stored as false right after it
        // appears.
        if (BeautySettings.isFlagDefaultTrue(AppContext.getContext(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO")) {
            mViewBinding.confirmCancelView.showVideoTip()
            BeautySettings.setFlagEnabled(AppContext.getContext(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO", false)
        }
        waitingForDownload = false
        ANRTrace.exit(9465)
    }

    /**
     * Selects the entity whose id matches the stored one, with 101 as the default. If ids repeat,
     * the last match wins. With no match, the current entity is left as it is.
     */
    private fun restoreSelectedEffect() {
        ANRTrace.enter(9460)
        effectList?.forEach {
            if (it.mEffectId
                == BeautySettings.getStoredInt(mActivity, "KEY_SOFT_FOCUS_TYPE", 101)
            ) {
                effectState.entity = it
            }
        }
        ANRTrace.exit(9460)
    }

    /**
     * Logs the confirmed effect; a null entity turns into the string "null" through Kotlin's
     * nullable toString().
     */
    override fun onClickConfirm() {
        ANRTrace.enter(9471)
        val map = HashMap<String, String>(4)
        map["柔焦效果"] = effectState.entity?.statisticsEffectName.toString()
        map["柔焦滑竿值"] = effectState .entity?.mEffectIntensity.toString()
        map["柔焦模式"] = if (mViewBinding.autoManual.isManualMode()) "手动" else "自动"
        AnalyticsAgent.logEvent("beauty_focus_yes", map)

        // In manual mode with the effect disabled, the edit is cancelled instead of confirmed.
        if (mViewBinding.autoManual.isManualMode()
            && !effectState.isEnabled()
        ) {
            cancelEffect()
            ANRTrace.exit(9471)
            return
        }

        if (effectState.isEnabled()) {
            if (mViewBinding.autoManual.isManualMode()) {
                // A painting mode is active, so the effect is rendered again on the GL thread
                // before it is confirmed with the extra arguments. The other cases confirm at
                // once.
                if (maskLayer.currentPaintMode() != DeFocusLayer.PaintMode.Blur) {
                    runOnGl {
                        ANRTrace.enter(19348)
                        applyEffectToBitmap()
                        confirmEffect(effectState, null, true)
                        ANRTrace.exit(19348)
                    }
                } else {
                    confirmEffect(effectState)
                }
            } else {
                confirmEffect(effectState)
            }
        } else {
            confirmEffect(effectState)
        }
        ANRTrace.exit(9471)
    }

    override fun onCancel2() {
        ANRTrace.enter(9472)
        // While the auto panel is open, back closes the panel through the cancel icon instead of
        // leaving the screen.
        if (ViewUtils.isVisible(mViewBinding.ivCancel) && ViewUtils.isVisible(mViewBinding.autoPanel)) {
            mViewBinding.ivCancel.performClick()
            ANRTrace.exit(9472)
            return
        }
        super.onCancel2()
        ANRTrace.exit(9472)
    }

    /**
     * Shows the loading state and loads the effects from the plist; the entity with id 103 becomes
     * defaultEntity, and the last one wins if there are several.
     */
    override fun onGlReady() {
        ANRTrace.enter(9458)
        studioViewModel.loadingEvent().postValue(true)

        val effectList = SoftFocusTonesLoader.loadSoftFocusEffects("defocus/beauty_defocus_effects.plist")
        for (entity in effectList) {
            if (entity.mEffectId == 103) {
                this.defaultEntity = entity
            }
        }

        this.effectList = effectList
        // initList touches views, so it is posted to the main thread.
        MainThreadUtil.runOnMainThread(object : Runnable {
            override fun run() {
                ANRTrace.enter(430)
                initList()
                ANRTrace.exit(430)
            }
        })

        // The processor is registered before the magnify view asks for its output bitmap. It was
        // assigned just above, so the !! does not see null.
        val processor = DeFocusProcessor()
        addEffectProcessor(processor)
        deFocusProcessor = processor

        mViewBinding.magnifyView.setMagnifyBitmap(
            deFocusProcessor!!.outputBitmap()
        )
        // The mask bitmap is built from the source image and the canvas size, then passed to
        // initMask together with the same inputs.
        val brush =
            maskLayer.createMaskBitmap(studioViewModel.sourceImage(), studioViewModel.layerContainer.canvasSize(), true)
        maskLayer.initMask(
            studioViewModel.sourceImage(),
            studioViewModel.layerContainer.canvasSize(), true, brush
        )
        ANRTrace.exit(9458)
    }

    /**
     * The deep-link "content" parameter picks an effect by id, and "strength" overrides its
     * intensity only when it is at least 0.
     */
    override fun onPostEnter() {
        ANRTrace.enter(9459)
        deepLinkEntity?.let {
            val targetEffectId = it.getParameterInt("content")
            effectList?.forEach { effect ->
                // 找出匹配的特效
                if (targetEffectId == effect.mEffectId) {
                    // 找到需要选中的特效后，处理深链传过来的其他参数
                    val intensity = it.getParameterInt("strength")
                    if (intensity >= 0) {
                        effect.mEffectIntensity = intensity
                    }
                    // 命中特效默认特效
                    if (effect == defaultEntity && effect.downloadState != 0) {
                        if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                            startModelDownload()
                            downloadDialog = LoadingDialog(mActivity, ResSTYLE.updateDialog).apply { show() }
                            studioViewModel.loadingEvent().value = false
                            ANRTrace.exit(9459)
                            return
                        }
                    } else {
                        // 执行选中操作
                        effectState.entity = effect
                    }
                }
            }
        }

        // 深链参数匹配不到对应的entity则沿用上次的选中状态
        if (effectState.entity == null) {
            // When the deep link does not match an entity, the last stored choice is used.
            restoreSelectedEffect()
        }
        initSelectDeFocusEffect()
        ANRTrace.exit(9459)
    }

    /**
     * Returns the live effectState object itself.
     */
    override val effectResult: BaseEffect get() {
        ANRTrace.enter(9453)
        val r = effectState
        ANRTrace.exit(9453)
        return r
    }

    override fun onRouterEntity(routerEntity: RouterEntity) {
        ANRTrace.enter(9473)
        // Writes the same "content" and "strength" keys that onPostEnter reads, so a deep link
        // created here selects the same effect again.
        effectState.entity?.let {
            routerEntity.addParameter("content", it.mEffectId.toString())
            routerEntity.addParameter("strength", it.mEffectIntensity.toString())
        }
        ANRTrace.exit(9473)
    }

    /**
     * The processor's mode picks the source: the auto bitmap in auto mode, the manual bitmap
     * otherwise. With no processor, no entity or no source, nothing is rendered.
     */
    @WorkerThread
    fun applyEffectToBitmap() {
        ANRTrace.enter(9467)
        deFocusProcessor?.let { processor ->
            effectState.entity?.let { entity ->
                val src = if (processor.isAutoMode())
                    maskLayer.autoSourceBitmap()
                else
                    maskLayer.manualSourceBitmap()
                // return@let leaves only the inner lambda, so the trace exit below still runs.
                if (src == null)
                    return@let

                val intensity = entity.mEffectIntensity
                when (entity.mEffectId) {
                    // Kernel-based effects. The intensity is scaled into snowflakesIntensity, so a
                    // slider value of 50 becomes 50 × 0.104 / 100 = 0.052.
                    101,
                    103,
                    104,
                    105,
                    106,
                    -> {
                        val kernelPath = entity.kernelPath
                        val gammaEnable = entity.gamma
                        val simpleType = SoftFocusEntity.transformEffectId2Type(entity.mEffectId)
                        val snowflakesIntensity = intensity * 0.104f / 100
                        processor.renderDefocus(src, kernelPath, entity.lutPath, simpleType, snowflakesIntensity, gammaEnable)
                    }
                    // The remaining ids pass the raw intensity together with the entity's min and
                    // max; an id not listed here renders nothing.
                    102 -> {
                        processor.renderMotionBlur(src, intensity, entity.mMinIntensity, entity.mMaxIntensity)
                    }
                    107 -> {
                        processor.renderStackBlur(src, intensity, entity.mMinIntensity, entity.mMaxIntensity)
                    }
                    108 -> {
                        processor.renderRadiusZoom(src, intensity, entity.mMinIntensity, entity.mMaxIntensity)
                    }
                    109 -> {
                        processor.renderMosaic(src, intensity, entity.mMinIntensity, entity.mMaxIntensity)
                    }
                }
            }
        }
        ANRTrace.exit(9467)
    }

    override fun restoreEffect(effect: BaseEffect) {
        ANRTrace.enter(9455)
        // Throws ClassCastException if the effect is not a SoftFocusEffect.
        effectState = effect as SoftFocusEffect
        ANRTrace.exit(9455)
    }

    /**
     * Requests the model, marks the default entity as downloading (state 2) and refreshes its list
     * item so the item shows the new state.
     */
    private fun startModelDownload() {
        ANRTrace.enter(9468)
        ImageSegmentExecutor.downloadModel(SegmentModel.SoftFocus)
        waitingForDownload = true
        defaultEntity?.downloadState = 2
        val firstRecycler = mViewBinding.rvAuto
        (firstRecycler.adapter as BaseRecyclerViewAdapter).refreshData(defaultEntity)
        ANRTrace.exit(9468)
    }

    /**
     * Stored in brushScale.
     */
    override var topOffset: Float
        set(value) {
        ANRTrace.enter(9451)
        brushScale = value
        ANRTrace.exit(9451)
    }

        get() {
        ANRTrace.enter(9450)
        val tmpTopOffset = brushScale
        ANRTrace.exit(9450)
        return tmpTopOffset
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        ANRTrace.enter(9456)
        // The mask layer is created and added as a sub-layer before the view is inflated, with
        // mask drawing turned off.
        val maskLayer = DeFocusLayer(mActivity)
        maskLayer.enableMaskDraw(false)
        addSubLayer(maskLayer)
        this.maskLayer = maskLayer

        mViewBinding = StudioDefocusBinding.inflate(inflater)
        mViewBinding.setFragment(this)
        val root: View = mViewBinding.root
        ANRTrace.exit(9456)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.enter(9457)
        super.onViewCreated(view, savedInstanceState)

        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.autoManual)
        addAnimatedView(mViewBinding.undoRedo)

        // Each slider change writes the intensity into the selected entity and re-renders on the
        // GL thread; with no entity selected, the render does nothing.
        mViewBinding.seekBar.setOnProgressChangeListener { progress, _, _ ->
            effectState.entity?.mEffectIntensity = progress
            runOnGl {
                applyEffectToBitmap()
            }
        }

        // Paint-mode tabs in the order Blur, AiAdd, Add, Eraser.
        val secondRecycler = mViewBinding.rvManualTab
        secondRecycler.layoutManager = TableLayoutManager()
        val singleTypeAdapter = BaseRecyclerViewAdapter(mActivity)
        singleTypeAdapter.registerInterceptor(DeFocusLayer.PaintMode::class.java, object : BaseRecyclerViewAdapter.TypeInterceptor<DeFocusLayer.PaintMode> {
            override fun intercept(position: Int, entity: DeFocusLayer.PaintMode): Boolean {
                ANRTrace.enter(23125)
                onSelectPaintMode(entity)
                ANRTrace.exit(23125)
                return false
            }
        })
        singleTypeAdapter.addItemsWithType(
            listOf(
                DeFocusLayer.PaintMode.Blur
                , DeFocusLayer.PaintMode.AiAdd, DeFocusLayer.PaintMode.Add,
                DeFocusLayer.PaintMode.Eraser
            ), DeFocusPaintViewHolder::class.java, true
        )
        // Blur and Eraser start out marked as selected; the undo observer later sets both to the
        // canUndo value.
        singleTypeAdapter.setItemSelected(DeFocusLayer.PaintMode.Blur, true)
        singleTypeAdapter.setItemSelected(DeFocusLayer.PaintMode.Eraser, true)
        paintModeAdapter = singleTypeAdapter
        secondRecycler.adapter = singleTypeAdapter

        val iconView = mViewBinding.ivCancel
        // Closes the auto panel, shows the auto/manual toggle and clears the paint-mode selection.
        iconView.setOnClickListener {
            ANRTrace.enter(8828)
            mViewBinding.autoPanel.hidePanel()
            ViewUtils.visible(mViewBinding.autoManual)
            paintModeAdapter.selectByData(null)
            ANRTrace.exit(8828)
        }
        // Gestures follow manual mode, and the undo/redo and contrast controls swap visibility to
        // match.
        getViewModel(AutoManualViewModel::class.java).manualLiveData.observe(viewLifecycleOwner) {
            ANRTrace.enter(24135)
            maskLayer.gestureEnabled = it
            if (it) {
                switchToManualMode()
                ViewUtils.visible(mViewBinding.undoRedo)
                ViewUtils.gone(mViewBinding.contrast)
            } else {
                onSwitchToAutoMode()
                ViewUtils.gone(mViewBinding.undoRedo)
                ViewUtils.visible(mViewBinding.contrast)
            }
            ANRTrace.exit(24135)
        }
        // When strokes can be undone and Eraser is the selected tab, it switches to AiAdd. The
        // effect's enabled state is set to the opposite of canUndo, and onClickConfirm reads that
        // state.
        getViewModel(UndoRedoViewModel::class.java).stateLiveData.observe(viewLifecycleOwner) {
            ANRTrace.enter(15121)
            val secondRecycler = mViewBinding.rvManualTab
            val singleTypeAdapter = secondRecycler.adapter as BaseRecyclerViewAdapter
            val undoRedoEnabled = maskLayer.undoStack().canUndo()
            singleTypeAdapter.setItemSelected(
                DeFocusLayer.PaintMode.Blur, undoRedoEnabled
            )
            singleTypeAdapter.setItemSelected(
                DeFocusLayer.PaintMode.Eraser, undoRedoEnabled
            )

            if (undoRedoEnabled && singleTypeAdapter.getSelectedItem() === DeFocusLayer.PaintMode.Eraser) {
                singleTypeAdapter.selectByData(DeFocusLayer.PaintMode.AiAdd)
                onSelectPaintMode(DeFocusLayer.PaintMode.AiAdd)
            }
            effectState.setEnabled(!undoRedoEnabled)
            ANRTrace.exit(15121)
        }

        // Each progress event for the SoftFocus model keeps the default entity at state 2 and
        // passes the progress to it and to the dialog, if one is shown.
        ImageSegmentExecutor.downloadObserver.progressEvent().observeFunction(viewLifecycleOwner) {
            ANRTrace.enter(17411)
            it?.takeIf { it.model == SegmentModel.SoftFocus }?.run {
                val progress = this.progress
                defaultEntity?.downloadState = 2
                defaultEntity?.downloadProgress = progress
                downloadDialog?.setProgressValue(progress)
            }
            ANRTrace.exit(17411)
        }

        ANRTrace.exit(9457)
    }
}
