/*
 * Camera lifecycle hooks with empty defaults, so implementers override only the ones they use.
 */
package com.renvozo.library.camera.basecamera;

public interface CameraLifecycle {

    default void onFeatureChanged(String text, String text2) {
    }

    default void addLifecycleCallback(CameraController.LifecycleCallback callback) {
    }

    default void removeLifecycleCallback(CameraController.LifecycleCallback callback) {
    }
}
