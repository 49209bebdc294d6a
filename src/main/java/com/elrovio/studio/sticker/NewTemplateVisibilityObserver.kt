/*
 * Fades the fragment's new-template view in on true and out on false. Each fade gets an action
 * that refreshes the view model's obstacles. The fade-in reaches half opacity while
 * layerManager.groupLayerInfo is set, and full opacity otherwise.
 */
package com.elrovio.studio.sticker

import androidx.lifecycle.Observer
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

class NewTemplateVisibilityObserver(val fragment: TextFragment) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        ANRTrace.e(10792)
        updateNewTemplateVisibility(it)
        ANRTrace.a(10792)
    }

    fun updateNewTemplateVisibility(it: Boolean?) {
        ANRTrace.e(10793)
        // Does nothing once the fragment has no view, so a late emission leaves the binding alone.
        if (fragment.view != null) {
            // A null value throws here, so only true or false may be emitted.
            if (!it!!) {
                ViewUtils.fadeOut(
                    fragment.mViewBinding.newTemplate,
                    action = NewTemplateHideAction(this)
                )
            } else {
                ViewUtils.fadeIn(
                    fragment.mViewBinding.newTemplate,
                    if (fragment.viewModel.layerManager.groupLayerInfo != null) 0.5F else 1F,
                    action = NewTemplateShowAction(this)
                )
            }
        }
        ANRTrace.a(10793)
    }
}
