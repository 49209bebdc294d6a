package com.renvozo.library.camera.node.impl;

public interface CameraNode {

    default void onPreviewSurfaceDestroyed() {
    }

    default void onFrameStop() {
    }

    void onPreviewStarted();

    default void onPreviewStopping() {
    }

    default void afterFirstFrameAvailable() {
    }

    default void onAppInteractionChanged(boolean enabled) {
    }
}
