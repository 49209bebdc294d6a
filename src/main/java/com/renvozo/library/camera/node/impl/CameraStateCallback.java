/*
 * Callbacks for camera lifecycle events: opening, starting, stopping, switching, restarting,
 * releasing and destroying, plus aspect ratio and parameter changes and warnings. Every method has
 * an empty default, so an implementer overrides only the events it needs.
 */
package com.renvozo.library.camera.node.impl;
import com.renvozo.library.camera.MTCamera;

public interface CameraStateCallback {

    default void onCameraWarning(String warningLog) {
    }

    default void onCameraDestroyed() {
    }

    default void onCameraRestarted(MTCamera.CameraInfo lastCameraInfo) {
    }

    default void onCameraStopped() {
    }

    default void onCameraStarted() {
    }

    default void onCameraReleased() {
    }

    default void onCameraSwitchEnd() {
    }

    default void onAspectRatioSwitched(MTCamera.AspectRatio ratio, MTCamera.AspectRatio resultRatio) {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio ratio) {
    }

    default void onCameraParamsChanged() {
    }

    default void onCameraSwitchStart() {
    }

    default void onCameraOpened(MTCamera camera, MTCamera.CameraInfo lastCameraInfo) {
    }
}
