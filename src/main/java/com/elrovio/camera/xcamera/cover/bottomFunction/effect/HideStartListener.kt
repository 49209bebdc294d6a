/*
 * As the hide animation begins, clears the makeup view model's pending wrapper and selected group
 * through the owning runnable's fragment, before the content has finished sliding away.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.res.ANRTrace

internal class HideStartListener(private val owner: HideBottomRunnable) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator?) {
        ANRTrace.e(39717)
        super.onAnimationStart(animator)
        owner.fragment.makeupViewModel.clearPendingWrapper()
        owner.fragment.makeupViewModel.setSelectedGroup(null)
        ANRTrace.a(39717)
    }

}
