/*
 * Writes the view's global visible rectangle into the model's obstacle rect entry for the view's
 * id.
 */
package com.elrovio.studio

import android.view.View
import com.res.ANRTrace

internal class VisibleRectCapture(val view: View,val model: ImageStudioViewModel) : Runnable {
    override fun run() {
        ANRTrace.e(17258)
        view.getGlobalVisibleRect(model.obstacleRects[view.id])
        ANRTrace.a(17258)
    }
}
