/*
 * Lets an AR camera node implement only the callbacks it needs. Every method has a default:
 * callbacks do nothing, and the queries answer enabled, not required, and no node server.
 */
package com.renvozo.library.ar.core.component;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;

/**
 * A node of the AR camera layer: the AR session's and AR camera's callbacks, beside the preview and
 * aspect-ratio calls it shares with the camera nodes. Every callback does nothing unless overridden.
 */
public interface ArComponent {

    /**
     * Defaults to true, so a node takes part unless it overrides this.
     */
    default boolean isEnabled() {
        return true;
    }

    /**
     * Defaults to false, so a node counts as optional unless it says otherwise.
     */
    default boolean isRequired() {
        return false;
    }

    default void bindNodesServer(NodeServer nodeServer) {
    }

    /**
     * Returns null even after bindNodesServer, whose default body stores nothing; a node that
     * needs its server must override both methods.
     */
    default NodeServer getNodesServer() {
        return null;
    }

    default void onTrackingStateChanged(TrackingState lastState, TrackingState state) {
    }

    default void onArSessionCreated() {
    }

    default void onArSessionReady(ArCoreCamera arCoreCamera, Session session, ArCoreCamera.CameraProvider cameraProvider) {
    }

    default void onArSessionResumed() {
    }

    default void onArSessionPaused() {
    }

    default void onArSessionStopped() {
    }

    default void onArSessionDestroyed() {
    }

    default void onArSessionError(String message) {
    }

    default void onArCameraOpened() {
    }

    /**
     * Overloads the no-argument onArCameraOpened; a node that overrides one of the two receives
     * only the calls made to that one.
     */
    default void onArCameraOpened(ArCoreCamera arCoreCamera, Session session, ArCoreCamera.CameraProvider cameraProvider) {
    }

    default void onArCameraClosed() {
    }

    default void onArFrameAvailable() {
    }

    default void onPreviewStarted() {
    }

    default void onPreviewStopped() {
    }

    default void onPreviewPaused() {
    }

    default void onPreviewResumed() {
    }

    default void onFirstFrame() {
    }

    default void onAspectRatioSet(MTCamera.AspectRatio currentRatio) {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio newRatio, MTCamera.AspectRatio oldRatio) {
    }
}
