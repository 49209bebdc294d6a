/*
 * Plays a left-to-right reveal transition. A sweep line moves across the canvas over 1333 ms. Left
 * of the line, the effect bitmap is drawn over the origin at an alpha set by progress. Right of
 * the line, only the origin shows, and a soft band trails the line. loadBlingTransition starts a
 * Glide load of an animated WebP, and only once it is ready does DrawableTarget start the sweep
 * and give the layer the drawable, which is centred on the line each frame. onActivate sizes the
 * rects and gradient from the canvas, and both bitmaps must be assigned before drawing begins.
 */
package com.elrovio.studio.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.elrovio.util.ViewUtils
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResDRAWABLE

class EffectTranslateLayer(context: Context) : ViewModelLayer(context) {

    /**
     * Screen-pixel width of the soft band. onActivate divides it by the canvas scale so the band
     * keeps this width on screen.
     */
    private val edgeWidthPx = DeviceUtils.dpToPx(20f)

    private var currentX = 0
    private var gradientWidth: Int = 0
    private val fullRect = Rect()
    private val leftRect = Rect()
    private val rightRect = Rect()
    private val gradientRect = Rect()
    private var animatedDrawable: WebpDrawable? = null

    private val multiplyPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }

    lateinit var originBitmap: Bitmap
    lateinit var effectBitmap: Bitmap

    var progress: Float = 0f
    private val alphaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animating: Boolean = false

    // Sweeps a vertical line across the canvas; the sparkle drawable is centred on that line.
    private fun startTranslateAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float

            val canvasWidth = this.canvasWidth.toInt()
            val yOffset = this.canvasHeight.toInt()

            // The line runs past the right edge by one band width. For example, with width 1000,
            // band 40 and value 0.5, currentX is 520. At 1.0 it is 1040, so the band fully leaves
            // the canvas.
            currentX = ((canvasWidth + gradientWidth) * animatedValue).toInt()
            // The clamp keeps left at most equal to right, so the origin-only area shrinks to
            // empty instead of inverting.
            fullRect.left = currentX.coerceAtMost(this.canvasWidth.toInt())
            leftRect.right = currentX.coerceAtMost(this.canvasWidth.toInt())

            rightRect.right = currentX
            // This is the band just behind the line. It is left unclamped because onDraw clips to
            // the canvas.
            rightRect.left = currentX - gradientWidth
            animatedDrawable?.let {
                try {
                    // Scales the drawable to the canvas height, keeps its aspect ratio and centres
                    // it on the line. For example, intrinsic 100x200 at height 800 gives a half
                    // width of 200.
                    it.setBounds(
                            currentX - it.intrinsicWidth * yOffset / it.intrinsicHeight / 2,
                            0,
                            currentX + it.intrinsicWidth * yOffset / it.intrinsicHeight / 2,
                            yOffset
                    )
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            layerView.invalidate()
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Hides the layer once the sweep finishes.
                layerView.alpha = 0f
                ViewUtils.gone(layerView)
            }
        })

        animator.duration = 1333
        animator.start()
    }

    fun loadBlingTransition() {
        val context = context
        if (context is Activity) {
            if (context.isDestroyed) return
        }
        Glide.with(context).load(ResDRAWABLE.bling_transition).into(DrawableTarget(this, layerView))
        // Set before the load completes. With currentX at 0 and leftRect empty, onDraw meanwhile
        // shows only the origin.
        animating = true
        layerView.invalidate()
    }

    override fun onActivate() {
        fullRect.set(0, 0, canvasWidth.toInt(), canvasHeight.toInt())
        leftRect.set(0, 0, 0, canvasHeight.toInt())
        rightRect.set(0, 0, 0, canvasHeight.toInt())

        gradientWidth = (edgeWidthPx / canvasInitMatrix.scale).toInt()

        // Under MULTIPLY the result alpha is the product of source and destination alpha. The
        // origin copied into the band therefore fades from transparent to opaque toward the line,
        // softening the edge over the effect.
        multiplyPaint.shader = LinearGradient(0f, 0f, gradientWidth.toFloat(), 0f,
                0x00ffffff,
                0xffffffff.toInt(),
                Shader.TileMode.CLAMP)
        // Anchored at x 0. onDraw translates it onto the band.
        gradientRect.set(0, 0, gradientWidth, canvasHeight.toInt())
    }

    override fun createLayerView(): View {
        return DrawTranslateView(context)
    }

    inner class DrawTranslateView(context: Context) : View(context) {

        override fun onDraw(canvas: Canvas?) {
            // Nothing is painted until a load has been requested.
            if (!animating) {
                return
            }
            canvas?.apply {
                concat(canvasInitMatrix.matrix)
                clipRect(0f, 0f, canvasWidth, canvasHeight)

                // Origin right of the sweep line, effect blended over the origin left of it.
                alphaPaint.alpha = 255
                // Origin on both sides. Only the left part is then covered by the effect.
                drawBitmap(originBitmap, fullRect, fullRect, alphaPaint)
                drawBitmap(originBitmap, leftRect, leftRect, alphaPaint)
                // Progress 0..1 maps to alpha 0..255. For example, 0.5 gives 127.
                alphaPaint.alpha = (progress * 255).toInt()
                drawBitmap(effectBitmap, leftRect, leftRect, alphaPaint)

                // An offscreen layer limited to the band, so the multiply only affects the origin
                // copied into it.
                val saveLayer = saveLayer((currentX - gradientWidth) * 1f,
                        0f,
                        currentX * 1f,
                        canvasHeight,
                        null,
                        Canvas.ALL_SAVE_FLAG)
                drawBitmap(originBitmap, rightRect, rightRect, null)

                translate((currentX - gradientWidth) * 1f, 0f)
                drawRect(gradientRect, multiplyPaint)
                // Also undoes the translate, so the drawable below is drawn in canvas coordinates.
                restoreToCount(saveLayer)

                animatedDrawable?.draw(this)
            }
        }
    }

    class DrawableTarget(private val layer: EffectTranslateLayer, view: View) : CustomViewTarget<View, Drawable>(view) {

        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The cast assumes the loaded resource is an animated WebP.
            val animDrawable = resource as WebpDrawable
            // The callback ignores requests, so the drawable is repainted only when the sweep
            // invalidates layerView.
            animDrawable.callback = DrawableCallback()
            animDrawable.setLoopCount(1)
            animDrawable.setVisible(true, true)
            animDrawable.start()

            // The drawable is assigned right after the sweep starts, so later sweep updates
            // position it.
            layer.startTranslateAnimation()
            layer.animatedDrawable = animDrawable
        }

        override fun onResourceCleared(placeholder: Drawable?) {

        }

        class DrawableCallback : Drawable.Callback {

            override fun invalidateDrawable(who: Drawable) {}

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {

            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {

            }
        }
    }
}
