/*
 * Runnable that logs the galdarix_icon analytics event and then asks the cover's GaldaRix view
 * model to start on the given selfie.
 */
package com.elrovio.camera.xcamera.cover.confirm

import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.statistics.AnalyticsAgent2
import com.res.ANRTrace

class ConfirmStatisticsRunnable(
    private val data: SelfiePhotoData,
    private val cover: ConfirmCover
) : Runnable {
    override fun run() {
        ANRTrace.e(3620)
        AnalyticsAgent2.logSimpleEvent("galdarix_icon")
        cover.galdaRixViewModel.startGaldaRix(data)
        ANRTrace.a(3620)
    }
}
