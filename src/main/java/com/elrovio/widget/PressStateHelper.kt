/*
 * Drives a view's pressed look from one boolean. Setting pressed to true starts a 100 ms animation
 * toward the configured scale and alpha, and on an ImageView it may apply a color filter. Setting
 * it to false animates scale and alpha back to 1 and clears the filter. The flags and values are
 * read only when pressed changes, so edits made mid-press apply to the next transition.
 * isHighLight is a separate path that applies or clears the same filter at once.
 */
package com.elrovio.widget

import android.view.View
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.elrovio.util.ViewUtils
import com.res.ANRTrace
import com.res.provider.ResCOLOR

class PressStateHelper(view: View) {

	/**
	 * Most accessors below wrap their body in an ANRTrace.begin/end pair with one shared id, and
	 * the pressed setter closes its pair on every return path.
	 */
	val view: View = view
		get() {
			ANRTrace.begin(6758)
			val value = field
			ANRTrace.end(6758)
			return value
		}

	/**
	 * While false, writes to pressed are dropped, so pressed keeps its last value and the view's
	 * look does not change.
	 */
	var enabled = true
		get() {
			ANRTrace.begin(6740)
			val value = field
			ANRTrace.end(6740)
			return value
		}
		set(value) {
			ANRTrace.begin(6741)
			field = value
			ANRTrace.end(6741)
		}

	/**
	 * Checked before enlargeEnabled, so when both are on a press uses shrinkScale.
	 */
	var shrinkEnabled = false
		get() {
			ANRTrace.begin(6742)
			val value = field
			ANRTrace.end(6742)
			return value
		}
		set(value) {
			ANRTrace.begin(6743)
			field = value
			ANRTrace.end(6743)
		}

	var enlargeEnabled = false
		get() {
			ANRTrace.begin(6744)
			val value = field
			ANRTrace.end(6744)
			return value
		}
		set(value) {
			ANRTrace.begin(6745)
			field = value
			ANRTrace.end(6745)
		}

	var colorFilterEnabled = false
		get() {
			ANRTrace.begin(6746)
			val value = field
			ANRTrace.end(6746)
			return value
		}
		set(value) {
			ANRTrace.begin(6747)
			field = value
			ANRTrace.end(6747)
		}

	var alphaEnabled = true
		get() {
			ANRTrace.begin(6748)
			val value = field
			ANRTrace.end(6748)
			return value
		}
		set(value) {
			ANRTrace.begin(6749)
			field = value
			ANRTrace.end(6749)
		}

	/**
	 * FloatRange is only a lint hint, and the setter stores any value without clamping it.
	 */
	@FloatRange(from = 0.0, to = 1.0)
	var shrinkScale = 0.9f
		get() {
			ANRTrace.begin(6750)
			val value = field
			ANRTrace.end(6750)
			return value
		}
		set(value) {
			ANRTrace.begin(6751)
			field = value
			ANRTrace.end(6751)
		}

	@FloatRange(from = 1.0, to = 2.0)
	var enlargeScale = 1.1f
		get() {
			ANRTrace.begin(6752)
			val value = field
			ANRTrace.end(6752)
			return value
		}
		set(value) {
			ANRTrace.begin(6753)
			field = value
			ANRTrace.end(6753)
		}

	@FloatRange(from = 0.0, to = 1.0)
	var alphaValue = 0.5f
		get() {
			ANRTrace.begin(6754)
			val value = field
			ANRTrace.end(6754)
			return value
		}
		set(value) {
			ANRTrace.begin(6755)
			field = value
			ANRTrace.end(6755)
		}

	var pressed: Boolean = false
		get() {
			ANRTrace.begin(6756)
			val value = field
			ANRTrace.end(6756)
			return value
		}
		set(value) {
			ANRTrace.begin(6757)
			if (!enabled) {
				ANRTrace.end(6757)
				return
			}
			// Writing the same value again returns here, so a held press does not restart the
			// animation.
			if (value == field) {
				ANRTrace.end(6757)
				return
			}
			field = value

			if (value) {
				// The tint needs both colorFilterEnabled and autoHighLight, and it only takes
				// effect when view is an ImageView; other views skip it.
				if (colorFilterEnabled && autoHighLight) {
					(view as? ImageView)?.setColorFilter(ViewUtils.dpToPx(ResCOLOR.black50))
				}
				if (shrinkEnabled || enlargeEnabled || alphaEnabled) {
					val animator = view
						.animate()
					if (shrinkEnabled) {
						animator.scaleX(shrinkScale).scaleY(shrinkScale)
					} else if (enlargeEnabled) {
						animator.scaleX(enlargeScale).scaleY(enlargeScale)
					}
					if (alphaEnabled) {
						animator.alpha(alphaValue)
					}
					// Example: with shrink and alpha on and the default values, the view animates
					// to 0.9 scale and 0.5 alpha over 100 ms.
					animator.setDuration(100).start()
				}
			} else {
				if (colorFilterEnabled && autoHighLight) {
					(view as? ImageView)?.setColorFilter(null)
				}
				// Release always animates scale and alpha back to 1, whichever flags were on, so
				// an alpha-only press also resets scale to 1.
				if (shrinkEnabled || enlargeEnabled || alphaEnabled) {
					val animator = view
						.animate()
						.scaleX(1f).scaleY(1f).alpha(1f).setDuration(100)
					animator.start()
				}
			}
			ANRTrace.end(6757)
		}

	/** While on, the pressed tint follows the press state; a manual highlight turns it off. */
	var autoHighLight = true

	/** The pressed tint shown on an ImageView, set by hand. */
	var isHighLight = false
		set(value) {
			// Takes effect at once, whatever enabled or pressed hold, and views that are not an
			// ImageView ignore it.
			field = value
			if (value) {
				(view as? ImageView)?.setColorFilter(ViewUtils.dpToPx(ResCOLOR.black50))
			} else {
				(view as? ImageView)?.setColorFilter(null)
			}
		}
}
