/*
 * Runs the owner's fast-capture and fleck-clean steps in that order and then posts the photo
 * data's screenshot bitmap. It matches ResultScreenshotRunnable with a fast-capture step added at
 * the front.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.res.ANRTrace;

final class ScreenshotRunnable implements Runnable {
    final SelfiePhotoData data;
    final SelfiePhotoViewModel owner;

    ScreenshotRunnable(SelfiePhotoData data, SelfiePhotoViewModel viewModel) {
        this.data = data;
        this.owner = viewModel;
    }

    @Override
    public final void run() {
        ANRTrace.e(2562);
        SelfiePhotoViewModel.runFastCapture(owner);
        SelfiePhotoViewModel.runFleckClean(owner);
        SelfiePhotoViewModel.postScreenShot(owner, data.getScreenShotBitmap());
        ANRTrace.a(2562);
    }
}
