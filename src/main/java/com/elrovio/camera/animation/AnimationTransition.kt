/*
 * Drives every view in a tree with one shared progress value that a FloatAnimator runs from 0 to
 * 1. collectViews wraps the root and each descendant in an AnimatedView, and finishViews is then
 * called on every one of them. After start, each animator update calls update(progress) on all of
 * them, then onProgress, then invalidates the root. The running transition lives in rootView.tag
 * until release clears it, stops the animator and drops the detach listener.
 */
package com.elrovio.camera.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import com.elrovio.util.printLog as L
import com.res.ANRTrace

class AnimationTransition(val rootView: View, val duration: Long, val interpolator: Interpolator) : View.OnAttachStateChangeListener {

    var onProgress: ((Float) -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onEnd: (() -> Unit)? = null

    /**
     * The end callback calls release after onEnd, so onEnd still sees the tag and the listener in
     * place.
     */
    val animator = FloatAnimator.ofFloat(0f, 1f).setDuration(duration).setInterpolator(interpolator).setListener(object : FloatAnimator.AnimationListener {

        override fun onAnimationCancel(animator: FloatAnimator?) {
            ANRTrace.e(26430)
            ANRTrace.a(26430)
        }

        override fun onAnimationBegin(animator: FloatAnimator?) {
            ANRTrace.e(26428)
            onStart?.invoke()
            ANRTrace.a(26428)
        }

        override fun onAnimationEnd(animator: FloatAnimator?) {
            ANRTrace.e(26429)
            onEnd?.invoke()
            release()
            ANRTrace.a(26429)
        }

        override fun onAnimationUpdate(progress: Float, fraction: Float) {
            ANRTrace.e(26427)
            updateViews(progress)
            onProgress?.invoke(progress)
            rootView.postInvalidate()
            ANRTrace.a(26427)
        }

    })

    private fun updateViews(progress: Float) {
        ANRTrace.e(26766)
        for (cell in animatedViews) {
            cell.update(progress)
        }
        ANRTrace.a(26766)
    }

    fun release() {
        ANRTrace.e(26769)
        rootView.removeOnAttachStateChangeListener(this)
        animator.cancel()
        rootView.tag = null
        ANRTrace.a(26769)
    }

    val animatedViews = ArrayList<AnimatedView>()

    /**
     * Walks the tree depth first and adds each ViewGroup before its children; the loop reaches
     * childCount, where getChildAt yields null and the null check skips it.
     */
    fun collectViews(rootView: View = this.rootView) {
        ANRTrace.e(26764)
        if (rootView is ViewGroup) {
            animatedViews.add(AnimatedView(rootView))
            for (i in 0..rootView.childCount) {
                val child = rootView.getChildAt(i)
                if (child != null) {
                    collectViews(child)
                }
            }
        } else {
            animatedViews.add(AnimatedView(rootView))
        }
        ANRTrace.a(26764)
    }

    fun finishViews() {
        ANRTrace.e(26767)
        for (cell in animatedViews) {
            cell.finish()
        }
        ANRTrace.a(26767)
    }

    /**
     * Views are put at progress 0 before the first animator frame, and cancelling first makes a
     * repeated start begin again rather than overlap.
     */
    fun start() {
        ANRTrace.e(26768)
        rootView.tag = this
        rootView.addOnAttachStateChangeListener(this)
        updateViews(0f)
        animator.cancel()
        animator.start()
        ANRTrace.a(26768)
    }

    override fun onViewAttachedToWindow(view: View?) {
        ANRTrace.e(26770)
        ANRTrace.a(26770)
    }

    /**
     * Only a detach of rootView acts, and it releases whatever transition the tag holds, which may
     * be newer than this one.
     */
    override fun onViewDetachedFromWindow(view: View?) {
        ANRTrace.e(26771)
        if (view == rootView) {
            "onDetach rootView".L("csx")
            val tagged = rootView.tag
            if (tagged is AnimationTransition) {
                tagged.release()
            }
        }
        ANRTrace.a(26771)
    }
}
