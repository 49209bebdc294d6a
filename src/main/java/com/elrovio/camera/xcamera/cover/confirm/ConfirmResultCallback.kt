/*
 * Save-delegate callback for the confirm cover: once the pro check finishes, it fires the confirm
 * action for pro users and restarts the view model's start time when a photo is still held.
 */
package com.elrovio.camera.xcamera.cover.confirm

import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.util.delegate.process.SelfieSaveDelegate
import com.res.ANRTrace

class ConfirmResultCallback(
    private val data: SelfiePhotoData,
    photoData: SelfiePhotoData,
    private val cover: ConfirmCover,
    private val onConfirm :() -> Unit
) : SelfieSaveDelegate(photoData) {
    override fun onProChecked(isPro: Boolean) {
        ANRTrace.e(36036)
        if (isPro) {
            onConfirm()
        }
        // This runs whatever isPro is, so the start time is reset even when onConfirm was skipped.
        if (cover.confirmViewModel.hasPhotoData()) {
            cover.confirmViewModel.resetStartTime()
        }
        ANRTrace.a(36036)
    }
}
