/*
 * Runs the owner's fleck-clean step and then posts the photo data's screenshot bitmap to the
 * owner. Unlike ScreenshotRunnable, it does not run the fast-capture step first.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.res.ANRTrace;

final class ResultScreenshotRunnable implements Runnable {
    final SelfiePhotoData data;
    final SelfiePhotoViewModel owner;

    ResultScreenshotRunnable(SelfiePhotoData data, SelfiePhotoViewModel viewModel) {
        this.data = data;
        this.owner = viewModel;
    }

    @Override
    public final void run() {
        ANRTrace.e(3931);
        SelfiePhotoViewModel.runFleckClean(owner);
        SelfiePhotoViewModel.postScreenShot(owner, data.getScreenShotBitmap());
        ANRTrace.a(3931);
    }
}
