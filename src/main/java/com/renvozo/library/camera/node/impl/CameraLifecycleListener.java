package com.renvozo.library.camera.node.impl;

public interface CameraLifecycleListener {

    public static Object onDeviceOrientationChanged(int value) {
        return null;
    }

    public static Object onDeviceOrientationLocked(int value) {
        return null;
    }

    public static Object onOrientationChanged(int value) {
        return null;
    }
}
