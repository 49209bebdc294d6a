/*
 * Switches the canvas between two layouts on a boolean. For true, it may request display mode 1,
 * widens the bounds to the full root width and clears the container padding. For false, it resets
 * kLiveData, hides the tips bubble, pads the container by the title height and narrows the bounds
 * by that height. In both cases the contrast component then slides, and its obstacles are
 * refreshed when the animation finishes.
 */
package com.elrovio.studio

import android.view.View
import androidx.lifecycle.Observer
import com.elrovio.util.animateTranslation as animateOffset
import com.elrovio.util.dp
import com.elrovio.util.gone as hide

private class CanvasLayoutObserver(
    val viewModel: ImageStudioViewModel,
    val activity: ImageStudioActivity
) :
    Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        updateCanvasLayout(it)
    }


    private fun updateCanvasLayout(changed: Boolean?) {
        // A null value throws here through !!; the smart cast then lets later checks use changed
        // as a plain Boolean.
        if (!changed!!) {
            viewModel.kLiveData.value = 0
        } else if (activity.mViewBinding.formulaVersionBinding.root.visibility != View.VISIBLE &&
            activity.mViewBinding.ivUpdatePrompt.visibility != View.VISIBLE) {
            viewModel.updateDisplayMode(1)
        }
        val padding = if (changed) {
            activity.viewModel.updateCanvasBounds(right = activity.mViewBinding.root.width)
            0.dp().toFloat()
        } else {
            activity.mViewBinding.tipsBubbleView.hide()
            StudioLayoutSizes.INSTANCE.titleHeight
        }
        // Bounds are narrowed only inside the callback given to applyContainerPadding, not before
        // it.
        activity.mViewBinding.canvasContainer.applyContainerPadding(padding) {
            if (!changed) {
                activity.viewModel.updateCanvasBounds(
                    right = (activity.mViewBinding.root.width - StudioLayoutSizes.INSTANCE.titleHeight).toInt()
                )
            }
        }
        // Expanded: 30dp below when top tips are shown, else 0. Collapsed, with titleHeight 48 and
        // iconMargin 8: offset -40.
        activity.mViewBinding.contrastComponent.animateOffset(
            if (changed) (if (activity.mViewBinding.tvTopTips.isShown) 30.dp().toFloat()
            else 0f) else -(StudioLayoutSizes.INSTANCE.titleHeight - StudioLayoutSizes.INSTANCE.iconMargin), action = {
                activity.viewModel.updateObstacles(activity.mViewBinding.contrastComponent)
            }
        )
    }
}
