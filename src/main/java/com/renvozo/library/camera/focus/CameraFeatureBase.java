/*
 * Base for camera focus and metering features. It records the opened camera and its info on open,
 * clears them on close and sends null areas to area listeners, and leaves the other lifecycle
 * hooks empty for subclasses to override. After bindController, starting, cancelling, locking and
 * resuming focus go through the controller's lifecycle callback. Applying parameters, exposure
 * lock and focus-result callbacks go straight to the controller. The camera-thread helpers post or
 * remove runnables on the camera's Handler, and drop them with a debug log when there is no camera
 * or no handler.
 */
package com.renvozo.library.camera.focus;

import android.graphics.Rect;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.CameraInfoImpl;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraFeatureBase implements NodesServerProvider, ParamsListener {

    /**
     * Set in onCameraOpened and reset to null in onCameraClosed, so it is null before the first
     * open and after any close.
     */
    protected MTCamera camera;
    protected MTCamera.CameraInfo cameraInfo;
    /**
     * Stays null until bindController runs; the focus helpers that read it do nothing while it is
     * null.
     */
    private CameraController.LifecycleCallback lifecycleCallback;
    /**
     * Used without a null check by stopController, applyParametersAndNotify, setAeLock,
     * cancelAutoFocus and addFocusCallback, so bindController must run before any of them.
     */
    private AutoFocusCallbacks controller;
    /**
     * There is no way to remove a listener, and adding the same listener twice means it is
     * notified twice per event.
     */
    private ArrayList<AreaListener> areaListeners = new ArrayList<>();

    @Override
    public void onCameraOpened(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
        this.camera = mtCamera;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void onPreviewStarted() {

    }

    @Override
    public void onCameraError(String error) {

    }

    @Override
    public void beforePreviewStart() {

    }

    @Override
    public void beforeAspectRatioChange(@NonNull MTCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void onCameraOpenFailed(String reason) {

    }

    @Override
    public void onPreviewStopped() {

    }

    @Override
    public void beforePreviewStop() {

    }

    @Override
    public void beforeCameraSwitch() {

    }

    @Override
    public void afterAspectRatioChange(@NonNull MTCamera.AspectRatio before, @NonNull MTCamera.AspectRatio after) {

    }

    @Override
    public void afterCameraSwitch() {

    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void bindController(AutoFocusCallbacks controll) {
        this.controller = controll;
        this.lifecycleCallback = controller.getLifecycleCallback();
    }

    @Override
    public void beforeCameraClose() {

    }

    @Override
    public void onCameraClosed() {
        this.camera = null;
        this.cameraInfo = null;
        // Both flags are true with null lists, so every listener gets onFocusAreas(null) and then
        // onMeteringAreas(null) when the camera closes.
        notifyAreaListeners(true,null,true,null);
    }

    public void addAreaListener(AreaListener listener){
        this.areaListeners.add(listener);
    }

    protected void cancelFocus() {
        // The field is read once into a local so that the null check and the call use the same
        // reference.
        CameraController.LifecycleCallback callback = this.lifecycleCallback;
        if (callback != null) {
            callback.cancelFocus();
        }
    }

    protected void lockFocus() {
        CameraController.LifecycleCallback callback = this.lifecycleCallback;
        if (callback != null) {
            callback.lockFocus();
        }
    }

    /**
     * Casts to CameraInfoImpl, so an info object of any other implementation throws
     * ClassCastException. The cameraInfo parameter hides the field of the same name.
     */
    protected List<MTCamera.FocusArea> calculateAreas(int x, int y, Rect rect, int width, int height, int angle, MTCamera.CameraInfo cameraInfo) {
        return ((CameraInfoImpl) cameraInfo).createAreas(x, y, rect, width, height, angle);
    }

    protected void stopController() {
        controller.stop();
    }

    protected void removeFromCameraThread(Runnable runnable) {
        // Removes only callbacks still queued on the current camera's handler; with no camera or
        // handler there is nothing to remove, and it just returns.
        MTCamera mtCamera = camera;
        if (mtCamera == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(getLogTag(), "removeOnCameraThread camera is null");
            }
            return;
        }
        Handler handler = mtCamera.getCameraHandler();
        if (handler == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(getLogTag(), "removeOnCameraThread cameraHandler is null");
            }
            return;
        }
        handler.removeCallbacks(runnable);
    }

    protected void runOnCameraThread(Runnable runnable) {
        // When there is no camera or handler, the runnable is dropped rather than kept for later,
        // so callers get no sign that it never ran.
        MTCamera mtCamera = camera;
        if (mtCamera == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(getLogTag(), "runOnCameraThread camera is null");
            }
            return;
        }
        Handler handler = mtCamera.getCameraHandler();
        if (handler == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(getLogTag(), "runOnCameraThread cameraHandler is null");
            }
            return;
        }
        handler.post(runnable);
    }

    protected void runOnCameraThreadDelay(Runnable runnable, long delayMillis) {
        // Same guards as runOnCameraThread; delayMillis goes unchanged to Handler.postDelayed.
        MTCamera mtCamera = camera;
        if (mtCamera == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(getLogTag(), "runOnCameraThreadDelay camera is null");
            }
            return;
        }
        Handler handler = mtCamera.getCameraHandler();
        if (handler == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(getLogTag(), "runOnCameraThreadDelay cameraHandler is null");
            }
            return;
        }
        handler.postDelayed(runnable, delayMillis);
    }

    protected void startFocus() {
        CameraController.LifecycleCallback callback = this.lifecycleCallback;
        if (callback != null) {
            callback.startFocus();
        }
    }

    protected boolean applyParametersAndNotify(boolean refreshPreview, boolean hasFocusAreas, List<MTCamera.FocusArea> focusAreas,
                                               boolean hasMeteringAreas, List<MTCamera.FocusArea> meteringAreas, boolean restorePreview,
                                               String focusModeIfRestore) {
        // Listeners are told about the areas only when the controller reports success; on failure
        // this returns false with no notification, and exceptions from the controller reach the
        // caller.
        boolean applySuccess = controller.applyParameters(refreshPreview, hasFocusAreas, focusAreas, hasMeteringAreas, meteringAreas, restorePreview, focusModeIfRestore);
        if (applySuccess) {
            notifyAreaListeners(hasFocusAreas, focusAreas, hasMeteringAreas, meteringAreas);
        }
        return applySuccess;
    }

    protected void resumeFocus() {
        CameraController.LifecycleCallback callback = this.lifecycleCallback;
        if (callback != null) {
            callback.resumeFocus();
        }
    }

    protected void setAeLock(boolean shouldLock) {
        controller.setAutoExposureLock(shouldLock);
    }

    protected void cancelAutoFocus() {
        controller.cancelAutoFocus();
    }

    protected void addFocusCallback(AutoFocusCallbacks.FocusResultCallback callback) {
        controller.addCallback(callback);
    }

    protected abstract String getLogTag();

    /**
     * Each listener gets the focus call before the metering call. The flags, not the lists, decide
     * which calls are made, so a true flag with a null list passes null through.
     */
    protected void notifyAreaListeners(boolean isFocusArea, List<MTCamera.FocusArea> focusAreas, boolean isMeteringArea,List<MTCamera.FocusArea> meteringAreas){
        if(!areaListeners.isEmpty()){
            for(AreaListener listener:areaListeners){
                if(isFocusArea){
                    listener.onFocusAreas(focusAreas);
                }
                if(isMeteringArea){
                    listener.onMeteringAreas(meteringAreas);
                }
            }
        }
    }

    public interface AreaListener{
        void onFocusAreas(List<MTCamera.FocusArea> focusAreas);
        void onMeteringAreas(List<MTCamera.FocusArea> meteringAreas);
    }
}
