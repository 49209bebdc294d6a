package com.elrovio.studio.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import androidx.annotation.IntDef
import com.elrovio.studio.CircleTextMarker
import com.elrovio.studio.DecorateFrameGesture
import com.elrovio.studio.FrameHandle
import com.elrovio.studio.IconStrip
import com.elrovio.studio.ScaleGesture
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.gesture.GestureLayer
import com.elrovio.util.ViewUtils

/**
 * The decorate frame around the focused layer: its outline (solid or dashed), the corner handles
 * (delete, scale, rotate) and the strip of extra actions under it. Positions are worked out in the
 * gesture layer's touch coordinates: the layer's own bounds go through its draw matrix, then the
 * canvas's initial matrix (inner) and the total matrix (outer).
 */
class FocusBoxHandler(val attachLayer: GestureLayer) {

    /** Handle types: corners 0-3, the extra actions from 4 on (6 edit more, 8 premium). */
    @IntDef(0, 1, 2, 3, 4, 5, 6, 7, 8)
    @Retention(AnnotationRetention.SOURCE)
    annotation class HandleType

    companion object {
        val focusColor: Int = Color.WHITE

        /** The extras strip shows while a layer is focused, a strip exists and no pinch holds the box. */
        @JvmStatic
        fun isShowExtras(handler: FocusBoxHandler): Boolean =
            handler.focusInfo != null && !handler.locked && handler.extras.items.isNotEmpty()
    }

    /**
     * Setting a new layer recomputes the corners at once, so hit tests and drawing never use the
     * previous layer's box.
     */
    var focusInfo: FocusLayerInfo? = null
        set(value) {
            field = value
            updateBoxRect()
        }

    /** The focused layer's bounds in its own coordinates, grown by the handle inset. */
    val canvasBounds = RectF()
    var dashed = false
    var strokeWidth = ViewUtils.dpToPxF(1.5f)
    var handleInset = 0f
    var fitToBox = false
    var locked = false

    private val handles = mutableListOf<CircleTextMarker>()
    private val extras = IconStrip()
    private var activeHandle: CircleTextMarker? = null
    /**
     * Uptime in ms until which the box is dimmed. 0 means the cover never shows.
     */
    private var coverUntil = 0L
    /**
     * Corner x,y pairs in touch coordinates: top-left, top-right, bottom-right, bottom-left. A
     * handle's type picks its pair, so types 0-3 follow this order.
     */
    private val corners = FloatArray(8)
    private val viewBox = RectF()
    private val path = Path()
    private val tmpMatrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = focusColor
    }
    private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x55000000 }

    fun clearHandleCache() {
        // Only the extras strip is emptied; the corner handles stay.
        extras.items.clear()
        extras.clearRects()
    }

    fun clearHandleGroup() {
        handles.clear()
        // Dropping the active handle keeps a running drag from reaching a handle that was removed.
        activeHandle = null
    }

    fun addDeleteHandle(@HandleType pos: Int, onDelete: () -> Unit) {
        handles.add(object : FrameHandle(pos, "×", null) {
            override fun onScaleChanged(scaleX: Float, scaleY: Float) {
                // The delete handle acts through onScaleChanged, which a tap calls with (1, 1).
                onDelete()
            }
        })
    }

    /** A scale handle on the top-right corner; the box scales about the opposite corner. */
    fun setScaleCallback(callback: (Float, Float, Float) -> Unit) {
        // Only one scale handle is kept; setting a new callback replaces the earlier one.
        handles.removeAll { it is ScaleGesture }
        handles.add(ScaleGesture(this, 1, "⤢").apply {
            anchorIndex = 1
            setScaleListener { scale, x, y -> callback(scale, x, y) }
        })
    }

    fun addRotateHandle(@HandleType pos: Int, callback: (Float, Float, Float, Float) -> Unit) {
        handles.add(DecorateFrameGesture(this, pos, "↻").apply {
            setTransformCallback { scale, rotate, x, y -> callback(scale, rotate, x, y) }
        })
    }

    fun addHandles(vararg markers: CircleTextMarker) {
        extras.addItems(arrayOf(*markers))
    }

    fun startBlackCover() {
        coverUntil = SystemClock.uptimeMillis() + 300L
        attachLayer.invalidateCanvas()
        // The second redraw comes 20 ms after the cover ends, so the cover is removed even if
        // nothing else redraws.
        attachLayer.layerView.postDelayed({ attachLayer.invalidateCanvas() }, 320L)
    }

    /** Recomputes the bounds and the box's corners in touch coordinates from the focused layer. */
    fun updateBoxRect() {
        val info = focusInfo ?: return
        // handleInset is in touch pixels; dividing by the product of the three scales turns it
        // into layer units. Example: inset 12 at a combined scale of 2 gives 6 units. A zero scale
        // gives no inset instead of a division by zero.
        val layerScale = info.drawMatrixBox.scale * attachLayer.totalScale * attachLayer.canvasInitMatrix.scale
        val inset = if (layerScale > 0f) handleInset / layerScale else 0f
        canvasBounds.set(-inset, -inset, info.width + inset, info.height + inset)
        corners[0] = canvasBounds.left; corners[1] = canvasBounds.top
        corners[2] = canvasBounds.right; corners[3] = canvasBounds.top
        corners[4] = canvasBounds.right; corners[5] = canvasBounds.bottom
        corners[6] = canvasBounds.left; corners[7] = canvasBounds.bottom
        // The order matters: layer draw matrix first, then inner, then outer, the same path the
        // layer takes to the screen.
        info.drawMatrixBox.matrix.mapPoints(corners)
        attachLayer.innerMatrixBox.matrix.mapPoints(corners)
        attachLayer.outerMatrixBox.matrix.mapPoints(corners)
        // viewBox is the axis-aligned hull of the corners, which may be rotated. It only places
        // the extras strip.
        viewBox.set(corners[0], corners[1], corners[0], corners[1])
        for (i in 2 until 8 step 2) viewBox.union(corners[i], corners[i + 1])
    }

    /** The box's four corners in touch coordinates, or null with nothing focused. */
    fun getFocusPoints(): FloatArray? = if (focusInfo == null) null else corners.copyOf()

    /**
     * fitToBox centres the strip under the box; otherwise the strip's left edge meets the box's
     * left edge.
     */
    private fun stripLeft(): Float =
        if (fitToBox) viewBox.centerX() - extras.contentBounds.width() / 2 else viewBox.left

    /**
     * The strip sits one icon spacing below the lowest corner.
     */
    private fun stripTop(): Float = viewBox.bottom + IconStrip.getIconSpacing()

    private fun findHandle(x: Float, y: Float): CircleTextMarker? {
        if (focusInfo == null) return null
        handles.forEach {
            // A handle's type must be a corner 0-3, since it indexes the 8-entry corner array.
            val cx = corners[it.type * 2]
            val cy = corners[it.type * 2 + 1]
            val r = it.radius
            // Squared distances avoid a square root. Where circles overlap, the handle added first
            // wins.
            if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) return it
        }
        if (isShowExtras(this)) {
            // Strip item rects are relative to the strip origin, the same origin draw translates
            // to.
            val sx = x - stripLeft()
            val sy = y - stripTop()
            extras.items.forEach {
                if (extras.getItemRect(it.type).contains(sx, sy)) return it
            }
        }
        return null
    }

    /** A tap on a handle or an extra action runs it; true when one took the tap. */
    fun onTap(downEvent: MotionEvent, upEvent: MotionEvent): Boolean {
        val marker = findHandle(upEvent.x, upEvent.y) ?: return false
        // Scale and rotate handles work only by dragging. A tap on one is still reported as taken,
        // but nothing runs.
        if (marker !is ScaleGesture && marker !is DecorateFrameGesture) marker.onScaleChanged(1f, 1f)
        return true
    }

    fun onMajorFingerDown(downEvent: MotionEvent) {
        // Only scale and rotate handles become active. A press on delete or an extra leaves no
        // active handle, so the drag is not taken here.
        activeHandle = findHandle(downEvent.x, downEvent.y)?.takeIf { it is ScaleGesture || it is DecorateFrameGesture }
        activeHandle?.let {
            it.onTouchDown()
            it.onMove(downEvent.x, downEvent.y)
        }
    }

    /** A drag that started on a scale or rotate handle goes to it; true when one took it. */
    fun onMajorScroll(downEvent: MotionEvent, moveEvent: MotionEvent, deltaX: Float, deltaY: Float): Boolean {
        // false tells the caller that this scroll was not taken.
        val handle = activeHandle ?: return false
        handle.onTouchUp(moveEvent.x, moveEvent.y)
        return true
    }

    fun onMajorFingerUp(touchEvent: MotionEvent?) {
        // Every finger-up ends the handle drag.
        activeHandle = null
    }

    /** Draws on the gesture layer's canvas (canvas coordinates), switching to touch coordinates. */
    fun draw(canvas: Canvas) {
        if (focusInfo == null) return
        canvas.save()
        // Corners are in touch coordinates. With this concat order a point passes the outer
        // inverse first, then the inner inverse, which undoes updateBoxRect's last two steps.
        attachLayer.innerMatrixBox.matrix.invert(tmpMatrix)
        canvas.concat(tmpMatrix)
        attachLayer.outerMatrixBox.matrix.invert(tmpMatrix)
        canvas.concat(tmpMatrix)
        path.reset()
        path.moveTo(corners[0], corners[1])
        for (i in 2 until 8 step 2) path.lineTo(corners[i], corners[i + 1])
        path.close()
        // The fill shows only within the 300 ms set by startBlackCover.
        if (SystemClock.uptimeMillis() < coverUntil) canvas.drawPath(path, coverPaint.apply { style = Paint.Style.FILL })
        paint.strokeWidth = strokeWidth
        // Dash pattern: 4 dp drawn, 3 dp gap.
        paint.pathEffect = if (dashed) DashPathEffect(floatArrayOf(ViewUtils.dpToPxF(4), ViewUtils.dpToPxF(3)), 0f) else null
        canvas.drawPath(path, paint)
        // A locked box still draws its outline but hides the handles and the strip.
        if (!locked) {
            handles.forEach {
                canvas.save()
                // Each handle draws about its own origin, so moving the origin to the corner
                // centres it there.
                canvas.translate(corners[it.type * 2], corners[it.type * 2 + 1])
                it.draw(canvas)
                canvas.restore()
            }
            if (isShowExtras(this)) {
                canvas.save()
                canvas.translate(stripLeft(), stripTop())
                extras.drawItems(canvas)
                canvas.restore()
            }
        }
        canvas.restore()
    }
}
