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

    // The camera's state calls as the camera node dispatcher hands them on to each camera node.

    default void onCameraOpened(com.renvozo.library.camera.MTCamera camera, CameraInfo cameraInfo) {
    }

    default void onCameraInfoChanged(CameraInfo cameraInfo) {
    }

    default void onCameraOpenFailed(String error) {
    }

    default void onCameraStarted() {
    }

    default void onCameraStopped() {
    }

    default void onCameraReleased() {
    }

    default void onPreviewPaused() {
    }

    default void onPreviewResumed() {
    }

    default void onFirstFrame() {
    }

    default void onAspectRatioSet(AspectRatio currentRatio) {
    }

    default void onAspectRatioChanged(AspectRatio newRatio, AspectRatio oldRatio) {
    }
}
