package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;

public interface CameraStateListener {

    default void onAutoFocusSuccess(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusFinished(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusEnd(CameraEventDispatcher cameraEventDispatcher) {
    }

    default void onAutoFocusStart(CameraEventDispatcher cameraEventDispatcher) {
    }
}
