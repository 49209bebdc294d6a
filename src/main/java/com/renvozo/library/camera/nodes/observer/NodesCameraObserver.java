/*
 * Gives every camera event callback an empty default: open success or failure, the points before
 * and after starting and stopping the preview and switching cameras, closing, errors, a disabled
 * camera, denied permission and reset. An implementer overrides only the events it watches.
 */
package com.renvozo.library.camera.nodes.observer;
import com.renvozo.library.camera.MTCamera;

public interface NodesCameraObserver {

    default void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo info) {
    }

    default void beforeCameraStartPreview(MTCamera.CameraInfo info) {
    }

    default void afterCameraStopPreview() {
    }

    default void onCameraError(String error) {
    }

    default void afterCameraStartPreview() {
    }

    default void onCameraOpenFailed(String error) {
    }

    default void beforeCameraStopPreview() {
    }

    default void afterSwitchCamera() {
    }

    default void onCameraClosed() {
    }

    default void beforeSwitchCamera() {
    }

    default void onCameraPermissionDenied() {
    }

    default void onCameraDisabled() {
    }

    default void onResetCamera() {
    }

    default void beforeCameraClose() {
    }
}
