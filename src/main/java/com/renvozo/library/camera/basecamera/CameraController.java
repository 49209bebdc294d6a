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

    void addLifecycleCallback(CameraImpl cameraImpl);

    void addStateListener(CameraImpl cameraImpl);

    void addEventListener(CameraImpl cameraImpl);

    void addCaptureListener(CameraImpl cameraImpl);

    void setFaceListener(CameraImpl cameraImpl);

    boolean isVideoMode();

    void addPreviewFrameListener(CameraImpl cameraImpl);

    void enablePreviewFrameCallback();

    void addErrorListener(CameraStateMachine cameraStateMachine);

    void addPreviewListener(CameraStateMachine cameraStateMachine);

    void addStateListener(CameraStateMachine cameraStateMachine);

    void addCaptureListener(CameraStateMachine cameraStateMachine);

    Handler getHandler();

    boolean isCameraReady();

    CameraController.CameraCapabilities getCameraInfo();

    String getCurrentMode();

    void onPreviewLayoutChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled);

    void onPreviewDataChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2);

    AutoFocusCallbacks getCameraSettings();

    void setDisplayRotation(int value);

    boolean isMeteringSupported();

    String getFocusMode();

    void setZoomLevel(int value);

    void setPreviewDisplay(SurfaceHolder surfaceHolder);

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    void applyIntSetting(int value);

    void setFeatureListener(PreviewCallback previewCallback);

    int getCameraIndex();

    void addStateListener(ActionListener actionListener);

    void removeStateListener(ActionListener actionListener);

    void addErrorListener(StateListener stateListener);

    void removeErrorListener(StateListener stateListener);

    void addCaptureListener(LifecycleCallback lifecycleCallback);

    void removeCaptureListener(LifecycleCallback lifecycleCallback);

    void addPreviewListener(EventListener2 eventListener2);

    void removeEventListener(EventListener2 eventListener2);

    void addResultCallback(ResultCallback resultCallback);

    boolean hasFeature(PreviewCallback previewCallback);

    void postClosePreviewCallback();

    void postPreviewTask();

    void postStartPreview();

    boolean isReady();

    boolean isSessionOpen();

    void takePicture(int value, boolean enabled, boolean enabled2);

    void onPause();

    void onResume();

    void onStop();

    void onStart();

    Parameters getParameters();

    public interface LifecycleCallback {

        void triggerGidUpdate();

        void onStopped();

        void migrateLegacyGid(EventHolder<String> holder);

        void setSurface(SurfaceHolder holder);

        void openCamera(String cameraId, long millis);

        void openCamera(String cameraId);

        void setDisplayOrientation(int degress);

        ParamsBuilder getParamsBuilder();

        int getCameraApi();

        void setSurfaceFormat(int format);

        void setSurface(SurfaceTexture surface);

        void startPreview();

        void pausePreview();

        void stopPreview();

        void setFocusRegion(int displayOrientation, int frameOrientation, Rect frameRect, int orientation, int facing, boolean mirror, boolean isAutoFocus);

        void setFocusArea(int displayOrientation, int frameOrientation, Rect rect, int orientation, int facing, boolean mirror);

        AutoFocusCallbacks getAutoFocusCallbacks();

        void onCameraStopped();

        void onInit();

        void pauseLifecycle();

        void resumeLifecycle();

        void closeCamera();

        void takeJpegPicture(int rotation, boolean isAuto, boolean allowCached);

        void cancelFocus();

        void lockFocus();

        void startFocus();

        void resumeFocus();
    }

    public interface StateListener {
    }

    public interface EventListener2 {

        PreviewTracer getPreviewTracer();

        EventTracer getSwitchCameraTracer();

        CameraStateTracer getCameraStateTracer();

        EventTracer getQuitCameraTracer();

        void refreshParams();

        void reportJson(JSONObject objectMap, String extraInfoJson);

        RenderTracer getRenderTracer();

        void onTrackEvent(String key, Map<String, String> params);

        EventTracer getOpenCameraTracer();
    }

    public interface ActionListener {
    }

    public class CameraCapabilities {
    }

    public class PreviewCallback {
    }

    public interface ParamsBuilder {

        ParamsBuilder setFlashModeImmediate(Boolean immediate);

        boolean apply();

        ParamsBuilder setFlashMode(String flashMode);

        ParamsBuilder setFocusMode(String focusMode);

        ParamsBuilder setPreviewSize(MTCamera.PreviewSize size);

        ParamsBuilder setPictureSize(MTCamera.PictureSize size);

        ParamsBuilder setZoom(float zoom);

        ParamsBuilder setPreviewFps(int[] fpsRange);

        ParamsBuilder setMeiosPreviewFpsRange(int minFps, int maxFps);

        ParamsBuilder setExposure(int value);

        ParamsBuilder setVideoStabilization(boolean enabled);

        ParamsBuilder setVideoStabilizationImmediate(Boolean enabled);

        CameraController.ParamsBuilder setMeiosBeautyLevel(int level);

        CameraController.ParamsBuilder setMeiosOisEnabled(boolean enabled);
    }
}
