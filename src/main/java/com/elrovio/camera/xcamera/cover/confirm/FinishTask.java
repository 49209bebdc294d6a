/*
 * Named task that fetches the movie bitmap from its owner view model and posts it as the
 * screenshot when one is returned. It then posts false to the flare-changing live data.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.graphics.Bitmap;

import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

public final class FinishTask extends NamedTask {
    final SelfiePhotoViewModel owner;
    final int mode;

    FinishTask(String str, SelfiePhotoViewModel selfiePhotoViewModel, int i) {
        super(str);
        this.owner = selfiePhotoViewModel;
        this.mode = i;
    }

    @Override
    public void execute() {
        ANRTrace.e(15119);
        Bitmap fetchMovieBitmap = SelfiePhotoViewModel.fetchMovieBitmap(owner);
        if (fetchMovieBitmap != null) {
            SelfiePhotoViewModel.postScreenShot(owner, fetchMovieBitmap);
        }
        // This runs whether or not a bitmap was found, so the flare-changing flag is cleared on
        // both paths.
        owner.getFlareChangingLiveData().postValue(Boolean.FALSE);
        ANRTrace.a(15119);
    }
}
