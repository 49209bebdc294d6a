/*
 * Asks the camera2 manager to open one camera for a BaseCameraImpl2, with DeviceStateCallback
 * receiving the result on the camera's handler. Before opening, it runs any pending retry, and it
 * stops early if a device is already open, the id is empty or camera permission is missing. A
 * CameraAccessException schedules a delayed RetryOpenTask up to three times, while other failures
 * are reported at once; nothing is reported once the camera is stopped.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.res.ANRTrace;

import static com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2.*;

/**
 * 打开 Camera 的 Runnable 。
 */
class OpenCameraTask implements Runnable {
    /**
     * Passed on to the state callback and to any retry task, so a retry reopens the same camera.
     */
    final String cameraId;
    final BaseCameraImpl2 camera;

    OpenCameraTask(BaseCameraImpl2 camera, String cameraId){
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        try {
            ANRTrace.e(46328);
            try {
                //先执行尚未执行的挂起任务。
                if (getPendingRunnable(camera) != null) {
                    postToHandlerNow(camera, getPendingRunnable(camera));
                    setPendingRunnable(camera, null);
                }
                if (getCameraDevice(camera) != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug("BaseCameraImpl2", "You must close current camera before open a new camera.");
                    }
                    return;
                }
                if (TextUtils.isEmpty(cameraId)) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug("BaseCameraImpl2", "Camera id must not be null or empty on open camera.");
                    }
                    return;
                }
                //检查权限是否授予。
                if (ContextCompat.checkSelfPermission(getContext(camera), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    reportFailureNow(camera, "CAMERA_PERMISSION_DENIED");
                    return;
                }
                setPreviewStarted(camera, false);
                BuglyLogHelper.logVerbose("cmr2", "oc");
                //请求开启 Camera 。
                getCameraManager(camera).openCamera(cameraId, new DeviceStateCallback(this), camera.getCameraHandler());
            } catch (CameraAccessException e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError("BaseCameraImpl2", e);
                }

                if (!isStopped(camera)) {
                    //重试次数小于最大次数
                    if (getRetryCount(camera) < 3) {
                        ThrottledCameraLog.logDebug("BaseCameraImpl2", "CameraAccessException Retry " + getRetryCount(camera));
                        incrementRetryCount(camera);
                        // The lock is opened before the retry is posted, so anything waiting on
                        // this open is released; the retry is stored as pending so that a later
                        // open runs it first.
                        getCameraLock().open();
                        setPendingRunnable(camera, camera.new RetryOpenTask(cameraId));
                        postToHandlerDelayed(camera, getPendingRunnable(camera), 500L);
                    } else {
                        notifyOpenFailed(camera, "OPEN_CAMERA_ERROR");
                    }
                }
            } catch (Exception e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError("BaseCameraImpl2", e);
                }
                if (!isStopped(camera)) {
                    notifyOpenFailed(camera, "OPEN_CAMERA_ERROR");
                }
            }
        } finally {
            ANRTrace.a(46328);
        }
    }
}
