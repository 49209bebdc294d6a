/*
 * Schedules a delayed programmatic click on the relight fragment's user-guide view after an
 * animator finishes.
 */
package com.elrovio.studio.function

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elrovio.util.MainThread2
import com.res.ANRTrace

class AnimationEndListener(private val fragment: RelightFragment) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        ANRTrace.e(36777)
        // Click the guide view automatically three seconds after the animation ends.
        MainThread2.postToMainDelayed({
            ANRTrace.e(23456)
            // performClick runs the guide view's own click listener, just as a real tap would.
            fragment.mViewBinding.rlUserGuide.performClick()
            ANRTrace.a(23456)
        }, 3000)
        ANRTrace.a(36777)
    }
}
