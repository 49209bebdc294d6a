package com.elrovio.studio

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrovio.editengine.EditEngine
import com.elrovio.editengine.LayerPipeline
import com.elrovio.editengine.PreviewRenderer
import com.elrovio.studio.bean.LayerManager
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.Step
import com.elrovio.studio.bean.StepHistory
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.gesture.AdjustOptEnum
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.easyeditor.utils.opengl.TextureHelper

/**
 * The studio page's shared state: the layer list, the render pipeline that draws it, the canvas view that shows
 * it, the face data of the picture being edited, and the events the page's parts send each other.
 */
class ImageStudioViewModel : ViewModel() {

    /** Posts to the main thread (tips, delayed panel work). */
    val handler = Handler(Looper.getMainLooper())

    /** The layers of the picture being edited; also named layerInfoManager by the formula code. */
    @get:JvmName("layerManagerValue")
    var layerManager = LayerManager()

    /** For the callers that ask for the layers by getter. */
    fun getLayerManager(): LayerManager = layerManager

    /**
     * Another name for layerManager; setting it replaces the same list that every alias reads.
     */
    var layerInfoManager: LayerManager
        get() = layerManager
        set(value) {
            layerManager = value
        }

    /** The GL context the layers are rendered in: the canvas renderer's, which its surface's GL thread is handed to. */
    val editEngine: EditEngine
        get() = renderer.engine

    /** The pipeline that renders the layers of [layerManager] into one frame. */
    val engine by lazy { LayerPipeline(editEngine).also { renderer.setPipeline(it) } }

    /** Draws the pipeline's frame (or a module's own source) onto the canvas surface: the canvas's GL layer's renderer. */
    val renderer: PreviewRenderer
        get() = canvasContainer.glLayer.editEngine

    /** The canvas view (set by the activity once its layout exists); also named layerContainer and mainLayer. */
    @get:JvmName("canvasContainerValue")
    lateinit var canvasContainer: StudioCanvasContainer

    fun getCanvasContainer(): StudioCanvasContainer = canvasContainer

    val layerContainer: StudioCanvasContainer
        get() = canvasContainer

    val mainLayer: StudioCanvasContainer
        get() = canvasContainer

    val canvasParams: StudioCanvasContainer
        get() = canvasContainer

    /** The face detection results of the picture being edited. */
    @get:JvmName("detectDataValue")
    lateinit var detectData: FaceDetectCache

    fun getDetectData(): FaceDetectCache = detectData

    /** The picture being edited, with its face info; also named imageHolder. */
    lateinit var imageData: BitmapFrameHolder

    val imageHolder: BitmapFrameHolder
        get() = imageData

    /** The picture layer the sub-modules work on: the focused one, or else the first picture layer. */
    val pictureLayer: PictureLayerInfo?
        get() = layerManager.focusLayerInfo as? PictureLayerInfo
            ?: layerManager.layerInfos.firstOrNull { it is PictureLayerInfo } as? PictureLayerInfo

    /** The face the face modules work on; also named selectedFaceIndex and selectFaceIndex. */
    var selectedIndex = 0

    @get:JvmName("selectedFaceIndexValue")
    @set:JvmName("selectedFaceIndexValue")
    var selectedFaceIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    var selectFaceIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    val currentIndex: Int
        get() = selectedIndex

    val currentLayerIndex: Int
        get() = selectedIndex

    /** The view a sub-module operates (sticker collection, text panel...), for the gesture layer to follow. */
    val operateView = MutableLiveData<View?>()

    fun updateOperateView(view: View?) {
        operateView.value = view
    }

    /** The loading dialog is shown while true; also named loadingLiveData. */
    val loadingEvent = MutableLiveData<Boolean>()

    val loadingLiveData: MutableLiveData<Boolean>
        get() = loadingEvent

    fun loadingEvent(): MutableLiveData<Boolean> = loadingEvent

    fun hideLoading() {
        loadingEvent.postValue(false)
    }

    /** True while an image is added or processed: the page takes no input. */
    val busyLiveData = MutableLiveData<Boolean>()

    /** Pro state shown by the sub-functions: unlocked, the tips, the action of the pro button (0 none, 3 unlock), the pro symbol (shown, animated), a custom tip that replaces them. */
    val proUnlockEvent = MutableLiveData<Boolean>()

    val proTipsEvent = MutableLiveData<List<String>?>()

    val proActionEvent = MutableLiveData<Int>()

    val proSymbolEvent = MutableLiveData<Pair<Boolean, Boolean>>()

    val customTipEvent = MutableLiveData<String?>()

    fun hideProTips() {
        proTipsEvent.value = null
    }

    /** True while a sub-function panel is open. */
    val subFunctionShowingEvent = MutableLiveData<Boolean>()

    fun setSubFunctionShowing(showing: Boolean) {
        subFunctionShowingEvent.value = showing
    }

    /** False when the page was rebuilt without its picture, and the sub-functions have nothing to edit. */
    fun isValid() = ::imageData.isInitialized

    /** True when the GL surface can draw; the work waiting in [runWhenReady] runs once it is. */
    var isRenderReady = false
        set(value) {
            // The field is set before the waiting work runs, so any runWhenReady call made from
            // that work runs at once.
            field = value
            if (value) {
                // The list is copied and cleared before anything runs, so work that queues more
                // work does not change the list being walked. Setting false later does not clear
                // anything.
                val waiting = ArrayList(readyActions)
                readyActions.clear()
                waiting.forEach { it() }
            }
        }

    private val readyActions = ArrayList<() -> Unit>()

    fun runWhenReady(action: () -> Unit) {
        // When ready, the action runs at once on the caller's thread. Otherwise it waits, in the
        // order added, until the flag is next set to true.
        if (isRenderReady) action() else readyActions.add(action)
    }

    /** Height of the bottom panel of the open sub-module, in pixels. */
    var bottomPanelHeight = 0

    /** True while a layer is being transformed by gesture. */
    val tLiveData = MutableLiveData<Boolean>()

    /** True while a sub-module's operate mode is on. */
    val operateEvent = MutableLiveData<Boolean>()

    /** True while the canvas shows (hidden while an option is being applied by panning). */
    private val canvasVisible = MutableLiveData(true)

    fun canvasVisibilityLiveData(): MutableLiveData<Boolean> = canvasVisible

    /** State of the formula tip over the canvas (2: the version tip shows). */
    val formulaTipState = MutableLiveData(0)

    /** True while the bottom panel is expanded. */
    val bottomExpandEvent = MutableLiveData<Boolean>()

    /** True when there are layers to edit. */
    val editableLiveData = MutableLiveData<Boolean>()

    fun refreshEditState() {
        editableLiveData.postValue(layerManager.layerInfos.isNotEmpty())
    }

    /** The picture being edited, while it is loaded. */
    val currentBitmap: Bitmap?
        get() = if (this::imageData.isInitialized) imageData.bitmap else null

    /** True while the original is shown for comparison. */
    var isCompareShowing = false

    /** Display mode of the page: 0 normal, 1 sub-module, 2 full screen. */
    val kLiveData = MutableLiveData(0)

    /** False while a sub-module covers the canvas. */
    val displayLiveData = MutableLiveData(true)

    /** The page path the user is on (for the guide views). */
    val pathLiveData = MutableLiveData<String>()

    /** True while the layer-select guide is showing. */
    val redoLiveData = MutableLiveData<Boolean>()

    /** The path of the picture a sub-module renders (null: back to the studio's picture). */
    val renderPathLiveData = MutableLiveData<String?>()

    /** Posted once the intent or draft data has loaded. */
    val flagLiveData = MutableLiveData<Boolean>()

    /** The count of selected layers in multi-select. */
    val visibleState = MutableLiveData<Int>()

    /** The selection matrix of the selected layer(s). */
    val matrixData = MutableLiveData<MatrixBox?>()

    /** Posted when the layer list was replaced. */
    val layerManagerEvent = MutableLiveData<LayerManager>()

    /** True: the page applies the current sub-module's option. */
    val applyOption = MutableLiveData<Boolean>()

    /** True: the focused layer's premium badge was tapped; the page opens the subscription page for it. */
    val recordList = MutableLiveData<Boolean>()

    /** True: the page goes on to the pro page. */
    val forward = MutableLiveData<Boolean>()

    /** Pressed state of the compare button. */
    val pressedLiveData = MutableLiveData<Boolean>()

    /** The areas of views over the canvas, by view id, which the canvas keeps its content out of. */
    val obstacleRects = SparseArray<Rect>()

    fun updateObstacles(vararg views: View) {
        for (view in views) {
            // The Rect is made once per view id and filled after the view's next layout pass.
            // Views without an id all share the key View.NO_ID.
            if (obstacleRects[view.id] == null) {
                obstacleRects.put(view.id, Rect())
            }
            view.post(VisibleRectCapture(view, this))
        }
    }

    /** Sets the canvas's visible area (in root view pixels); a bound left out stays as it is. */
    fun updateCanvasBounds(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        // Calls made before the activity sets the canvas are dropped, not kept for later.
        if (!this::canvasContainer.isInitialized) return
        left?.let { canvasContainer.viewPortLeft = it.toFloat() }
        top?.let { canvasContainer.viewPortTop = it.toFloat() }
        right?.let { canvasContainer.viewPortRight = it.toFloat() }
        bottom?.let { canvasContainer.viewPortBottom = it.toFloat() }
        canvasContainer.requestLayout()
    }

    /** Runs [block] on the engine's GL thread (at once when the GL thread is not up). */
    fun runOnRenderThread(block: () -> Unit) {
        // With no GL thread the block runs synchronously on the caller's thread. Otherwise it is
        // queued, and this returns before the block runs.
        val glThread = editEngine.glEditor
        if (glThread == null) block() else glThread.queueEvent(Runnable { block() })
    }

    fun runOnGl(block: () -> Unit) = runOnRenderThread(block)

    fun runOnGlThread(block: () -> Unit) = runOnRenderThread(block)

    /** Queues [block] for the GL thread from the main thread (after the current UI work). */
    fun postRunOnRenderThread(block: () -> Unit) {
        // Going through the main handler first lets the current main-thread work finish before the
        // block is queued.
        handler.post { runOnRenderThread(block) }
    }

    /** Runs [block] on the GL thread after [delay] ms; with [render] the layers are rendered again after it. */
    fun runOnGlDelayed(render: Boolean, delay: Long, block: () -> Unit) {
        // The delay is counted on the main thread. The block and the optional forced render then
        // both run on the render thread, block first.
        handler.postDelayed({
            runOnRenderThread {
                block()
                if (render) engine.requestRender(true, null)
            }
        }, delay)
    }

    fun getSelectedFaceIndex(): Int = selectedIndex

    fun setSelectedFaceIndex(index: Int) {
        selectedIndex = index
    }

    /** The canvas lays itself out again after a panel over it moved. */
    fun notifyLayoutChanged() {
        if (this::canvasContainer.isInitialized) canvasContainer.requestLayout()
    }

    /** The page's display mode; the doodle tab's exit (1: back to normal) is also the bottom panel's state, [updatePanelState]. */
    fun updateDisplayMode(mode: Int) {
        // The display mode is published before the panel state, and both take the same number.
        kLiveData.value = mode
        updatePanelState(mode)
    }

    /** The subscription state of the page (pro page, paid-layer tips). */
    val studioProViewModel: com.elrovio.studio.component.StudioProViewModel by lazy {
        com.elrovio.studio.component.StudioProViewModel()
    }

    /** The deep link the page was opened with (which module, material and parameters to select), if any. */
    var routerEntity: com.elrovio.beautyplus.router.RouterEntity? = null

    /** The sub-module to open (with its arguments); also named subModuleLiveData and selectSubModuleEvent. */
    val subModuleEvent = MutableLiveData<Pair<SubModuleEnum, Bundle?>>()

    val subModuleLiveData: MutableLiveData<Pair<SubModuleEnum, Bundle?>>
        get() = subModuleEvent

    val selectSubModuleEvent: MutableLiveData<Pair<SubModuleEnum, Bundle?>>
        get() = subModuleEvent

    /** The bottom tab that is open. */
    val subTabLiveData = MutableLiveData<SubTabEnum>()

    /** Posted once the picture (or the last draft) is loaded: the page's tabs and panels start (StudioReadyObserver). */
    val readyEvent = MutableLiveData<Boolean>()

    /** The layer the user selected on the canvas or in the layer list. */
    val layerLiveData = MutableLiveData<BaseLayerInfo>()

    /** The layer that has the focus; setting it moves the focus in [layerManager]. */
    var focusLayer: BaseLayerInfo?
        get() = layerManager.focusLayerInfo
        set(value) {
            // The manager's focus moves before observers are told, so an observer reading
            // focusLayerInfo sees the new layer. LiveData.setValue requires the main thread.
            layerManager.updateFocusLayer(value)
            layerLiveData.value = value
        }

    /** The tip text over the canvas (null: no tip). */
    val tipsEvent = MutableLiveData<String?>()

    /** Posts the face picked by the face modules; [selectedFaceIndex] holds it. */
    val selectedFaceEvent = com.elrovio.beautyfilter.NoStickLiveData<Int>()

    fun selectFace(index: Int) {
        // The index is stored before the event fires, so observers reading selectedIndex get the
        // new face.
        selectedIndex = index
        selectedFaceEvent.value = index
    }

    /** True while the layer list's expand indicator is hidden. */
    val indicatorHiddenLiveData = MutableLiveData<Boolean>()

    /** Set when a tap on the canvas is consumed by a layer. */
    val noStickFlagLiveData = MutableLiveData<Boolean>()

    val formulaTipStateLiveData: MutableLiveData<Int>
        get() = formulaTipState

    /** The premium badge's tap, as the focused layer's box sets it: the same event as [recordList]. */
    val finishDragEvent: MutableLiveData<Boolean>
        get() = recordList

    /** The corner points of the focused layer's box, after a scale. */
    val focusPointsEvent = MutableLiveData<FloatArray?>()

    /** How far the open tab's panel slides (its height over the canvas). */
    val slideDistanceLiveData = MutableLiveData<Int>()

    /** The state of the bottom panel (0: a tab edits a layer of its own, 1: back to normal). */
    val panelStateLiveData = MutableLiveData<Int>()

    fun updatePanelState(state: Int) {
        panelStateLiveData.value = state
    }

    /** True while a tab edits a layer of its own (the filter tab's draft layer). */
    private var editingLayer = false

    fun isEditingLayer(): Boolean = editingLayer

    fun setEditingLayer(editing: Boolean) {
        editingLayer = editing
    }

    /** After the pro page: the paid-layer state is worked out again from the layers, so the pro marks follow. */
    fun refreshProgressUi() {
        layerManager.updateProState()
    }

    /** Hands the layers to the pipeline again and renders ([tag]: who asks). */
    @JvmOverloads
    fun refreshRender(tag: String? = null) {
        applyLayerInfosToPipeline(tag)
    }

    /** The layer menu option picked that a sub-module carries out (edit, eraser, cutout, style...). */
    val adjustOptLiveData = MutableLiveData<AdjustOptEnum?>()

    /** Layers changed by the page itself: the edit state and layer list follow. */
    fun updateLayerState() {
        refreshEditState()
        layerManagerEvent.postValue(layerManager)
    }

    /** Removes the focused layer ([tag]: who asks), records the step and renders again. */
    fun deleteFocusLayer(tag: String?) {
        // With nothing focused, nothing is removed and no step is recorded.
        val layer = layerManager.focusLayerInfo ?: return
        layerManager.removeLayer(layer)
        // Focus is cleared after the removal, so nothing keeps pointing at the removed layer.
        layerManager.updateFocusLayer(null)
        updateLayerState()
        pushHistoryStep()
    }

    /**
     * Carries out a layer menu option on [layer]: the order and group options change the layer list
     * here; the others are handed to the sub-module that does them.
     */
    fun handleAdjustOption(option: AdjustOptEnum, layer: BaseLayerInfo?) {
        // A null layer changes nothing and records no step.
        if (layer == null) return
        when (option) {
            AdjustOptEnum.ToFront -> layerManager.moveToTop(layer)
            AdjustOptEnum.ToBack -> layerManager.moveToBottom(layer)
            AdjustOptEnum.Forward -> layerManager.moveUp(layer)
            AdjustOptEnum.Backward -> layerManager.moveDown(layer)
            AdjustOptEnum.Duplicate -> {
                // At the layer limit this returns before any state update, so no step is recorded.
                if (layerManager.isLayerLimitReached()) return
                // Duplicate needs a FocusLayerInfo; any other layer type fails this cast.
                val copy = layerManager.copyLayer(layer as FocusLayerInfo)
                layerManager.updateFocusLayer(copy)
            }
            AdjustOptEnum.MakeupGroup -> layerManager.applyGroup(layer as GroupLayerInfo)
            AdjustOptEnum.CancelGroup -> layerManager.ungroup(layer as GroupLayerInfo)
            AdjustOptEnum.Flip -> (layer as FocusLayerInfo).isFlipX = !layer.isFlipX
            else -> {
                // Options handled elsewhere return before the step below, so no undo step is
                // recorded here for them.
                adjustOptLiveData.value = option
                if (this::canvasContainer.isInitialized) {
                    // The table is indexed by the option's ordinal, so it must hold an entry for
                    // every AdjustOptEnum value in declaration order.
                    canvasContainer.gestureLayer.gestureStateEvent.value = AdjustOptSwitchMapping.indexes[option.ordinal]
                }
                return
            }
        }
        // Reached only by options that changed the list here: the list is published, then one undo
        // step is recorded.
        updateLayerState()
        pushHistoryStep()
    }

    /** The undo history of the editor's steps; its current step is the layers as they are now (kept as a draft). */
    val stepHistory = StepHistory()

    val currentStep: Step?
        get() = stepHistory.currentStep

    /** The page's undo and redo buttons; they step through [stepHistory] (set once by the page). */
    var undoRedoViewModel: UndoRedoComponent.UndoRedoViewModel? = null
        set(value) {
            // The trigger is added once for each new model. Setting the same model again adds
            // nothing, and setting null leaves the old model's trigger in place.
            if (value != null && field !== value) value.addAction(StepTrigger())
            field = value
        }

    /** Records the current layers as an undo step, with [extra] (formula id...) kept on the step. */
    @JvmOverloads
    fun pushHistoryStep(extra: Map<String, String>? = null) {
        // The step is pushed before the buttons update, so hasBackSteps already counts it.
        stepHistory.pushStep(Step(layerManager.layerInfos).setExtraInfo(extra))
        undoRedoViewModel?.updateState(stepHistory.hasBackSteps(), stepHistory.hasForwardSteps())
        // Every recorded step also forces a render of the layers.
        engine.requestRender(true, null)
    }

    /** The undo button releases the trigger (a step back), the redo button presses it; the layers become the step's. */
    inner class StepTrigger : ActionTrigger {
        override fun onRelease() {
            // Undo acts only while back steps exist, and redo only while forward steps exist.
            if (isActive()) applyStep(stepHistory.undo())
        }

        override fun onPress() {
            if (isFrozen()) applyStep(stepHistory.redo())
        }

        override fun onCancel() = ActionTrigger.ActionTriggerDefaults.onCancel(this)

        override fun clear() = ActionTrigger.ActionTriggerDefaults.clear(this)

        override fun isActive() = stepHistory.hasBackSteps()

        override fun isFrozen() = stepHistory.hasForwardSteps()

        override fun isEmpty() = ActionTrigger.ActionTriggerDefaults.isEmpty(this)

        private fun applyStep(step: Step) {
            layerManager.layerInfos.clear()
            // The live list is emptied and refilled from the step's copy rather than replaced, so
            // holders of layerInfos keep the same list.
            layerManager.layerInfos.addAll(step.copyStep().layerInfos)
            // Focus is cleared because the previously focused object need not be among the step's
            // layers.
            layerManager.updateFocusLayer(null)
            undoRedoViewModel?.updateState(isActive(), isFrozen())
            updateLayerState()
            // A forced re-apply, so the pipeline redraws even if it considers the list unchanged.
            refreshLayers()
        }
    }

    /** The undo history (this model keeps it); [lastStep] is the current state. */
    val stepManager: ImageStudioViewModel
        get() = this

    fun lastStep(): Step? = currentStep

    /** Puts a formula's ids on the current step, so the applied formula is known to undo and stats. */
    fun updateFormulaExtra(extra: Map<String, String>) {
        // With no current step, the extra info is dropped.
        currentStep?.setExtraInfo(extra)
    }

    /** Records an undo step of the given kind (2: a formula applied), keeping the current step's extra info. */
    fun pushStep(type: Int) {
        // Carries the current step's extra info onto the new step, so an applied formula's ids
        // stay on the steps after it.
        pushHistoryStep(currentStep?.extraInfo)
    }

    /** Records an undo step that keeps the current step's extra info. */
    fun pushHistoryStepDefault(extra: Map<String, String>?) {
        // A null map falls back to the current step's extra info; a given map replaces it.
        pushHistoryStep(extra ?: currentStep?.extraInfo)
    }

    fun pushHistoryStepDefault() = pushHistoryStepDefault(null)

    /** Renders the layers again; [endAction] runs once the frame is drawn. */
    fun requestRender() = requestRender(false, 0L, null)

    fun requestRender(force: Boolean, delay: Long, endAction: (() -> Unit)?) {
        val render = Runnable { engine.requestRender(force, endAction) }
        // A delay of zero or less renders at once on the caller's thread. A positive delay renders
        // on the main thread after that many milliseconds.
        if (delay > 0L) handler.postDelayed(render, delay) else render.run()
    }

    /** Applies the layer list to the pipeline and the canvas, then renders. */
    fun refreshDisplayDefaults() = refreshDisplayDefaults(null, false, null)

    fun refreshDisplayDefaults(layers: List<com.elrovio.studio.bean.BaseLayerInfo>?, force: Boolean,
                               endAction: (() -> Unit)?) {
        // A null list means the manager's current layers.
        engine.applyLayerInfos(layers ?: layerManager.layerInfos, force, endAction)
    }

    fun refreshState() {
        refreshDisplayDefaults()
    }

    /** Hands the current layers to the pipeline ([tag]: who asks, for logs). */
    @JvmOverloads
    fun applyLayerInfosToPipeline(tag: String? = null) {
        engine.applyLayerInfos(layerManager.layerInfos, false, null)
    }

    fun refreshLayers(endAction: (() -> Unit)? = null) {
        refreshDisplayDefaults(null, true, endAction)
    }

    fun onLayersApplied() {
        layerManagerEvent.postValue(layerManager)
    }

    // ---- sub functions ----

    /** Posted true by a sub function once its GL processors exist. */
    val glReadyEvent = MutableLiveData<Boolean>()

    /** A sub function's restore result (restored, applied); reset when a panel builds its list. */
    val restoreResultLive = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * detectData is lateinit, so this throws UninitializedPropertyAccessException before a picture
     * has been loaded.
     */
    fun hasFace(): Boolean = detectData.faceDataBox.faceCount > 0

    /** The teeth modules' auto mode needs at least one face whose teeth show. */
    fun canUseAutoMode(): Boolean =
        detectData.faceDataBox.getFaceEnableArray()?.any { it } ?: hasFace()
    // --- studiofn2: members the remold/defocus/body-shape/sub screens call ---

    /** The face-selection event as the remold screen observes it (one event, [selectedFaceEvent]). */
    val selectFaceEvent: com.elrovio.beautyfilter.NoStickLiveData<Int>
        get() = selectedFaceEvent

    /** True once the engine's GL thread is up. */
    fun isGlReady(): Boolean = editEngine.glEditor != null

    /** The picture being edited (null before one is loaded). */
    fun sourceImage(): Bitmap? = currentBitmap

    /** The default-argument entry points the Java callers use (bit i of [mask] set: argument i left out). */
    companion object {
        const val EXTRA_PATH = "extra_path"
        const val EXTRA_DEEP_LINK = "DEEP_LINK"

        @JvmStatic
        @JvmName("requestRender\$default")
        fun requestRenderDefault(model: ImageStudioViewModel, force: Boolean, delay: Long,
                                 endAction: (() -> Unit)?, mask: Int, marker: Any?) {
            // Mask bit 1 drops force, bit 2 drops delay, and bit 4 drops endAction. For example,
            // mask 6 calls requestRender(force, 0, null). The marker is never read.
            model.requestRender(if (mask and 1 != 0) false else force, if (mask and 2 != 0) 0L else delay,
                if (mask and 4 != 0) null else endAction)
        }

        @JvmStatic
        @JvmName("refreshDisplayDefaults\$default")
        fun refreshDisplayDefaultsDefault(model: ImageStudioViewModel, layers: List<com.elrovio.studio.bean.BaseLayerInfo>?,
                                          force: Boolean, endAction: (() -> Unit)?, mask: Int, marker: Any?) {
            // Bit 1 turns layers into null, which means the manager's current list. Bits 2 and 4
            // drop force and endAction.
            model.refreshDisplayDefaults(if (mask and 1 != 0) null else layers, if (mask and 2 != 0) false else force,
                if (mask and 4 != 0) null else endAction)
        }

        @JvmStatic
        @JvmName("pushHistoryStepDefault\$default")
        fun pushHistoryStepDefaultDefault(model: ImageStudioViewModel, extra: Map<String, String>?, mask: Int, marker: Any?) {
            // Bit 1 turns extra into null, so the current step's extra info is kept.
            model.pushHistoryStepDefault(if (mask and 1 != 0) null else extra)
        }
    }

    // ---- Read by the doodle, sticker and text tabs ----

    /** True while the doodle tab waits for its chosen material to load. */
    val pendingLoadState = MutableLiveData<Boolean>()

    /** The doodle tab's state, the bottom panel's ([panelStateLiveData]; 0: a brush was applied, its doodle is drawn). */
    val modifyState: MutableLiveData<Int>
        get() = panelStateLiveData

    /** Whether the text tab's new-template button shows. */
    val newTemplateStateLiveData = MutableLiveData<Boolean>()

    /** The canvas as last rendered, read back on the render thread; null before the first render. */
    fun captureCanvasBitmap(): Bitmap? =
        engine.getOutputFbo()?.let { TextureHelper.readBitmap(it) }
    // Members the page's start, its tasks and the gesture layer read (studiocore).

    /** Multi-select of layers: a tap adds a layer to the selection group or takes it out. */
    inner class MultiSelectHelper {
        fun selectLayer(info: FocusLayerInfo) = layerManager.toggleGroupMember(info)

        fun clearSelect() = layerManager.clearGroup()
    }

    val multiSelectHelper = MultiSelectHelper()

    /** Layers changed by the page itself; [endAction] runs once they are drawn. */
    fun updateLayerState(endAction: () -> Unit) {
        updateLayerState()
        engine.requestRender(true, endAction)
    }

    /**
     * Opened with no picture: the last draft is put back (its layers and undo steps).
     * False when a picture was given or there is no draft.
     */
    fun restoreFromDraft(intent: android.content.Intent): Boolean {
        // A picture path in the intent means a fresh edit, so the draft is left untouched.
        if (intent.getStringExtra(EXTRA_PATH) != null) return false
        val step = stepHistory.restoreDraft() ?: return false
        layerManager.layerInfos.clear()
        // The draft's layers replace the whole list. The undo history comes from restoreDraft
        // itself.
        layerManager.layerInfos.addAll(step.layerInfos)
        updateLayerState()
        readyEvent.postValue(true)
        return true
    }

    /** Reads the picture and the deep link the page was opened with; false when the picture can't be read. */
    fun loadIntentData(intent: android.content.Intent): Boolean {
        // A missing extra, or an extra of another type, leaves routerEntity null.
        routerEntity = intent.getSerializableExtra(EXTRA_DEEP_LINK) as? com.elrovio.beautyplus.router.RouterEntity
        // The picture is the first layer; its decoded copy and its faces are what the sub-functions edit.
        // The layers and the canvas take its size, so the canvas takes touches (a doodle's strokes) at once.
        val layer = loadPictureLayer(intent.getStringExtra(EXTRA_PATH)) ?: return false
        // Returning here leaves the layer list untouched.
        val state = layerManager.getCacheByInfo(layer) ?: return false
        layerManager.addLayer(layer)
        // The canvas is sized on the main thread, so canvasContainer must be set by the time the
        // post runs.
        handler.post { canvasContainer.setCanvasSize(layerManager.width, layerManager.height) }
        // The first step is the state that undo returns to.
        stepHistory.initStep(Step(layerManager.layerInfos))
        // A false return from here on leaves the layer already added and the first step already
        // set.
        imageData = state.snapshot ?: return false
        detectData = state.detectResult ?: return false
        // The bitmap is read here, before the block is queued, so the render thread gets this
        // picture even if imageData changes afterwards.
        val bitmap = imageData.bitmap
        // The picture is the pipeline's input until a layer gives another (as after an effect).
        // Once it is drawn, the loading ends and rendering is ready: the work waiting in runWhenReady runs.
        runOnRenderThread {
            // The texture is made on the render thread because GL calls need that thread's context
            // to be current.
            engine.inputFbo = TextureHelper.loadBitmapTexture(bitmap)
            hideLoading()
        }
        // Posted right away, so ready observers may run before the texture above exists.
        readyEvent.postValue(true)
        return true
    }

    /** Opens the sub-module the deep link names; false when the link names none. */
    fun initFromRoute(): Boolean {
        val entity = routerEntity ?: return false
        // The link names the sub-module by its path segment (RouterUriConverter turns an old link's subModule id into it).
        val module = SubModuleEnum.values().firstOrNull { it.dictValue != null && it.dictValue == entity.lastPathSegment }
            ?: SubModuleEnum.fromId(entity.getParameterInt("subModule")) ?: return false
        // The sub-function reads the link (its material, strength, size) from its extras.
        subModuleEvent.postValue(Pair<SubModuleEnum, Bundle?>(module, Bundle().apply { putSerializable("EXTRA_DEEP_LINK", entity) }))
        return true
    }

    /** The layers, as the layer panel reads them. */
    val layerState: LayerManager
        get() = layerManager

    /** Save pressed: the storage permission is asked first ([forceSave]: the save goes on after a confirm). */
    fun requestSavePermission(activity: ImageStudioActivity, forceSave: Boolean) {
        com.elrovio.util.permission.PermissionRequest(activity)
            .addPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .requestAll(SaveClickPermissionCallback(this, activity, forceSave))
    }

    /** The path the edited picture was saved to (null: the save failed). */
    val savedEvent = MutableLiveData<String?>()

    /** Renders the layers into one picture and saves it to the photo folder. */
    fun saveDirect() {
        loadingEvent.postValue(true)
        runOnRenderThread {
            // Rendering and read-back happen on the render thread. A null frame counts as a failed
            // save.
            val bitmap = engine.render()?.readBitmap()
            val path = com.elrovio.beautyplus.util.StoragePaths.createSavePhotoPath()
            val saved = bitmap != null && com.elrovio.util.ImageSaver.saveBitmap(bitmap, 0, path)
            // postValue because this runs off the main thread. The loading is hidden whether or
            // not the save worked, and a failed save posts null.
            loadingEvent.postValue(false)
            savedEvent.postValue(if (saved) path else null)
        }
    }

    /**
     * Saves once the page is done with what it is loading: [onConfirmed] runs then. While the layers hold paid material
     * (a pack tried) an unpaid user is asked for the subscription first, and [onConfirmed] runs once subscribed.
     */
    fun saveAfterConfirm(activity: ImageStudioActivity, forceSave: Boolean, onConfirmed: () -> Unit) {
        runWhenReady {
            // The subscription check runs when the work actually runs, not at the moment this
            // method is called.
            if (layerManager.hasAnyProLayer() && !app.settings.SubscribeManager.isSubscribed()) {
                ToProSourceCallback(this, activity, arrayOf("\u7f16\u8f91_"), onConfirmed).invoke("")
            } else {
                onConfirmed()
            }
        }
    }

    /** The studio's background tasks, run one after the other in the order they were queued. */
    private val taskQueue by lazy { java.util.concurrent.Executors.newSingleThreadExecutor() }

    fun queueTask(task: () -> Unit) {
        // A single thread, so queued tasks never overlap and run in the order they were queued.
        taskQueue.execute(task)
    }

    /** Reads the picture at [path] into a new picture layer (null: it can't be read). */
    fun loadPictureLayer(path: String?): PictureLayerInfo? {
        if (path == null) return null
        // The whole file is decoded at full size. A missing or undecodable file gives null and no
        // layer.
        val bitmap = android.graphics.BitmapFactory.decodeFile(path) ?: return null
        return PictureLayerInfo().also {
            it.oriPath = path
            it.texturePath = path
            layerManager.setupPictureLayer(it, bitmap, true)
        }
    }

    // Members the sub-functions, the doodle and the sticker panels read (studiocore).

    /** The faces found on the picture being edited. */
    inner class FaceSummary {
        private val faces: com.elrovio.camera.data.FaceDataHolder
            get() = detectData.faceDataBox

        val faceCount: Int
            get() = faces.faceCount

        /** Which faces can be picked: those whose teeth are not hidden. */
        val selectable: BooleanArray?
            get() = faces.teethOcclusion?.let { hidden -> BooleanArray(hidden.size) { !hidden[it] } }
    }

    /** The picture's data as the face modules read it: [faceInfo] tells its faces. */
    inner class PictureFaces {
        val faceInfo = FaceSummary()

        /** The picture being edited (null before one is loaded). */
        val bitmap: Bitmap?
            get() = if (isValid()) imageData.bitmap else null

        val width: Int
            get() = bitmap?.width ?: 0

        val height: Int
            get() = bitmap?.height ?: 0
    }

    val faceData = PictureFaces()

    val imageInfo: PictureFaces
        get() = faceData

    /** The picture layer a sub-function's result is applied to (null before a picture is loaded). */
    val effectTarget: PictureLayerInfo?
        get() = pictureLayer

    /** The view that holds the canvas; the sub-functions fit the picture into its size. */
    val container: StudioCanvasContainer
        get() = canvasContainer

    /** The picture being edited with its detection results. */
    val mainImage: FaceDetectCache
        get() = detectData

    /** The pipeline that renders the layers (its engine holds the frame pool). */
    val mainPipeline: LayerPipeline
        get() = engine

    /**
     * A sub-function's result is confirmed: the picture becomes [bitmap], [effect] is recorded on the
     * picture layer and the pipeline takes the new picture as its input (called on the render side).
     */
    fun applyEffectResult(bitmap: Bitmap, effect: com.elrovio.studio.effect.BitmapEffect) {
        // With no picture layer, nothing is recorded or replaced.
        val layer = pictureLayer ?: return
        layer.imageResults.add(effect)
        imageData.bitmap = bitmap
        // The effect is recorded, the picture and cache are replaced, and then the input texture
        // is swapped, all on the calling render thread.
        layerManager.updateCache(layer, bitmap, false)
        engine.inputFbo = TextureHelper.loadBitmapTexture(bitmap)
        // The step is recorded on the main thread, after the layer already holds the effect.
        handler.post { pushHistoryStep() }
    }

    /** Runs [block] once the picture is loaded and the canvas can draw. */
    fun performLoadImage(block: () -> Unit) = runWhenReady(block)

    /** Leaves the open sub-function: the page goes back to its own panels. */
    @Suppress("UNCHECKED_CAST")
    fun emitBack() {
        (subModuleEvent as MutableLiveData<Pair<SubModuleEnum, Bundle?>?>).postValue(null)
    }

    /** One picture on the canvas (no other picture layer). */
    fun isSingleMode(): Boolean = layerManager.layerInfos.count { it is PictureLayerInfo } <= 1

    /** The layer that has the focus, as the panels observe it. */
    val focusLayerEvent: MutableLiveData<BaseLayerInfo>
        get() = layerLiveData

    /** Adds [sticker] as a new layer in the middle of the canvas, focused (called off the main thread: the file is read). */
    fun addStickerLayer(sticker: com.renvozo.template.bean.Sticker) {
        // Only the bounds are read, so no pixels are decoded.
        val options = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(sticker.stickerFile, options)
        // On a missing or unreadable file BitmapFactory reports -1, so no layer is added.
        if (options.outWidth <= 0 || options.outHeight <= 0) return
        val layerInfo = com.elrovio.studio.bean.StickerLayerInfo(sticker)
        layerInfo.width = options.outWidth
        layerInfo.height = options.outHeight
        // The position is computed on this thread from the canvas's current size.
        layerInfo.drawMatrixBox.set(canvasContainer.computePositionMatrix(layerInfo.width, layerInfo.height))
        // The list changes, focus, publish and step all happen together on the main thread.
        handler.post {
            layerManager.addLayer(layerInfo)
            layerManager.updateFocusLayer(layerInfo)
            updateLayerState()
            pushHistoryStep()
        }
    }

    /** The studio's rendering: its effect processors and the switch to the original picture. */
    inner class StudioRender {
        val processorManager: EditEngine
            get() = editEngine

        /** True: the canvas shows the picture as it was before the open sub-function's edits. */
        fun showOrigin(show: Boolean) {
            // Only the display switches; the layers and the undo history do not change.
            renderer.setBackupMode(show)
        }
    }

    val studioRender = StudioRender()

    /** True while the album is open for the sticker tab to pick a custom sticker. */
    var isPickingCustomSticker = false

    fun setCustomStickerPicking(picking: Boolean) {
        isPickingCustomSticker = picking
    }

    /** The background tab's state (its crop), shared with the page. */
    val backgroundViewModel: com.elrovio.studio.function.background.BackgroundViewModel
        get() = androidx.lifecycle.ViewModelProvider(canvasContainer.context as androidx.fragment.app.FragmentActivity)
            .get(com.elrovio.studio.function.background.BackgroundViewModel::class.java)

    /** Opens the album to add a picture layer; endAction runs once the picture is in the layers. */
    fun addImageFromAlbum(activity: androidx.fragment.app.FragmentActivity, endAction: (() -> Unit)? = null) {
        com.elrovio.mypage.album.BpAlbumJumpRouter.openSelectImageAlbum(activity, AddImageFromAlbumCallback(this, endAction))
    }

    /** True once the save button has opened to its pro form on this page; it opens only once. */
    var proModeShown = false

    /** The pro symbol's state (shown, animated), as the makeup and AR tabs set it. */
    val proStateEvent: MutableLiveData<Pair<Boolean, Boolean>>
        get() = proSymbolEvent

    /** True while a sub-function's panel is open over the page. */
    fun isPanelOpen(): Boolean = subFunctionShowingEvent.value == true

    /** True while the colour picker's finger is down on the picture. */
    val pickingColorEvent = MutableLiveData<Boolean>()
}
