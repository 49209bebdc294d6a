/*
 * Posted by MaterialChangeObserver; when run, it smooth-scrolls rvRight to the material's adapter
 * index, which is looked up at that moment rather than when the runnable was posted.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import com.elrovio.repository.child.makeup.MakeupMaterial
import com.res.ANRTrace

internal class ScrollToItemRunnable(
    private val material: MakeupMaterial,
    private val owner: MaterialChangeObserver
) : Runnable {
    override fun run() {
        ANRTrace.e(26138)
        owner.fragment.binding.rvRight
                .smoothScrollToPosition(owner.fragment.adapter.indexOfData(material))
        ANRTrace.a(26138)
    }
}
