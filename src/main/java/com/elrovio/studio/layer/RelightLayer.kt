/*
 * Draws a light-source icon over the detected face and lets the user drag it within a circle
 * around that face. updateFaceData anchors the light at the first face, and it must run after
 * createLayerView has loaded lightBitmap. Each drag goes through updateLightPosition, which clamps
 * the light, then builds lightMatrix from a Camera tilt, a scale and translations. DrawPathView
 * draws the bitmap with that matrix. lightPaint's alpha controls visibility: finger gestures and
 * the hint animator both write it.
 */
package com.elrovio.studio.layer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import com.elrovio.camera.data.FaceDataHolder
import com.elrovio.util.ResourceUtil
import com.res.provider.ResDRAWABLE
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class RelightLayer(context: Context) : GestureDispatchLayer(context), GestureDispatchLayer.GestureListener {

    private val lightMatrix = Matrix()
    private val lightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = 0 }
    private val camera = Camera()

    /**
     * Radius in view pixels that the light may move from faceCenter. It stays 0 until a face is
     * found.
     */
    private var faceRadius: Float = 0f


    private val lightPosition = PointF()
    /**
     * These positions are top-left corners of the bitmap. faceCenter is the face's center shifted
     * back by half the bitmap size.
     */
    private val faceCenter = PointF()
    private val touchPoint = PointF()
    private val bitmapOffset = PointF()
    private val bitmapCenter = PointF()


    lateinit var faceDataBox: FaceDataHolder
    lateinit var lightBitmap: Bitmap

    var onLightMoved: ((x: Float, y: Float) -> Unit)? = null

    /**
     * Does nothing when no face is detected. For example, a normalized face width of 0.2 in a
     * 1000-pixel-wide viewport gives faceRadius = 0.2 × 1000 / 2 × 1.5 = 150.
     */
    fun updateFaceData(faceDataBox: FaceDataHolder) {
        this.faceDataBox = faceDataBox

        if (faceDataBox.faceCount > 0) {
            val faceRect = faceDataBox.faceData.getNormalizedFaceRect(0)

            bitmapCenter.set(lightBitmap.width / 2f, lightBitmap.height / 2f)
            bitmapOffset.set(bitmapCenter)
            faceCenter.set(
                faceRect.centerX() * viewPortWidth - bitmapCenter.x,
                faceRect.centerY() * viewPortHeight - bitmapCenter.y
            )
            lightPosition.set(faceCenter)
            touchPoint.set(faceCenter)
            faceRadius = (faceRect.width() * viewPortWidth / 2) * 1.5f
        }
    }

    /**
     * Fades alpha 0 → 255 → 0 over 800 ms. With repeatCount 1 this pulse plays twice.
     */
    private val animator =
        ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f).apply {
            duration = 800
            repeatCount = 1
            addUpdateListener { animation ->
                lightPaint.alpha = (255 * (animation.animatedValue as Float)).toInt()
                layerView.invalidate()
            }
        }

    init {
        addScrollListener(this, 0)
    }


    /**
     * Moves the light by the finger's change since touchPoint, relative to where the light is now.
     */
    fun updateLightPosition(touchX: Float, touchY: Float) {
        val offsetX = touchX - touchPoint.x
        val offsetY = touchY - touchPoint.y

        val newX = lightPosition.x + offsetX
        val newY = lightPosition.y + offsetY

        var x = newX - faceCenter.x
        var y = newY - faceCenter.y

        val currentAngle = atan2(y.toDouble(), x.toDouble()).toFloat() * 180f / Math.PI.toFloat()

        // Keep the light within faceRadius of the face center
        if (sqrt(x * x + y.toDouble() * y).toFloat() > faceRadius) {
            val angle = currentAngle * Math.PI.toFloat() / 180f
            x = faceRadius * cos(angle.toDouble()).toFloat()
            lightPosition.x = x + faceCenter.x
            y = faceRadius * sin(angle.toDouble()).toFloat()
            lightPosition.y = y + faceCenter.y
        } else {
            lightPosition.x = newX
            lightPosition.y = newY
        }

        // Tilt grows with the offset and reaches 80° for an offset equal to faceRadius along one
        // axis. Y is negated for the Camera because its y axis points the other way from the
        // view's.
        val degreeFactor = 80f / faceRadius
        // save and restore around the rotations keep them from piling up on the shared Camera
        // between calls.
        camera.save()
        camera.rotateY(degreeFactor * x)
        camera.rotateX(-degreeFactor * y)
        camera.translate(lightPosition.x, -lightPosition.y, 0f)
        camera.getMatrix(lightMatrix)

        // Shrink the light the farther it is from the face center
        val startScale = 1f
        val targetScale = 0.2f
        // Scale runs from 1 at the center down to 0.8 at the edge. For example, a distance of 100
        // with radius 100 gives 1 − 1 × 0.2 = 0.8.
        var pivotScale =
            startScale - sqrt(x * x + y.toDouble() * y).toFloat() / faceRadius * targetScale
        lightMatrix.preTranslate(
            -bitmapOffset.x - lightPosition.x,
            -bitmapOffset.y - lightPosition.y
        )
        lightMatrix.preScale(pivotScale, pivotScale)
        // Stores half of the scaled bitmap size. The preTranslate above reads the value left by
        // the previous call.
        bitmapOffset.x = pivotScale * bitmapCenter.x
        bitmapOffset.y = pivotScale * bitmapCenter.y
        lightMatrix.postTranslate(bitmapCenter.x + lightPosition.x, bitmapCenter.y + lightPosition.y)

        camera.restore()
        layerView.invalidate()
    }

    /**
     * Passes the light's own position as the touch. When touchPoint equals lightPosition, as
     * updateFaceData leaves them, the offset is zero and only the matrix is rebuilt.
     */
    fun playHintAnimation(animating: Boolean) {
        val (x, y) = lightPosition
        updateLightPosition(x, y)
        if (animating) {
            animator.start()
        } else {
            lightPaint.alpha = 255
            layerView.invalidate()
        }
    }


    override fun createLayerView(): View {
        lightBitmap = ResourceUtil.getBitmap3(ResDRAWABLE.selfie_light_source_icon)
        return DrawPathView(context2)
    }

    /**
     * touchPoint is updated after the move so that the next move uses only the new delta. The
     * callback gets the offset divided by faceRadius, which keeps each value within −1..1. A light
     * at the right edge reports (1, 0).
     */
    override fun onFingerMove(x: Float, y: Float, event: MotionEvent) {
        updateLightPosition(x, y)
        touchPoint.set(x, y)
        onLightMoved?.invoke(
            (lightPosition.x - faceCenter.x) / faceRadius,
            (lightPosition.y - faceCenter.y) / faceRadius
        )
    }

    /**
     * Re-anchors the drag at this point, stops any hint pulse and shows the light fully.
     */
    override fun onFingerScroll(x: Float, y: Float, event: MotionEvent) {
        touchPoint.set(x, y)
        animator.cancel()
        lightPaint.alpha = 255
    }

    override fun onFingerUp(
        x: Float,
        y: Float,
        isMoved: Boolean,
        isScrolled: Boolean,
        event: MotionEvent?
    ) {
        // Hides the light whenever the finger lifts.
        lightPaint.alpha = 0
    }

    inner class DrawPathView(context: Context) : View(context) {
        /**
         * Draws in viewport coordinates and clips to the viewport, so the light never paints
         * outside the image area.
         */
        override fun onDraw(canvas: Canvas?) {
            canvas?.let {
                it.translate(viewPortLeft, viewPortTop)
                it.clipRect(0f, 0f, viewPortWidth, viewPortHeight)
                it.drawBitmap(lightBitmap, lightMatrix, lightPaint)
            }
        }
    }
}
