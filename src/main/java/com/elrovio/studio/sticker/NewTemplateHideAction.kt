/*
 * Passed as the action of the new-template view's fade-out; it has the fragment's view model
 * update its obstacles from that view.
 */
package com.elrovio.studio.sticker

import com.res.ANRTrace

class NewTemplateHideAction(val observer: NewTemplateVisibilityObserver) : () -> Unit {
    override fun invoke() {
        ANRTrace.e(42167)
        execute()
        ANRTrace.a(42167)
    }

    fun execute() {
        ANRTrace.e(42168)
        observer.fragment.viewModel.updateObstacles(
            observer.fragment.mViewBinding.newTemplate
        )
        ANRTrace.a(42168)
    }
}
