/*
 * Draws a movable marker inside a viewport. The marker is a large ring that shrinks toward a small
 * filled dot and, once the shrink finishes, turns into a four-line cross. Gesture callbacks write
 * a clamped x,y into one shared array, report it to positionListener and flip circleMode. A scroll
 * resets the ring to full size, and a finished lift animates it down. The inner view reads the
 * same fields on every onDraw and divides each size by totalScale. When hintEnabled is set, it
 * also dims the view and draws a hint string below the marker.
 */
package com.elrovio.studio.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import com.elrovio.studio.MatrixBox
import com.elrovio.util.ResourceUtil
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResSTRING

class DispersionLayer(context: Context) : GestureDispatchLayer(context), GestureDispatchLayer.GestureListener {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth = DeviceUtils.dpToPx(1f)
    /**
     * Starting ring radius, 15% of the shorter screen side (a 1080 px side gives 162 px). A scroll
     * restores it, and the hint text offset uses it.
     */
    private val initialRadius = DeviceUtils.getMinScreenSide() * 0.15f
    private var currentRadius = initialRadius
    private val targetRadius = DeviceUtils.dpToPx(5f)
    private val lineLength = DeviceUtils.dpToPx(3.5f)

    /**
     * Holds x,y in viewport coordinates, read by both gestures and drawing. The listener gets this
     * same array each time, so later moves overwrite what it holds.
     */
    private val position = FloatArray(2)

    /**
     * When true, the ring and dot are drawn; when false, the cross is drawn. It turns false only
     * at the end of the shrink animation.
     */
    private var circleMode = true

    // 当position发生了变化，通知外界position的变化
    var positionListener: ((position: FloatArray) -> Unit)? = null

    /**
     * Keeps the point inside the viewport. For example, with a width of 1000, x 1200 becomes 1000
     * and x -5 becomes 0.
     */
    private fun FloatArray.clampToBounds() {
        this[0] = this[0].coerceAtMost(viewPortWidth).coerceAtLeast(0f)
        this[1] = this[1].coerceAtMost(viewPortHeight).coerceAtLeast(0f)
    }

    override fun onActivate() {
        position[0] = viewPortWidth / 2
        position[1] = viewPortHeight / 2
    }

    override fun applyMatrixToView(matrixBox: MatrixBox) {
        super.applyMatrixToView(matrixBox)
        layerView.postInvalidate()
    }

    override fun createLayerView(): View {
        return DrawPathView(context2)
    }

    override fun onFingerDown(x: Float, y: Float, event: MotionEvent) {
        if (hintEnabled) {
            position[0] = x
            position[1] = y
            position.clampToBounds()
            positionListener?.invoke(position)
            circleMode = true
        }
    }

    override fun onFingerMove(x: Float, y: Float, event: MotionEvent) {
        position[0] = x
        position[1] = y
        position.clampToBounds()
        positionListener?.invoke(position)
    }

    override fun onFingerScroll(x: Float, y: Float, event: MotionEvent) {
        position[0] = x
        position[1] = y
        position.clampToBounds()
        positionListener?.invoke(position)
        circleMode = true
        // Listeners are removed before cancel because cancel also fires onAnimationEnd. Without
        // this, a pending end listener would switch to the cross right after this reset. The
        // update listener is separate and stays attached.
        animator.removeAllListeners()
        animator.cancel()
        currentRadius = initialRadius
    }

    override fun onFingerUp(x: Float, y: Float, isDragged: Boolean, isFinished: Boolean, event: MotionEvent?) {
        if (isFinished) {
            position[0] = x
            position[1] = y
            position.clampToBounds()
            positionListener?.invoke(position)
            animator.removeAllListeners()
            animator.cancel()
            // The shrink starts from currentRadius, so an interrupted shrink continues from the
            // ring's present size.
            animator.setFloatValues(currentRadius, targetRadius)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    circleMode = false
                    layerView.invalidate()
                }
            })
            animator.start()
        }
    }

    private val textPaint: TextPaint = TextPaint().apply {
        textSize = DeviceUtils.dpToPx(13f)
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    /**
     * One animator is reused for every shrink. Its update listener is attached once here and
     * survives removeAllListeners.
     */
    private val animator = ValueAnimator().apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            currentRadius = value
            layerView.invalidate()
        }
    }

    var hintEnabled = false
        set(value) {
            field = value
            layerView.invalidate()
        }

    init {
        setScrollEnabled(true)
        addScrollListener(this, 0)
    }

    inner class DrawPathView(context: Context) : View(context) {

        override fun onDraw(canvas: Canvas?) {
            canvas?.apply {
                if (hintEnabled) {
                    // Dimming is drawn before translate and clipRect, so it covers the whole view
                    // and not only the viewport.
                    drawColor(0x80000000.toInt())
                }
                translate(viewPortLeft, viewPortTop)
                clipRect(0f, 0f, viewPortWidth, viewPortHeight)

                if (hintEnabled) {
                    // The text size and the drop below the marker (ring radius plus 20dp) are both
                    // divided by totalScale.
                    textPaint.textSize = DeviceUtils.dpToPx(13f) / totalScale
                    drawText(
                        ResourceUtil.getString(ResSTRING.move_circle_to_try),
                        position[0],
                        position[1] + (initialRadius + DeviceUtils.dpToPxInt(20f)) / totalScale,
                        textPaint
                    )
                }

                if (circleMode) {
                    strokePaint.strokeWidth = strokeWidth / totalScale
                    strokePaint.style = Paint.Style.STROKE
                    strokePaint.color = 0x7DFFFFFF
                    drawCircle(position[0], position[1], currentRadius / totalScale, strokePaint)
                    strokePaint.strokeWidth = strokeWidth / totalScale
                    strokePaint.color = 0xCCFFFFFF.toInt()
                    strokePaint.style = Paint.Style.STROKE
                    // A fixed inner ring at targetRadius, which the animated ring shrinks onto.
                    drawCircle(position[0], position[1], targetRadius / totalScale, strokePaint)
                    strokePaint.color = 0x7DFFFFFF
                    strokePaint.style = Paint.Style.FILL
                    // The fill radius is targetRadius minus half the stroke, for example 5dp -
                    // 0.5dp = 4.5dp, which reaches the inner edge of the stroked ring.
                    drawCircle(
                        position[0],
                        position[1],
                        (targetRadius - strokeWidth / 2) / totalScale,
                        strokePaint
                    )
                } else {
                    strokePaint.strokeWidth = strokeWidth / totalScale
                    strokePaint.style = Paint.Style.STROKE
                    strokePaint.color = 0x7DFFFFFF
                    strokePaint.strokeCap = Paint.Cap.ROUND
                    // Each segment runs from l to 2l away from the centre along one axis, leaving
                    // a gap in the middle. With 3.5dp and totalScale 1, each one spans 3.5dp to
                    // 7dp.
                    val l = lineLength / totalScale
                    drawLine(position[0], position[1] - l, position[0], position[1] - 2 * l, strokePaint)
                    drawLine(position[0], position[1] + l, position[0], position[1] + 2 * l, strokePaint)
                    drawLine(position[0] - l, position[1], position[0] - 2 * l, position[1], strokePaint)
                    drawLine(position[0] + l, position[1], position[0] + 2 * l, position[1], strokePaint)
                }
            }
        }
    }
}
