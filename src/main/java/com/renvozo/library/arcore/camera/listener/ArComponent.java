/*
 * Lists the callbacks a listener can receive around an ARCore camera: host and host-view
 * lifecycle, layout shown, hidden, attached and detached, aspect-ratio changes, creation and
 * closing of the ARCore session and camera, and preview start and stop. Every method has an empty
 * default, and getNodesServer returns null, so an implementer overrides only the events it
 * follows.
 */
package com.renvozo.library.arcore.camera.listener;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.arcore.ArCoreCamera;
import com.google.ar.core.TrackingState;
import com.google.ar.core.Session;
import android.graphics.Rect;

public interface ArComponent {

    default void onHostCreate() {
    }

    default void onHostStart() {
    }

    default void onHostStop() {
    }

    default void onHostDestroy() {
    }

    default void onHostResume() {
    }

    default void onHostPause() {
    }

    default void onHostViewCreated() {
    }

    default void onHostViewDestroyed() {
    }


    /**
     * Takes the old ratio before the new one.
     */
    default void onAspectRatioChanging(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    default void onArCoreCreated(ArCoreCamera arController, Session session, ArCoreCamera.CameraProvider cameraProvider) {
    }

    default void onArCoreCreateEnd() {
    }

    default void onArCoreCreateStart() {
    }

    default void onTrackingStateChanged(TrackingState lastTrackingState, TrackingState trackingState) {
    }

    default void onArCoreResumed() {
    }

    default void onArCorePaused() {
    }

    default void onArCoreCreateFailed(String reason) {
    }

    default void onArCoreClosed() {
    }

    default void afterAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    default void onLayoutAttached() {
    }

    default void onLayoutDetached() {
    }

    default void onLayoutHidden() {
    }

    default void beforeAspectRatioChanged(MTCamera.AspectRatio aspectRatio, MTCamera.AspectRatio actualAspectRatio) {
    }

    default void onLayoutShown() {
    }

    /**
     * The default stores nothing and getNodesServer returns null, so a listener that needs its
     * server must override both methods.
     */
    default void setNodesServer(NodeServer nodesServer) {
    }

    default NodeServer getNodesServer() {
        return null;
    }

    default void onArCoreCameraAttached(ArCoreCamera camera) {
    }

    default void afterArCoreCameraOpen(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
    }

    default void beforeArCoreSessionCreate() {
    }

    default void afterArCoreSessionCreate() {
    }

    /**
     * Receives only the exception's message, not the exception itself.
     */
    default void onArCoreCameraOpenFailed(String exceptionMsg) {
    }

    default void beforeArCorePreviewStart() {
    }

    default void afterArCorePreviewStart() {
    }

    default void onFirstFrameAvailable() {
    }

    default void afterArCorePreviewStop() {
    }

    default void beforeArCorePreviewStop() {
    }

    default void beforeArCoreCameraClose() {
    }

    default void afterArCoreCameraClose() {
    }

    /**
     * Receives the layout together with both the previous and the new preview bounds, so a
     * listener can compare them without keeping its own copy.
     */
    default void onPreviewBoundsChanged(MTCameraLayout cameraLayout, Rect oldBounds, Rect newBounds) {
    }
}
