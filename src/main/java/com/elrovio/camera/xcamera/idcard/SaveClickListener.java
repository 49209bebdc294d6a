/*
 * Handles taps on the save view of IDCardConfirmCover. It ignores the tap while the view reports
 * ready. Otherwise it reads the current capture result and either posts the no-face toast or
 * queues a SaveBitmapTask under the task name saveBitmap.
 */
package com.elrovio.camera.xcamera.idcard;

import android.view.View;

import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.renvozo.core.types.FaceData;
import com.res.ANRTrace;

final class SaveClickListener implements View.OnClickListener {
    final IDCardConfirmCover cover;

    SaveClickListener(IDCardConfirmCover cover) {
        this.cover = cover;
    }

    @Override
    public final void onClick(View v) {
        ANRTrace.e(40105);
        if (cover.getMViewBinding().saveLoadingView.isReady()) {
            ANRTrace.a(40105);
            return;
        }
        // Without a capture result the tap does nothing.
        FaceFrameData result = cover.getBpCameraViewModel().getCaptureResultLiveData().getValue();
        if (result != null) {
            if (result.getFaceData() == null) {
                MainThread2.runOnMainThread(EmptyFaceDataTip.INSTANCE);
                ANRTrace.a(40105);
                return;
            }

            FaceData faceData = result.getFaceData();
            int faceCount = faceData != null ? faceData.getFaceCount() : 0;
            // Example: a face count of 0 shows the toast; a count of 2 starts the save.
            if (faceCount <= 0) {
                MainThread2.runOnMainThread(EmptyFaceDataTip.INSTANCE);
            } else {
                TaskExecutor.execute("saveBitmap", new SaveBitmapTask(result, this));
            }
        }
        ANRTrace.a(40105);
    }
}
