/*
 * Receives the frame from the single-face photo that ShutterListener takes. On the main thread, it
 * hands the frame's source bitmap to the montage view model and re-enables the capture button that
 * ShutterListener disabled before taking the photo.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.databinding.CoverCameraCaptureBinding;
import com.elrovio.camera.xcamera.FaceFrameProcessor;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 处理拍摄回调
 */
public final class CaptureResultHandler extends FaceFrameProcessor {
    final ShutterListener listener;

    CaptureResultHandler(ShutterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFrameReady(@NonNull FaceFrameData captureResultBean) {
        ANRTrace.enter(8829);
        Intrinsics.checkNotNullParameter(captureResultBean, "captureResultBean");
        // The work is posted to the main thread because it touches the view model and a view.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.enter(718);
                FaceFrameData faceFrameData = captureResultBean;
                if (faceFrameData != null) {
                    Bitmap sourceBitmap = faceFrameData.getSourceBitmap();
                    if (sourceBitmap != null) {
                        // Uses slot 0 with a last argument of 0, unlike DrawMontageTask, which
                        // passes the selected index and 1.
                        listener.owner.getCreateMontageViewModel().setMontageBitmap(sourceBitmap, 0, 0);
                    }
                }
                View view = ((CoverCameraCaptureBinding) ((AbsCover) listener.owner).getMViewBinding()).cb;
                Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.cb");
                // This runs even when no bitmap was delivered, so the button is re-enabled
                // whenever this callback fires.
                view.setEnabled(true);
                ANRTrace.exit(718);
            }
        });
        ANRTrace.exit(8829);
    }
}
