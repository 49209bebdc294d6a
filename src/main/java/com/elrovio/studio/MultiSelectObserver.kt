/*
 * Reacts to the selected-layer count. A positive count sets the selecting flag, shows the mask,
 * sets the banner text, slides the banner to 0, and may post the group's selection matrix. Zero or
 * less clears the flag, hides the mask and animates the banner out. Either way, studioState.count
 * is then published to visibleState.
 */
package com.elrovio.studio

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.settings.BeautySettings
import com.elrovio.util.animateHide
import com.elrovio.util.animateTranslation as animateSlide
import com.elrovio.util.dp
import com.elrovio.util.formatCount
import com.elrovio.util.gone as hide
import com.elrovio.util.visible as show
import com.renvozo.library.app.util.ResUtils
import com.res.provider.ResSTRING

private class MultiSelectObserver(val viewModel: ImageStudioViewModel, val activity: ImageStudioActivity) : Observer<Int> {
    override fun onChanged(it: Int?) {
        updateMultiSelect(it)
    }

    private fun updateMultiSelect(count: Int?) {
        if (count!! > 0) {
            activity.studioState.isSelecting = true
            activity.mViewBinding.flMultiSelectMask.show()
            // While this flag is set, the generic tap hint is shown once and the flag is cleared,
            // so later calls show the count text.
            if (BeautySettings.isMultiSelectTipShown()) {
                BeautySettings.setMultiSelectTips(false)
                activity.mViewBinding.tvMultiSelect.text = activity.getString(ResSTRING.t_tap_to_select_layer)
            }
            else {
                // For count 3, the t_select_x_layer format is filled with "3", and formatCount
                // also receives 3.
                activity.mViewBinding.tvMultiSelect.text = formatCount(String.format(ResUtils.getString(ResSTRING.t_select_x_layer), count.toString()), count)
            }

            activity.mViewBinding.flMultiSelect.animateSlide(0f, action = {
                activity.viewModel.notifyLayoutChanged()
                activity.viewModel.updateObstacles(activity.mViewBinding.flMultiSelect)
            })
            val isMultiSelected = activity.mViewBinding.canvasContainer.gestureLayer.selectedLayer.isMultiSelected
            // Posts the matrix only when more than one layer is counted, the group bubble tip flag
            // is set and the selection reports multi-select; postValue delivers it on the main
            // thread.
            if (count > 1 && BeautySettings.isGroupBubbleTipShown() && isMultiSelected) {
                activity.viewModel.matrixData.postValue(activity.mViewBinding.canvasContainer.gestureLayer.selectedLayer.selectionMatrix)
            }
        } else {
            activity.studioState.isSelecting = false
            activity.mViewBinding.flMultiSelectMask.hide()
            // With topMargin 20px and 50.dp() equal to 150px, hideTerm is -170; missing
            // MarginLayoutParams count as margin 0.
            activity.mViewBinding.flMultiSelect.animateHide(hideTerm = -(((activity.mViewBinding.flMultiSelect.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + 50.dp()), endAction = { activity.viewModel.updateObstacles(activity.mViewBinding.flMultiSelect)})
        }
        // Runs in both branches, after isSelecting has been updated.
        viewModel.visibleState.value = activity.studioState.count
    }
}
