/*
 * Builds a new GradientExposureTracker on each invoke, passing the fragment view model's
 * exposureMap to each one.
 */
package com.elrovio.studio.function.background

class GradientTrackerProvider(val fragment: BackgroundAdjustFragment) :
    Function0<GradientExposureTracker> {
    override fun invoke(): GradientExposureTracker {
        return GradientExposureTracker(
            this,
            fragment.backgroundViewModel.exposureMap,
            true
        )
    }
}
