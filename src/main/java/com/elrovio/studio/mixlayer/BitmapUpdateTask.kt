/*
 * Runnable that loads a bitmap into the fragment's color layer, activates and enables it, then
 * disables the shadow position layer.
 */
package com.elrovio.studio.mixlayer

import android.graphics.Bitmap
import com.res.ANRTrace

internal class BitmapUpdateTask(private val owner: ImageLayerStyleFragment, private val bitmap: Bitmap?) : Runnable {
    override fun run() {
        ANRTrace.e(26088)
        owner.colorLayer.setBitmap(bitmap)
        owner.colorLayer.onActivate()
        owner.colorLayer.isLayerEnabled = true
        owner.shadowPosLayer.isLayerEnabled = false
        ANRTrace.a(26088)
    }
}
