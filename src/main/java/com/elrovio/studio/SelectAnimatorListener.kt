/*
 * Moves the confirm point's y along confirmCenterYValuer on each frame and redraws, and tears the
 * view down when the animation runs without a selected picture. Teardown clears the animating
 * flag, runs animateAlpha, and then in its callback resets the layout and clears both wrapper
 * lists.
 */
package com.elrovio.studio

import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.util.fadeOut as animateAlpha
import com.elrovio.util.resetLayout

class SelectAnimatorListener(private val view: PictureSelectView) :
        FloatAnimator.FloatAnimatorListener() {

    override fun onAnimationStart(animator: FloatAnimator?) {
        super.onAnimationStart(animator)
        // With no selection and isEndAlphaDismiss false, teardown starts at once with a 250 ms
        // animateAlpha.
        if (!view.isSelectPicture && !view.isEndAlphaDismiss) {
            PictureSelectView.animating = false
            view.animateAlpha(duration = 250) {
                view.resetLayout()
                view.animationWrappers.clear()
                view.layoutWrappers.clear()
            }
        }
    }

    override fun onUpdate(value: Float, progress: Float) {
        val centerY = view.confirmCenterYValuer.valueAt(value).toInt()
        view.centerPoint.y = centerY
        view.invalidate()
    }

    override fun onAnimationEnd(animator: FloatAnimator?) {
        super.onAnimationEnd(animator)
        if (!view.isSelectPicture) {
            PictureSelectView.animating = false
            view.studioViewModel?.canvasContainer?.gestureLayer?.isViewVisible = true
            view.studioViewModel?.engine?.requestRender {}
            // The end path also shows the gesture layer and requests a render; with
            // isEndAlphaDismiss true it runs the 75 ms teardown here.
            if (view.isEndAlphaDismiss) {
                view.animateAlpha(duration = 75) {
                    view.resetLayout()
                    view.animationWrappers.clear()
                    view.layoutWrappers.clear()
                }
            }
        }
    }
}
