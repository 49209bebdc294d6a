/*
 * Drives still capture. configure() builds a ConvergedImageCapture over the given session and
 * builders, and takeJpegPicture() sets the JPEG orientation and hands that command to the
 * executor. The controller registers itself as the command's CaptureListener and forwards each
 * event to the listener passed to configure(). On completion it also plays the capture sound if
 * the last takeJpegPicture() call asked for it. configure() must run before takeJpegPicture(),
 * because request and capture are only assigned there.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.CameraConfigHolder.ConstantValue;
import com.renvozo.library.camera.basecamera.v2.CropRegionProvider;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureSessionWrapper;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.MediaActionSoundHelper;

import java.util.concurrent.Executor;

/**
 * api2 版本的摄像机拍摄流程控制，负责串联生命周期，监听result回调，异步拍照回调等接口
 *
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ConvergedController implements ConvergedImageCapture.CaptureListener {
    private Executor executor;
    private CaptureRequestBuilder request;
    private ConvergedImageCapture capture;
    /**
     * Set by each takeJpegPicture() call and read later, when the executor's capture reports
     * completion.
     */
    private boolean jpegPending;
    private ConvergedImageCapture.CaptureListener listener;
    private CropRegionProvider<String> flashModeSupplier;

    public ConvergedController(Executor exc, CropRegionProvider<String> flashModeSup) {
        flashModeSupplier = flashModeSup;
        executor = exc;
    }

    public void onDestroy() {
    }

    @Override
    public void onCaptureStarted() {
        listener.onCaptureStarted();
    }

    @Override
    public void onCaptureFinished(boolean success) {
        listener.onCaptureFinished(success);
    }

    @Override
    public void onCaptureCompleted() {
        listener.onCaptureCompleted();
        if (jpegPending) {
            releaseFocusLock();
        }
    }

    private void releaseFocusLock() {
        MediaActionSoundHelper.getInstance().playCaptureSound();
    }

    public void takeJpegPicture(int orientation, boolean releaseFocus) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(" ConvergedController", "takeJpegPicture before execute: ");
        }
        jpegPending = releaseFocus;
        // request is the same builder passed to ConvergedImageCapture as its captureRequest, from
        // which run() builds the final request, so this orientation reaches the shot.
        request.set(CaptureRequest.JPEG_ORIENTATION, orientation);
        executor.execute(capture);
    }

    public void configure(CaptureSessionWrapper sessionWrapper, CaptureRequestBuilder jpegBuilder, CaptureRequestBuilder previewBuilder, CaptureResultReceiver cr, ConvergedImageCapture.CaptureListener captureCallback) {
        request = jpegBuilder;
        listener = captureCallback;

        final ConstantValue<Boolean> mustTrigger = new ConstantValue<>(false);
        CropRegionProvider<Boolean> maybeTrigger = new CropRegionProvider<Boolean>() {
            @Override
            public Boolean get() {
                String mode = flashModeSupplier.get();
                return mode == "on" || mode == "auto";
            }
        };
        // Arguments map by position: maybeTrigger fills aeNeeded, mustTrigger (built with false)
        // fills afNeeded, and the ConstantValue built with true fills postCaptureReset.
        capture = new ConvergedImageCapture(sessionWrapper,
                previewBuilder,
                jpegBuilder,
                cr,
                this,
                maybeTrigger,
                mustTrigger,
                new ConstantValue<>(true));
    }
}
