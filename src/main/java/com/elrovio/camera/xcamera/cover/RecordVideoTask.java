/*
 * Asks the cover to check AR material before capture, passing a BlockCheck that starts recording,
 * and then re-enables the capture button. When the check returns true, it also ends the capture on
 * the button and posts a video change event chosen by whether recorded segments exist.
 */
package com.elrovio.camera.xcamera.cover;

import android.view.View;

import com.elrovio.beautyplus.databinding.CoverCameraCaptureBinding;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 录像任务
 */
final class RecordVideoTask implements Runnable {
    final CameraCaptureCover cover;

    RecordVideoTask(CameraCaptureCover cameraCaptureCover) {
        this.cover = cameraCaptureCover;
    }

    @Override
    public final void run() {
        ANRTrace.enter(3741);
        boolean result = CameraCaptureCover.checkArMaterialBeforeCaptureFor(cover, new BlockCheck(this));
        View view = ((CoverCameraCaptureBinding) ((AbsCover) cover).getMViewBinding()).cb;
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.cb");
        view.setEnabled(true);
        // If segments are present the multi-segment event is posted, otherwise the no-segment
        // event; the segment state is read only after the check call has returned.
        if (result) {
            ((CoverCameraCaptureBinding) ((AbsCover) cover).getMViewBinding()).cb.endCapture();
            if (cover.getBpCameraViewModel().getMultiVideoRecordHelper().hasSegments()) {
                cover.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getMultiSegmentEvent());
            } else {
                cover.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getNoSegmentEvent());
            }
            View view2 = ((CoverCameraCaptureBinding) ((AbsCover) cover).getMViewBinding()).cb;
            Intrinsics.checkNotNullExpressionValue(view2, "mViewBinding.cb");
            view2.setEnabled(true);
        }
        ANRTrace.exit(3741);
    }
}
