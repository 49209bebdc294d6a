/*
 * Sits over the editing canvas and turns touches into layer selection and transforms. A tap is
 * mapped into canvas coordinates with invertPoint and matched against layers from top to bottom.
 * For image-node layers the match is confirmed by reading alpha from the layer's framebuffer on
 * the GL thread, and the result is posted back to the main thread. focusedLayer is assigned in
 * LayerChangeListener when the layer manager reports a selection, which also rebuilds the handles
 * in primaryHandler. Drags, pinches and handle gestures go through transformer, while flags shared
 * by the listener callbacks keep a one-finger scroll and a pinch from mixing within one touch
 * sequence.
 */
package com.elrovio.studio.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import app.settings.SubscribeManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.studio.AlignAdsorptionHelper
import com.elrovio.studio.BufferSwapFlags
import com.elrovio.studio.CircleTextMarker
import com.elrovio.studio.FocusLayerController
import com.elrovio.studio.GestureDetectorPro
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.PictureTransitionView
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.ImageLayerInfo
import com.elrovio.studio.bean.LayerCallback
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.layer.BaseLayer
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.studio.text.FocusBoxHandler
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.VibratorUtil
import com.elrovio.util.ViewUtils
import com.res.provider.ResDRAWABLE
import com.res.provider.ResSTRING
import kotlin.math.roundToInt
import android.opengl.GLES20
import com.elrovio.editengine.node.PasterLayerNode as ImageLayerNode
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.util.AppTools
import com.elrovio.util.common.BitmapUtils
import java.nio.ByteBuffer

class GestureLayer(context: Context) : BaseLayer(context) {

    /**
     * primaryHandler draws and handles the focused layer's frame and buttons. secondaryHandler is
     * one instance reconfigured before each box it draws, and FrameView uses it for the outlines
     * of group members and of the group.
     */
    var primaryHandler = FocusBoxHandler(this)
    var secondaryHandler = FocusBoxHandler(this).also {
        it.dashed = true
    }
    var hitRect: FocusLayerController? = FocusLayerController()
    /**
     * Bound to the focused layer and the layer list in onMajorFingerDown, before that touch's
     * scroll, pinch or handle callbacks call translate or applyScaleRotate on it.
     */
    var transformer = AlignAdsorptionHelper(this)
    var focusedLayer: FocusLayerInfo? = null

    /** The layer the decorate frame is on, under the name the panels read it by. */
    val focusLayerInfo: FocusLayerInfo?
        get() = focusedLayer
    val selectionCountData = NoStickLiveData<Int>()

    /** Canvas to touch coordinates: the canvas's initial matrix, then the total matrix (the decorate frame's handles map through both). */
    val innerMatrixBox get() = canvasInitMatrix
    val outerMatrixBox get() = totalMatrix
    /**
     * positionBox and rotateBox return the same two matrices as innerMatrixBox and outerMatrixBox.
     */
    val positionBox get() = canvasInitMatrix
    val rotateBox get() = totalMatrix

    /**
     * Per-sequence flags, reset across onMajorFingerDown, onMajorFingerUp and cancelTouch.
     * transformActive is mirrored into tLiveData at gesture end, and moveActive decides whether
     * finger-up records a history step and whether guides show. scrollActive and
     * doubleGestureStarted give the sequence to panning or pinching, whichever starts first.
     */
    private var transformActive: Boolean = false
    var moveActive: Boolean = false
    private var scrollActive: Boolean = false
    private var doubleGestureStarted: Boolean = false

    /**
     * A tap that changes or re-selects focus pushes true. A repeat tap on the focused non-text
     * layer or a double tap pushes false, and onDoubleTap checks isIdle() on it.
     */
    val touchState = BufferSwapFlags()

    /**
     * 将装饰框绑定到指定图层；null 表示无需渲染（空占位图层也使用 null）。
     * 同时填充操作按钮集（缩放、旋转、删除、Pro 入口等）。
     */
    private fun attachToDecorateFrame(targetInfo: FocusLayerInfo?) {
        // For a null target the existing handles are left as they are, and only focusInfo is set
        // to null at the end.
        if (targetInfo != null) {
            // 清空旧的手柄
            primaryHandler.clearHandleCache()
            primaryHandler.clearHandleGroup()

            // 注册删除和缩放回调
            primaryHandler.addDeleteHandle(0) {
                // Delete removes the layer, refreshes the layer state and then records a history
                // step, in that order.
                viewModel.layerManager!!.removeLayer(targetInfo)
                viewModel.updateLayerState()
                viewModel.pushHistoryStep()
            }

            // The scale handle passes null as the second argument of applyScaleRotate, where the
            // pinch in onDoubleGestureMove passes its rotation.
            primaryHandler.setScaleCallback { newScale, deltaX, deltaY ->
                transformer.applyScaleRotate(newScale, null, deltaX, deltaY)
                invalidateCanvas()
            }
            // Extra buttons are added only when there is no multi-select group or the target is
            // that group. A member layer focused while a group is active therefore gets no premium
            // or edit-more button.
            if (targetInfo == viewModel.layerManager!!.groupLayerInfo || viewModel.layerManager!!.groupLayerInfo == null) {
                val handleGroup = mutableListOf<CircleTextMarker>()
                // The premium corner button is added only for a non-group layer that needs Pro
                // while the user is not subscribed, and its bounds are shrunk by 1dp on each side.
                if (targetInfo !is GroupLayerInfo && targetInfo.isNeedPro() && !SubscribeManager.isSubscribed()) {

                    handleGroup.add(
                        FinishDragAction(
                            8,
                            ResDRAWABLE.common_corner_premium_white,
                            targetInfo,
                            this,
                            targetInfo
                        ).apply {
                            radius = ViewUtils.dpToPxF(20)
                            bounds.inset(
                                ViewUtils.dpToPx(1),
                                ViewUtils.dpToPx(1)
                            )
                        }
                    )
                }
                // The edit-more button is added for every target that reaches this branch, groups
                // included.
                handleGroup.add(
                    LayerClickStatAction(
                        6,
                        ResourceUtil.getString3(ResSTRING.if_edit_more),
                        targetInfo,
                        this,
                        targetInfo
                    )
                )
                primaryHandler.addHandles(*handleGroup.toTypedArray())
            }
            // The rotate handle is added for every non-null target, whichever button branch ran.
            primaryHandler.addRotateHandle(2) { rotationDegrees, deltaX, deltaY, pivotX ->
                transformer.applyScaleRotate(rotationDegrees, deltaX, deltaY, pivotX)
                invalidateCanvas()
            }
        }
        // Assigned for null and non-null targets alike, after the handle set is built.
        primaryHandler.focusInfo = targetInfo
    }

    /**
     * 除空占位外的图层均可参与编辑
     */
    private fun isNotBackgroundPicture(target: FocusLayerInfo?): Boolean =
        (target !is PictureLayerInfo || viewModel.layerManager!!.layerInfos[0] != target)

    /**
     * Both deltas are converted with toCanvasUnits and negated before translate. The one-finger
     * and two-finger scroll paths share this conversion.
     */
    private fun panBy(rawDeltaX: Float, rawDeltaY: Float) {
        val offsetX = toCanvasUnits(rawDeltaX)
        val offsetY = toCanvasUnits(rawDeltaY)
        transformer.translate(-offsetX, -offsetY)
    }

    /**
     * 命中检测，倒序遍历图层并筛选被点击的图层
     * - 无背景图层时：PictureLayerInfo 不可拾取
     * - 组图层：收集命中的成员图层，组本身仅在为当前焦点或焦点所属组时加入
     */
    private fun findHitLayers(hitPosition: FloatArray): MutableList<FocusLayerInfo> {
        // The result puts the top layer first, and within a group its hit members come before the
        // group itself. HitAlphaSelect walks this list in order and stops at the first entry it
        // accepts.
        val results = mutableListOf<FocusLayerInfo>()
        for (layer in viewModel.layerManager!!.layerInfos.filterIsInstance<FocusLayerInfo>()
            .reversed()) {
            if (viewModel.layerManager!!.findBackgroundLayer() == null && layer is PictureLayerInfo) continue
            if (!layer.hitTest(hitPosition)) continue
            if (layer is GroupLayerInfo) {
                // Iterates a copy of subLayerInfos. Each entry's first element is the member
                // layer.
                val memberLayers = ArrayList(layer.subLayerInfos)
                for (item in memberLayers.reversed()) {
                    val memberLayer = item.first
                    if (memberLayer.hitTest(hitPosition)) {
                        results.add(memberLayer)
                    }
                }
                // Because the group is added only when it is focused or holds the focused layer,
                // tapping an unfocused group can only yield one of its members.
                if (layer == focusedLayer?.groupLayerInfo || focusedLayer == layer) {
                    results.add(layer)
                }
            } else {

                results.add(layer)
            }
        }
        return results
    }

    /**
     * 倒序查找第一个被点中的非组图层
     */
    private fun findHitLayer(hitPosition: FloatArray): FocusLayerInfo? {
        // Unlike findHitLayers, skips groups entirely and checks only each layer's own hitTest,
        // with no alpha read. It returns the topmost match synchronously, and the long press uses
        // it.
        for (item in viewModel.layerManager!!.layerInfos.filterIsInstance<FocusLayerInfo>()
            .reversed()) {
            if (viewModel.layerManager!!.findBackgroundLayer() == null && item is PictureLayerInfo) continue

            if (item is GroupLayerInfo) {
                continue
            }
            if (item.hitTest(hitPosition)) {
                return item
            }
        }
        return null
    }

    /**
     * Candidates are gathered on the calling thread, and then HitAlphaSelect runs on the GL
     * thread. hitTask is then called once on the main thread with the first accepted layer or
     * null, and not at all if the activity is destroyed by then.
     */
    fun hitAlphaSelectLayerInfo(hitPosition: FloatArray, hitTask: (FocusLayerInfo?) -> Unit) {
        val sortedLayers = findHitLayers(hitPosition)
        runOnGlThread(
            HitAlphaSelect(
                this,
                sortedLayers,
                hitTask,
                hitPosition
            )
        )
    }

    /**
     * 多选模式下的画布点击处理
     */
    fun onTapCanvasOnMultiSelectMode(downEvent: MotionEvent) {
        // The view coordinates of the touch are mapped into canvas coordinates before any hit
        // test.
        val hitPosition = floatArrayOf(downEvent.x, downEvent.y).also { invertPoint(it) }

        // 优先让手柄尝试处理点击事件
        if (primaryHandler.onTap(downEvent, downEvent)) return

        // Without a multi-select group a tap here only reaches the handles. With one, the hit
        // result goes to TapCanvasMultiSelectAction.
        viewModel.layerManager!!.groupLayerInfo?.let { groupLayer ->
            hitAlphaSelectLayerInfo(hitPosition, TapCanvasMultiSelectAction(groupLayer, this, hitPosition))

        }
    }

    /**
     * 普通模式下的画布点击处理
     */
    fun onTapCanvasOnNormalMode(downEvent: MotionEvent) {
        val hitPosition = floatArrayOf(downEvent.x, downEvent.y).also { invertPoint(it) }

        // Handle taps are tried only while a layer is focused, and a consumed tap skips layer
        // picking.
        if (focusedLayer != null && primaryHandler.onTap(downEvent, downEvent)) return

        // Branches are tried in order. With group G focused, tapping its member M focuses M.
        // Tapping M again takes the repeat branch, and tapping an ungrouped layer L falls to else
        // and focuses L. A member of an unfocused group focuses that whole group.
        hitAlphaSelectLayerInfo(hitPosition) { hitResult ->
            when {
                hitResult == null -> {
                    // 未命中任何图层，清空焦点
                    viewModel.layerManager!!.updateFocusLayer(null)
                }

                focusedLayer != null && !primaryHandler.onTap(
                    downEvent,
                    downEvent
                ) && hitResult.groupLayerInfo == focusedLayer -> {
                    // 在已有焦点的组内切换选择
                    touchState.push(true)
                    viewModel.layerManager!!.updateFocusLayer(hitResult)
                }

                focusedLayer != null && !primaryHandler.onTap(
                    downEvent,
                    downEvent
                ) && hitResult == focusedLayer -> {
                    // 重复点击同一图层
                    if (hitResult is TextLayerInfo) {
                        // A repeat tap on a text layer raises noStickFlagLiveData and leaves
                        // touchState untouched.
                        viewModel.noStickFlagLiveData.value = true
                    } else if (hitResult.groupLayerInfo != null) {
                        touchState.push(false)
                    } else {
                        touchState.push(false)
                    }
                }

                focusedLayer != null && focusedLayer == hitResult -> {
                    touchState.push(true)
                    viewModel.layerManager!!.updateFocusLayer(hitResult)
                }

                else -> {
                    touchState.push(true)
                    // A hit member of a group that is not focused selects the group first, so a
                    // second tap is needed to reach the member.
                    if (hitResult.groupLayerInfo != null) {
                        viewModel.layerManager!!.updateFocusLayer(hitResult.groupLayerInfo)
                    } else {
                        viewModel.layerManager!!.updateFocusLayer(hitResult)
                    }
                }
            }
        }
    }

    /**
     * 为当前选中图层重建装饰框并刷新画布。
     * 若未选中任何图层，则不做任何操作。
     */
    fun reattachCurrentLayer() {
        val activeLayer = viewModel.layerManager!!.focusLayerInfo
        if (activeLayer is FocusLayerInfo) {
            attachToDecorateFrame(activeLayer)
            invalidateCanvas()
        }
    }

    @UiThread
    fun invalidateCanvas() {
        // Calls invalidate() on the main thread and postInvalidate() elsewhere, refreshing both
        // the canvas container and the frame view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (canvasContainer as FrameLayout).invalidate()
            layerView.invalidate()
        } else {
            (canvasContainer as FrameLayout).postInvalidate()
            layerView.postInvalidate()
        }
    }

    override fun onActivate() {
        super.onActivate()
        // Registers a new LayerChangeListener on each activation. That listener is how
        // focusedLayer and the frame follow the layer manager's selection.
        viewModel.layerManager!!.addLayerCallback(LayerChangeListener())
    }

    /**
     * After the view matrix changes, both frame boxes are recomputed so the handles follow the
     * zoomed or panned canvas.
     */
    override fun applyMatrixToView(matrixBox: MatrixBox) {
        super.applyMatrixToView(matrixBox)
        primaryHandler.updateBoxRect()
        secondaryHandler.updateBoxRect()
        invalidateCanvas()
    }

    override fun createGestureListener(): GestureDetectorPro.GestureListenerGroup =
        object : GestureDetectorPro.GestureListenerGroup() {

            // After a long press, the scroll and pinch callbacks return true without acting. This
            // lasts until the next onMajorFingerDown clears the flag, which is set only outside
            // multi-select mode.
            var longPressed = false
            override fun onLongPress(downEvent: MotionEvent): Boolean {
                // In multi-select mode a long press acts like a tap. Otherwise, over a hit layer
                // while several focus layers exist, it creates a group, toggles the layer in it
                // and vibrates.
                if (viewModel.layerManager!!.groupLayerInfo != null) {
                    onTapCanvasOnMultiSelectMode(downEvent)
                } else {
                    val hitPosition = floatArrayOf(downEvent.x, downEvent.y).also { invertPoint(it) }
                    val hitResult = findHitLayer(hitPosition)
                    if (hitResult != null && viewModel.layerManager!!.hasMultipleFocusLayers()) {
                        viewModel.layerManager!!.setGroup()
                        viewModel.layerManager!!.toggleGroupMember(hitResult)

                        // 添加震动反馈
                        VibratorUtil.vibrate(30)
                    }
                    // The black cover and longPressed are applied even when nothing was hit.
                    primaryHandler.startBlackCover()
                    longPressed = true
                }
                return true
            }

            override fun onDoubleTap(
                firstEvent: MotionEvent?,
                secondEvent: MotionEvent?,
                thirdEvent: MotionEvent?
            ): Boolean {
                touchState.push(false)
                val totalPictureLayers = viewModel.layerManager!!.countPictureLayers()
                viewModel.pictureLayer.let {
                    // The mask submodule opens only in this case: the focused layer is the view
                    // model's picture layer, there is no multi-select group and touchState is
                    // idle. There must also be two or more picture layers, or at least one with a
                    // background layer. For example, one picture layer and no background opens
                    // nothing.
                    if (viewModel.pictureLayer == viewModel.layerManager!!.focusLayerInfo && ((totalPictureLayers > 1 || viewModel.layerManager!!.findBackgroundLayer() != null && totalPictureLayers >= 1) && viewModel.layerManager!!.groupLayerInfo == null && touchState.isIdle()))
                        it
                    else null
                }
                    ?.let { viewModel.subModuleLiveData.postValue(SubModuleEnum.Mask to null) }
                return true
            }

            // With a focused layer, adsorption snaps the layer, and its matrix is recomputed
            // against the rounded canvas size. Group bounds are refreshed, for a focused group
            // only on ACTION_UP. The frame and canvas then redraw, and a render is requested with
            // whether the event is ACTION_UP.
            override fun onGestureEnd(touchEvent: MotionEvent): Boolean = focusedLayer?.let {
                transformer.applyAdsorption()
                it.onUpdateMatrix(
                    canvasWidthValue.roundToInt(),
                    canvasHeightValue.roundToInt()
                )
                if (it is GroupLayerInfo) {
                    (it.takeIf { touchEvent.action == MotionEvent.ACTION_UP })?.let { it1 ->
                        it1.refreshGroupSizeAndPosition()
                        primaryHandler.focusInfo = it1
                    }
                } else {
                    it.groupLayerInfo?.refreshGroupSizeAndPosition()
                }
                primaryHandler.updateBoxRect()
                invalidateCanvas()
                viewModel.engine.requestRender(touchEvent.action == MotionEvent.ACTION_UP)
                true
            }.apply {
                // apply runs even when no layer is focused, so tLiveData is synced either way, and
                // it is written only when the value differs.
                if (viewModel.tLiveData.value != transformActive) {
                    viewModel.tLiveData.value = transformActive
                }
            } ?: false

            override fun onDoubleGestureMove(
                gestureScale: Float, gestureRotation: Float, focus: PointF
            ): Boolean {
                // A pinch is ignored after a long press or once a one-finger scroll owns the
                // sequence. Otherwise the pinch claims the sequence through doubleGestureStarted.
                if (longPressed || scrollActive) return true
                doubleGestureStarted = true
                return focusedLayer?.also { focusedLayer ->
                    transformActive = true
                    moveActive = true
                    isSelected = true
                    primaryHandler.locked = true
                    // The pivot is the center of the layer's (0, 0, width, height) rect mapped
                    // through its draw matrix. For example, a 200x100 layer translated by (50, 30)
                    // turns around (150, 80).
                    val boundingBox = RectF().apply {
                        set(0f, 0f, focusedLayer.width.toFloat(), focusedLayer.height.toFloat())
                    }
                    focusedLayer.drawMatrixBox.matrix.mapRect(boundingBox)
                    transformer.applyScaleRotate(
                        gestureScale,
                        gestureRotation,
                        boundingBox.centerX(),
                        boundingBox.centerY()
                    )
                    invalidateCanvas()
                } != null
            }

            override fun onMajorScroll(
                downEvent: MotionEvent,
                moveEvent: MotionEvent,
                deltaX: Float,
                deltaY: Float
            ): Boolean {
                // A started pinch or a long press blocks one-finger scrolling for the rest of the
                // sequence, mirroring the check in onDoubleGestureMove.
                if (longPressed || doubleGestureStarted) return true
                scrollActive = true
                if (focusedLayer != null) {
                    moveActive = true
                    transformActive = true
                    isSelected = true
                    // The handler gets the drag first, for example on a scale or rotate handle.
                    // Only when it declines does the layer itself pan.
                    if (!primaryHandler.onMajorScroll(
                            downEvent,
                            moveEvent,
                            deltaX,
                            deltaY
                        )
                    ) {
                        panBy(deltaX, deltaY)
                    }
                }
                return focusedLayer != null
            }

            // Clears scroll and pinch ownership and unlocks the handler. moveActive is left set,
            // so a moved layer records one history step here, and the flag is cleared at the next
            // finger down.
            override fun onMajorFingerUp(touchEvent: MotionEvent?): Boolean {
                isSelected = false
                scrollActive = false
                doubleGestureStarted = false
                primaryHandler.locked = false
                transformActive = false
                focusedLayer?.let {
                    primaryHandler.onMajorFingerUp(touchEvent)
                    if (moveActive) viewModel.pushHistoryStep()
                }
                return focusedLayer != null
            }

            override fun onScroll(
                scrollStartEvent: MotionEvent?,
                scrollEndEvent: MotionEvent?,
                deltaX: Float,
                deltaY: Float
            ): Boolean {
                if (longPressed) return true
                focusedLayer?.let {
                    // Pans only for multi-finger scrolls, and only after onMajorScroll has set
                    // scrollActive in this sequence.
                    if (scrollEndEvent!!.pointerCount > 1 && scrollActive) {
                        moveActive = true
                        transformActive = true
                        isSelected = true
                        panBy(deltaX, deltaY)
                    }
                }
                return focusedLayer != null
            }

            override fun onMajorFingerDown(downEvent: MotionEvent): Boolean {
                moveActive = false
                transformActive = false
                isSelected = false
                longPressed = false
                focusedLayer?.let {
                    // Rebinding at every touch down lets the transformer see the current layer
                    // list before any move in the sequence.
                    transformer.bindLayer(it, viewModel.layerManager!!.layerInfos)
                    primaryHandler.onMajorFingerDown(downEvent)
                }
                return focusedLayer != null
            }

            override fun onTap(downEvent: MotionEvent, upEvent: MotionEvent): Boolean {
                // Normal mode receives the up event and multi-select mode the down event, and the
                // tap is always reported as consumed.
                if (viewModel.layerManager!!.groupLayerInfo == null) onTapCanvasOnNormalMode(
                    upEvent
                ) else onTapCanvasOnMultiSelectMode(downEvent)
                return true
            }
        }

    override fun createLayerView(): View = FrameView(context)

    /**
     * 添加图片图层
     */
    fun addImageLayer(layerInfo: ImageLayerInfo) {
        // The layer is added, the state refreshed and a history step recorded, all before focus
        // moves to the new layer.
        viewModel.layerManager!!.addLayer(layerInfo)
        viewModel.updateLayerState()
        viewModel.pushHistoryStep()
        viewModel.layerManager!!.updateFocusLayer(layerInfo)
    }

    /**
     * 添加文本图层
     */
    fun addTextInfoAndRequestFocus(layerInfo: TextLayerInfo, afterCallBack: (() -> Unit)? = null) {
        // Focus waits for updateLayerState's callback and then a main-thread post. By then the
        // text layer's location has been computed from its layer node at the current canvas size,
        // and only after that do the focus change and afterCallBack run.
        viewModel.layerManager!!.addLayer(layerInfo)
        viewModel.updateLayerState {
            MainThread2.getHandler().post {
                layerInfo.updateLocationWithLayerNode(
                    canvasWidthValue.roundToInt(),
                    canvasHeightValue.roundToInt()
                )
                viewModel.layerManager!!.updateFocusLayer(layerInfo)
                afterCallBack?.invoke()
            }
        }
    }

    inner class LayerChangeListener : LayerCallback() {
        /**
         * Layers that are not FocusLayerInfo, and a PictureLayerInfo that is the first entry of
         * layerInfos, yield null. That clears both the frame and focusedLayer.
         */
        override fun onLayerSelected(layer: BaseLayerInfo?) {
            // 若选中的是可编辑图层，绑定到装饰框
            attachToDecorateFrame((layer as? FocusLayerInfo)?.takeIf { isNotBackgroundPicture(it) })

            focusedLayer = (layer as? FocusLayerInfo)?.takeIf {
                isNotBackgroundPicture(it)

            }
            // 若选中的是组内子图层，刷新组尺寸
            focusedLayer?.groupLayerInfo?.refreshGroupSizeAndPosition()
            invalidateCanvas()
        }

        override fun onLayerUpdated(layerInfo: BaseLayerInfo) {
            super.onLayerUpdated(layerInfo)
            // A change to a member of the currently focused group rebuilds that group's handles
            // and redraws.
            if (focusedLayer != null && layerInfo is FocusLayerInfo && layerInfo.groupLayerInfo == focusedLayer) {
                attachToDecorateFrame(focusedLayer)
                invalidateCanvas()
            }
        }

        /**
         * Both grouping and ungrouping rebuild the frame on the group, not on the layer passed in.
         */
        override fun onFocusLayerGrouped(
            layerInfo: FocusLayerInfo,
            groupLayerInfo: GroupLayerInfo
        ) {
            attachToDecorateFrame(groupLayerInfo)
        }

        override fun onFocusLayerUngrouped(
            layerInfo: FocusLayerInfo,
            groupLayerInfo: GroupLayerInfo
        ) {
            attachToDecorateFrame(groupLayerInfo)
        }
    }


    inner class FrameView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // Nothing is drawn while a picture transition is enabled. Otherwise boxes are drawn in
            // canvas coordinates by concatenating canvasInitMatrix.
            if (PictureTransitionView.isTransitionEnabled()) return
            canvas.save()
            canvas.concat(canvasInitMatrix.matrix)
            focusedLayer?.let { activeLayer ->
                if (activeLayer is GroupLayerInfo) {
                    // For a focused group, each member gets an outline. It is dashed at 1dp unless
                    // this group is the active multi-select group, in which case it is solid at
                    // 1.5dp.
                    activeLayer.subLayerInfos.forEach { entry ->
                        secondaryHandler.focusInfo = entry.first
                        if (viewModel.layerManager!!.groupLayerInfo != activeLayer) {
                            secondaryHandler.dashed = true
                            secondaryHandler.strokeWidth = ViewUtils.dpToPxF(1)
                        } else {
                            secondaryHandler.dashed = false
                            secondaryHandler.strokeWidth = ViewUtils.dpToPxF(1.5f)
                        }
                        secondaryHandler.handleInset = ViewUtils.dpToPxF(5)
                        secondaryHandler.updateBoxRect()
                        secondaryHandler.draw(canvas)
                    }
                } else if (activeLayer.groupLayerInfo != null) {
                    // For a member of a group with more than one member, a dashed outline (10dp
                    // inset) goes around the group and 5dp ones around the other members. The
                    // focused member gets the primary frame below.
                    if ((activeLayer.groupLayerInfo?.subLayerInfos?.size ?: 0) > 1) {
                        secondaryHandler.focusInfo = activeLayer.groupLayerInfo
                        secondaryHandler.handleInset = ViewUtils.dpToPxF(10)
                        secondaryHandler.dashed = true
                        secondaryHandler.strokeWidth = ViewUtils.dpToPxF(1)
                        secondaryHandler.updateBoxRect()
                        secondaryHandler.draw(canvas)

                        activeLayer.groupLayerInfo?.subLayerInfos?.forEach { entry ->
                            if (activeLayer != entry.first) {
                                secondaryHandler.focusInfo = entry.first
                                secondaryHandler.handleInset = ViewUtils.dpToPxF(5)
                                secondaryHandler.dashed = true
                                secondaryHandler.strokeWidth = ViewUtils.dpToPxF(1)
                                secondaryHandler.updateBoxRect()
                                secondaryHandler.draw(canvas)
                            }
                        }
                    }
                }
                // The primary frame is inset 10dp for an ungrouped layer and 5dp inside a group.
                // It is dashed and thin when the focused layer is the active multi-select group.
                if (activeLayer.groupLayerInfo == null) primaryHandler.handleInset =
                    ViewUtils.dpToPxF(10) else primaryHandler.handleInset = ViewUtils.dpToPxF(5)
                if (viewModel.layerManager!!.groupLayerInfo == activeLayer) {
                    primaryHandler.dashed = true
                    primaryHandler.strokeWidth = ViewUtils.dpToPxF(1)
                } else {
                    primaryHandler.dashed = false
                    primaryHandler.strokeWidth = ViewUtils.dpToPxF(1.5f)
                }
                primaryHandler.fitToBox = true
                primaryHandler.updateBoxRect()
                primaryHandler.draw(canvas)
            }
            canvas.restore()
        }
    }

    /**
     * TextHitTask, GroupHitTask and PixelHitTask share one body. Each passes its layer to hitTask
     * on the main thread unless the activity is destroyed.
     */
    private class TextHitTask(
        private val layerInfo: FocusLayerInfo,
        private val outer: HitAlphaSelect,
        private val timeoutMs: Int,
        private val sampleWidth: Int,
        private val sampleHeight: Int
    ) : Runnable {
        override fun run() {
            if (AppTools.isActivityDestroyed(outer.layer.context)) {
                return
            }
            outer.hitTask.invoke(layerInfo)
        }
    }

    private class GroupHitTask(
        private val layerInfo: FocusLayerInfo,
        private val outer: HitAlphaSelect,
        private val timeoutMs: Int,
        private val sampleWidth: Int,
        private val sampleHeight: Int
    ) : Runnable {
        override fun run() {
            if (AppTools.isActivityDestroyed(outer.layer.context)) {
                return
            }
            outer.hitTask.invoke(layerInfo)
        }
    }

    private class PixelHitTask(
        private val layerInfo: FocusLayerInfo,
        private val outer: HitAlphaSelect,
        private val timeoutMs: Int,
        private val sampleWidth: Int,
        private val sampleHeight: Int
    ) : Runnable {
        override fun run() {
            if (AppTools.isActivityDestroyed(outer.layer.context)) {
                return
            }
            outer.hitTask.invoke(layerInfo)
        }
    }

    /**
     * Walks the candidates on the GL thread and accepts the first match. A group counts only when
     * it is focused or holds the focus, a text layer is accepted when reached, and an image node
     * needs enough alpha at the tap. Other layers are skipped.
     */
    private class HitAlphaSelect(
        val layer: GestureLayer,
        private val layerInfos: List<FocusLayerInfo>,
        val hitTask: (FocusLayerInfo?) -> Unit,
        private val hitPosition: FloatArray
    ) : () -> Unit {
        override fun invoke() {
            findHit()
        }

        private fun findHit() {
            for (layerInfo in layerInfos) {
                if (layerInfo is GroupLayerInfo) {
                    if (layer.focusedLayer?.groupLayerInfo == layerInfo || layer.focusedLayer == layerInfo) {
                        val sampleWidth = 10
                        val sampleHeight = 10
                        // Every exit path binds framebuffer 0 before posting, restoring the
                        // default target after any read below.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                        MainThread2.runOnMainThread(
                            GroupHitTask(
                                layerInfo,
                                this@HitAlphaSelect,
                                400,
                                sampleWidth,
                                sampleHeight
                            )
                        )
                        return
                    }
                } else if (layerInfo is TextLayerInfo) {
                        val sampleWidth = 10
                        val sampleHeight = 10
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                        MainThread2.runOnMainThread(
                            TextHitTask(
                                layerInfo,
                                this@HitAlphaSelect,
                                400,
                                sampleWidth,
                                sampleHeight
                            )
                        )
                        return
                } else {
                    val node = layerInfo.layerNode
                    if (node is ImageLayerNode) {
                        // Reads the mask framebuffer, else the texture source's framebuffer. A
                        // node with neither is skipped.
                        var maskFbo = node.maskFbo

                        if (maskFbo == null) {
                            maskFbo = node.textureSource?.fboHandle
                        }

                        if (maskFbo != null) {
                            val position = FloatArray(2)
                            position[0] = hitPosition[0]
                            position[1] = hitPosition[1]

                            // The tap point is mapped into the layer's own pixel space with the
                            // inverse draw matrix, which is the space the framebuffer is read in.
                            layerInfo.drawMatrixBox.calculateInvertMatrix().mapPoints(position)
                            // 400 bytes hold 10x10 pixels at 4 RGBA bytes each.
                            val pixels = ByteBuffer.allocateDirect(400)
                            val sampleWidth = 10
                            val sampleHeight = 10
                            //读取点击位置附近10x10像素，取最大透明度
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, maskFbo!!.fboId)
                            // The read block starts 5 pixels back on each axis. For example, local
                            // (120.7, 40.2) reads a 10x10 block from (115, 35).
                            GLES20.glReadPixels(
                                (position[0] - sampleWidth / 2).toInt(),
                                (position[1] - sampleHeight / 2).toInt(),
                                sampleWidth,
                                sampleHeight,
                                GLES20.GL_RGBA,
                                GLES20.GL_UNSIGNED_BYTE,
                                pixels
                            )

                            val byteArray = pixels.array()
                            var maxAlpha = 0f
                            for (i in 0 until sampleWidth * sampleHeight) {
                                // Byte 3 of each RGBA pixel is its alpha, and the loop keeps the
                                // largest alpha found in the block.
                                val alpha = BitmapUtils.unsignedByteToFloat(byteArray[i * 4 + 3])
                                if (alpha > maxAlpha) {
                                    maxAlpha = alpha
                                }
                            }
                            pixels.clear()
                            // The layer is accepted once the strongest alpha reaches 0.25.
                            // Otherwise the loop moves on to the next candidate below it.
                            if (maxAlpha >= 0.25f) {
                                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                                MainThread2.runOnMainThread(
                                    PixelHitTask(
                                        layerInfo,
                                        this@HitAlphaSelect,
                                        400,
                                        sampleWidth,
                                        sampleHeight
                                    )
                                )
                                return
                            }
                        }
                    }
                }
            }

            // When no candidate is accepted, hitTask gets null on the main thread.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            MainThread2.runOnMainThread {
                if (AppTools.isActivityDestroyed(layer.context)) {
                    return@runOnMainThread
                }
                hitTask.invoke(null)
            }
        }
    }

    class TapCanvasMultiSelectAction(
        private val group: GroupLayerInfo,
        private val layer: GestureLayer,
        private val hitPosition: FloatArray
    ): (FocusLayerInfo?) -> Unit {

        /**
         * A hit layer goes to selectLayer. A miss outside the group's bounds clears the selection,
         * and a miss inside the bounds leaves it as is.
         */
        override fun invoke(layerInfo: FocusLayerInfo?) {
            if (layerInfo != null) {
                layer.studioViewModel.multiSelectHelper.selectLayer(layerInfo)
            } else if (!group.hitTest(hitPosition)) {
                //不在group范围内,且没有点击到选中的图层,清空选中图层
                layer.studioViewModel.multiSelectHelper.clearSelect()
            }
        }
    }

    /**
     * The premium corner button, whose onScaleChanged only raises finishDragEvent.
     * attachToDecorateFrame passes the same layer as both focusInfo and targetInfo.
     */
    class FinishDragAction(
        type: Int,
        stringRes: Int?,
        val focusInfo: FocusLayerInfo,
        val layer: GestureLayer,
        val targetInfo: FocusLayerInfo
    ) : CircleTextMarker(type, null, stringRes) {

        override fun onScaleChanged(curUserScale: Float, targetRelativeScale: Float) {
            layer.studioViewModel.finishDragEvent.value = true
        }
    }

    class LayerClickStatAction(
        type: Int,
        name: String?,
        val focusInfo: FocusLayerInfo,
        val layer: GestureLayer,
        val targetInfo: FocusLayerInfo
    ): CircleTextMarker(type,name) {
        /**
         * The edit-more button publishes the handler's focus points when they exist. It then logs
         * beauty_layer_clk with a type label chosen by focusInfo's class.
         */
        override fun onScaleChanged(curUserScale: Float, targetRelativeScale: Float) {
            val fs = layer.primaryHandler.getFocusPoints()
            if (fs != null) {
                layer.studioViewModel.focusPointsEvent.value = fs
            }
            //统计埋点
            val layerType = when(focusInfo) {
                is PictureLayerInfo -> "照片"
                is StickerLayerInfo -> "贴纸"
                is DoodleLayerInfo -> "涂鸦笔"
                is TextLayerInfo -> "文字"
                is GroupLayerInfo -> "多图层"
                else -> "其他"
            }
            AnalyticsAgent2.logSingleParamEvent("beauty_layer_clk","type",layerType)
        }
    }

    /** The align guides show while a layer is being moved. */
    val isGuideVisible: Boolean
        get() = moveActive

    /** Drops the gesture in progress (the layers are about to change under it). */
    fun cancelTouch() {
        // Unlike onMajorFingerUp, this also clears moveActive, so a later finger-up records no
        // history step for the dropped gesture.
        transformActive = false
        moveActive = false
        scrollActive = false
        doubleGestureStarted = false
    }

    /** What is selected on the canvas: a group of layers (multi-select) or one layer, and its box. */
    inner class SelectedLayer {
        /**
         * True only when the multi-select group has two or more members.
         */
        val isMultiSelected: Boolean
            get() = (viewModel.layerManager.groupLayerInfo?.subLayerInfos?.size ?: 0) > 1

        /**
         * The multi-select group's box is preferred over the focused layer's, and the result is
         * null when neither exists.
         */
        val selectionMatrix: MatrixBox?
            get() = (viewModel.layerManager.groupLayerInfo ?: focusedLayer)?.drawMatrixBox
    }

    val selectedLayer = SelectedLayer()

    /** False: taps and drags on the canvas no longer pick or move layers (the picture select view is up). */
    fun enableGesture(enable: Boolean) {
        // Disabling first drops the flags of the current gesture, then tells the container.
        if (!enable) cancelTouch()
        canvasContainer.setLayerGestureEnabled(this, enable)
    }

    /** The switch of the layers' touch handling on the canvas, as the style panel turns it off. */
    inner class TouchHelper {
        var isEnabled = true
            set(value) {
                // Every assignment reaches enableGesture, even one that repeats the current value.
                field = value
                enableGesture(value)
            }
    }

    val touchHelper = TouchHelper()

    /** The layer menu option picked on the canvas, by its case number (5: eraser), for the panel that carries it out. */
    val gestureStateEvent = NoStickLiveData<Int>()
}
