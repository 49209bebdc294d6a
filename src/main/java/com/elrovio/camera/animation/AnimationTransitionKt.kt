/*
 * Wraps a layout change in a transition. Any transition already tagged on the view is released
 * first, views are collected before content runs and finished after it, and the setup time in
 * milliseconds is logged.
 */
@file:JvmName("AnimationTransitionKt")

package com.elrovio.camera.animation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.elrovio.util.printLog as L
import com.res.ANRTrace

fun View.animationTransition(duration: Long = 300, interpolator: Interpolator = AccelerateDecelerateInterpolator(), content: (View) -> Unit): AnimationTransition {
    ANRTrace.e(11438)
    val tagged = tag
    if (tagged is AnimationTransition) {
        tagged.release()
    }
    val animationTransition = AnimationTransition(this, duration, interpolator)
    val start = System.currentTimeMillis()
    animationTransition.collectViews()
    // Whatever content changes falls between collectViews and finishViews, so the call order must
    // stay as written.
    content(this)
    animationTransition.finishViews()
    animationTransition.start()
    "animationTransition : ${System.currentTimeMillis() - start}".L("csx")
    ANRTrace.a(11438)
    return animationTransition
}
