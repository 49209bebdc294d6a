/*
 * Lets the user drag a light-source indicator over the focused layer to place its shadow. The
 * indicator is kept inside a circle around the layer's center, and its direction snaps near
 * multiples of 45°. updateFocusLayer has to run first, because it sets the center and radius from
 * the layer's draw matrix. Each finger move clamps and snaps the point, stores it in
 * translateMatrix and indicatorPos, and reports it to positionListener. Finger-up reports the last
 * point again with finish set to true.
 */
package com.elrovio.studio.mixlayer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.layer.GestureDispatchLayer
import com.elrovio.util.ResourceUtil
import com.elrovio.util.VibratorUtil
import com.elrovio.util.common.GeometryUtils
import com.res.provider.ResDRAWABLE
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/**
 * 布置光源的阴影位置
 */
class ShadowPosLayer(ctx: Context) : GestureDispatchLayer(ctx), GestureDispatchLayer.GestureListener {

    inner class IndicatorView(context: Context) : View(context) {
        private var indicatorBitmap: Bitmap = ResourceUtil.getBitmap3(ResDRAWABLE.edit_icon_lightsource)
        private val drawMatrix = Matrix()

        override fun onDraw(canvas: Canvas) {
            canvas.concat(totalMatrix.matrix)
            canvas.concat(canvasInitMatrix.matrix)
            drawMatrix.reset()
            drawMatrix.postTranslate(
                -indicatorBitmap.width / 2f,
                -indicatorBitmap.height / 2f
            )
            // Dividing by both scales cancels the canvas zoom applied above, so the icon keeps a
            // constant on-screen size.
            drawMatrix.postScale(
                1f / totalScale / canvasInitMatrix.scale,
                1f / totalScale / canvasInitMatrix.scale
            )
            // atan2 gives 0° along +x, and 90 is added to that direction angle before rotating the
            // bitmap.
            drawMatrix.postRotate((angle + 90).toFloat())
            drawMatrix.postConcat(translateMatrix)
            canvas.drawBitmap(indicatorBitmap, drawMatrix, shadowPaint)
        }
    }

    init {
        addScrollListener(this, 0)
    }

    private var isDragging = false
    private val translateMatrix = Matrix()
    private val center = PointF()
    private var radius = 0f
    private val touchPoint = floatArrayOf(0f, 0f)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // With the guide enabled, the indicator starts invisible until setAnimationEnabled(true)
        // fades it in.
        if (StudioConfig.isNeedImageStyleGuide()) {
            alpha = 0
        } else {
            alpha = 255
        }
    }
    private val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        .apply {
            duration = 2000
            // repeatCount 2 means three 2000 ms fades from 0 to 255 alpha, 6 s in all.
            repeatCount = 2
            addUpdateListener { anim ->
                shadowPaint.alpha = (255f * (anim.animatedValue as Float)).toInt()
                layerView.invalidate()
            }
        }
    val indicatorPos = floatArrayOf(0f, 0f)
    private var angle = 0

    /**
     * 阴影坐标变化监听
     */
    var positionListener: ((x: Float, y: Float, finish: Boolean) -> Unit)? = null

    private fun updatePosition(xPos: Float, yPos: Float, centerX: Float, centerY: Float, finish: Boolean = false) {
        // A point outside the circle keeps its direction but is moved onto the rim at radius.
        val dis = if (isWithinRadius(xPos, yPos)) {
            GeometryUtils.getDistance(xPos, yPos, center.x, center.y)
        } else {
            radius
        }
        val arc = atan2((yPos - centerY).toDouble(), (xPos - centerX).toDouble()) // 弧度
        // atan2 yields −180..180°. For example, −43° snaps to −45° and 47° snaps to 45°.
        val angle = snapAngle((arc * 180 / PI).toInt()) // 角度
        val x = (centerX + dis * cos((angle) * PI / 180)).toFloat()
        val y = (centerY + dis * sin((angle) * PI / 180)).toFloat()
        translateMatrix.setTranslate(x, y)

        indicatorPos[0] = x
        indicatorPos[1] = y
        positionListener?.invoke(x, y, finish)
    }

    private fun isWithinRadius(xPos: Float, yPos: Float): Boolean {
        return power(xPos - center.x, 2) + power(yPos - center.y, 2) <= power(radius, 2)
    }

    private fun power(value: Float, power: Int): Float {
        return value.toDouble().pow(power.toDouble()).toFloat()
    }

    /**
     * 角度接近 45° 的整数倍时吸附过去，吸附到新角度时震动提示
     */
    private fun snapAngle(angle: Int, range: Int = 4): Int {
        // Snapping works on the absolute value, and the sign is restored afterwards. Zero is
        // treated as positive so that it does not divide by zero.
        val sign = if (angle == 0) 1 else angle / abs(angle)
        var result = angle
        var snapped = false
        // The first branch catches angles just past a multiple of 45, such as 47 (47 % 45 = 2).
        // The second catches angles just before one, such as 43 ((43 + 4) % 45 = 2, giving 47 / 45
        // * 45 = 45).
        if (abs(angle) % 45 <= range) {
            result = abs(angle) / 45 * 45 * sign
            snapped = true
        } else if ((abs(angle) + range) % 45 <= range) {
            result = (abs(angle) + range) / 45 * 45 * sign
            snapped = true
        }
        // this.angle is stored even when no snap happens. Vibration therefore fires only on
        // entering a new snap target, not on every move within it.
        if (snapped && this.angle != result) {
            VibratorUtil.vibrateLong()
        }
        this.angle = result
        return result
    }

    fun updateFocusLayer(focusLayerInfo: FocusLayerInfo, pos: FloatArray? = null) {
        val pointSet = floatArrayOf(
            focusLayerInfo.width / 2f, focusLayerInfo.height / 2f,
            focusLayerInfo.width.toFloat(), focusLayerInfo.height.toFloat()
        )
        focusLayerInfo.drawMatrixBox.matrix.mapPoints(pointSet)
        center.x = pointSet[0]
        center.y = pointSet[1]
        // The radius is the distance from the mapped center to the mapped bottom-right corner,
        // which is half the layer's on-screen diagonal.
        radius = GeometryUtils.getDistance(pointSet[0], pointSet[1], pointSet[2], pointSet[3])
        if (pos == null) {
            translateMatrix.setTranslate(center.x, center.y)
            indicatorPos[0] = center.x
            indicatorPos[1] = center.y
        } else {
            // A restored position sets the angle without snapping and without clamping it to the
            // radius.
            angle = (atan2((pos[1] - center.y).toDouble(), (pos[0] - center.x).toDouble()) * 180 / PI).toInt()
            translateMatrix.setTranslate(pos[0], pos[1])
            indicatorPos[0] = pos[0]
            indicatorPos[1] = pos[1]
        }
        layerView.postInvalidate()
    }

    fun setAnimationEnabled(enabled: Boolean) {
        if (enabled) {
            alphaAnimator.start()
        } else {
            shadowPaint.alpha = 255
            layerView.invalidate()
        }
    }

    override fun applyMatrixToView(matrixBox: MatrixBox) {
        layerView.postInvalidate()
    }

    override fun createLayerView(): View {
        return IndicatorView(context2)
    }

    override fun onFingerMove(xPos: Float, yPos: Float, motionEvent: MotionEvent) {
        isDragging = true
        touchPoint[0] = motionEvent.x
        touchPoint[1] = motionEvent.y
        // The raw event coordinates go through invertPoint instead of xPos/yPos before being
        // compared with center.
        invertPoint(touchPoint)
        updatePosition(touchPoint[0], touchPoint[1], center.x, center.y)
    }

    override fun onFingerUp(xPos: Float, yPos: Float, isClick: Boolean, isDoubleClick: Boolean, event: MotionEvent?) {
        // A tap with no move never sets isDragging, so it reports nothing. After a drag, the last
        // moved point is sent again with finish true.
        if (isDragging) {
            isDragging = false
            updatePosition(touchPoint[0], touchPoint[1], center.x, center.y, true)
        }
    }
}
