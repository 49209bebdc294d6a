package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;
import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera.CameraInfo;

public interface ParamsListener {

    default void onPreviewStopped() {
    }

    default void onPreviewStarted() {
    }

    default void afterStopPreview() {
    }

    default void afterAspectRatioChanged(AspectRatio aspectRatio) {
    }

    default void onRatioChanged(AspectRatio aspectRatio, AspectRatio aspectRatio2) {
    }

    default void beforeCameraStopPreview() {
    }

    default void afterCameraStartPreview() {
    }

    default void afterCameraStopPreview() {
    }

    default void onCameraOpenSuccess(CameraEventDispatcher cameraEventDispatcher, CameraInfo cameraInfo) {
    }

    default void onCameraError(String text) {
    }

    default void onCameraNotice(String text) {
    }

    default void onCameraClosed() {
    }

    default void onFirstFrameAvailable() {
    }

    default void afterSwitchCamera() {
    }
}
