package com.renvozo.library.camera.basecamera;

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

    public interface ParamsBuilder {
    }
}
