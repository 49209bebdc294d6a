/*
 * Places the montage tip so it lines up with the share button, shows it, and hides it again after
 * three seconds. It reads the share container's on-screen position and width, so those values are
 * only meaningful once that container has been laid out.
 */
package com.elrovio.camera.xcamera.cover.confirm

import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.CoverSelfieConfirmBinding
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import kotlin.TypeCastException

class ConfirmMontageTipRunnable(private val binding: CoverSelfieConfirmBinding) : Runnable {
    override fun run() {
        ANRTrace.e(2515)
        val location = IntArray(2)
        binding.shareContainer.getLocationOnScreen(location)
        // The shorter screen side serves as the width, which equals the screen width only in
        // portrait.
        val screenWidth = DeviceUtils.getMinScreenSide()
        val shareViewX = location[0]
        val halfShareViewWidth = binding.shareContainer.width / 2
        val layoutParams = binding.tvMontageTipContainer.layoutParams
            ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams").apply {
                ANRTrace.a(2515)
            }
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Puts the tip's right edge 38dp right of the button's centre, if the parent spans the
        // screen: with side 1080, x 900, width 120 and 38dp as 114px, the margin is 1080 - 960 -
        // 114 = 6.
        params.rightMargin = screenWidth - (shareViewX + halfShareViewWidth) - DeviceUtils.dpToPxInt(38f)
        binding.tvMontageTipContainer.layoutParams = params
        binding.tvMontageTipContainer.visibility = View.VISIBLE
        // Each run posts its own hide, 3000 ms after the tip is shown.
        binding.tvMontageTipContainer.postDelayed({
            ANRTrace.e(13650)
            binding.tvMontageTipContainer.visibility = View.GONE;ANRTrace.a(13650)
        }, 3000L)
        ANRTrace.a(2515)
    }
}
