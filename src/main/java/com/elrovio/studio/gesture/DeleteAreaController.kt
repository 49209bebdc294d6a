/*
 * Drives the layer delete area from studio callbacks. Progress scales the area, and the expand
 * argument changes its tint and vibrates once on entering the expanded state. Flag and visibility
 * callbacks shrink, hide or show it, and showing or hiding it also asks the component to hide the
 * tips bubble. The private expanded field is the shared state that decides when the tint and
 * vibration fire. Outside code can read or overwrite it through isExpanded and setExpanded.
 */
package com.elrovio.studio.gesture

import android.graphics.drawable.GradientDrawable
import com.elrovio.studio.LayerManageListLayout
import com.elrovio.studio.NoOpStudioListener
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.util.VibratorUtil
import com.elrovio.util.ViewUtils
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace

class DeleteAreaController(
    val component: LayerSelectComponent
): NoOpStudioListener() {

    private var expanded = false
    
    override fun onProgress(progress: Float, expand: Boolean) = ANRTrace.m(29882) {
        // Scale is progress divided by the short screen side minus title height, bottom panel
        // height and 120dp, capped at 1. For example, progress 300 against 600 usable pixels gives
        // 0.5. No lower bound is applied.
        val target = (progress / (DeviceUtils.getMinScreenSide() - StudioLayoutSizes.INSTANCE.titleHeight
                - StudioLayoutSizes.INSTANCE.bottomPanelHeight - ViewUtils.dpToPx(120))).coerceAtMost(1f)
        val llLayerDelete = component.contentBinding.llLayerDelete
        llLayerDelete.scaleX = target
        llLayerDelete.scaleY = target
        // The tint and vibration react only to a change of the expand state, not on every progress
        // update. The vibration fires only on the step from not expanded to expanded.
        if (expanded != expand) {
            if (!expanded) {
                VibratorUtil.vibrate(30)
            }
            expanded = expand
            (llLayerDelete.background as? GradientDrawable)?.run {
                if (expand) {
                    setColor(0xb2dc3c3c.toInt())
                } else {
                    setColor(0xb3000000.toInt())
                }
            }
        }
    }

    override fun onFlagChanged(show: Boolean) = ANRTrace.m(29883) {
        // When show is true, the area animates to zero scale over 250 ms and
        // DeleteAreaAnimatorListener hides it afterwards. When show is false, it jumps to zero and
        // is hidden at once.
        if (show) {
            component.contentBinding.llLayerDelete.run {
                val animate = animate()
                // The old listener is cleared before cancel, so cancelling a running animation
                // does not run its end callback and hide the view partway through.
                animate.setListener(null)
                animate.cancel()
                animate.scaleX(0f)
                animate.scaleY(0f)
                animate.setDuration(250)
                animate.setListener(DeleteAreaAnimatorListener(this@DeleteAreaController))
                animate.start()
            }
        } else {
            component.contentBinding.llLayerDelete.run {
                scaleX = 0f
                scaleY = 0f
                ViewUtils.gone(this)
            }
        }
    }

    override fun onVisibilityChanged(show: Boolean) = ANRTrace.m(29881) {
        if (show) {
            ViewUtils.visible(component.contentBinding.llLayerDelete)
        } else {
            ViewUtils.gone(component.contentBinding.llLayerDelete)
        }
        component.requestHideTipsBubble()
    }

    fun isExpanded(): Boolean = ANRTrace.m(29879) { expanded }

    fun setExpanded(b: Boolean): Unit = ANRTrace.m(29880) { expanded = b }
}
