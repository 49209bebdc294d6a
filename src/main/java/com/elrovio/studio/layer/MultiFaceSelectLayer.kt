/*
 * Draws face ovals over the photo viewport and lets the user tap one to select it. onActivate
 * builds one FaceOval per detected face, and isLayerEnabled switches gestures, visibility and the
 * selection tip together. A tap is mapped into viewport coordinates, tested against the ovals and
 * passed to viewModel.selectFace. The view model's selectedFaceEvent then updates the highlights,
 * while a missed tap starts a breath animation that briefly darkens the viewport.
 * isIndexSelectable filters both hit-testing and drawing, so subclasses can hide faces from both
 * at once.
 */
package com.elrovio.studio.layer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.elrovio.studio.GestureDetectorPro
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.StudioConfig
import com.elrovio.util.ResourceUtil
import com.res.provider.ResSTRING
import java.util.LinkedList

open class MultiFaceSelectLayer(context: Context) : OwnerBoundLayer(context) {
    private var faceSelectMode: Boolean = false
    private val faceOvals = LinkedList<FaceOval>()
    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        // Only a starting value, since onDraw overwrites alpha from animFraction on every frame.
        alpha = 51
    }
    private var animFraction = 0f
    // Briefly darkens everything outside the faces to hint that a face must be tapped.
    private val breathAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
        duration = 1000
        // One repeat means the 0→1→0 cycle plays twice, two seconds in total.
        repeatCount = 1
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            // Halving the value caps animFraction at 0.5, so onDraw's alpha peaks at (255 *
            // 0.5).toInt() = 127.
            animFraction = it.animatedValue as Float * 0.5f
            layerView.invalidate()
        }
    }

    override fun onActivate() {
        with(viewModel.detectData.faceDataBox) {
            // Ovals are rebuilt from the current faces on every activation.
            faceOvals.clear()
            for (i in 0 until faceCount) {
                // Only the oval at the view model's current faceIndex starts highlighted.
                faceOvals.add(FaceOval(faceData, i, viewPortWidth, viewPortHeight, viewPortRectF).apply {
                    isHighlighted = i == faceIndex
                })
            }
        }
        layerView.invalidate()
        isLayerEnabled = true
    }

    override fun applyMatrixToView(matrixBox: MatrixBox) {
        super.applyMatrixToView(matrixBox)
        layerView.postInvalidate()
    }

    override fun createGestureListener() = object : GestureDetectorPro.GestureListenerGroup() {
        override fun onSingleTap(downEvent: MotionEvent, upEvent: MotionEvent): Boolean {
            if (!isEnable) {
                return false
            }
            val point = floatArrayOf(downEvent.x, downEvent.y)
            // Touch coordinates are in view space and are inverted here into the viewport space
            // the ovals use.
            invertPointToViewPort(point)
            for ((index, faceOval) in faceOvals.withIndex()) {
                // The first matching oval in list order wins, so overlapping faces resolve to the
                // lower index.
                if (faceOval.containsPoint(point) && isIndexSelectable(index)) {
                    // Tapping the face that is already selected consumes the tap but does not
                    // reselect it or clear the tip.
                    if (viewModel.selectedFaceIndex != index) {
                        viewModel.selectFace(index)
                        viewModel.tipsEvent.setValue(null)
                        StudioConfig.setClickedMultiFace(true)
                    }
                    return true
                }
            }
            // Repeated misses do not restart a running animation, and the tap is consumed either
            // way.
            if (!breathAnimator.isRunning) {
                breathAnimator.start()
            }
            return true
        }
    }

    override fun createLayerView() = DrawTranslateView(context2)

    override var isLayerEnabled: Boolean
        get() = faceSelectMode
        set(enable) {
        // The tip changes only on a real transition: it is shown when enabling before any
        // multi-face click and cleared otherwise.
        if (enable != faceSelectMode) {
            if (enable && !StudioConfig.hasClickedMultiFace()) {
                viewModel.tipsEvent.value = ResourceUtil.getString(ResSTRING.tap_to_select_face)
            } else {
                viewModel.tipsEvent.value = null
            }
        }

        // These run even when the value is unchanged, so gestures and visibility are always
        // reapplied.
        faceSelectMode = enable
        isGestureEnabled = enable
        isViewVisible = enable
    }

    override fun onCreateHook() {
        viewModel.tipsEvent.value = null
    }

    override fun initOwners(storeOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner) {
        // Highlights follow this event instead of onSingleTap, so selections made elsewhere also
        // redraw the ovals.
        viewModel.selectedFaceEvent.observe(lifecycleOwner, Observer {
            for ((index, faceOval) in faceOvals.withIndex()) {
                faceOval.isHighlighted = (viewModel.selectedFaceIndex == index)
                layerView.invalidate()
            }
        })
    }

    @SuppressLint("ViewConstructor")
    inner class DrawTranslateView(context: Context) : View(context) {

        override fun onDraw(canvas: Canvas?) {
            canvas ?: return
            canvas.translate(viewPortLeft, viewPortTop)
            canvas.clipRect(0f, 0f, viewPortWidth, viewPortHeight)
            // The dark fill and the oval masks share this offscreen layer and are composited
            // together only at restoreToCount.
            val saveIndex = canvas.saveLayer(0f, 0f, viewPortWidth, viewPortHeight, null, Canvas.ALL_SAVE_FLAG)
            facePaint.apply { alpha = (255 * animFraction).toInt() }
            canvas.drawPaint(facePaint)
            for ((index, faceOval) in faceOvals.withIndex()) {
                if (isIndexSelectable(index)) {
                    faceOval.drawOvalMask(canvas)
                }
            }
            canvas.restoreToCount(saveIndex)
            // Outlines are drawn after the layer is restored, so the mask pass does not touch
            // them.
            for ((index, faceOval) in faceOvals.withIndex()) {
                if (isIndexSelectable(index)) {
                    faceOval.drawOutline(canvas, totalScale)
                }
            }
        }

    }


    /**
     * By default every face is selectable, and overrides exclude faces from both tapping and
     * drawing.
     */
    open fun isIndexSelectable(index: Int) = true

}
