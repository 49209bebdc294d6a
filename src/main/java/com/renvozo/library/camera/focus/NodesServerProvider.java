package com.renvozo.library.camera.focus;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCamera;
import android.graphics.RectF;

public interface NodesServerProvider {

    default void onBaseCameraChanged(boolean enabled) {
    }

    default void setCoverVisible(boolean enabled) {
    }

    default void onPreviewLayoutChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled) {
    }

    default void onPreviewDataChanged(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2) {
    }

    default void onCameraOpened(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
    }

    default void onCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {
    }

    default void beforePreviewStart() {
    }

    default void beforeAspectRatioChange(MTCamera.AspectRatio aspectRatio) {
    }

    default void onCameraOpenFailed(String reason) {
    }

    default void beforePreviewStop() {
    }

    default void beforeCameraSwitch() {
    }

    default void afterAspectRatioChange(MTCamera.AspectRatio before, MTCamera.AspectRatio after) {
    }

    default void afterCameraSwitch() {
    }


    default void bindController(AutoFocusCallbacks controll) {
    }

    default void beforeCameraClose() {
    }

    default void updateRects(RectF previewSize, boolean displayChanged, Rect display, boolean cropChanged, Rect crop) {
    }

    default void setFaceRect(RectF faceRect, Rect cropRect) {
    }

    default void lockAutoExposure(boolean lockAutoExposure) {
    }

    default void onCameraReleased(String callerTag) {
    }

    default void onCameraDestroyed() {
    }

    default void onCaptureStarted() {
    }

    default void onCameraPaused() {
    }

    default void onVideoStarted() {
    }

    default void onCameraResumed() {
    }
}
