/*
 * Passed as the action of the new-template view's fade-in; it has the fragment's view model update
 * its obstacles from that view.
 */
package com.elrovio.studio.sticker

import com.res.ANRTrace

class NewTemplateShowAction(val observer: NewTemplateVisibilityObserver) : () -> Unit {
    override fun invoke() {
        ANRTrace.e(10833)
        execute()
        ANRTrace.a(10833)
    }

    fun execute() {
        ANRTrace.e(10834)
        observer.fragment.viewModel.updateObstacles(
            observer.fragment.mViewBinding.newTemplate
        )
        ANRTrace.a(10834)
    }
}
