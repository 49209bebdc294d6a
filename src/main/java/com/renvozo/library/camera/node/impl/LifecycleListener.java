package com.renvozo.library.camera.node.impl;

import android.os.Bundle;

import com.renvozo.library.camera.CameraContainer;

/**
 * A camera data node that follows the lifecycle of the camera's container (activity or fragment).
 * The camera dispatches the onCamera* calls; the AR camera's dispatcher uses the short names, which
 * lead to the same calls, so a node overrides one set only.
 */
public interface LifecycleListener {

    /**
     * All the onCamera* defaults are empty, so a node that overrides neither set does nothing.
     */
    default void onCameraCreate(CameraContainer container, Bundle savedInstanceState) {
    }

    default void onCameraViewCreated(CameraContainer container, Bundle savedInstanceState) {
    }

    default void onCameraStart(CameraContainer container) {
    }

    default void onCameraResume(CameraContainer container) {
    }

    default void onCameraPause(CameraContainer container) {
    }

    default void onCameraStop(CameraContainer container) {
    }

    default void onCameraDestroy(CameraContainer container) {
    }

    default void onCameraSaveInstanceState(CameraContainer container, Bundle outState) {
    }

    /**
     * Each short name only forwards to its onCamera* twin. A subtype that sends onCamera* back to
     * the short names must redeclare them, or the two call each other without end.
     */
    default void onCreate(CameraContainer container, Bundle savedInstanceState) {
        onCameraCreate(container, savedInstanceState);
    }

    default void onViewCreated(CameraContainer container, Bundle savedInstanceState) {
        onCameraViewCreated(container, savedInstanceState);
    }

    default void onStart(CameraContainer container) {
        onCameraStart(container);
    }

    default void onResume(CameraContainer container) {
        onCameraResume(container);
    }

    default void onPause(CameraContainer container) {
        onCameraPause(container);
    }

    default void onStop(CameraContainer container) {
        onCameraStop(container);
    }

    default void onDestroy(CameraContainer container) {
        onCameraDestroy(container);
    }

    default void onSaveInstanceState(CameraContainer container, Bundle outState) {
        onCameraSaveInstanceState(container, outState);
    }
}
