/*
 * Handles a tap that aborts a running hint by cancelling the animator, hiding the given layout and
 * stopping the relight layer's hint animation.
 */
package com.elrovio.studio.function

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

internal class CancelClickListener(
    private val layout: RelativeLayout,
    private val animator: ValueAnimator,
    private val fragment: RelightFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ANRTrace.e(24946)
        animator.cancel()
        ViewUtils.gone(layout)
        fragment.relightLayer.playHintAnimation(false)
        ANRTrace.a(24946)
    }
}
