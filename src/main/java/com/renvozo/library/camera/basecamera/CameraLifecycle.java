package com.renvozo.library.camera.basecamera;

public interface CameraLifecycle {

    default void onFeatureChanged(String text, String text2) {
    }

    default void addLifecycleCallback(LifecycleCallback callback) {
    }

    default void removeLifecycleCallback(LifecycleCallback callback) {
    }
}
