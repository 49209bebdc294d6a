/*
 * Glide target that shows a loaded background scaled to the screen's smaller side: setResource
 * passes the drawable to applyBackground, which sets a uniform scale matrix and then the drawable
 * on the view.
 */
package com.elrovio.billing.activity

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace

/**
 * Scales the loaded background to the screen's smaller side and shows it.
 */
class BackgroundTarget(private val activity: ProActivity, view:ImageView)
    : ImageViewTarget<Drawable>(view) {
    override fun setResource(resource: Drawable?) {
        ANRTrace.enter(38205)
        applyBackground(resource)
        ANRTrace.exit(38205)
    }

    protected fun applyBackground(drawable: Drawable?) {
        ANRTrace.enter(38204)
        val targetView = view
        val matrix = Matrix()
        val minScreenSize = DeviceUtils.getMinScreenSide()
        // A null drawable divides by 1, so scale equals the smaller side; for example, 1080 over a
        // 540-wide drawable gives 2.0.
        val scale = minScreenSize / (drawable?.intrinsicWidth?.toFloat() ?: 1f)
        matrix.postScale(scale, scale)

        targetView.imageMatrix = matrix
        view.setImageDrawable(drawable)
        ANRTrace.exit(38204)
    }
}
