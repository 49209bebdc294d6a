/*
 * Named task that fetches the movie bitmap from its owner view model and posts it as the
 * screenshot when one is returned; a null result posts nothing. Unlike FinishTask, it leaves the
 * flare-changing flag untouched.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.graphics.Bitmap;

import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

public final class ShotBitmapTask extends NamedTask {
    final SelfiePhotoViewModel owner;
    final int mode;

    ShotBitmapTask(String str, SelfiePhotoViewModel selfiePhotoViewModel, int i) {
        super(str);
        this.owner = selfiePhotoViewModel;
        this.mode = i;
    }

    @Override
    public void execute() {
        ANRTrace.e(13220);
        Bitmap fetchMovieBitmap = SelfiePhotoViewModel.fetchMovieBitmap(owner);
        if (fetchMovieBitmap != null) {
            SelfiePhotoViewModel.postScreenShot(owner, fetchMovieBitmap);
        }
        ANRTrace.a(13220);
    }
}
