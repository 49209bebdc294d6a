/*
 * Defines the contract between the camera layer above and a camera device: lifecycle, listener
 * registration, open, close, preview and a builder for device parameters. Almost every method has
 * a default that does nothing or returns null, false or 0, so an implementation overrides only
 * what it supports. onStop, onStart and getParamsBuilder are the only methods every implementation
 * must supply. The overloads taking CameraImpl or CameraStateMachine cast their argument to one of
 * the nested listener interfaces and hand it to the generic registration methods. Several defaults
 * just forward, such as openCameraWithTimeout to openCamera and postStartPreview to startPreview.
 */
package com.renvozo.library.camera.basecamera;

import com.renvozo.library.camera.MTCamera;

import com.renvozo.library.camera.basecamera.CameraController.ParamsBuilder;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.renvozo.library.camera.CameraImpl;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;

public interface CameraController {

    /**
     * Does nothing by default, so an implementation that keeps lifecycle callbacks must override
     * it.
     */
    default void addLifecycleCallback(CameraImpl cameraImpl) {
    }

    // The camera on top hears this camera's state, events and capture actions.

    default void addStateListener(CameraImpl cameraImpl) {
        // The cast picks the StateListener overload. Without it, the call would resolve back to
        // this method. It throws ClassCastException if the object is not a StateListener.
        addStateListener((StateListener) cameraImpl);
    }

    default void addEventListener(CameraImpl cameraImpl) {
        // Same pattern: the cast selects addEventListener(EventListener), which does nothing
        // unless it is overridden.
        addEventListener((EventListener) cameraImpl);
    }

    default void addCaptureListener(CameraImpl cameraImpl) {
        // Registers the camera as an ActionListener, so it hears the ready, started and stopped
        // actions.
        addActionListener((ActionListener) cameraImpl);
    }

    default void setFaceListener(CameraImpl cameraImpl) {
    }

    default boolean isVideoMode() {
        return false;
    }

    /** The camera hears the preview frames as a preview callback. */
    default void addPreviewFrameListener(CameraImpl cameraImpl) {
        // No cast is needed because CameraImpl is itself a PreviewCallback; frames reach it only
        // if the implementation overrides addPreviewCallback.
        addPreviewCallback(cameraImpl);
    }

    default void enablePreviewFrameCallback() {
    }

    // The state machine hears its camera's state, events, actions and lifecycle.

    default void addErrorListener(CameraStateMachine cameraStateMachine) {
        // The state machine goes in through the StateListener overload, so it gets the camera's
        // codes through onStateChanged and onStateMessage.
        addStateListener((StateListener) cameraStateMachine);
    }

    default void addPreviewListener(CameraStateMachine cameraStateMachine) {
        // Registers the state machine as an EventListener, which is how it sees the opened,
        // prepared and closing events.
        addEventListener((EventListener) cameraStateMachine);
    }

    default void addStateListener(CameraStateMachine cameraStateMachine) {
        // This registers the state machine as an ActionListener; addErrorListener is the overload
        // that adds it as a StateListener.
        addActionListener((ActionListener) cameraStateMachine);
    }

    default void addCaptureListener(CameraStateMachine cameraStateMachine) {
        // Only an implementation that is also a CameraLifecycle takes the callback; with any
        // other, the state machine gets no lifecycle calls this way.
        if (this instanceof CameraLifecycle) {
            ((CameraLifecycle) this).addLifecycleCallback(cameraStateMachine);
        }
    }

    default Handler getHandler() {
        // Null by default; BaseCameraImpl returns its camera handler, so callers of other
        // implementations must allow for null.
        return null;
    }

    default boolean isCameraReady() {
        return false;
    }

    /**
     * CameraCapabilities has no members, and the default returns null.
     */
    default CameraController.CameraCapabilities getCameraInfo() {
        return null;
    }

    default String getCurrentMode() {
        return null;
    }

    default void onPreviewLayoutChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled) {
    }

    default void onPreviewDataChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2) {
    }

    default AutoFocusCallbacks getCameraSettings() {
        return null;
    }

    default void setDisplayRotation(int value) {
    }

    default boolean isMeteringSupported() {
        return false;
    }

    default String getFocusMode() {
        return null;
    }

    default void setZoomLevel(int value) {
    }

    /** A camera that takes its surface under the lifecycle callback's name gets it there. */
    default void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        // BaseCameraImpl is such a camera, so there the surface is set on its camera thread; any
        // other implementation drops it without notice.
        if (this instanceof LifecycleCallback) {
            ((LifecycleCallback) this).setSurface(surfaceHolder);
        }
    }

    default void setPreviewTexture(SurfaceTexture surfaceTexture) {
        // Same routing for a texture; the argument type selects the SurfaceTexture overload of
        // setSurface.
        if (this instanceof LifecycleCallback) {
            ((LifecycleCallback) this).setSurface(surfaceTexture);
        }
    }

    default void applyIntSetting(int value) {
    }

    default void setFeatureListener(PreviewCallback previewCallback) {
    }

    default int getCameraIndex() {
        return 0;
    }

    /**
     * This ActionListener overload is separate from addActionListener and does nothing by default;
     * registering through one does not affect the other.
     */
    default void addStateListener(ActionListener actionListener) {
    }

    default void removeStateListener(ActionListener actionListener) {
    }

    /**
     * Likewise a no-op, distinct from addStateListener(StateListener), which the
     * CameraStateMachine overload of this name uses.
     */
    default void addErrorListener(StateListener stateListener) {
    }

    default void removeErrorListener(StateListener stateListener) {
    }

    default void addCaptureListener(LifecycleCallback lifecycleCallback) {
    }

    default void removeCaptureListener(LifecycleCallback lifecycleCallback) {
    }

    /**
     * Does nothing, whereas the CameraStateMachine overload with this name goes to
     * addEventListener.
     */
    default void addPreviewListener(EventListener eventListener) {
    }

    default void removeEventListener(EventListener eventListener) {
    }

    default void addResultCallback(ResultCallback resultCallback) {
    }

    default boolean hasFeature(PreviewCallback previewCallback) {
        return false;
    }

    default void postClosePreviewCallback() {
    }

    default void postPreviewTask() {
    }

    default void postStartPreview() {
        // Forwards straight to startPreview, so in BaseCameraImpl the start is still posted to the
        // camera thread.
        startPreview();
    }

    default boolean isReady() {
        return false;
    }

    default boolean isSessionOpen() {
        return false;
    }

    default void takePicture(int value, boolean enabled, boolean enabled2) {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    /**
     * onStop and onStart have no default, so every implementation must supply them.
     */
    void onStop();

    void onStart();

    default Parameters getParameters() {
        return null;
    }

    /**
     * Optional hooks that BaseCameraImpl implements to supply its surface setters, parameter
     * builder, display orientation and API level; every other method keeps its no-op default.
     */
    public interface LifecycleCallback {

        default void onLifecycleInit() {
        }

        default void onLifecycleResume() {
        }

        default void onLifecyclePause() {
        }

        default void onLifecycleDestroy() {
        }

        default void setSurface(SurfaceHolder holder) {
        }

        default void setDisplayOrientation(int degress) {
        }

        default ParamsBuilder getParamsBuilder() {
            return null;
        }

        /**
         * 0 by default, so a caller can tell when no API level is reported; BaseCameraImpl reports
         * 1.
         */
        default int getCameraApi() {
            return 0;
        }

        default void setSurfaceFormat(int format) {
        }

        default void setSurface(SurfaceTexture surface) {
        }

        default void pausePreview() {
        }

        default void setFocusRegion(int displayOrientation, int frameOrientation, Rect frameRect, int orientation, int facing, boolean mirror, boolean isAutoFocus) {
        }

        default void setFocusArea(int displayOrientation, int frameOrientation, Rect rect, int orientation, int facing, boolean mirror) {
        }

        default AutoFocusCallbacks getAutoFocusCallbacks() {
            return null;
        }

        default void onCameraStopped() {
        }

        default void onInit() {
        }

        default void pauseLifecycle() {
        }

        default void resumeLifecycle() {
        }

        default void takeJpegPicture(int rotation, boolean isAuto, boolean allowCached) {
        }

        default void cancelFocus() {
        }

        default void lockFocus() {
        }

        default void startFocus() {
        }

        default void resumeFocus() {
        }
    }

    public interface StateListener {

        default void onStateEvent(String type) {
        }

        /** A camera failure or state change, by its code (e.g. OPEN_CAMERA_ERROR). */
        default void onStateChanged(String state) {
        }

        /** A message from the camera about a step that did not go through. */
        default void onStateMessage(String message) {
        }
    }

    /**
     * Every event does nothing by default, so a listener overrides only the events it reacts to.
     */
    public interface EventListener {

        default void postTimedEvent(String action, long timeout) {
        }

        default void postEvent(String action) {
        }

        default void onPreviewEvent() {
        }

        // The camera's events, in the order the base camera reports them.

        default void onEventStart() {
        }

        default void onEventConfigure(CameraController camera) {
        }

        default void onEventError(String message) {
        }

        default void onEventMessage(CameraController camera, String message) {
        }

        default void onEventCameraChanged(CameraController camera, MTCamera.CameraInfo cameraInfo) {
        }

        default void onEventPrepared(CameraController camera) {
        }

        default void onEventOpened(CameraController camera) {
        }

        default void onEventSwitched(String cameraName) {
        }

        default void onEventCaptured(CameraController camera) {
        }

        default void onEventPictureTaken(MTCamera.PictureInfo pictureInfo) {
        }

        default void onEventFrameInfo(MTCamera.FrameInfo frameInfo) {
        }

        default void onEventClosing(CameraController camera) {
        }

        default void onEventResumed(CameraController camera) {
        }
    }

    /**
     * The preview start and stop actions are optional as well.
     */
    public interface ActionListener {

        default void postPendingAction() {
        }

        default void onActionReady() {
        }

        default void onActionStarted() {
        }

        default void onActionStopped() {
        }

        default void onActionPreviewSize(MTCamera.CameraParams params) {
        }
    }

    /**
     * Has no members; getCameraInfo returns it, or null by default.
     */
    public class CameraCapabilities {
    }

    /** Receives each preview frame the camera delivers (NV21 data and its size). */
    public interface PreviewCallback {

        void onPreviewFrame(byte[] data, int width, int height);
    }

    /** A new builder for the open camera's parameters; nothing changes until its apply(). */
    ParamsBuilder getParamsBuilder();

    /**
     * Setters return the builder for chaining. The defaults of the real setters return null, so
     * chaining through a setter the implementation did not override throws a NullPointerException.
     * The alias and keep-as-is defaults return what the called setter returns, or this.
     */
    public interface ParamsBuilder {

        // The camera layer's names for the same settings.
        default ParamsBuilder setZoomRatio(float zoomRatio) {
            // Forwards to setZoom, so the result is that setter's, which is null if the
            // implementation keeps the default.
            return setZoom(zoomRatio);
        }

        default ParamsBuilder setExposureCompensation(int value) {
            return setExposure(value);
        }

        default ParamsBuilder setPreviewFpsRange(int[] fpsRange) {
            return setPreviewFps(fpsRange);
        }

        default ParamsBuilder setPreviewFps(int minFps, int maxFps) {
            // Packs the pair as {min, max}, the two-element form the Camera1 builder requires;
            // setPreviewFps(15000, 30000) sends 15000 and 30000 to setPreviewFpsRange.
            return setPreviewFps(new int[]{minFps, maxFps});
        }

        // The sensor orientation is the device's and the mirror is drawn by the preview: kept as
        // they are. A camera whose parameters hold AE/AWB locks sets them in its own builder.
        default ParamsBuilder setSensorOrientation(int sensorOrientation) {
            return this;
        }

        default ParamsBuilder setMirrorEnabled(boolean mirrorEnabled) {
            return this;
        }

        default ParamsBuilder setAutoExposureLock(Boolean enabled) {
            return this;
        }

        default ParamsBuilder setAutoWhiteBalanceLock(Boolean enabled) {
            return this;
        }

        default ParamsBuilder setFlashModeImmediate(Boolean immediate) {
            // Returns null, unlike the keep-as-is defaults above, so a chain cannot continue from
            // here.
            return null;
        }

        default boolean apply() {
            // False by default: a builder that does not override apply reports that nothing
            // reached the camera.
            return false;
        }

        default ParamsBuilder setFlashMode(String flashMode) {
            return null;
        }

        default ParamsBuilder setFocusMode(String focusMode) {
            return null;
        }

        default ParamsBuilder setPreviewSize(MTCamera.PreviewSize size) {
            return null;
        }

        default ParamsBuilder setPictureSize(MTCamera.PictureSize size) {
            return null;
        }

        default ParamsBuilder setZoom(float zoom) {
            return null;
        }

        default ParamsBuilder setPreviewFps(int[] fpsRange) {
            return null;
        }

        default ParamsBuilder setMeiosPreviewFpsRange(int minFps, int maxFps) {
            return null;
        }

        default ParamsBuilder setExposure(int value) {
            return null;
        }

        default ParamsBuilder setVideoStabilization(boolean enabled) {
            return null;
        }

        default ParamsBuilder setVideoStabilizationImmediate(Boolean enabled) {
            return null;
        }

        default CameraController.ParamsBuilder setMeiosBeautyLevel(int level) {
            return null;
        }

        default CameraController.ParamsBuilder setMeiosOisEnabled(boolean enabled) {
            return null;
        }
    }

    default void release() {
    }

    // Opening and closing the camera device; the state machine's queued actions call these.

    default void openCamera(String cameraId) {
    }

    default void openCamera(String cameraId, long timeoutMillis) {
        // The timeout is dropped here. BaseCameraImpl overrides only openCamera(String), so a
        // timeout never reaches its open.
        openCamera(cameraId);
    }

    default void openCameraWithTimeout(String cameraId, long timeoutMillis) {
        // Goes through the two-argument form, so an implementation that overrides only that form
        // still gets the timeout.
        openCamera(cameraId, timeoutMillis);
    }

    default void closeCamera() {
    }

    default void startPreview() {
    }

    default void stopPreview() {
    }

    /** Whether preview frame callbacks are registered on the camera. */
    default boolean hasPreviewListeners() {
        return false;
    }

    default boolean hasPreviewCallback(Object callback) {
        return false;
    }

    /** Drops every preview frame callback. */
    default void clearPreviewCallbacks() {
    }

    default boolean isVideoStabilizationAvailable() {
        return false;
    }

    default void postOpen() {
    }

    default void backToOpened() {
    }

    default void onMessage(String type) {
    }

    default void onDebugLog(String message) {
    }

    default void onFrameData(MTCamera.PictureInfo pictureInfo) {
    }

    default void onVideoFrame(MTCamera.FrameInfo frameInfo) {
    }

    default void onCameraOpened(CameraController camera, MTCamera.CameraInfo cameraInfo) {
    }

    default void onPreviewPrepared(CameraController camera) {
    }

    default void onPreviewResumed(CameraController camera) {
    }

    default void onPreviewStarted() {
    }

    default void onPreviewStopped(CameraController camera) {
    }

    default void onCameraError(CameraController camera, String code) {
    }

    default void onCameraIdle(CameraController camera) {
    }

    default void onTargetChanged(CameraController camera) {
    }

    default void onTargetDetached(CameraController camera) {
    }

    default void onPreviewResult(MTCamera.CameraParams params) {
    }

    default void onInternalError(String type) {
    }

    default void isTimedOut() {
    }

    default void onFocusStart() {
    }

    default void onFocusCancelled() {
    }

    default void onFocusDone() {
    }

    default void onFocusSuccess() {
    }

    /**
     * These answer false by default, so an implementation that does not track cameras reports none
     * as selected, current or next; BaseCameraImpl overrides hasCurrentCamera.
     */
    default boolean hasSelectedCamera() {
        return false;
    }

    default boolean hasCurrentCamera() {
        return false;
    }

    default boolean hasNextCamera() {
        return false;
    }

    /**
     * The generic registration methods do nothing here. The CameraImpl and CameraStateMachine
     * overloads above end in these, so listeners are only kept by an implementation that overrides
     * them.
     */
    default void addStateListener(StateListener listener) {
    }

    default void removeStateListener(StateListener listener) {
    }

    default void addEventListener(EventListener listener) {
    }

    default void onCameraInfo(String key, String value) {
    }

    default void addActionListener(ActionListener listener) {
    }

    default void removeActionListener(ActionListener listener) {
    }

    default void addPreviewCallback(PreviewCallback callback) {
    }

    /**
     * False by default, meaning nothing was removed.
     */
    default boolean removePreviewCallback(PreviewCallback callback) {
        return false;
    }

    default boolean isCurrentSelected() {
        return false;
    }

    default boolean isCurrentNext() {
        return false;
    }

    /**
     * Null by default; BaseCameraImpl overrides it to return the handler copied in its
     * constructor.
     */
    default Handler getCameraHandler() {
        return null;
    }

    default String getSelectedCameraName() {
        return null;
    }

    default String getNextCameraName() {
        return null;
    }
}
