package com.renvozo.library.arcore.camera.component;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.camera.MTCamera;

/**
 * A camera node that follows the ARCore session: the camera's component dispatcher tells each data
 * node that is one about the session's frames, tracking state, lifecycle and aspect ratio. A node
 * overrides the calls it needs.
 */
public interface ArComponent {

    /**
     * This is called for the session's frames, so overrides run often.
     */
    default void onArSessionFrame(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
    }

    default void onTrackStateChange(TrackingState oldState, TrackingState newState) {
    }

    default void onArStart() {
    }

    default void onArPause() {
    }

    default void onArAttach() {
    }

    default void onArDetach() {
    }

    default void onArUpdate() {
    }

    default void onArRelease() {
    }

    default void onArReset() {
    }

    default void onArTeardown() {
    }

    default void onArMessage(String message) {
    }

    default void onFirstFrameAvailable() {
    }

    default void onAfterCameraStopPreview() {
    }

    default void onAfterSwitchCamera() {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    /**
     * New ratio first, then old. The listener package's onAspectRatioChanging takes them the other
     * way round.
     */
    default void onAspectRatioSwitched(MTCamera.AspectRatio newRatio, MTCamera.AspectRatio oldRatio) {
    }
}
