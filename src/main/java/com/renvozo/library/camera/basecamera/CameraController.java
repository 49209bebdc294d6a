package com.renvozo.library.camera.basecamera;

import com.renvozo.library.camera.MTCamera;

import com.renvozo.library.camera.basecamera.CameraController.ParamsBuilder;
import com.renvozo.library.gid.base.proxy.EventHolder;

import com.renvozo.library.camera.statistics2.trace.CameraStateTracer;
import com.renvozo.library.camera.statistics2.trace.EventTracer;
import com.renvozo.library.camera.statistics2.trace.PreviewTracer;
import com.renvozo.library.camera.statistics2.trace.RenderTracer;
import java.util.Map;
import org.json.JSONObject;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.renvozo.library.camera.CameraImpl;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;

public interface CameraController {

    default void addLifecycleCallback(CameraImpl cameraImpl) {
    }

    default void addStateListener(CameraImpl cameraImpl) {
    }

    default void addEventListener(CameraImpl cameraImpl) {
    }

    default void addCaptureListener(CameraImpl cameraImpl) {
    }

    default void setFaceListener(CameraImpl cameraImpl) {
    }

    default boolean isVideoMode() {
        return false;
    }

    default void addPreviewFrameListener(CameraImpl cameraImpl) {
    }

    default void enablePreviewFrameCallback() {
    }

    default void addErrorListener(CameraStateMachine cameraStateMachine) {
    }

    default void addPreviewListener(CameraStateMachine cameraStateMachine) {
    }

    default void addStateListener(CameraStateMachine cameraStateMachine) {
    }

    default void addCaptureListener(CameraStateMachine cameraStateMachine) {
    }

    default Handler getHandler() {
        return null;
    }

    default boolean isCameraReady() {
        return false;
    }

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

    default void setPreviewDisplay(SurfaceHolder surfaceHolder) {
    }

    default void setPreviewTexture(SurfaceTexture surfaceTexture) {
    }

    default void applyIntSetting(int value) {
    }

    default void setFeatureListener(PreviewCallback previewCallback) {
    }

    default int getCameraIndex() {
        return 0;
    }

    default void addStateListener(ActionListener actionListener) {
    }

    default void removeStateListener(ActionListener actionListener) {
    }

    default void addErrorListener(StateListener stateListener) {
    }

    default void removeErrorListener(StateListener stateListener) {
    }

    default void addCaptureListener(LifecycleCallback lifecycleCallback) {
    }

    default void removeCaptureListener(LifecycleCallback lifecycleCallback) {
    }

    default void addPreviewListener(EventListener2 eventListener2) {
    }

    default void removeEventListener(EventListener2 eventListener2) {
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

    void onStop();

    void onStart();

    default Parameters getParameters() {
        return null;
    }

    public interface LifecycleCallback {

    default     void triggerGidUpdate() {
        return null;
    }

    default     void onStopped() {
        return null;
    }

    default     void migrateLegacyGid(EventHolder<String> holder) {
        return null;
    }

    default     void setSurface(SurfaceHolder holder) {
        return null;
    }

    default     void openCamera(String cameraId, long millis) {
        return null;
    }

    default     void openCamera(String cameraId) {
        return null;
    }

    default     void setDisplayOrientation(int degress) {
        return null;
    }

    default     ParamsBuilder getParamsBuilder() {
        return null;
    }

    default     int getCameraApi() {
        return null;
    }

    default     void setSurfaceFormat(int format) {
        return null;
    }

    default     void setSurface(SurfaceTexture surface) {
        return null;
    }

    default     void startPreview() {
        return null;
    }

    default     void pausePreview() {
        return null;
    }

    default     void stopPreview() {
        return null;
    }

    default     void setFocusRegion(int displayOrientation, int frameOrientation, Rect frameRect, int orientation, int facing, boolean mirror, boolean isAutoFocus) {
        return null;
    }

    default     void setFocusArea(int displayOrientation, int frameOrientation, Rect rect, int orientation, int facing, boolean mirror) {
        return null;
    }

    default     AutoFocusCallbacks getAutoFocusCallbacks() {
        return null;
    }

    default     void onCameraStopped() {
        return null;
    }

    default     void onInit() {
        return null;
    }

    default     void pauseLifecycle() {
        return null;
    }

    default     void resumeLifecycle() {
        return null;
    }

    default     void closeCamera() {
        return null;
    }

    default     void takeJpegPicture(int rotation, boolean isAuto, boolean allowCached) {
        return null;
    }

    default     void cancelFocus() {
        return null;
    }

    default     void lockFocus() {
        return null;
    }

    default     void startFocus() {
        return null;
    }

    default     void resumeFocus() {
        return null;
    }
    }

    public interface StateListener {
    }

    public interface EventListener2 {

    default     PreviewTracer getPreviewTracer() {
        return null;
    }

    default     EventTracer getSwitchCameraTracer() {
        return null;
    }

    default     CameraStateTracer getCameraStateTracer() {
        return null;
    }

    default     EventTracer getQuitCameraTracer() {
        return null;
    }

    default     void refreshParams() {
        return null;
    }

    default     void reportJson(JSONObject objectMap, String extraInfoJson) {
        return null;
    }

    default     RenderTracer getRenderTracer() {
        return null;
    }

    default     void onTrackEvent(String key, Map<String, String> params) {
        return null;
    }

    default     EventTracer getOpenCameraTracer() {
        return null;
    }
    }

    public interface ActionListener {
    }

    public class CameraCapabilities {
    }

    public class PreviewCallback {
    }

    public interface ParamsBuilder {

    default     ParamsBuilder setFlashModeImmediate(Boolean immediate) {
        return null;
    }

    default     boolean apply() {
        return null;
    }

    default     ParamsBuilder setFlashMode(String flashMode) {
        return null;
    }

    default     ParamsBuilder setFocusMode(String focusMode) {
        return null;
    }

    default     ParamsBuilder setPreviewSize(MTCamera.PreviewSize size) {
        return null;
    }

    default     ParamsBuilder setPictureSize(MTCamera.PictureSize size) {
        return null;
    }

    default     ParamsBuilder setZoom(float zoom) {
        return null;
    }

    default     ParamsBuilder setPreviewFps(int[] fpsRange) {
        return null;
    }

    default     ParamsBuilder setMeiosPreviewFpsRange(int minFps, int maxFps) {
        return null;
    }

    default     ParamsBuilder setExposure(int value) {
        return null;
    }

    default     ParamsBuilder setVideoStabilization(boolean enabled) {
        return null;
    }

    default     ParamsBuilder setVideoStabilizationImmediate(Boolean enabled) {
        return null;
    }

    default     CameraController.ParamsBuilder setMeiosBeautyLevel(int level) {
        return null;
    }

    default     CameraController.ParamsBuilder setMeiosOisEnabled(boolean enabled) {
        return null;
    }
    }
}
