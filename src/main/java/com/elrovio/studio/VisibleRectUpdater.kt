/*
 * Copies the view's global visible rectangle into a Rect the caller supplies and keeps, when run.
 */
package com.elrovio.studio

import android.graphics.Rect
import android.view.View
import com.res.ANRTrace

internal class VisibleRectUpdater(val rect: Rect, val view: View) : Runnable {
    override fun run() {
        ANRTrace.e(33312)
        view.getGlobalVisibleRect(rect)
        ANRTrace.a(33312)
    }
}
