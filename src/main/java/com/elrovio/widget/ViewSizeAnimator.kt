/*
 * Animates one integer layout dimension of a view (its width, height or left margin) between two
 * pixel values. A companion factory sets start, end, view and mode, and withDuration and
 * withEndAction can be chained on the object it returns. start then builds a fresh ValueAnimator
 * that writes the current value on each frame through the matching view extension. When the
 * animation finishes, it runs the end action and then the callback.
 */
package com.elrovio.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.elrovio.util.setLeftMargin
import com.elrovio.util.setViewHeight
import com.elrovio.util.setViewWidth
import com.res.ANRTrace

class ViewSizeAnimator {
	private var endValue = 0
	private var startValue = 0
	// Which dimension is animated: MODE_WIDTH, MODE_HEIGHT or MODE_MARGIN
	private var mode = 0
	/**
	 * Duration in milliseconds; it stays 250 unless withDuration changes it before start is
	 * called.
	 */
	private var duration = 250
	private var endAction: Runnable? = null
	/**
	 * Stays null on an instance built directly, so frames write nothing, but the end action and
	 * callback still run.
	 */
	private var view: View? = null

	fun withDuration(duration: Int): ViewSizeAnimator {
		ANRTrace.begin(14632)
		this.duration = duration
		ANRTrace.end(14632)
		return this
	}

	fun withEndAction(action: Runnable?): ViewSizeAnimator {
		ANRTrace.begin(14631)
		endAction = action
		ANRTrace.end(14631)
		return this
	}

	/**
	 * Each call builds its own ValueAnimator from the current fields, so calling it twice runs two
	 * separate animations on the same view.
	 */
	fun start(callback: (() -> Unit)? = null) {
		ANRTrace.begin(14633)
		val animator = ValueAnimator.ofInt(startValue, endValue).setDuration(duration.toLong())
		animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
			override fun onAnimationUpdate(animation: ValueAnimator) {
				ANRTrace.begin(27782)
				// Any mode other than margin or width falls through to height.
				if (mode == MODE_MARGIN) {
					view?.setLeftMargin(animation.animatedValue as Int)
				} else if (mode == MODE_WIDTH) {
					view?.setViewWidth(animation.animatedValue as Int)
				} else {
					view?.setViewHeight(animation.animatedValue as Int)
				}
				ANRTrace.end(27782)
			}
		})
		animator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				ANRTrace.begin(24958)
				super.onAnimationEnd(animation)
				// endAction runs before the callback passed to this call.
				endAction?.run()
				callback?.invoke()
				ANRTrace.end(24958)
			}
		})
		animator.start()
		ANRTrace.end(14633)
	}

	companion object {
		private const val MODE_HEIGHT = 1
		private const val MODE_MARGIN = 2
		private const val MODE_WIDTH = 0

		fun forHeight(view: View, height: Int): ViewSizeAnimator {
			ANRTrace.begin(25453)
			// The start is view.height at call time, which is 0 if the view has not been laid out.
			// Example: going from 100 to 300 with the default duration passes integers from 100 up
			// to 300 to setViewHeight over 250 ms.
			val ret = createHeight(view, view.height, height)
			ANRTrace.end(25453)
			return ret
		}

		fun forWidth(view: View, width: Int): ViewSizeAnimator {
			ANRTrace.begin(25455)
			val ret = createWidth(view, view.width, width)
			ANRTrace.end(25455)
			return ret
		}

		fun createHeight(view: View, start: Int, end: Int): ViewSizeAnimator {
			ANRTrace.begin(25454)
			val anim = ViewSizeAnimator()
			anim.endValue = end
			anim.startValue = start
			anim.view = view
			anim.mode = MODE_HEIGHT
			ANRTrace.end(25454)
			return anim
		}

		fun createWidth(view: View, start: Int, end: Int): ViewSizeAnimator {
			ANRTrace.begin(25456)
			val anim = ViewSizeAnimator()
			anim.endValue = end
			anim.startValue = start
			anim.view = view
			anim.mode = MODE_WIDTH
			ANRTrace.end(25456)
			return anim
		}

		fun forMargin(view: View, margin: Int): ViewSizeAnimator {
			ANRTrace.begin(25457)
			val anim = ViewSizeAnimator()
			anim.endValue = margin
			// Needs MarginLayoutParams; any other params type makes this cast throw.
			anim.startValue = (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
			anim.view = view
			anim.mode = MODE_MARGIN
			ANRTrace.end(25457)
			return anim
		}
	}
}
