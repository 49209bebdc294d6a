/*
 * Finishes a paid-filter check by setting the store view model's subscribeResultEvent to true on
 * success; a failed result leaves it unchanged.
 */
package com.elrovio.store.filter

import com.elrovio.util.delegate.process.PaidFilterProcess

internal class FilterPaidProcess(val outer: PaidStateObserver, condition: Int = 0, moduleEnum: PaidFilterProcess.ModuleEnum = PaidFilterProcess.ModuleEnum.CAMERA_TAKE) : PaidFilterProcess(condition, moduleEnum) {
    override fun onProcessResult(isSuccess: Boolean) {
        if (isSuccess) {
            val viewModel = outer.activity.filterStoreViewModel
            viewModel.subscribeResultEvent.value = true
        }
    }
}
