package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;
import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera.CameraInfo;

public interface ParamsListener {

    public static Object onPreviewStopped() {
        return null;
    }

    public static Object onPreviewStarted() {
        return null;
    }

    public static Object afterStopPreview() {
        return null;
    }

    public static Object afterAspectRatioChanged(AspectRatio aspectRatio) {
        return null;
    }

    public static Object onRatioChanged(AspectRatio aspectRatio, AspectRatio aspectRatio2) {
        return null;
    }

    public static Object beforeCameraStopPreview() {
        return null;
    }

    public static Object afterCameraStartPreview() {
        return null;
    }

    public static Object afterCameraStopPreview() {
        return null;
    }

    public static Object onCameraOpenSuccess(CameraEventDispatcher cameraEventDispatcher, CameraInfo cameraInfo) {
        return null;
    }

    public static Object onCameraError(String text) {
        return null;
    }

    public static Object onCameraNotice(String text) {
        return null;
    }

    public static Object onCameraClosed() {
        return null;
    }

    public static Object onFirstFrameAvailable() {
        return null;
    }

    public static Object afterSwitchCamera() {
        return null;
    }
}
