/*
 * Holds one list item's geometry and fade state and animates the item between positions.
 * layoutRect is the slot set by layoutAt, targetRect is where the item is heading, and currentRect
 * is where it is drawn, moved toward targetRect by one shared 0-to-1 animator. animateTargetRect,
 * offsetBy and moveTo call frameCallback after moving currentRect, so the owner can reposition the
 * view, and each progress value is forwarded to the holder's setItemAlpha. width and height must
 * be set before the rects are built, and applySize resizes all three after a size change.
 */
package com.elrovio.studio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.gesture.BaseLayerViewHolder
import com.elrovio.util.common.GeometryUtils

class LayerItemFrame(
        private val gestureHolder: BaseLayerViewHolder,
        private var width: Int,
        private var height: Int) {
    /**
     * The holder must be a RecyclerView.ViewHolder whose itemView is a ViewGroup, otherwise
     * construction throws ClassCastException.
     */
    private var container: ViewGroup = (gestureHolder as RecyclerView.ViewHolder).itemView as ViewGroup

    /** The holder's item view that this frame lays out and animates. */
    fun getItemView(): ViewGroup = container
    private val currentRect = Rect()
    private val targetRect = Rect()
    private val layoutRect = Rect()

    /**
     * This animator is reused by every animateTargetRect call, whereas the fades below create a
     * new animator each time.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private var selected = false
    private var locked = false

    private var frameCallback: (() -> Unit)? = null

    var progress = 1f
        set(value) {
            field = value
            gestureHolder.setItemAlpha(progress)
        }

    fun animateProgressToZero() {
        // The fade starts from the current progress, and earlier fade animators are not cancelled,
        // so two fades can both write progress.
        val animator = ValueAnimator.ofFloat(progress, 0f)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val progress = animation.animatedValue as Float
                this@LayerItemFrame.progress = progress
            }
        })
        animator.duration = LayerManageListLayout.getAnimDuration()
        animator.start()
    }

    fun animateProgressTo(targetProgress: Float, callback: (() -> Unit)? = null) {
        val animator = ValueAnimator.ofFloat(progress, targetProgress)
        animator.addUpdateListener {
            val progress = (it as ValueAnimator).animatedValue as Float
            this.progress = progress
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                callback?.invoke()
            }
        })
        animator.duration = LayerManageListLayout.getAnimDuration()
        animator.start()
    }

    fun setContainer(container: ViewGroup) {
        this.container = container
    }

    fun getContainer() = container

    fun getCurrentRect() = currentRect

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setFrameCallback(frameCallback: (() -> Unit)?) {
        this.frameCallback = frameCallback
    }

    fun getFrameCallback() = frameCallback

    fun getLayoutRect() = layoutRect

    fun getTargetRect() = targetRect

    fun getGestureHolder() = gestureHolder

    fun getWidth() = width

    fun getHeight() = height

    fun isSelected() = selected
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isLocked() = locked
    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun layoutAt(x: Int, y: Int) {
        layoutRect.set(x, y, x + width, y + height)
    }

    fun animateTargetRect(x: Int, y: Int, animate: Boolean = true, duration: Long = 250, callback: (() -> Unit)? = null) {
        var animate = animate
        if (x == targetRect.left && y == targetRect.top) {
            animate = false
        }

        targetRect.set(x, y, x + width, y + height)
        // With animate false, a running animation is left alone and follows the new targetRect,
        // since its listener reads targetRect each frame; the callback passed now is then never
        // registered. With animate false and nothing running, a full animation still starts.
        if (!animate && animator.isRunning) {
            // do nothing
        } else {
            // Removing the old listener before adding a new one keeps listeners from stacking on
            // the shared animator; a cancelled run never reaches progress 1, so its callback never
            // fires.
            animator.removeAllUpdateListeners()
            animator.cancel()
            animator.duration = duration
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                private var lastFraction = 0f
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val progress = animation.animatedValue as Float
                    with(currentRect) {
                        if (progress != 1f) {
                            // step relative to the remaining part since the previous frame
                            val fractionRatio = (progress - lastFraction) / (1 - lastFraction)
                            left = GeometryUtils.lerpInt(left, targetRect.left, fractionRatio)
                            top = GeometryUtils.lerpInt(top, targetRect.top, fractionRatio)
                            right = GeometryUtils.lerpInt(right, targetRect.right, fractionRatio)
                            bottom = GeometryUtils.lerpInt(bottom, targetRect.bottom, fractionRatio)
                        } else {
                            set(targetRect)
                            callback?.invoke()
                        }
                    }
                    frameCallback?.invoke()
                    lastFraction = progress
                }
            })
            animator.start()
        }
    }

    fun offsetBy(x: Int, y: Int) {
        // Both rects shift together, so a running animation keeps the same remaining distance;
        // layoutRect stays put.
        targetRect.offset(x, y)
        currentRect.offset(x, y)
        frameCallback?.invoke()
    }

    /**
     * setWidth and setHeight only store the values; this keeps each rect's left and top and
     * applies the new size.
     */
    fun applySize() {
        with(currentRect) {
            right = left + width
            bottom = top + height
        }
        with(targetRect) {
            right = left + width
            bottom = top + height
        }
        with(layoutRect) {
            right = left + width
            bottom = top + height
        }
    }

    fun moveTo(x: Int, y: Int) {
        targetRect.set(x, y, x + width, y + height)
        // While the animator runs, only the target changes and the running listener carries
        // currentRect there; otherwise the frame jumps at once.
        if (!animator.isRunning) {
            currentRect.set(targetRect)
            frameCallback?.invoke()
        }
    }

    override fun toString(): String {
        return "ItemFrame(width=$width, height=$height, currentRect=$currentRect, targetRect=$targetRect, layoutRect=$layoutRect)"
    }

    // ---- The frame under the names the layer list (LayerManageListLayout) calls ----

    /** True while the finger drags this frame; the list then leaves its position alone. */
    var isDragging = false

    /** True while the frame is lifted out of the list during a drag. */
    var isDetached = false

    fun getViewHolder(): BaseLayerViewHolder = gestureHolder

    fun getFocusView(): ViewGroup = container

    /** Where the frame is drawn now. */
    fun getFrame(): Rect = currentRect

    /** The frame's slot in the list, used for hit tests. */
    fun getTouchRect(): Rect = layoutRect

    /**
     * This sets the slot rect layoutRect, not targetRect.
     */
    fun setTargetPosition(x: Int, y: Int) = layoutAt(x, y)

    fun getFrameHeight(): Int = height

    fun setFrameHeight(height: Int) = setHeight(height)

    fun applyFrameSize() = applySize()

    fun getLayoutCallback(): (() -> Unit)? = frameCallback

    fun setLayoutCallback(callback: (() -> Unit)?) = setFrameCallback(callback)

    fun setFrameAlpha(alpha: Float) {
        progress = alpha
    }

    fun animateAlpha(alpha: Float, callback: (() -> Unit)?) = animateProgressTo(alpha, callback)

    fun fadeOut() = animateProgressToZero()

    companion object {
        /** animateTargetRect with its defaults: mask bits 4, 8 and 16 stand for animate, duration and callback. */
        @JvmStatic
        fun `animateTo$default`(frame: LayerItemFrame, x: Int, y: Int, animate: Boolean, duration: Long, callback: (() -> Unit)?, mask: Int, marker: Any?) {
            frame.animateTargetRect(x, y, if (mask and 4 != 0) true else animate, if (mask and 8 != 0) 250L else duration,
                    if (mask and 16 != 0) null else callback)
        }

        /** animateAlpha with its default: mask bit 2 stands for the callback. */
        @JvmStatic
        fun `animateAlpha$default`(frame: LayerItemFrame, alpha: Float, callback: (() -> Unit)?, mask: Int, marker: Any?) {
            frame.animateAlpha(alpha, if (mask and 2 != 0) null else callback)
        }
    }
}
