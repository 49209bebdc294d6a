/*
 * Turns taps on the preview into camera focus and metering areas, doing the work on the camera
 * thread. A tap becomes viewport-relative areas, which are checked against preview state and
 * camera support. They are then applied with the camera switched to auto focus where possible. The
 * focus result decides between lockFocus and resumeFocus, and a reset task then restores the
 * original focus mode with null areas. Separate paths set only a metering area when the area
 * changes, or toggle the auto-exposure lock, which keeps metering areas from being applied while
 * held. The autoFocusing flag and the single pending resetRunnable are shared by these paths.
 */
package com.renvozo.library.camera.focus;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraUtils;

import java.util.List;

public class ManualHoldFocusExposure extends CameraFeatureBase {

    /**
     * Auto-exposure lock state as set on the camera thread; while it is true, metering areas are
     * dropped.
     */
    private boolean aeLocked;
    private boolean previewStarted = false;
    /**
     * At most one pending restore task exists; each new focus request or scheduled reset removes
     * the previous task first.
     */
    private Runnable resetRunnable;
    private NodeServer nodesServer;
    /**
     * True between startFocus and the focus result or cancelFocus. It decides whether a running
     * focus must be stopped before a new one, or resumed after a failure.
     */
    private boolean autoFocusing;

    private void startFocusAndMetering(final MTCamera.CameraInfo cameraInfo,
                                       @Nullable List<MTCamera.FocusArea> focusAreas, @Nullable List<MTCamera.FocusArea> meteringArea) {
        //check focus state
        if (!cameraInfo.isFocusSupported()) {
            // Missing focus support drops only the focus areas, so metering can still go ahead;
            // the next check handles the reverse case.
            focusAreas = null;
        }
        //check metering state
        if (aeLocked || !cameraInfo.isMeteringSupported()) {
            // While auto exposure is locked, no metering area is sent.
            meteringArea = null;
        }

        final String mode = cameraInfo.getFocusMode();
        final List<String> supportedModes = cameraInfo.getSupportedFocusModes();
        // Auto mode is requested only when the camera supports it and is not already in it. The
        // original mode stays in mode so the reset task can restore it.
        final boolean needSwitchToAuto = !"auto".equals(mode) && CameraUtils.isInList("auto", supportedModes);
        if (needSwitchToAuto) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("ManualHoldFocusExposure", "Switch to " + "AUTO" + " mode to trigger focus.");
            }
        }
        //pre apply parameter
        try {
            // Ending a running focus and removing the pending restore first keeps an earlier reset
            // task from clearing the areas this request is about to set.
            restoreAfterFocus();
            if (resetRunnable != null) {
                removeFromCameraThread(resetRunnable);
            }
            // The presence flags follow the lists, so a null list leaves that kind of area out of
            // the update.
            boolean success = applyParametersAndNotify(true, focusAreas != null, focusAreas, meteringArea != null,
                    meteringArea, needSwitchToAuto, "auto");
            // Focus starts only after the parameters are applied; the callback passes the original
            // mode to handleAutoFocusComplete.
            if (success) {
                //run auto focus
                startFocus();
                //focus result
                addFocusCallback(new AutoFocusCallbacks.FocusResultCallback() {
                    @Override
                    public void onFocusResult(boolean isSuccess) {
                        handleAutoFocusComplete(cameraInfo, mode, isSuccess);
                    }
                });
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error("ManualHoldFocusExposure", "Failed to trigger auto focus for unable to apply " + "camera parameters.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error("ManualHoldFocusExposure", "Failed to trigger auto focus: " + e.getMessage());
                }
                // On an exception the auto focus is cancelled. If startFocus had already run,
                // focus is also resumed, the flag cleared and the controller stopped. Errors in
                // this recovery are only printed.
                cancelAutoFocus();
                if (autoFocusing) {
                    resumeFocus();
                    autoFocusing = false;
                    stopController();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * A failed focus on a camera that supports focus resumes focus; a success, or a camera without
     * focus support, locks it. The finally block clears autoFocusing even if those calls throw.
     * The restore is delayed exactly in the lock case, so a failed focus restores the mode at
     * once.
     */
    private void handleAutoFocusComplete(MTCamera.CameraInfo cameraInfo, String mode, boolean isSuccess) {
        try {
            if (!isSuccess && cameraInfo.isFocusSupported()) {
                resumeFocus();
            } else {
                lockFocus();
            }
        } catch (Exception e) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.exception("ManualHoldFocusExposure", e);
            }
        } finally {
            autoFocusing = false;
            scheduleResetFocus(mode, isSuccess || !cameraInfo.isFocusSupported());
        }
    }

    /**
     * Acts only while a focus is running; cancelFocus also clears autoFocusing through the
     * override.
     */
    private void restoreAfterFocus() {
        if (autoFocusing) {
            stopController();
            cancelFocus();
        }
    }

    /**
     * Replaces any pending reset. The task reads the cameraInfo field when it runs, so it stops
     * after the controller step if the info is gone by then. If the original mode was auto, only
     * the controller stop happens. Otherwise that mode is reapplied with null areas for whichever
     * of focus and metering the camera supports.
     */
    private void scheduleResetFocus(final String mode, boolean delayed) {
        if (resetRunnable != null) {
            removeFromCameraThread(resetRunnable);
        }
        resetRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    stopController();
                } catch (Exception e) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.exception("ManualHoldFocusExposure", e);
                    }
                }
                final MTCamera.CameraInfo info = cameraInfo;
                if (info == null) return;
                if (!"auto".equals(mode)) {
                    final boolean supportFocus = info.isFocusSupported();
                    final boolean supportExposure = info.isMeteringSupported();
                    if (applyParametersAndNotify(false, supportFocus, null, supportExposure, null, true, mode)) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug("ManualHoldFocusExposure", "Resume to " + mode + " mode and " + "clear areas, focus and metering support : " + supportFocus + " " +
                                    supportExposure);
                        }
                    } else {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.error("ManualHoldFocusExposure", "Failed to resume to " + mode + " mode, focus and " +
                                    "metering support : " + supportFocus + " " + supportExposure);
                        }
                    }
                }
            }
        };
        // Example: delayed true posts the task 3000 ms later; false runs it immediately on the
        // calling thread.
        if (delayed) {
            runOnCameraThreadDelay(resetRunnable, 3000);
        } else {
            resetRunnable.run();
        }
    }

    /**
     * Gates a tap. If the preview has not started, camera info is missing, neither focus nor
     * metering is supported, or the focus mode is null, the request is logged and dropped.
     */
    private void requestFocusAndMetering(List<MTCamera.FocusArea> focusArea, @Nullable List<MTCamera.FocusArea> meteringArea) {
        if (!previewStarted) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("ManualHoldFocusExposure", "You must start preview before " + "trigger focus.");
            }
            return;
        }
        if (this.cameraInfo == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("ManualHoldFocusExposure", "Opened camera info must not be null" + " on auto focus.");
            }
            return;
        }
        if (!this.cameraInfo.isFocusSupported() && !this.cameraInfo.isMeteringSupported()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("ManualHoldFocusExposure", "Camera device don't support focus or metering.");
            }
            return;
        }
        if (this.cameraInfo.getFocusMode() == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("ManualHoldFocusExposure", "Failed to auto focus for current " +
                        "focus mode is null.");
            }
            return;
        }
        startFocusAndMetering(this.cameraInfo, focusArea, meteringArea);
    }

    /**
     * Applies only a metering area, with the focus and mode flags off, so focus is left as it is.
     * A null list, or a camera without metering support, returns without any change.
     */
    private void triggerAutoMetering(MTCamera.CameraInfo cameraInfo, @Nullable List<MTCamera.FocusArea> meteringArea) {
        if (!cameraInfo.isMeteringSupported()) {
            meteringArea = null;
        }
        if (meteringArea == null) {
            return;
        }
        try {
            boolean success = applyParametersAndNotify(false, false, null, true, meteringArea,
                    false, null);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("ManualHoldFocusExposure", "trigger auto metering is " + success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the camera thread and reads cameraInfo there, not at the time of the call. Unless
     * clear is set, it is skipped while auto exposure is locked.
     */
    @Override
    public void onFocusAreaChanged(int viewX, int viewY, final Rect viewPort, final int viewWidth,
                                   final int viewHeight, final boolean clear) {
        if (camera == null) return;
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (clear) {
                    triggerAutoMetering(cameraInfo, null);
                } else {
                    if (aeLocked) {
                        return;
                    }
                    // Coordinates become relative to the viewport and the view size is halved:
                    // viewX 540 with viewport.left 40 and viewWidth 200 gives left 500 and
                    // halfWidth 100.
                    int left = viewX - viewPort.left;
                    int top = viewY - viewPort.top;
                    int halfWidth = viewWidth / 2;
                    int halfHeight = viewHeight / 2;
                    List<MTCamera.FocusArea> focusArea = calculateAreas(left,
                            top, viewPort, halfWidth, halfHeight, 1, cameraInfo);
                    triggerAutoMetering(cameraInfo, focusArea);
                }
            }
        });
    }

    /**
     * Builds a focus area from the tap size and a larger metering area, then passes both to
     * requestFocusAndMetering on the camera thread. Either list stays null when its flag is false.
     */
    @Override
    public void onFocusRegionTouched(final int viewX, final int viewY, final Rect viewport,
                                     final int viewWidth, final int viewHeight, final boolean focus, final boolean metering) {
        MTCamera mtCamera = camera;
        if (cameraInfo == null || mtCamera == null)
            return;
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                int left = viewX - viewport.left;
                int top = viewY - viewport.top;
                int halfWidth = viewWidth / 2;
                int halfHeight = viewHeight / 2;
                List<MTCamera.FocusArea> focusArea = null;
                List<MTCamera.FocusArea> meteringArea = null;
                if (focus) {
                    focusArea = calculateAreas(left, top, viewport, halfWidth,
                            halfHeight, 1, cameraInfo);
                }
                if (metering) {
                    //Enlarge the bounds for metering.
                    float multi = 1.5F;
                    // The metering area is 1.5 times the focus area on each axis, truncated to an
                    // int: halfWidth 75 gives 112.
                    int halfWidthMetering = (int) (halfWidth * multi);
                    int halfHeightMetering = (int) (halfHeight * multi);
                    meteringArea = calculateAreas(left, top, viewport, halfWidthMetering,
                            halfHeightMetering, 1, cameraInfo);
                }
                requestFocusAndMetering(focusArea, meteringArea);
            }
        });
    }

    /**
     * Requests are ignored when there is no camera, no camera info or no support for the
     * auto-exposure lock. The change is posted to the camera handler and compared with aeLocked
     * there, so repeating the current state does nothing.
     */
    @Override
    public void lockAutoExposure(boolean lockAutoExposure) {
        MTCamera mtCamera = camera;
        MTCamera.CameraInfo cameraInfo = this.cameraInfo;
        if (mtCamera == null || cameraInfo == null)
            return;
        if (!cameraInfo.isAutoExposureLockSupported()) {
            ThrottledCameraLog.debug("ManualHoldFocusExposure", "auto exposure lock not supported");
            return;
        }
        ThrottledCameraLog.debug("ManualHoldFocusExposure", "lockAE " + lockAutoExposure);
        mtCamera.getCameraHandler().post(new Runnable() {
            @Override
            public void run() {
                // This comparison runs on the camera thread, which is also where the focus paths
                // read aeLocked.
                if (lockAutoExposure == aeLocked) {
                    return;
                }
                aeLocked = lockAutoExposure;
                setAeLock(lockAutoExposure);
            }
        });
    }

    @Override
    public void onPreviewStarted() {
        super.onPreviewStarted();
        // requestFocusAndMetering rejects taps until this flag is set, and again after the preview
        // stops.
        previewStarted = true;
    }

    @Override
    public void onPreviewStopped() {
        super.onPreviewStopped();
        previewStarted = false;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void setNodesServer(NodeServer server) {
        this.nodesServer = server;
    }

    @Override
    protected String getLogTag() {
        return "ManualHoldFocusExposure";
    }

    @Override
    protected void startFocus() {
        // The flag is set before the base call, so if starting the focus throws, the exception
        // path in startFocusAndMetering still resumes focus.
        autoFocusing = true;
        super.startFocus();
    }

    @Override
    protected void cancelFocus() {
        autoFocusing = false;
        super.cancelFocus();
    }

    @Override
    public void onCameraDestroyed() {
        // The pending reset is removed before base teardown so it cannot run afterwards; removal
        // is attempted only while a camera is set.
        if (resetRunnable != null && camera != null) {
            removeFromCameraThread(resetRunnable);
        }
        super.onCameraDestroyed();
        resetRunnable = null;
    }
}
