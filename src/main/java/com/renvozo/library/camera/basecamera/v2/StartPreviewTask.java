/*
 * Prepares the preview surfaces and asks the open camera device for a capture session, passing the
 * result to PreviewSessionCallback. Any existing session is stopped first. The request is
 * abandoned with an internal error when the camera is paused or stopped, the activity is finishing
 * or either surface is invalid.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.app.Activity;
import android.view.Surface;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.res.ANRTrace;

import java.util.Arrays;

import static com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2.*;

/**
 * 启动预览的 Runnable 。
 */
class StartPreviewTask implements Runnable {
    final BaseCameraImpl2 camera;

    StartPreviewTask(BaseCameraImpl2 camera){
        this.camera = camera;
    }
    /**
     * Camera Session 开启。
     */
    @Override
    public void run() {
        try {
            ANRTrace.e(46153);
            try {
                CameraStatistics.getStatistics().getTracker().mark("start_preview");
                // Stops the old session's repeating request and aborts in-flight captures before
                // new surfaces are created.
                if (getCaptureSession(camera) != null) {
                    getCaptureSession(camera).stopRepeating();
                    getCaptureSession(camera).abortCaptures();
                }
                onCameraReady(camera);
                updateSurfaceSizeFor(camera);
                // The image reader must exist before the check below reads its surface.
                createCaptureImageReaderFor(camera);
                Surface surface = getPreviewSurfaceFor(camera);
                if ((isPaused(camera) || isStopped(camera))
                        || ((getContext(camera) instanceof Activity) && ((Activity) getContext(camera)).isFinishing())
                        || (!surface.isValid())
                        || (!getImageReaderWrapper(camera).getSurface().isValid())) {
                    notifyInternalError(camera, "INTERNAL_START_PREVIEW_ERROR");
                    return;
                }
                BuglyLogHelper.logVerbose("cmr2", "str_p");
                // Cleared before the session request, so a failure in PreviewSessionCallback is
                // reported as an error rather than treated as a close in progress.
                setClosing(camera, false);
                //请求创建 CaptureSession 。
                getCameraDevice(camera).createCaptureSession(Arrays.asList(surface, getImageReaderWrapper(camera).getSurface()), new PreviewSessionCallback(this, surface), null);
            } catch (Exception e) {
                // Failures while paused or closing are dropped silently; the finally block still
                // logs and ends the trace.
                if (isPaused(camera) || isClosing(camera)) {
                    return;
                }
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError("BaseCameraImpl2", e);
                }
                notifyInternalError(camera, "INTERNAL_START_PREVIEW_ERROR");
            }
        } finally {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo("BaseCameraImpl2", "Start preview.");
            }
            ANRTrace.a(46153);
        }
    }
}
