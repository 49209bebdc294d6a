/*
 * A FrameLayout that stacks layer views (a GL surface layer, then a gesture layer, then any added
 * later), fits a canvas of canvasWidth by canvasHeight pixels into its own size, and draws snap
 * and grid guides on top. Once both the view size and the canvas size are nonzero, relayout
 * computes the letterboxed viewport and canvasInitMatrix, lays out every layer and applies the
 * stored padding as panelAdjustMatrix. Touches go through touchDispatcher to stateController,
 * whose listener stores the gesture result as containerMatrix. updateTotalMatrix then composes it
 * with panelAdjustMatrix and pushes the result to each layer.
 */
package com.elrovio.studio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.UiThread
import com.elrovio.studio.gesture.GestureLayer
import com.elrovio.studio.layer.BaseLayer
import com.elrovio.studio.layer.GlSurfaceLayer
import com.elrovio.studio.layer.Position
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.GeometryUtils
import com.res.provider.ResCOLOR
import java.util.LinkedList
import kotlin.math.abs

/**
 * @Desc Studio 主要的view容器
 */
class StudioCanvasContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**获取Container内容展示Rect*/
    var viewPortRectF = RectF()

    /**
     * Viewport edges are set by relayout and stay zero until it first runs; the difference is
     * truncated to an Int.
     */
    val viewPortHeight: Int
        get() = (viewPortBottom - viewPortTop).toInt()

    val viewPortWidth: Int
        get() = (viewPortRight - viewPortLeft).toInt()

    //外边距默认值
    var currentPaddingBottom = 0f
    /**
     * Both paddings are stored by setContainerPadding, so calls that rely on the default arguments
     * reuse the last values.
     */
    var currentPaddingRight = 0f

    //layers
    private val layers: MutableList<BaseLayer> = LinkedList()

    //当前焦点图层
    var currentFocusLayer: BaseLayer? = null

    //view port
    var viewPortLeft = 0f
    var viewPortRight = 0f
    var viewPortBottom = 0f
    var viewPortTop = 0f

    //画布大小
    var canvasWidth = 0
    /**
     * Both sizes stay zero until setCanvasSize; isLayoutReady needs them nonzero before anything
     * is laid out.
     */
    var canvasHeight = 0

    //是否有背景
    var hasBackground = false

    //对齐线两端指示标记的长度
    val lineIndicatorHeight = ViewUtils.dpToPx(3)
    //对齐线相对原位置的偏移
    val lineIndicatorPadding = ViewUtils.dpToPx(3)

    //创建是否初始化
    private var initialized = false

    /**
     * 矩阵处理实体
     */
    private val stateController = object : ZoomGestureHandler() {}

    /** 容器手势矩阵*/
    var containerMatrix = MatrixBox()

    /**矩阵拖动管理*/
    var panelAdjustMatrix = MatrixBox()

    /*gl渲染图层*/
    val glLayer: GlSurfaceLayer = GlSurfaceLayer(context)


    /** 最外圈矩阵，包括 最外圈拖动 + 缩放后 的矩阵*/
    var totalMatrix = MatrixBox()

    /** 画布初始矩阵，画布适配到view port的缩放与平移*/
    var canvasInitMatrix = MatrixBox()

    /** 手势事件处理层*/
    val gestureLayer: GestureLayer = GestureLayer(context)

    /**
     * Built in init from stateController, after the two built-in layers have registered their
     * gesture listeners.
     */
    private val touchDispatcher: GestureDetectorPro

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Guides are drawn after super.draw, so they sit above every child layer view.
        drawGuides(canvas, focusGestureHelper)
    }

    /**
     * Read from gestureLayer on every access rather than cached.
     */
    private val focusGestureHelper: AlignAdsorptionHelper
        get() = gestureLayer.transformer

    init {

        // Added first, so the GL layer is the bottom child and the gesture layer sits above it;
        // later layers added without an index go above both.
        addLayer(glLayer)
        addLayer(gestureLayer)

        clipChildren = false
        clipToPadding = false
        // A ViewGroup without a background may skip draw() when willNotDraw is set, so this keeps
        // the draw override, and with it the guides, running.
        setWillNotDraw(false)

        touchDispatcher = GestureDetectorPro(stateController)

    }

    /**
     * 添加Layer
     */
    @UiThread
    fun addLayer(layer: BaseLayer, index: Int = -1) {
        // The layer is bound before its view is added and before onActivate.
        layer.bindContainer(this)

        // An index of -1 or one at or past the end appends. The same index is used for the list
        // and the child views, so their order matches. Example: with [glLayer, gestureLayer],
        // index 1 puts the new layer between them.
        if (index != -1 && index < layers.size) {
            layers.add(index, layer)
            addView(layer.layerView, index)
        } else {
            layers.add(layer)
            addView(layer.layerView)
        }

        //初始化
        layer.onActivate()
        // Each added layer's listener is registered, so stateController passes gestures to it.
        stateController.addGestureListener(layer.gestureListener)

        // A layer added after layout gets the current viewport, canvas size and totalMatrix at
        // once, because relayout reruns only on a size change.
        if (isLayoutReady()) {
            layer.onDrag(viewPortLeft, viewPortTop, viewPortRight, viewPortBottom)
            layer.onSizeChanged(canvasWidth, canvasHeight)
            layer.applyMatrixToView(totalMatrix)
        }
    }


    /**
     * Maps the area left after the right and bottom padding back through the inverse of
     * panelAdjustMatrix. It rounds that area outward and hands it to stateController together with
     * viewPortRectF.
     */
    private fun updateViewPort() {
        //更新底部margin
        val bound = RectF(
            0f,
            0f,
            width - currentPaddingRight,
            height - currentPaddingBottom
        )
        // Example: if panelAdjustMatrix only scaled by 0.5, a bound of (0,0,1000,1500) would map
        // to (0,0,2000,3000).
        panelAdjustMatrix.calculateInvertMatrix().mapRect(bound)

        //计算出来当前Margin区域内的 content area
        val contentBound = Rect()
        // roundOut widens to whole pixels, so the integer bound covers the whole float area.
        bound.roundOut(contentBound)

        stateController.updateContentBound(contentBound, viewPortRectF)
    }


    /**
     * Each layer gets the viewport edges and then the canvas size, the same order addLayer uses.
     */
    private fun layoutLayers() {
        //初始layer
        layers.forEach {
            it.onDrag(viewPortLeft, viewPortTop, viewPortRight, viewPortBottom)
            it.onSizeChanged(canvasWidth, canvasHeight)
        }
    }

    private fun updateTotalMatrix() {
        //1. 首先拖动所有layer
        totalMatrix.set(panelAdjustMatrix)
        // panelAdjustMatrix is copied in first and containerMatrix is pre-concatenated onto it, so
        // the gesture transform sits inside the panel adjustment.
        totalMatrix.preConcat(containerMatrix)

        //2.应用到各个layer的view中
        layers.forEach {
            it.applyMatrixToView(totalMatrix)
        }

        // Runs last because the content bound depends on panelAdjustMatrix.
        updateViewPort()
    }


    /**
     * One paint is shared by the grid, the dashes and the align lines. Stroke width and color are
     * reassigned before use and carry over between calls.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = ViewUtils.dpToPxF(1f)
        color = 0x80ffff00.toInt()
        style = Paint.Style.STROKE
    }

    private val linePath = Path()

    /**
     * 绘制对齐辅助线
     */
    private fun drawGuides(canvas: Canvas, bigMatrixHelper: AlignAdsorptionHelper) {
        // Guide coordinates are in canvas pixels: the canvas is mapped by totalMatrix and then
        // canvasInitMatrix before anything is drawn.
        if (gestureLayer.isGuideVisible) {
            canvas.save()
            canvas.concat(totalMatrix.matrix)
            canvas.concat(canvasInitMatrix.matrix)

            /*背景网格辅助*/
            drawGrid(canvas)

            //绘制内部线
            val drawColor = ResCOLOR.color_ffff00
            // Snap, guide and handle points use the same color; only the handle lines pass a 2 dp
            // gap.
            bigMatrixHelper.snapPoints.forEach { point ->
                drawAlignLine(
                    canvas,
                    point,
                    color = ResourceUtil.getColor(drawColor)
                )
            }

            //绘制外部线
            bigMatrixHelper.guidePoints.forEach { point ->
                drawAlignLine(
                    canvas,
                    point,
                    color = ResourceUtil.getColor(drawColor)
                )
            }

            //绘制handle的辅助线
            bigMatrixHelper.handlePoints.forEach {
                drawAlignLine(
                    canvas,
                    it,
                    color = ResourceUtil.getColor(drawColor),
                    gapLength = ViewUtils.dpToPx(2).toFloat()
                )
            }

            // Balances the save above, so the concatenated matrices end here.
            canvas.restore()
        }
    }

    /**
     * 绘制九宫格辅助线
     */
    private fun drawGrid(canvas: Canvas, scale: Float = totalMatrix.scale * canvasInitMatrix.scale) {
        // Dividing by the combined scale keeps dash length and stroke fixed on screen. Example: 12
        // px for 4 dp at scale 2 gives 6 canvas px, which shows as 12 screen px.
        val interval = ViewUtils.dpToPx(4) / scale
        // 调节线的宽度，让它显得细一点。
        paint.strokeWidth = ViewUtils.dpToPxF(0.5f) / scale

        // 画2条垂直线。
        drawDashedLine(
            canvas, (canvasWidth / 3f), 0f, (canvasWidth / 3f),
            canvasHeight.toFloat(), interval, interval
        )
        // Lines sit at thirds of the canvas; for a width of 900 they fall at x = 300 and x = 600.
        drawDashedLine(
            canvas, (canvasWidth * 2 / 3f), 0f, (canvasWidth * 2 / 3f),
            canvasHeight.toFloat(), interval, interval
        )

        // 画2条水平线。
        drawDashedLine(
            canvas, 0f, (canvasHeight / 3f), canvasWidth.toFloat(), (canvasHeight / 3f),
            interval, interval
        )
        drawDashedLine(
            canvas, 0f, (canvasHeight * 2 / 3f), canvasWidth.toFloat(), (canvasHeight * 2 / 3f),
            interval, interval
        )
    }

    /**
     * 绘制虚线
     */
    private fun drawDashedLine(
        canvas: Canvas, sx: Float, sy: Float, ex: Float, ey: Float, dashVal: Float,
        gapVal: Float, color: Int = 0x80FFFFFF.toInt()
    ) {
        // dirX is only ever compared with 0: zero means a vertical line (sx == ex); anything else
        // is drawn along x.
        val dirX = when {
            sx < ex -> {
                -1
            }
            sx == ex -> {
                0
            }
            else -> {
                1
            }
        }

        // d is the signed extent along the drawing axis; only its absolute value is used.
        val d = if (dirX == 0) ey - sy else ex - sx
        val length = abs(d)
        // count is the number of whole dash-plus-gap periods and offset is the remainder. Example:
        // length 100, dash 10, gap 10 gives count 5 and offset 0.
        var count = (length / (dashVal + gapVal)).toInt()
        var offset = length % (dashVal + gapVal)
        // A remainder larger than one gap is split between the two ends. Otherwise one period is
        // given up and remainder plus dash is split. In the example, count becomes 4 and offset
        // (0+10)/2 = 5.
        if (offset > gapVal) {
            offset = (offset - gapVal) / 2
        } else {
            // When count is 0 and the remainder is no more than a gap, offset stays the whole
            // length. The two end pieces then overlap and the line comes out solid.
            if (count != 0) {
                count--
                offset = (offset + dashVal) / 2
            }
        }
        // 画start处产生的余数部分。
        paint.color = color
        // Both ends get a piece of length offset, so the pattern is symmetric. In the example the
        // ends are 0 to 5 and 95 to 100.
        canvas.drawLine(sx, sy, if (dirX == 0) sx else (sx + offset), if (dirX == 0) (sy + offset) else sy, paint)
        canvas.drawLine(if (dirX == 0) ex else (ex - offset), if (dirX == 0) (ey - offset) else ey, ex, ey, paint)

        // 为实虚线赋值。
        for (i in 0 until count) {
            val tmpSx =
                if (dirX == 0) sx else (sx + offset + gapVal + (i * (dashVal + gapVal)))
            val tmpSy =
                if (dirX == 0) (sy + offset + gapVal + (i * (dashVal + gapVal))) else sy
            canvas.drawLine(
                tmpSx, tmpSy, if (dirX == 0) tmpSx else (tmpSx + dashVal),
                if (dirX == 0) (tmpSy + dashVal) else tmpSy, paint
            )
        }
    }

    /**
     * 绘制对齐线
     */
    private fun drawAlignLine(
        canvas: Canvas,
        point: AlignAdsorptionHelper.AlignPoint,
        scale: Float = totalMatrix.scale * canvasInitMatrix.scale,
        color: Int = 0xFFFFFFFF.toInt(),
        dashLength: Float = ViewUtils.dpToPxF(4),
        gapLength: Float = ViewUtils.dpToPxF(4)
    ) {
        // linePath is shared, so it is cleared before every point.
        linePath.reset()

        // Points that are not selected draw nothing at all.
        if (point.isSelected) {
            paint.strokeWidth = ViewUtils.dpToPxF(1f) / scale

            var startX = point.startPoint.x
            var startY = point.startPoint.y
            var endX = point.endPoint.x
            var endY = point.endPoint.y

            // A non-null flag shifts the line sideways by lineIndicatorPadding screen pixels. A
            // vertical line moves +x when true and -x when false; a horizontal line moves -y when
            // true and +y when false. Diagonal lines are not shifted.
            point.flag?.let {
                val dir = if (it) 1 else -1
                if (point.startPoint.x == point.endPoint.x) {
                    startX += lineIndicatorPadding / scale * dir
                    endX = startX
                } else if (point.startPoint.y == point.endPoint.y) {
                    startY -= lineIndicatorPadding / scale * dir
                    endY = startY
                }
            }

            linePath.moveTo(startX, startY)
            linePath.lineTo(endX, endY)

            // The dashed branch uses the point's unshifted endpoints; the solid branch draws
            // linePath with the shifted ones.
            if (point.isVisible()) {
                drawDashedLine(
                    canvas,
                    point.startPoint.x,
                    point.startPoint.y,
                    point.endPoint.x,
                    point.endPoint.y,
                    dashLength / scale,
                    gapLength / scale,
                    color
                )
            } else {
                paint.color = color
                canvas.drawPath(linePath, paint)
            }

            // Flagged lines get perpendicular end ticks lineIndicatorHeight screen pixels long,
            // centred on the shifted ends; duration is half that length.
            if (point.flag != null) {
                val duration = lineIndicatorHeight / scale / 2f
                if (point.startPoint.x == point.endPoint.x) {
                    //竖向线段
                    canvas.drawLine(startX - duration, startY, startX + duration, startY, paint)
                    canvas.drawLine(endX - duration, endY, endX + duration, endY, paint)
                } else if (point.startPoint.y == point.endPoint.y) {
                    //横向线段
                    canvas.drawLine(startX, startY - duration, startX, startY + duration, paint)
                    canvas.drawLine(endX, endY - duration, endX, endY + duration, paint)
                }
            }

        }
    }

    /** [setContainerPadding] under the names the page's observers and callbacks call it by. */
    fun applyContainerPadding(
        paddingRight: Float = currentPaddingRight,
        paddingBottom: Float = currentPaddingBottom,
        animate: Boolean = true,
        callback: (() -> Unit)? = null
    ) = setContainerPadding(paddingRight, paddingBottom, animate, callback)

    /**
     * Forwards unchanged to setContainerPadding, like applyContainerPadding.
     */
    fun applyContainerPaddingDefaults(
        paddingRight: Float = currentPaddingRight,
        paddingBottom: Float = currentPaddingBottom,
        animate: Boolean = true,
        callback: (() -> Unit)? = null
    ) = setContainerPadding(paddingRight, paddingBottom, animate, callback)

    /**
     * 设置container边距
     */
    fun setContainerPadding(
        paddingRight: Float = currentPaddingRight,
        paddingBottom: Float = currentPaddingBottom,
        animate: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        // Stored before the matrix is computed, so later default-argument calls and relayout reuse
        // them.
        currentPaddingBottom = paddingBottom
        currentPaddingRight = paddingRight

        // The canvas size is the content that is fitted into the view minus the padding.
        val targetMatrix = computeFitMatrix(paddingRight, paddingBottom, canvasWidth, canvasHeight)
        if (animate) {
            // totalMatrix is recomposed in onEnd; the callback runs on both end and cancel.
            panelAdjustMatrix.animateToMatrix(
                targetMatrix,
                duration = 300L,
                onEnd = {
                    updateTotalMatrix()
                    callback?.invoke()
                },
                onCancel = callback
            )
        } else {
            // The non-animated path sets the matrix, recomposes and calls back synchronously.
            panelAdjustMatrix.set(targetMatrix)
            updateTotalMatrix()
            callback?.invoke()
        }
    }



    /**
     * 设置画布大小
     */
    fun setCanvasSize(newWidth: Int, newHeight: Int) {
        // Both values are set before relayout, which returns early while either is still zero.
        canvasWidth = newWidth
        canvasHeight = newHeight

        relayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // View resizes take the same relayout path as canvas resizes.
        relayout()
    }

    private fun relayout() {
        if (!isLayoutReady()) return

        //重新调节org点的位置
        val tmpScale: Float = if (width * canvasHeight > height * canvasWidth) {
            viewPortTop = 0f
            viewPortBottom = height.toFloat()

            val scale = height.toFloat() / canvasHeight
            viewPortLeft = (width.toFloat() - canvasWidth * scale) / 2f
            viewPortRight = (width.toFloat() + (canvasWidth * height) / canvasHeight) / 2f
            scale
        } else {
            // Otherwise the width is filled. Example: view 1080×1920 with canvas 1000×1000 gives
            // scale 1.08, top 420 and bottom 1500.
            val scale = width.toFloat() / canvasWidth
            viewPortTop = (height - canvasHeight * scale) / 2f
            viewPortBottom = (height.toFloat() + canvasHeight * scale) / 2f
            viewPortLeft = 0f
            viewPortRight = width.toFloat()
            scale
        }

        viewPortRectF.set(
            viewPortLeft,
            viewPortTop,
            viewPortRight,
            viewPortBottom
        )

        // Scale and then translate, so canvas (0,0) lands on the viewport's top-left corner. In
        // the first example, (500,1000) lands at (1020,1920).
        canvasInitMatrix.reset()
        canvasInitMatrix.postScale(tmpScale)
        canvasInitMatrix.postTranslate(viewPortLeft, viewPortTop)
        updateViewPort()

        // Set again on every relayout; each gesture result becomes containerMatrix and is
        // recomposed into totalMatrix.
        stateController.setMatrixChangeListener(object : ZoomGestureHandler.MatrixChangeListener {
            override fun onMatrixChanged(matrix: MatrixBox) {
                containerMatrix = matrix
                updateTotalMatrix()
            }
        })


        // Layers are laid out after canvasInitMatrix and viewPortRectF are current.
        layoutLayers()

        // The redraw is skipped while PictureTransitionView reports transitions as enabled.
        if (!PictureTransitionView.isTransitionEnabled()) {
            postInvalidate()
        }

        // The stored padding is reapplied without animation, so panelAdjustMatrix fits the new
        // size and totalMatrix reaches the layers.
        setContainerPadding(animate = false)

        //标记布局已初始化
        initialized = true
    }

    private fun isLayoutReady(): Boolean {
        // All four sizes must be nonzero; addLayer, relayout and onTouchEvent depend on this.
        return width != 0 && height != 0 && canvasWidth != 0 && canvasHeight != 0
    }


    /**
     * stateController 调用类
     */
    fun setTransformMatrix(matrixBox: MatrixBox) {
        // stateController handles the matrix; any resulting change comes back through the listener
        // set in relayout.
        stateController.applyMatrix(matrixBox)
    }

    /**
     * 设置当前是否触发手势
     */
    fun setGestureEnabled(enable: Boolean = true) {
        if (enable) {
            stateController.enableGesture()
        } else {
            stateController.disableGesture()
        }
    }


    @UiThread
    fun removeLayer(layer: BaseLayer) {
        // Clearing focus first keeps currentFocusLayer from pointing at a removed layer.
        if (layer == currentFocusLayer) {
            currentFocusLayer = null
        }

        //移除view
        removeView(layer.layerView)
        // Removal mirrors addLayer in reverse: view, list entry, deactivation, then the gesture
        // listener.
        layers.remove(layer)
        //移除layer
        layer.onDeactivate()
        //移除手势监听
        stateController.removeGestureListener(layer.gestureListener)
    }

    /***
     * 获取position变换矩阵
     * @param isfoused 是否居中显示
     * @param minRadio 缩放比例
     */
    fun computePositionMatrix(
        contentWidth: Int,
        contentHeight: Int,
        isfoused: Boolean = false,
        minRadio: Float = 0.25f
    ): MatrixBox {
        // A placement is built in view coordinates by Position. It is then carried into canvas
        // coordinates through the inverses of containerMatrix and canvasInitMatrix.
        val gestureMatrix = MatrixBox()
        //计算偏移
        val position = Position()
        //设置最小缩放比
        position.ratio = minRadio

        // A focused placement is centred; otherwise both offsets come from the range below.
        if(isfoused){
            position.centerOffset.x = 0.5f
            position.centerOffset.y = 0.5f
        }else{
            //           获取<当前缩放>偏移，范围[0.3,0.7]
            val offx = (0.3f - 0.5f) * viewPortRectF.width().div(width).times(containerMatrix.scale)
                .coerceAtMost(1f) + 0.5f
            // Each bound moves 0.2 from the centre, scaled by the viewport's share of the view
            // times the zoom, capped at 1. Example: share 0.5 at zoom 1 gives 0.4 and 0.6, and
            // both x and y use these two bounds.
            val offy = (0.7f - 0.5f) * viewPortRectF.height().div(height).times(containerMatrix.scale)
                .coerceAtMost(1f) + 0.5f

            position.centerOffset.x = GeometryUtils.randomInRange(offx, offy)
            position.centerOffset.y = GeometryUtils.randomInRange(offx, offy)
        }

        gestureMatrix.set(position.toMatrixBox(contentWidth, contentHeight, width, height))
        // The inverse gesture matrix is applied first and the inverse canvas fit second, which
        // reverses how canvas points reach the screen.
        gestureMatrix.postConcat(containerMatrix.calculateInvertMatrixBox())
        gestureMatrix.postConcat(canvasInitMatrix.calculateInvertMatrixBox())

        return gestureMatrix
    }

    fun computeFocusMatrix(contentWidth: Int, contentHeight: Int): MatrixBox {
        val gestureMatrix = MatrixBox()

        // The zoomed viewport size, capped at the view size, is the visible area the content is
        // sized against.
        val originViewWidth =
            (viewPortWidth * containerMatrix.scale).coerceAtMost(width.toFloat())
        val originViewHeight =
            (viewPortHeight * containerMatrix.scale).coerceAtMost(height.toFloat())


        val position = Position()
        var length = 2f / 3f
        val scaleRatio =
            if (originViewHeight * contentWidth < originViewWidth * contentHeight) {
                originViewHeight * length * contentWidth / contentHeight / width
            } else {
                originViewWidth * length / width
            }
        position.ratio = scaleRatio
        position.centerOffset.x = 0.5f
        position.centerOffset.y = 0.5f

        // Centred placement is converted to canvas coordinates the same way as in
        // computePositionMatrix.
        gestureMatrix.set(position.toMatrixBox(contentWidth, contentHeight, width, height))
        gestureMatrix.postConcat(containerMatrix.calculateInvertMatrixBox())
        gestureMatrix.postConcat(canvasInitMatrix.calculateInvertMatrixBox())

        return gestureMatrix
    }


    fun computeFitMatrix(
        paddingRight: Float,
        paddingBottom: Float,
        contentWidth: Int,
        contentHeight: Int
    ): MatrixBox {
        // src is the whole view; bound is the view minus padding.
        val src = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bound = RectF(
            0f,
            0f,
            width - paddingRight,
            height - paddingBottom.coerceAtLeast(0f)
        )

        val relativeRect = GeometryUtils.getCenterFitRect(
            width,
            height,
            contentWidth,
            contentHeight
        )

        val gestureMatrix = MatrixBox()
        val originMatrix = Matrix()
        // originMatrix fits the content rect into the whole view and diffMatrix fits it into the
        // padded bound.
        originMatrix.setRectToRect(relativeRect, src, Matrix.ScaleToFit.CENTER)

        val diffMatrix = Matrix()
        diffMatrix.setRectToRect(relativeRect, bound, Matrix.ScaleToFit.CENTER)

        gestureMatrix.set(originMatrix)
        // The result undoes the full-view fit and applies the padded fit. With zero padding the
        // two matrices are equal and the result is an identity.
        val invertMatrixBox = gestureMatrix.calculateInvertMatrix()
        invertMatrixBox.postConcat(diffMatrix)
        gestureMatrix.set(invertMatrixBox)

        return gestureMatrix
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Before layout, touches are refused so no gesture starts against zero-sized matrices.
        if (event == null || !isLayoutReady()) return false

        touchDispatcher.onTouchEvent(event)
        // Returning true keeps the rest of the gesture's events coming here.
        return true
    }

    // Members the page and the sub-functions call (studiocore).

    /** Set while a sub-function edits the picture: the layers can't be picked or moved on the canvas. */
    var isEditMode = false
        /**
         * Only setEditMode changes it.
         */
        private set

    fun setEditMode(edit: Boolean) {
        isEditMode = edit
        // Any touch in progress on the gesture layer is cancelled whenever the mode is set.
        gestureLayer.cancelTouch()
    }

    /** False: the canvas can't be moved or zoomed (a transition or a preview runs over it); its layers, a function's brush among them, still take their touches. */
    fun setTouchEnabled(enable: Boolean) = setGestureEnabled(enable)

    /** The canvas keeps [top] free above it and [bottom] below it (the bars and the bottom panel). */
    fun updateCanvasMargin(top: Float = viewPortTop, bottom: Float = currentPaddingBottom, animate: Boolean = true) {
        // viewPortTop is overwritten directly and is recomputed by the next relayout.
        viewPortTop = top
        setContainerPadding(currentPaddingRight, bottom, animate)
    }

    /** Back to the fit of the whole canvas, undoing the zoom and pan of the user. */
    fun restoreMatrix() {
        setTransformMatrix(MatrixBox())
    }

    /** The canvas size, in canvas pixels. */
    fun canvasSize(): android.graphics.Point = android.graphics.Point(canvasWidth, canvasHeight)

    /** A formula's canvas: [contentRect] gives the canvas size, and the layers are laid out again in it. */
    fun updateLayout(contentRect: Rect, displayRect: Rect) {
        // setCanvasSize reruns relayout with contentRect's width and height.
        setCanvasSize(contentRect.width(), contentRect.height())
    }

    /** Takes [layer]'s gestures in or out of the canvas's touch handling. */
    fun setLayerGestureEnabled(layer: BaseLayer, enable: Boolean) {
        // The listener is always removed first and added back only when enabling, so each call
        // starts from the listener being out.
        stateController.removeGestureListener(layer.gestureListener)
        if (enable) stateController.addGestureListener(layer.gestureListener)
    }
}
