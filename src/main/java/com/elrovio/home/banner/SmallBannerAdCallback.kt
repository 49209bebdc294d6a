/*
 * Passes a load task's integer results to onIndexChanged and its success objects, cast to feedback
 * results, to onDataLoaded; both hooks are empty.
 */
package com.elrovio.home.banner

import com.elrovio.beautyplus.base.task.LoadTask
import com.elrovio.beautyplus.task.FeedbackTask

class SmallBannerAdCallback internal constructor() : LoadTask.TaskCallback<Any?> {
    fun onIndexChanged(index: Int) {}

    fun onDataLoaded(result: FeedbackTask.FeedbackResult?) {}

    override fun onResult(integer: Int?) {
        // A null result throws here.
        onIndexChanged(integer!!)
    }

    override fun onSuccess(`object`: Any?) {
        onDataLoaded(`object` as FeedbackTask.FeedbackResult?)
    }
}
