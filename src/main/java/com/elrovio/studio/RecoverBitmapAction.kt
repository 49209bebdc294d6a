/*
 * When invoked, uploads the bitmap in a shared reference as a texture and stores it as the
 * engine's inputFbo. The Ref is read at call time, so its holder may replace the bitmap before
 * then.
 */
package com.elrovio.studio

import android.graphics.Bitmap
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

internal class RecoverBitmapAction(
    private val imageBitmap: Ref.ObjectRef<Bitmap?>,
    private val model: ImageStudioViewModel
) : (() -> Unit) {

    override fun invoke() {
        ANRTrace.e(23819)
        runTextureUpload()
        ANRTrace.a(23819)
    }

    private fun runTextureUpload() {
        ANRTrace.e(23820)
        model.engine.inputFbo = TextureHelper.loadBitmapTexture(imageBitmap.element)
        ANRTrace.a(23820)
    }

}
