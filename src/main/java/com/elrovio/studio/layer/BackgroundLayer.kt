/*
 * Shows a background behind the other layers: it holds a background type and an optional texture,
 * and it repaints its BackgroundView whenever either one changes. A texture's bitmap is loaded on
 * a worker by TextureLoader, then applied on the main thread by BitmapApplier. The layer is hidden
 * while the contrast view model reports a press. DEFAULT_TYPE is built once in the companion and
 * is shared by every instance.
 */
package com.elrovio.studio.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.easyeditor.entity.CropEnum
import com.elrovio.repository.child.TextureRepository
import com.elrovio.studio.component.ContrastComponent
import com.elrovio.studio.function.background.BackgroundTexture
import com.elrovio.studio.function.background.BackgroundType
import com.elrovio.studio.function.background.BackgroundView
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.elrovio.util.TaskExecutor
import kotlin.math.roundToInt

class BackgroundLayer(context: Context) : BaseLayer(context) {

    private val rect = RectF()

    /**
     * Assigning a type passes it straight to the view's drawer and schedules a redraw, so the
     * change shows on the next frame.
     */
    var backgroundType = DEFAULT_TYPE
        set(value) {
            field = value
            (layerView as BackgroundView).run {
                backgroundDrawer.applyBackgroundType(value)
                postInvalidate()
            }
        }
    /**
     * Null clears the bitmap and resets the drawer's alpha to fully opaque (255). A non-null value
     * starts an asynchronous load.
     */
    var texture: BackgroundTexture? = null
        set(value) {
            field = value
            if (value != null) {
                // Loads on a worker; a load already started is not cancelled, but its result
                // is applied only if this texture is still the current one.
                TaskExecutor.execute("createBackgroundTexture", TextureLoader(this, value))
            } else {
                (layerView as BackgroundView).run {
                    backgroundDrawer.setBitmap(null, null)
                    backgroundDrawer.setAlpha2(255)
                    postInvalidate()
                }
            }
        }

    var cropType = CropEnum.Origin

    /**
     * The cast to BaseActivity fails if the layer is built with any other kind of Context.
     * Visibility follows pressedState, so the background disappears while it is pressed.
     */
    init {
        ViewModelProvider(context as BaseActivity).get(ContrastComponent.ContrastViewModel::class.java)
            .pressedState.observe(context as LifecycleOwner, Observer { pressed ->
                isViewVisible = !pressed
            })
    }

    override fun createLayerView(): View = BackgroundView(context2)

    /**
     * Stores the dragged bounds in rect and redraws.
     */
    override fun onDrag(left: Float, top: Float, right: Float, bottom: Float) {
        rect.set(left, top, right, bottom)
        layerView.invalidate()
    }

    /**
     * Runs on the TaskExecutor worker. Only the bitmap load happens off the main thread, and all
     * view changes are handed to BitmapApplier.
     */
    private class TextureLoader(val layer: BackgroundLayer, val texture: BackgroundTexture) :
        Runnable {
        override fun run() {
            val bitmap = TextureRepository.loadBitmap(texture)
            MainThread2.runOnMainThread(BitmapApplier(this, bitmap))
        }

        private class BitmapApplier(val outer: TextureLoader, val bitmap: Bitmap?) : Runnable {
            override fun run() {
                // Skips applying the bitmap if the activity died or the texture changed while it loaded.
                if (!AppTools.isActivityDestroyed(outer.layer.context2) && outer.layer.texture === outer.texture) {
                    (outer.layer.layerView as BackgroundView).run {
                        backgroundDrawer.setBitmap(bitmap, outer.texture)
                        // Converts the texture's alpha fraction to the 0–255 range and rounds it.
                        // For example, 0.5 gives 127.5, which rounds to 128.
                        backgroundDrawer.setAlpha2((255 * outer.texture.alpha).roundToInt())
                        postInvalidate()
                    }
                }
            }
        }
    }

    companion object {

        private val DEFAULT_TYPE: BackgroundType

        fun getDefaultType(): BackgroundType {
            return DEFAULT_TYPE
        }

        /**
         * Runs once when the class is loaded, so getDefaultType always returns the same instance.
         * Callers that change its arrays change it for every layer.
         */
        init {
            val matrix = floatArrayOf(0f, 0f)
            val transform = floatArrayOf(0f, 0f)
            val pointStartColor = intArrayOf(0, 0)
            val pointStartLocation = floatArrayOf(0f, 1f)
            DEFAULT_TYPE = BackgroundType(
                1,
                matrix,
                transform,
                pointStartColor,
                pointStartLocation
            )
        }
    }
}
