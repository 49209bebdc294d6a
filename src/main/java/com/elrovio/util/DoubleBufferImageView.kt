/*
 * Stacks two full-size ImageViews and flips which one is visible: showNextBuffer swaps the index,
 * crossfades or snaps the alphas, and returns the now-visible view for the caller to fill. A
 * separate lazily created id-to-view map caches findViewById lookups until clearCache empties it.
 */
package com.elrovio.util

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class DoubleBufferImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val views = arrayOf(ImageView(context), ImageView(context))
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var index = 0

    init {
        // -1 is MATCH_PARENT for width and height, so both views overlap exactly and the second
        // one added draws on top.
        addView(views[0], -1, -1)
        addView(views[1], -1, -1)
    }

    private fun crossfadeTo(target: Int, animate: Boolean = false) {
        // Clearing listeners first keeps an earlier fade's closure from also writing alphas once
        // the animator restarts.
        animator.removeAllUpdateListeners()
        animator.cancel()
        if (animate) {
            views[target].alpha = 0f
            views[1 - target].alpha = 1f
            animator.addUpdateListener {
                val progress = it.animatedValue as Float
                views[target].alpha = progress
                views[1 - target].alpha = 1 - progress
            }
            animator.start()
        } else {
            views[target].alpha = 1f
            views[1 - target].alpha = 0f
        }
    }

    private var cache: HashMap<Int, View>? = null

    fun clearCache() {
        cache?.clear()
    }

    fun findCachedView(viewId: Int): View? {
        val result = (cache ?: HashMap<Int, View>().also { cache = it })
        // Only non-null lookups are stored, so an id that is not found is searched again on the
        // next call.
        return result[viewId] ?: findViewById<View>(viewId)?.also { result[viewId] = it }
    }

    fun showNextBuffer(animate: Boolean): ImageView {
        // index toggles 0, 1, 0, so each call makes the other view the target.
        index = 1 - index
        crossfadeTo(index, animate)
        return views[index]
    }
}
