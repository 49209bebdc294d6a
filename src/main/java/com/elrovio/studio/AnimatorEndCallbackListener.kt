/*
 * Runs an optional callback when an animation ends; a null callback does nothing.
 */
package com.elrovio.studio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndCallbackListener(private val callback: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        callback?.invoke()
    }
}
