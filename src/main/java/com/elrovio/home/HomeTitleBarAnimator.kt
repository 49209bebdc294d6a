/*
 * Fades the home title bar in and out as a list scrolls. Scroll callbacks pick the target state,
 * and the private animator runs a 300 ms alpha tween toward it. Each frame writes alpha and
 * visibility to the binding's title bar.
 */
package com.elrovio.home

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.ActivityNewHomeBinding

class HomeTitleBarAnimator(viewBinding: ActivityNewHomeBinding) {
    val mViewBinding: ActivityNewHomeBinding = viewBinding
    var isTitleBarVisible: Boolean = true
    private var animator: ValueAnimator? = null
    private var startAlpha: Float = 1f
    private var endAlpha: Float = 0f
    private var currentAlpha: Float = 1f

    private fun animateTitleBar(visible: Boolean) {
        // Cancelling first stops an older tween from overwriting alpha.
        animator?.let { if (it.isRunning) it.cancel() }
        // Starting from the last applied alpha lets a reversal mid-fade resume smoothly, e.g. from
        // 0.4 back up to 1.
        startAlpha = currentAlpha
        endAlpha = if (visible) 1f else 0f
        if (startAlpha == endAlpha) return
        animator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
            duration = 300
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                currentAlpha = alpha
                mViewBinding.titleBar.alpha = alpha
                // The bar is hidden only at exactly 0, so it then stops taking space.
                mViewBinding.titleBar.visibility = if (alpha == 0f) View.GONE else View.VISIBLE
            }
        }
        animator?.start()
    }

    // Fades the title bar out once the list leaves the top, and back in when it returns.
    fun onRecyclerViewScrolled(recyclerView: RecyclerView) {
        // The offset is in pixels, and anything above 10 counts as scrolled away.
        if (recyclerView.computeVerticalScrollOffset() > 10) {
            if (isTitleBarVisible) {
                isTitleBarVisible = false
                animateTitleBar(false)
            }
        } else {
            if (!isTitleBarVisible) {
                isTitleBarVisible = true
                animateTitleBar(true)
            }
        }
    }
}
