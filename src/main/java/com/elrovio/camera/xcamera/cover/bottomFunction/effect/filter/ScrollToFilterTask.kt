/*
 * Runnable that smooth-scrolls the filter fragment's recycler view to a given position, reaching
 * the fragment through the observer that posted it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.util.AppTools
import com.res.ANRTrace

/**
 * 定位到当前使用的滤镜
 */
internal class ScrollToFilterTask(val position: Int, val observer: FilterPositionObserver) : Runnable {
    override fun run() {
        ANRTrace.e(35802)

        // The task runs after it is posted, so the activity is checked here at run time, and the
        // scroll is skipped if the activity has been destroyed in between.
        if (!AppTools.isActivityDestroyed(observer.fragment.context)) {
            observer.fragment.viewBinding.recyclerView.smoothScrollToPosition(position)
        }

        ANRTrace.a(35802)
    }
}
