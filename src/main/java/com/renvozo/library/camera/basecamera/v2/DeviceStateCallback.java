/*
 * Receives camera2 device state changes for one OpenCameraTask and passes the result to the owning
 * BaseCameraImpl2 through its static accessors. On open it installs a fresh single-thread command
 * executor and preview controller. It then either closes the device at once, if the camera was
 * stopped in the meantime, or stores the device, loads its camera info and triggers the prepared
 * check. Disconnect and error both close whichever device is stored and clear the field; only the
 * error path and the stopped-on-open path open the shared camera lock.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.basecamera.v2.capture.ConvergedController;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2.*;

/**
 * Camera Device 状态回调。
 */
class DeviceStateCallback extends CameraDevice.StateCallback {
    /**
     * Supplies the target camera and the requested id that onOpened uses to look up camera info.
     */
    final OpenCameraTask task;

    DeviceStateCallback(OpenCameraTask task){
        this.task = task;
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        try {
            ANRTrace.e(45118);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo("BaseCameraImpl2", "onOpened : " + cameraDevice.getId());
            }
            // One core thread with an unbounded queue, so commands given to this executor run one
            // at a time in submission order; a new executor is installed on every open.
            setCameraExecutor(task.camera, new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(@NonNull Runnable r) {
                            ANRTrace.e(45026);
                            Thread thread = new Thread(r, "CameraCommandExecutor");
                            ANRTrace.a(45026);
                            return thread;
                        }
                    }
            ));
            // The controller is built from the executor installed just above, so it must come
            // after that call; it is created even when the device is then discarded below.
            setPreviewController(task.camera,new ConvergedController(getCameraExecutor(task.camera), getFlashModeHolder(task.camera)));
            // A stop that arrived while the open was in flight takes precedence: the device is
            // closed and never stored, and the lock is opened so any waiter is released.
            if (isStopped(task.camera)) {
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                getCameraLock().open();
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logInfo("BaseCameraImpl2", "open camera success on stop : " + task.camera);
                }
                return;
            }
            setCameraDevice(task.camera, cameraDevice);
            // Camera info must be stored before it is applied and before the prepared check runs.
            setCameraInfoField(task.camera, findCameraInfo(task.camera,task.cameraId));
            applyCameraInfoFor(task.camera, getCameraInfo(task.camera));
            triggerCameraPreparedCheck(task.camera);
        } finally {
            ANRTrace.a(45118);
        }
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
        try {
            ANRTrace.e(45119);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo("BaseCameraImpl2", "onDisconnected : " + cameraDevice.getId());
            }
            // Closes the stored device when there is one, otherwise the one passed in; unlike
            // onError, the camera lock is not opened here.
            if (getCameraDevice(task.camera) != null) {
                cameraDevice = getCameraDevice(task.camera);
            }
            cameraDevice.close();
            setCameraDevice(task.camera, null);
        } finally {
            ANRTrace.a(45119);
        }
    }

    @Override
    public void onError(@NonNull CameraDevice cameraDevice, int error) {
        try {
            ANRTrace.e(45120);
            // Prefers the stored device over the callback argument so the instance actually in use
            // is closed, then clears the field. The lock is opened either way so waiters are released.
            if (getCameraDevice(task.camera) != null) {
                cameraDevice = getCameraDevice(task.camera);
            }
            cameraDevice.close();
            setCameraDevice(task.camera, null);
            getCameraLock().open();
        } finally {
            ANRTrace.a(45120);
        }
    }
}
