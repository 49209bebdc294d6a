/*
 * Callbacks an AR component gets as the AR camera opens, prepares, attaches, previews, pauses,
 * resumes, stops, fails, changes aspect ratio or changes tracking state. Only the preview start
 * and stop must be implemented. Every other hook defaults to doing nothing, so a component
 * overrides just the events it handles.
 */
package com.renvozo.library.arcore.core.callback;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.arcore.lifecycle.ArCoreRenderPartnerLifecycleManager;
import com.renvozo.library.arcore.ArCoreCamera;
import com.google.ar.core.TrackingState;

public interface ArComponent extends com.renvozo.library.camera.node.Node {

    void onArPreviewStopped();

    void onArPreviewStarted();

    default void onArCameraPrepared() {
    }

    default void onArCameraReleased() {
    }

    default void onArCameraDetached() {
    }

    default void onArPreviewResumed() {
    }

    default void onArPreviewPaused() {
    }

    default void onArCameraError(String tag) {
    }

    default void onArCameraOpenStart() {
    }

    default void onArCameraOpened() {
    }

    default void onAspectRatioSet(MTCamera.AspectRatio ratio) {
    }

    default void onAspectRatioChanged(MTCamera.AspectRatio originalRatio, MTCamera.AspectRatio targetRatio) {
    }

    /**
     * Both the previous and the new state are passed, so a component can react to the transition
     * itself rather than only to the current state.
     */
    default void onTrackingStateChanged(TrackingState oldState, TrackingState newState) {
    }

    /**
     * Defaults to false, so a component asks for preview frames only by overriding this to return
     * true.
     */
    default boolean needPreviewFrame() {
        return false;
    }

    default void onArCameraAttached(ArCoreCamera frameSource) {
    }
}
