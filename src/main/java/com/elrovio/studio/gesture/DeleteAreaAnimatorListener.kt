/*
 * Hides the delete area once its animation finishes, so a view animated to zero scale is also
 * taken out of layout.
 */
package com.elrovio.studio.gesture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

class DeleteAreaAnimatorListener(
    private val owner: DeleteAreaController
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) = ANRTrace.m(31224) {
        ViewUtils.gone(owner.component.contentBinding.llLayerDelete)
    }
}
