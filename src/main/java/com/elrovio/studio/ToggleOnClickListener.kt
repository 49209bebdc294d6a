/*
 * On click, requests save permission, passing the inverse of the save button's current expanded
 * state.
 */
package com.elrovio.studio

import android.view.View
import com.elrovio.beautyplus.databinding.ActivityImageStudioBinding

class ToggleOnClickListener(private val binding: ActivityImageStudioBinding,
                            private val activity: ImageStudioActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.requestSavePermission(activity, !binding.saveBtn.isExpandState)
    }
}
