/*
 * Hides the given view when an attached animation ends; Android also reports an end after a
 * cancel.
 */
package com.elrovio.studio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.elrovio.util.gone

class HideViewAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        view.gone()
    }
}
