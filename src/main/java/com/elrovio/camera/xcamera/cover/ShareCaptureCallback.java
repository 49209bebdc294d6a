/*
 * Frame callback for a share capture. It keeps the cover and the AR material that the later steps
 * read, and posts a ShareBitmapTask to the main thread with each received frame.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import com.elrovio.camera.xcamera.FaceFrameProcessor;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.util.MainThread2;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分享图片拍照回调
 */
public final class ShareCaptureCallback extends FaceFrameProcessor {
    final CameraCaptureCover cover;
    /**
     * May be null; ShareBitmapTask then passes a false watermark flag and skips the impression
     * event.
     */
    final ArMaterial material;

    ShareCaptureCallback(CameraCaptureCover cover, ArMaterial arMaterial) {
        this.cover = cover;
        this.material = arMaterial;
    }

    @Override
    public void onFrameReady(@NonNull FaceFrameData captureResultBean) {
        ANRTrace.enter(34574);
        Intrinsics.checkNotNullParameter(captureResultBean, "captureResultBean");
        MainThread2.runOnMainThread(new ShareBitmapTask(this, captureResultBean));
        ANRTrace.exit(34574);
    }
}
