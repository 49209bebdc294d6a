package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.CameraEventDispatcher;

public interface CameraStateListener {

    public static Object onAutoFocusSuccess(CameraEventDispatcher cameraEventDispatcher) {
        return null;
    }

    public static Object onAutoFocusFinished(CameraEventDispatcher cameraEventDispatcher) {
        return null;
    }

    public static Object onAutoFocusEnd(CameraEventDispatcher cameraEventDispatcher) {
        return null;
    }

    public static Object onAutoFocusStart(CameraEventDispatcher cameraEventDispatcher) {
        return null;
    }
}
