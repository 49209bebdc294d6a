package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;
import android.graphics.Rect;

public interface CameraStateListener {

    default void onAutoFocusSuccess(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusFinished(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusEnd(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusStart(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
    }

    default void onCameraStart() {
    }

    default void onCameraStarted(MTCamera.FrameInfo frameInfo) {
    }

    default void setCameraSize(MTCamera.Area a) {
    }

    default void onCameraStopped(MTCamera.PictureInfo pictureInfo) {
    }

    default void setCameraLayout(MTCameraLayout layout) {
    }

    default void onCameraCreated(CameraContainer container, Bundle savedInstanceState) {
    }

    default void onFocusModeChanged(String mode) {
    }

    default void onFlashModeChanged(String mode) {
    }

    default void onFrameInfo(MTCamera.FrameInfo frameInfo) {
    }

    default void onPictureInfo(MTCamera.PictureInfo pictureInfo) {
    }

    default void onDisplayAreaChanged(MTCameraLayout layout, Rect swapped, Rect unswapped) {
    }

    default void setRecordName(String recordName) {
    }
}
