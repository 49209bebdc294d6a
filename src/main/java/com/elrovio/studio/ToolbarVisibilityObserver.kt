/*
 * Animates the studio toolbar in or out with the flag. True shows the adjust bar and, unless
 * compare is showing, the save button; false hides both. The formula version tip follows only
 * while kLiveData holds 2. Obstacle views are updated once the relevant animation ends.
 */
package com.elrovio.studio

import androidx.lifecycle.Observer
import com.elrovio.util.animateHide
import com.elrovio.util.animateShow

class ToolbarVisibilityObserver(private val activity: ImageStudioActivity) : Observer<Boolean> {
    override fun onChanged(flag: Boolean) {
        if (flag) {
            if (!activity.viewModel.isCompareShowing) {
                activity.mViewBinding.saveBtn.animateShow()
            }
            if (activity.viewModel.kLiveData.value == 2) {
                activity.mViewBinding.formulaVersionBinding.root.animateShow()
            }
            // Obstacles are refreshed in the end action, so they reflect settled positions rather
            // than mid-animation ones.
            activity.mViewBinding.rlAdjustBar.animateShow(
                    endAction = { activity.viewModel.updateObstacles(activity.mViewBinding.llAddAlbum, activity.mViewBinding.ivBack,
                                activity.mViewBinding.saveBtn, activity.mViewBinding.undoRedoComponent, activity.mViewBinding.contrastComponent) })
        } else {
            if (activity.viewModel.kLiveData.value == 2) {
                activity.mViewBinding.formulaVersionBinding.root.animateHide()
            }
            activity.mViewBinding.rlAdjustBar.animateHide()
            // On hide, the refresh waits for the save button's animation instead, mirroring the
            // show path.
            activity.mViewBinding.saveBtn.animateHide(
                    endAction = { activity.viewModel.updateObstacles(activity.mViewBinding.llAddAlbum, activity.mViewBinding.ivBack,
                            activity.mViewBinding.saveBtn, activity.mViewBinding.undoRedoComponent, activity.mViewBinding.contrastComponent) })
        }
    }
}
