/*
 * Posted by MaterialSelectObserver; when run, it smooth-scrolls rvRight to the material's current
 * adapter index, which is taken at run time rather than at post time.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import com.elrovio.repository.child.makeup.MakeupMaterial
import com.res.ANRTrace

internal class ScrollToSelectedRunnable(
    private val material: MakeupMaterial,
    private val owner: MaterialSelectObserver
) : Runnable {
    override fun run() {
        ANRTrace.e(17433)
        owner.fragment.binding.rvRight.smoothScrollToPosition(owner.fragment.adapter.indexOfData(material))
        ANRTrace.a(17433)
    }
}
