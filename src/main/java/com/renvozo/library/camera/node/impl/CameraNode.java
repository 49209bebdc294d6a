package com.renvozo.library.camera.node.impl;

public interface CameraNode {

    public static Object onPreviewSurfaceDestroyed() {
        return null;
    }

    public static Object onFrameStop() {
        return null;
    }

    public static Object onPreviewStarted() {
        return null;
    }

    public static Object onPreviewStopping() {
        return null;
    }

    public static Object afterFirstFrameAvailable() {
        return null;
    }

    public static Object onAppInteractionChanged(boolean enabled) {
        return null;
    }
}
