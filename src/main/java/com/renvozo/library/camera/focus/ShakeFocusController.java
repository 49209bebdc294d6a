/*
 * Watches device motion and focus results so that, once a face or tap focus has locked, a shake or
 * a face-driven reset puts the camera back in the focus mode it had before. A focus request runs
 * on the camera thread: it records the current mode, switches to auto with the computed areas and
 * registers a callback. A successful result stamps lastFocusTime and arms resets through
 * lockFocus. The motion detector runs while the preview runs and feeds onShakeDetected, which,
 * like onReset, posts resumeFocusMode to the camera thread to clear the areas and disarm. The
 * flags autoFocusing, focusTriggered and resetting let a reset start only when no focus is
 * running, a focus has locked and no other reset is pending.
 */
package com.renvozo.library.camera.focus;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCamera.CameraInfo;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.sensor.MotionDetector;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraUtils;
import com.renvozo.library.engine.core.annotation.ProducerCallback;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 手机晃动自动触发曝光和聚焦控制类
 */
public class ShakeFocusController extends CameraFeatureBase implements FaceFocusExposure.ResetListener {
    private static final String TAG = "ShakenClearFocusExposureOne";
    /**
     * Sensitivity given to the motion detector in the constructor; forces that reach
     * onShakeDetected are then compared against the hard threshold below.
     */
    private static final float DEFAULT_MOVE_THRESHOLD = 0.299f;
    /**
     * A force at or above this value resets focus even inside EACH_FOCUS_DURATION of the last
     * lock; weaker motion must wait out that window.
     */
    private static final float DEFAULT_MOVE_THRESHOLD_HARD = 0.799f;
    /**
     * Milliseconds, compared with System.currentTimeMillis() minus lastFocusTime.
     */
    private static final int EACH_FOCUS_DURATION = 2000;
    /**
     * Scales the metering area past the focus area: a preview width of 1080 gives 540 for focus
     * and 540 * 1.5 = 810 for metering.
     */
    private static final float MULTIPLE_RATE = 1.5f;

    /**
     * Focus mode read from the camera when the last auto focus started; resumeFocusMode restores
     * it, and onCameraReset sets it back to null.
     */
    private String focusMode;
    /**
     * True when the last focus request carried focus areas; it is passed as the metering flag to
     * resumeFocusMode.
     */
    private boolean meteringEnabled = true;

    /**
     * Set by startFocus and cleared by cancelFocus and by each focus callback; while true, both
     * reset paths return at once.
     */
    private boolean autoFocusing;
    private boolean previewStarted = false;
    private MotionDetector focusDetector;
    private MotionDetector.MotionCallback callback;
    /**
     * Set by lockFocus after a focus locks and cleared by resumeFocusMode and onCameraReset;
     * resets are ignored while it is false.
     */
    private volatile boolean focusTriggered;
    /**
     * -1 means no focus has locked yet; the elapsed time is then very large, so the duration gate
     * never blocks.
     */
    private long lastFocusTime = -1;
    private NodeServer nodesServer;
    /**
     * True from when a reset is scheduled until its runnable ends, so shakes arriving before it
     * runs are not queued again.
     */
    private volatile boolean resetting;
    /**
     * Changed only inside the runnable posted by setAeLock2; while true, startAutoFocus drops
     * metering areas and non-metering touches are ignored.
     */
    private boolean aeLocked = false;

    public ShakeFocusController(Context context) {
        // The listener holds this controller only weakly, so the detector alone does not keep it
        // reachable; once it is collected, motion events are dropped.
        callback = new WeakFocusListener(this);
        focusDetector = new MotionDetector(context.getApplicationContext(), callback);
        focusDetector.setThreshold(DEFAULT_MOVE_THRESHOLD);
    }

    /**
     * Forwards motion forces to the controller if it is still reachable; still events are ignored.
     */
    private static class WeakFocusListener implements MotionDetector.MotionCallback {
        private WeakReference<ShakeFocusController> focusRef;

        public WeakFocusListener(ShakeFocusController controller) {
            focusRef = new WeakReference<ShakeFocusController>(controller);
        }

        @Override
        public void onMotion(float force) {
            ShakeFocusController focusController = focusRef.get();
            if (focusController != null) {
                focusController.onShakeDetected(force);
            }
        }

        @Override
        public void onStill() {

        }
    }

    @Override
    public void onPreviewStarted() {
        super.onPreviewStarted();
        previewStarted = true;
        // The detector runs only between preview start and stop, and is also stopped by
        // onCameraReset.
        startDetector();
    }

    private void startDetector() {
        focusDetector.start();
    }

    @Override
    public void onPreviewStopped() {
        super.onPreviewStopped();
        previewStarted = false;
        stopDetector();
    }

    private void stopDetector() {
        focusDetector.stop();
    }

    /**
     * Gates a shake and, if it passes, schedules a return to the saved focus mode on the camera
     * thread.
     */
    private void onShakeDetected(float force) {
        if (autoFocusing) {
            //in defocus and exposure state ,return
            return;
        }

        if (!focusTriggered) {
            //last focus not done yet
            return;
        }

        if (resetting) {
            //already in reset focus and exposure state ,return
            return;
        }

        // With lastFocusTime 1000 ms ago, a force of 0.5 is dropped and a force of 0.9 passes; at
        // 2500 ms a force of 0.5 also passes.
        if (force < DEFAULT_MOVE_THRESHOLD_HARD && System.currentTimeMillis() - lastFocusTime < EACH_FOCUS_DURATION) {
            return;
        }

        if (force > DEFAULT_MOVE_THRESHOLD_HARD) {
            ThrottledCameraLog.info(TAG, "onPhoneShakeCheckFocusState move threshold hard");
        }
        ThrottledCameraLog.info(TAG, "onPhoneShakeCheckFocusState reset " + force);
        // Set before posting, so later shakes are rejected while the runnable is still queued.
        resetting = true;

        //在相机线程上恢复对焦模式
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rechecked on the camera thread because a new focus may have started after
                    // the shake was accepted.
                    if (isAutoFocusing()) {
                        return;
                    }
                    resumeFocusMode(getFocusMode(), isMeteringEnabled());
                } finally {
                    // Clearing in finally covers both the early return and exceptions; a stuck
                    // true value would block every later reset.
                    setResetting(false);
                }
            }
        });
    }


    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void lockFocus() {
        super.lockFocus();
        // Marks a locked focus, which arms the shake and face reset paths.
        focusTriggered = true;
    }

    @Override
    public void onCameraReset() {
        // Stops motion checks and forgets the saved mode and timing, so no reset can run until a
        // new focus locks.
        super.onCameraReset();
        stopDetector();
        focusMode = null;
        meteringEnabled = true;
        focusTriggered = false;
        lastFocusTime = -1;
    }

    @Override
    public void onReset() {
        // Uses the same gates as a shake but has no force or time window, so a face-driven reset
        // may follow a lock immediately.
        if (autoFocusing) {
            return;
        }

        if (!focusTriggered) {
            //last focus not done yet
            return;
        }

        if (resetting) {
            //already in reset focus and exposure state ,return
            return;
        }

        ThrottledCameraLog.info(TAG, "reset auto focus on face move");
        resetting = true;

        //在相机线程上恢复对焦模式
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (isAutoFocusing()) {
                        return;
                    }
                    resumeFocusMode(getFocusMode(), isMeteringEnabled());
                } finally {
                    setResetting(false);
                }

            }
        });
    }

    /**
     * Stops the controller, logging any failure, then applies null focus and metering areas with
     * the saved mode. tryFocus is false for "auto" or when metering is off, so a focus trigger is
     * asked for only with another mode. Success or failure is only logged.
     */
    @ProducerCallback
    private void resumeFocusMode(String focusMode, boolean metering) {
        try {
            stopController();
        } catch (Exception e) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error(TAG, e);
            }
        }
        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo == null) {
            // Returns before focusTriggered is cleared, so resets stay armed.
            return;
        }
        boolean tryFocus = !"auto".equals(focusMode) && metering;//无法拍照自动触发对焦,所以需要进行非AUTO的主动触发
        boolean canMeteringFocus = cameraInfo.isFocusSupported() && metering;
        boolean canMetering = cameraInfo.isMeteringSupported();
        if (applyParametersAndNotify(false, canMeteringFocus, null, canMetering, null, tryFocus, focusMode)) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.info(TAG, "Resume to " + focusMode + " mode and clear areas, focus and metering support : "
                        + canMeteringFocus + " " + canMetering + " " + metering);
            }
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "Failed to resume to " + focusMode + " mode, focus and metering support : "
                        + canMeteringFocus + " " + canMetering + " " + metering);
            }
        }
        // Disarms resets until the next lock, whether or not the parameters applied.
        focusTriggered = false;
    }

    @Override
    public void setNodesServer(NodeServer server) {
        this.nodesServer = server;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    protected void startFocus() {
        // Set before the base call, so the reset paths see a focus as running from this point.
        autoFocusing = true;
        super.startFocus();
    }

    @Override
    protected void cancelFocus() {
        autoFocusing = false;
        super.cancelFocus();
    }

    /**
     * 处理聚焦
     */
    @Override
    public void onFaceFocus(final int centerX, final int centerY, final Rect rect, final int previewWidth, final int previewHeight, final boolean focus, final boolean metering) {
        MTCamera previewManager = this.camera;
        final CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo == null || previewManager == null) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // Converts the face center into coordinates relative to rect, which calculateAreas
                // receives along with it.
                final int finalCenterX = centerX - rect.left;
                final int finalCenterY = centerY - rect.top;
                // focus=false gives a null focus list, which startAutoFocus passes on as no focus
                // area.
                final List<MTCamera.FocusArea> focusAreas = focus ? calculateAreas(finalCenterX, finalCenterY, rect, previewWidth / 2, previewHeight / 2, 1, cameraInfo) : null;
                final List<MTCamera.FocusArea> meteringAreas = metering ? calculateAreas(finalCenterX, finalCenterY, rect, (int) (previewWidth / 2 * MULTIPLE_RATE), (int) (previewHeight / 2 * MULTIPLE_RATE), 1, cameraInfo) : null;
                // Runs on the camera thread, so the preview and camera checks in requestAutoFocus
                // happen there too.
                requestAutoFocus(focusAreas, meteringAreas);
            }
        });

    }

    @Override
    public void onTouchFocus(final int centerX, final int centerY, final Rect rect, final int previewWidth, final int previewHeight, final boolean metering) {
        final MTCamera previewManager = this.camera;
        final CameraInfo cameraInfo = this.cameraInfo;
        if (previewManager == null) {
            return;
        }
        if (cameraInfo == null) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (metering) {
                    triggerMetering(cameraInfo, null);
                } else {
                    // While exposure is locked, a touch changes nothing.
                    if (!aeLocked) {
                        final int targetCenterX = centerX - rect.left;
                        final int targetCenterY = centerY - rect.top;
                        // The area is half the preview size, as for face focus, but is applied as
                        // a metering area only, without focusing.
                        List<MTCamera.FocusArea> list = calculateAreas(targetCenterX, targetCenterY, rect, previewWidth / 2, previewHeight / 2, 1, cameraInfo);
                        triggerMetering(cameraInfo, list);
                    }
                }
            }
        });
    }

    @Override
    public void setAeLock2(final boolean aeLock) {
        final MTCamera previewManager = this.camera;
        final CameraInfo cameraInfo = this.cameraInfo;
        if (previewManager == null) {
            return;
        }
        if (cameraInfo == null) {
            return;
        }
        if (!cameraInfo.isAutoExposureLockSupported()) {
            ThrottledCameraLog.info(TAG, "auto exposure lock not supported");
            return;
        } else {
            ThrottledCameraLog.info(TAG, "lockAE " + aeLock);
        }
        // aeLocked is read and written only inside this runnable; the equality check skips a
        // request for the state already set.
        previewManager.getCameraHandler().post(new Runnable() {
            @Override
            public void run() {
                if (aeLock == aeLocked) {
                    return;
                }
                aeLocked = aeLock;
                setAeLock(aeLock);
            }
        });
    }

    /**
     * Request the camera to auto-focus.
     *
     * @param focusAreaArray    The focus areas.
     * @param meteringAreaArray The metering areas.
     */
    private void requestAutoFocus(List<MTCamera.FocusArea> focusAreaArray, @Nullable List<MTCamera.FocusArea> meteringAreaArray) {
        // Gives up unless the preview is running, camera info exists, focus or metering is
        // supported and a current focus mode is known.
        if (!previewStarted) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "You must start preview before trigger focus.");
            }
            return;
        }
        CameraInfo info = this.cameraInfo;
        if (info == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "Opened camera info must not be null on auto focus.");
            }
            return;
        }
        if (!info.isFocusSupported() && !info.isMeteringSupported()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "Camera device don't support focus or metering.");
            }
            return;
        }
        if (info.getCurrentFocusMode() == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "Failed to auto focus for current focus mode is null.");
            }
            return;
        }

        this.startAutoFocus(info, focusAreaArray, meteringAreaArray);
    }

    /**
     * Applies only metering areas, with no focus areas, no focus trigger and no mode change; null
     * areas or no metering support apply nothing.
     */
    private void triggerMetering(CameraInfo info, @Nullable List<MTCamera.FocusArea> meteringArea) {
        if (!info.isMeteringSupported()) {
            meteringArea = null;
        }
        if (meteringArea == null) {
            return;
        }
        try {
            boolean result = this.applyParametersAndNotify(false, false, null, true, meteringArea, false, null);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "trigger auto metering is " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-Focus with specified area: apply the parameters, then start focus.
     *
     * @param info        The camera info.
     * @param focusArea   The focus areas.
     * @param meteringArea The metering areas.
     */
    private void startAutoFocus(CameraInfo info, List<MTCamera.FocusArea> focusArea, @Nullable List<MTCamera.FocusArea> meteringArea) {
        // Drops whatever the camera cannot use, and metering while exposure is locked, before
        // choosing the mode switch.
        if (!info.isFocusSupported()) {
            focusArea = null;
        }
        if (aeLocked) {//当锁定曝光的时候，不处理meteringareas
            meteringArea = null;
        } else {
            if (!info.isMeteringSupported()) {//不支持测光
                meteringArea = null;
            }
        }
        // Saved before switching to auto, so resumeFocusMode can go back to it.
        final String mode = info.getCurrentFocusMode();
        this.focusMode = mode;
        List<String> modesSupported = info.getSupportedFocusModes();

        // A current mode of "auto" gives false; any other mode gives true only when "auto" is in
        // the supported list.
        boolean needSwitchFocusMode =
                !"auto".equals(mode)
                        && CameraUtils.isInList("auto", modesSupported);

        if (needSwitchFocusMode) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.info(TAG, "Switch to AUTO mode to trigger focus.");
            }
        }

        // The focus trigger rides along with the switch only when there are focus areas to focus
        // on.
        final boolean togetherTriggerAF = needSwitchFocusMode && (focusArea != null);

        this.meteringEnabled = focusArea != null;

        try {
            // If previously trigger auto focus but not completed.
            resetBeforeFocus();

            // Applies the areas and forces "auto"; only when this reports a change does the code
            // mark a focus as running and wait for the callback.
            boolean changed = this.applyParametersAndNotify(true, focusArea != null, focusArea,
                    meteringArea != null, meteringArea, togetherTriggerAF, "auto");

            if (changed) {
                this.startFocus();
                this.addFocusCallback(new AutoFocusCallbacks.FocusResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        ShakeFocusController.this.handleFocusCallback(info, mode, success);
                    }
                });
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Failed to trigger auto focus for unable to apply camera parameters.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Failed to trigger auto focus: " + e.getMessage());
                }
                // On failure, focus is cancelled; if it was running, it is also resumed, marked
                // stopped and its controller stopped.
                this.cancelAutoFocus();
                if (autoFocusing) {
                    this.resumeFocus();
                    //auto focus状态复位
                    this.autoFocusing = false;
                    this.stopController();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Arms resets on success and restores the saved mode on failure, marking the focus as ended in
     * both cases.
     */
    private void handleFocusCallback(CameraInfo info, String mode, boolean result) {
        ThrottledCameraLog.info(TAG, "onAutoFocus callback " + result);
        try {
            if (result || !info.isFocusSupported()) {
                // A camera without focus support counts as success, so a metering-only request
                // still stamps the time and arms resets.
                lastFocusTime = System.currentTimeMillis();
                this.lockFocus();
            } else {
                this.resumeFocus();
            }
            autoFocusing = false;
        } catch (Exception e) {
            autoFocusing = false;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error(TAG, e);
            }
        } finally {
            //如果不支持主动聚焦 则不进行恢复
            if (!result && info.isFocusSupported()) {
                this.resumeFocusMode(mode, meteringEnabled);
            }
        }
    }

    private boolean isAutoFocusing() {
        return autoFocusing;
    }

    private String getFocusMode()
    {
        return focusMode;
    }

    private boolean isMeteringEnabled() {
        return meteringEnabled;
    }

    /**
     * Ends a focus still in progress before a new one starts, so autoFocusing is false when
     * parameters are applied.
     */
    private void resetBeforeFocus() {
        if (this.autoFocusing) {
            stopController();
            this.cancelFocus();
        }
    }

    private boolean setResetting(boolean resetting) {
        this.resetting = resetting;
        return resetting;
    }

    /**
     * The face exposure is attached to this controller: it hears the focus and metering areas the
     * controller applies, as an area listener.
     */
    public void attach(FaceFocusExposure faceFocusExposure) {
        // A null argument is ignored; otherwise the face exposure receives the areas this
        // controller applies.
        if (faceFocusExposure != null) {
            addAreaListener(faceFocusExposure);
        }
    }
}
