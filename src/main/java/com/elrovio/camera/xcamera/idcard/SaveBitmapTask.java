/*
 * Saves the captured mask bitmap and closes the screen with its path. It runs off the main thread
 * through TaskExecutor. It creates a new photo path, writes the bitmap with the face count there,
 * then posts the closing steps to the main thread.
 */
package com.elrovio.camera.xcamera.idcard;

import android.app.Activity;
import android.content.Intent;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.MainThread2;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.res.ANRTrace;

final class SaveBitmapTask implements Runnable {
    final FaceFrameData result;
    final SaveClickListener parent;

    SaveBitmapTask(FaceFrameData ffd, SaveClickListener parent) {
        this.result = ffd;
        this.parent = parent;
    }

    @Override
    public final void run() {
        ANRTrace.e(21862);
        final String savePath = StoragePaths.createSavePhotoPath();
        ImageSaver.saveBitmap(result.getMaskBitmap(), result.getFaceCount(), savePath);
        // Activity calls run on the main thread. The result is set before finish, so the caller
        // receives the path under the saveUri extra. The top analytics model is popped afterwards.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(28755);
                ((Activity) parent.cover.getCoverGroup().getMActivity()).setResult(Activity.RESULT_OK, new Intent().putExtra("saveUri", savePath));
                ((Activity) parent.cover.getCoverGroup().getMActivity()).finish();
                SPMManager.Companion.getInstance().popTopModel();
                ANRTrace.a(28755);
            }
        });
        ANRTrace.a(21862);
    }
}
