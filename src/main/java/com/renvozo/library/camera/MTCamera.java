package com.renvozo.library.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import com.renvozo.library.camera.component.preview.MTSurfaceView;

public interface MTCamera {

    public class CameraInfo {
    }

    public abstract class CameraConfig {
    }

    public class CameraParams {
    }

    public class FrameInfo {
    }

    public class PictureInfo {
    }

    public class AspectRatio {
    }

    public class SecurityProgram {
    }
    Object AspectRatios = null;
    Object d_2 = null;
    boolean aspectRatios = false;
    int ASPECT_RATIOS = 3;

    boolean setFlashMode(String text);

    boolean supportsFlashMode(String text);

    void setExposureValue(int value);

    boolean switchFacing();

    MTCamera.PreviewParams getPreviewParams();

    Object getCurrentCameraInfo();

    void onDestroy();

    void onResume();

    void onStop();

    boolean isClosed();

    void onSaveInstanceState(Bundle bundle);

    void onPause();

    void onRequestPermissionsResult(int value, String[] strings, int[] ints);

    void onStart();

    Handler getCameraHandler();

    void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

    void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);

    Object getCameraInfo();

    void startPreview();

    Object getFacing();

    boolean isOpened();

    void dispatchFirstFrameCallback();

    void setZoom(int value);

    boolean isCameraOpened();

    boolean isCameraBusy();

    boolean switchCamera();

    boolean isZoomSupported();

    boolean setZoom(float amount);

    void setZoomRatio(float amount);

    void onRenderError();

    void onCreate(Bundle bundle);

    void onViewCreated(View view, Bundle bundle);

    void setVisible(boolean enabled);

    void closeCamera();

    void stopPreview();

    void releaseCamera();

    void openCamera();

    void setSurfaceView(MTSurfaceView mTSurfaceView);

    boolean isCameraProcessing();

    Object setEventReportCallback(<anonymous ReportCallback> value);

    Object isCamera2();

    Camera.Parameters getCameraParameters();

    void touchFocus(int value, int value2, Object value3, int value4, int value5, boolean enabled);

    Object isFocusSupported();

    void autoFocus(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2);

    void autoMetering(int value, int value2, Rect rect, int value3, int value4, boolean enabled);

    boolean isPreviewing();

    void setFocusMode(String text);

    void switchToSoftwareRecord();

    void switchToHardwareRecord();

    void setPreviewSurface(SurfaceHolder surfaceHolder);

    void clearPreviewSurface(SurfaceHolder surfaceHolder);

    public static Object convertFocusMode(String text) {
        return null;
    }

    public static Object convertFlashMode(String text) {
        return null;
    }
}
