/*
 * Finishes starting the preview once the capture session requested by StartPreviewTask has been
 * configured. onConfigured wraps the session, builds the preview request and its controllers, and
 * wires the image reader into an image receiver. When camera info is present it also applies zoom,
 * frame-rate and holder values from it, and then starts the repeating preview request. Any failure
 * on that path becomes a preview error whose kind depends on whether the camera is paused or
 * closing, and a failed configuration is reported as an internal error.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.v2.capture.SimpleImageReceiver;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureSessionWrapper;
import com.renvozo.library.camera.basecamera.v2.capture2.ZoomCropRegionController;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import static com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2.*;

/**
 * 预览 Session 回调。
 */
class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    final StartPreviewTask task;
    /**
     * The preview surface given to createCaptureSession; it is used to build the preview request
     * and is added as a target of the capture builder.
     */
    final  Surface surface;

    PreviewSessionCallback(StartPreviewTask task, Surface surface){
        this.task = task;
        this.surface = surface;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession s) {
        try {
            ANRTrace.e(46040);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo("BaseCameraImpl2", "startPreview createCaptureSession success.");
            }
            // The wrapper is built with the camera handler and stored first, because every later
            // step reads the session back through getCaptureSession.
            setCaptureSession(task.camera,new CaptureSessionWrapper(task.camera.getCameraHandler(), s));
            try {
                createPreviewRequestFor(task.camera, surface);
                // The scan controller takes the preview request, so createPreviewRequestFor must
                // run before it.
                setRequestController(task.camera, new AfAeScanController(
                        getCameraExecutor(task.camera),
                        getCaptureSession(task.camera),
                        getPreviewRequest(task.camera),
                        getFocusAreaHolder(task.camera),
                        getExposureAreaHolder(task.camera),
                        getPreviewCallback(task.camera)));
                // The builder targets both the image-reader surface and the preview surface, the
                // same two surfaces the session was created with.
                CaptureRequestBuilder builder = new CaptureRequestBuilder(getPreviewRequest(task.camera));
                builder.addTarget(getImageReaderWrapper(task.camera).getSurface());
                builder.addTarget(surface);
                // Each image delivered as bytes is wrapped in a CameraParams and passed to
                // notifyCaptureStarted.
                SimpleImageReceiver simpleImageReceiver = new SimpleImageReceiver(task.camera.getCameraHandler(), getImageReaderWrapper(task.camera),
                        new SimpleImageReceiver.ByteArrayCallback() {
                            @Override
                            public void onImageBytes(byte[] bytes) {
                                ANRTrace.e(45217);
                                MTCamera.CameraParams params = new MTCamera.CameraParams();
                                params.data = bytes;
                                notifyCaptureStarted(task.camera, params);
                                ANRTrace.a(45217);
                            }
                        });
                getPreviewController(task.camera).configure(getCaptureSession(task.camera),
                        builder,
                        getPreviewRequest(task.camera),
                        simpleImageReceiver,
                        getCaptureCallbackFor(task.camera));
                // When no camera info is stored, the holders, crop controller and frame-rate range
                // are not updated here.
                if (getCameraInfoOf(task.camera) != null) {
                    getFlashModeHolder(task.camera).setValue(getCameraInfoOf(task.camera).physicalId);
                    getFocusModeHolder(task.camera).setValue(getCameraInfoOf(task.camera).logicalId);
                    Rect aRect = getCameraInfoOf(task.camera).characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                    setCropController(task.camera, new ZoomCropRegionController(aRect, getCameraInfoOf(task.camera).getMaxZoom()));
                    // The ratio returned by setZoom is written back into the camera info as its
                    // zoomRatio.
                    getCameraInfoOf(task.camera).zoomRatio = getCropController(task.camera).setZoom(getCameraInfoOf(task.camera).zoomRatio);
                    applyPreviewFpsRangeFor(task.camera, getCameraInfoOf(task.camera).cropRegion, getPreviewRequest(task.camera));
                    getExposureHolder(task.camera).setValue(getCameraInfoOf(task.camera).flashMode);
                }

                // 首次提交失败时重试一次。
                try {
                    // A failed first submission is retried once with the same request; if that
                    // also throws, control goes to the outer catch and the preview is not marked
                    // running.
                    getCaptureSession(task.camera).setRepeatingRequest(1, getPreviewRequest(task.camera));
                } catch (Exception e) {
                    getCaptureSession(task.camera).setRepeatingRequest(1, getPreviewRequest(task.camera));
                }

                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logDebug("BaseCameraImpl2", "Success to start preview.");
                }
                // Reached only after the repeating request has been accepted; pending requests are
                // cancelled after the running flag is set.
                setPreviewRunning(task.camera, true);
                cancelPendingRequests(task.camera);
            } catch (Exception e) {
                // When the camera is neither paused nor closing, the error is logged and reported
                // later as START_PREVIEW_ERROR; otherwise it is sent asynchronously as
                // INTERNAL_START_PREVIEW_ERROR without logging.
                if (!isPaused(task.camera) && !isClosing(task.camera)) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logError("BaseCameraImpl2", e);
                    }

                    if ((!isPaused(task.camera) && !isClosing(task.camera))) {
                        reportFailureLater(task.camera, "START_PREVIEW_ERROR");
                    } else {
                        notifyErrorAsync(task.camera, "INTERNAL_START_PREVIEW_ERROR");
                    }
                } else if ((!isPaused(task.camera) && !isClosing(task.camera))) {
                    reportFailureLater(task.camera, "START_PREVIEW_ERROR");
                } else {
                    notifyErrorAsync(task.camera, "INTERNAL_START_PREVIEW_ERROR");
                }
            }
        } finally {
            ANRTrace.a(46040);
        }
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession s) {
        try {
            ANRTrace.e(46041);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug("BaseCameraImpl2", "Failed to start preview.");
            }
            // The session could not be configured, so no request or controller is set up and only
            // an internal error is reported later.
            notifyInternalErrorLater(task.camera, "INTERNAL_START_PREVIEW_ERROR");
        } finally {
            ANRTrace.a(46041);
        }
    }
}
