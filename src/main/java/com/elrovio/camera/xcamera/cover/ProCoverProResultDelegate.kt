/*
 * After the Pro flow returns, switches the lazily built badge to mode 0 if Pro, skipping it when
 * never inflated, then runs any pending confirm either way.
 */
package com.elrovio.camera.xcamera.cover

import com.elrovio.beautyplus.databinding.CoverProBinding
import com.elrovio.util.delegate.process.ProLaunchDelegate

class ProCoverProResultDelegate(val owner: ProCoverBannerClickListener, sources: String) : ProLaunchDelegate(sources) {
    override fun onProResult(isPro: Boolean) {
        if (isPro) {
            (owner.cover.lazyBinding as CoverProBinding?)?.proBadge?.switchMode(0)
        }
        if (owner.cover.confirmViewModel.hasPendingConfirm()){
            owner.cover.confirmViewModel.performPendingConfirm()
        }
    }

}
