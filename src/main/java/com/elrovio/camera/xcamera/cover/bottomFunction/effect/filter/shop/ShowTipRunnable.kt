/*
 * A Runnable that, when run, plays the fragment's tipAnimator toward false, passing a new
 * ShowTipUpdater built from that fragment.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import com.res.ANRTrace

private class ShowTipRunnable(private val fragment: FilterManagerFragment) : Runnable {

    override fun run() {
        ANRTrace.e(35515)
        fragment.tipAnimator.animate(false, FilterManagerFragment.ShowTipUpdater(fragment))
        ANRTrace.a(35515)
    }
}
