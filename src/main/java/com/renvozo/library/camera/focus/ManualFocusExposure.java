/*
 * Turns a touch point into focus or metering areas on the camera thread and applies them through
 * the base class. Focus switches to "auto" mode when the current mode is something else and "auto"
 * is supported, then starts focus. When the controller reports the result, it locks or resumes
 * focus and reapplies the earlier mode. focusPending marks a focus that has started but not
 * finished, so a new request first stops and cancels it. previewStarted gates focus requests, and
 * aeLocked keeps metering areas out while exposure is locked.
 */
package com.renvozo.library.camera.focus;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraUtils;

import java.util.List;

public class ManualFocusExposure extends CameraFeatureBase {

    private boolean previewStarted = false;
    /**
     * Set by the startFocus override. Cleared by the cancelFocus override, by restoreFocusMode and
     * by the cleanup after a failed trigger.
     */
    private boolean focusPending;
    /**
     * Written only inside the runnable posted by lockAutoExposure, that is, on the camera thread.
     */
    private boolean aeLocked = false;
    private NodeServer nodesServer;

    private void resetPendingFocus() {
        // Only a focus that is still pending is stopped; cancelFocus then clears the flag through
        // the override.
        if (focusPending) {
            stopController();
            cancelFocus();
        }
    }


    private void triggerAutoFocus(MTCamera.CameraInfo info, List<MTCamera.FocusArea> focusAreas,
                                  @Nullable List<MTCamera.FocusArea> meteringAreas) {
        // A null list makes the has-areas flag false further down, so unsupported focus or
        // metering, or a locked exposure, leaves those areas out entirely.
        if (!info.isFocusSupported()) {
            focusAreas = null;
        }
        if (aeLocked || !info.isMeteringSupported()) {
            meteringAreas = null;
        }
        final String focusMode = info.getFocusMode();
        final List<String> focusModes = info.getSupportedFocusModes();


        boolean needSwitchFocusMode = false;
        // 当前不是自动对焦模式且支持自动对焦时,切换到自动对焦模式来触发对焦,对焦完成后再恢复原来的模式
        if (!"auto".equals(focusMode) && CameraUtils.isInList("auto", focusModes)) {
            needSwitchFocusMode = true;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("DefaultManualFocusExposure", "Switch to AUTO mode to trigger focus.");
            }
        }
        try {
            // 取消上次可能未完成的对焦
            resetPendingFocus();
            // 应用对焦模式及对焦、测光区域
            if (applyParametersAndNotify(true, focusAreas != null, focusAreas, meteringAreas != null, meteringAreas,
                    needSwitchFocusMode, "auto")) {
                // 开始对焦
                startFocus();
                // 对焦完成后恢复原来的对焦模式
                addFocusCallback(new AutoFocusCallbacks.FocusResultCallback() {
                    @Override
                    public void onFocusFinished(boolean focused) {
                        restoreFocusMode(info, focusMode, focused);
                    }
                });
            } else if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("DefaultManualFocusExposure", "Failed to trigger auto focus for unable to apply camera parameters.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error("DefaultManualFocusExposure", "Failed to trigger auto focus: " + e.getMessage());
                }

                // Cleanup after a failure: focus is cancelled, and if startFocus had already
                // marked focus pending, focus is resumed and the controller stopped. The nested
                // try keeps cleanup errors from escaping.
                cancelAutoFocus();
                if (focusPending) {
                    resumeFocus();
                    focusPending = false;
                    stopController();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void restoreFocusMode(MTCamera.CameraInfo info, String focusMode, boolean focused) {
        try {
            // With the camera already closed, the lock or resume step is skipped and focusPending
            // is left as it was.
            if (camera != null) {
                stopController();
                // A successful focus, or a device without focus support, keeps focus locked; a
                // failed focus resumes it.
                if (focused || !info.isFocusSupported()) {
                    lockFocus();
                } else {
                    resumeFocus();
                }
                focusPending = false;
            }
        } catch (Exception e) {
            focusPending = false;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logException("DefaultManualFocusExposure", e);
            }
        } finally {
            // 即使相机已释放或出错,也恢复原来的对焦模式
            if (!"auto".equals(focusMode)) {
                // Both has-areas flags are true with null lists, so the restore also sends null
                // areas to the listeners. This runs even when the camera is gone, so the
                // controller must still be bound.
                if (applyParametersAndNotify(false, true, null, true, null, true, focusMode)) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("DefaultManualFocusExposure", "Resume to " + focusMode + " mode and clear areas.");
                    }
                } else if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error("DefaultManualFocusExposure", "Failed to resume to " + focusMode + " mode.");
                }
            }
        }
    }

    private void triggerAutoMetering(MTCamera.CameraInfo info, @Nullable List<MTCamera.FocusArea> meteringAreas) {
        if (!info.isMeteringSupported()) {
            meteringAreas = null;
        }
        try {
            // The metering flag is always true here, so a null list, whether from auto metering or
            // unsupported metering, still reaches the controller and the listeners.
            boolean success = applyParametersAndNotify(false, false, null, true, meteringAreas, false, null);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("DefaultManualFocusExposure", "trigger auto metering is " + success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void triggerAutoFocusIfReady(List<MTCamera.FocusArea> focusAreas,
                                         @Nullable List<MTCamera.FocusArea> meteringAreas) {
        // The checks run in order: preview started, camera info present, focus or metering
        // supported, focus mode known. The first one that fails logs and returns without touching
        // the camera.
        if (!previewStarted) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("DefaultManualFocusExposure", "You must start preview before trigger focus.");
            }
            return;
        }
        final MTCamera.CameraInfo info = cameraInfo;
        if (info == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("DefaultManualFocusExposure", "Opened camera info must not be null on auto focus.");
            }
            return;
        }
        if (!info.isFocusSupported() && !info.isMeteringSupported()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("DefaultManualFocusExposure", "Camera device don't support focus or metering.");
            }
            return;
        }
        if (info.getFocusMode() == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("DefaultManualFocusExposure", "Failed to auto focus for current focus mode is null.");
            }
            return;
        }
        triggerAutoFocus(info, focusAreas, meteringAreas);
    }

    @Override
    protected String getLogTag() {
        return "DefaultManualFocusExposure";
    }

    @Override
    public void onPreviewStarted() {
        super.onPreviewStarted();
        // Set here and cleared in onPreviewStopped; it is the only state triggerAutoFocusIfReady
        // checks about the preview.
        previewStarted = true;
    }

    @Override
    public void requestMetering(final int x, final int y, final Rect previewRect, final int width, final int height, final boolean meterAutoOrFix) {
        // The camera is checked on the calling thread, but cameraInfo is read again inside the
        // runnable when it runs.
        if (camera == null) {
            return;
        }

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (meterAutoOrFix) {
                    triggerAutoMetering(cameraInfo, null);
                } else {
                    // While exposure is locked, a fixed-point metering request is ignored
                    // completely.
                    if (!aeLocked) {
                        // Example: a tap at (540, 960) on a preview rect whose left is 0 and top
                        // is 120 gives an offset of (540, 840); width 200 and height 200 pass a
                        // 100 by 100 size.
                        int offsetX = x - previewRect.left;
                        int offsetY = y - previewRect.top;
                        List<MTCamera.FocusArea> meteringAreas = calculateAreas(offsetX, offsetY,
                                previewRect, width / 2, height / 2, 1, cameraInfo);
                        triggerAutoMetering(cameraInfo, meteringAreas);
                    }
                }
            }
        });
    }

    @Override
    public void lockAutoExposure(final boolean shouldLock) {
        final MTCamera camera1 = camera;
        final MTCamera.CameraInfo cameraInfo1 = cameraInfo;
        if (camera1 == null || cameraInfo1 == null) {
            return;
        }
        if (!cameraInfo1.isAutoExposureLockSupported()) {
            ThrottledCameraLog.debug("DefaultManualFocusExposure", "auto exposure lock not supported");
            return;
        }
        ThrottledCameraLog.debug("DefaultManualFocusExposure", "lockAE " + shouldLock);
        camera1.getCameraHandler().post(new Runnable() {
            @Override
            public void run() {
                // Compared on the camera thread, so repeated requests with the value already in
                // force never reach the controller.
                if (shouldLock == aeLocked) {
                    return;
                }
                aeLocked = shouldLock;
                ManualFocusExposure.this.setAeLock(shouldLock);
            }
        });
    }

    @Override
    protected void cancelFocus() {
        // Cleared before delegating, so the flag is false even when there is no lifecycle callback
        // to call.
        focusPending = false;
        super.cancelFocus();
    }

    @Override
    public void onPreviewStopped() {
        super.onPreviewStopped();
        previewStarted = false;
    }

    @Override
    public void requestFocus(final int x, final int y, final Rect previewRect, final int width, final int height, final boolean isAutoFocus, final boolean isMeasure) {
        final MTCamera mtCamera = camera;
        if (cameraInfo == null || mtCamera == null) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                int offsetX = x - previewRect.left;
                int offsetY = y - previewRect.top;
                List<MTCamera.FocusArea> focusAreas = null;
                // Focus areas use half the given size. With both flags false, both lists stay null
                // and neither kind of area is applied.
                if (isAutoFocus) {
                    focusAreas = calculateAreas(offsetX, offsetY, previewRect,
                            width / 2, height / 2, 1, cameraInfo);
                }
                List<MTCamera.FocusArea> meteringAreas = null;
                if (isMeasure) {
                    // Metering areas are 1.5 times the focus size, after integer halving: width
                    // 200 gives 100 and then 150, and width 101 gives 50 and then 75.
                    meteringAreas = calculateAreas(offsetX, offsetY, previewRect,
                            (int) (width / 2 * 1.5F), (int) (height / 2 * 1.5F), 1, cameraInfo);
                }
                triggerAutoFocusIfReady(focusAreas, meteringAreas);
            }
        });
    }

    @Override
    public void setNodesServer(NodeServer nodeServer) {
        nodesServer = nodeServer;
    }

    @Override
    protected void startFocus() {
        // Marked pending before delegating, so the flag is true even if no lifecycle callback is
        // bound.
        focusPending = true;
        super.startFocus();
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }
}
