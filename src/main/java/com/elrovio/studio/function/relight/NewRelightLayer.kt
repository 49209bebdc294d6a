/*
 * Shows a light-source icon over the image and lets the user drag it by moving the bound LightOrb.
 * Finger moves report progress through callback(false), and lifting a finger reports
 * callback(true). The icon's visibility comes only from highlightPaint's alpha: the pulse
 * animation fades it, scrolling or disabling the pulse sets it fully opaque, and finger up hides
 * it. Gestures and drawing do nothing until bindLightSource supplies a non-null orb.
 */
package com.elrovio.studio.function.relight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.elrovio.studio.layer.GestureDispatchLayer
import com.elrovio.util.ResourceUtil
import com.res.provider.ResDRAWABLE

class NewRelightLayer(context: Context) : GestureDispatchLayer(context), GestureDispatchLayer.GestureListener {

    private var lightSource: LightOrb? = null
    var callback: ((isFinish: Boolean) -> Unit)? = null

    lateinit var lightBitmap: Bitmap
    private val bounds = RectF()
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = 0 }

    init {
        addScrollListener(this, 0)
    }

    /**
     * The values 0→1→0 over 800 ms, played twice because repeatCount is 1, fade the icon in and
     * out twice in 1600 ms, with a redraw on every frame.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
        duration = 800
        repeatCount = 1
        addUpdateListener {
            highlightPaint.alpha = (255f * (it.animatedValue as Float)).toInt()
            layerView.invalidate()
        }
    }

    fun bindLightSource(source: LightOrb?) {
        lightSource = source
    }

    override fun createLayerView(): View {
        lightBitmap = ResourceUtil.getBitmap(ResDRAWABLE.edit_icon_lightsource)
        return DrawPathView(context)
    }

    fun setPulseEnabled(enabled: Boolean) {
        if (enabled) {
            animator.start()
        } else {
            animator.cancel()
            highlightPaint.alpha = 255
            layerView.invalidate()
        }
    }

    /**
     * Moves the orb to the touch point and records it in dragStart before reporting the drag as
     * unfinished.
     */
    override fun onFingerMove(x: Float, y: Float, motionEvent: MotionEvent) {
        lightSource?.run {
            moveTo(x, y)
            dragStart.set(x, y)
            callback?.invoke(false)
        }
    }

    override fun onFingerScroll(x: Float, y: Float, motionEvent: MotionEvent) {
        lightSource?.run {
            dragStart?.set(x, y)
        }
        animator.cancel()
        highlightPaint.alpha = 255
    }

    override fun onFingerUp(x: Float, y: Float, isResponseLost: Boolean, isMutiFingers: Boolean, event: MotionEvent?) {
        // An alpha of 0 hides the icon on the next redraw.
        highlightPaint.alpha = 0
        callback?.invoke(true)
    }

    inner class DrawPathView(context: Context) : View(context) {

        override fun onDraw(canvas: Canvas) {
            // Shifts to the viewport origin, then applies the orb's matrix.
            canvas.translate(viewPortLeft, viewPortTop)
            lightSource?.run {
                canvas.concat(transformMatrix)
                // The icon fills a box from the origin to twice the center, so a center of (40,30)
                // gives an 80×60 box.
                bounds.set(0f, 0f, center.x * 2, center.y * 2)
                canvas.drawBitmap(lightBitmap, null, bounds, highlightPaint)
            }
        }
    }
}
