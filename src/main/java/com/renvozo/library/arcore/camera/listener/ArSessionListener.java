package com.renvozo.library.arcore.camera.listener;

import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.CameraProvider;

public class ArSessionListener {

    public void onArSessionFrame(ArCoreCamera camera, Session session, CameraProvider provider) {
    }

    public void onTrackStateChanged(TrackingState oldState, TrackingState newState) {
    }

    public void onSessionTeardown() {
    }

    public void onPreviewStarted() {
    }

    public void onPreviewStopped() {
    }

    public void onFrameIdle() {
    }

    public void onSessionReset() {
    }

    public void onCameraSwitched() {
    }

    public void onArSessionUpdate() {
    }

    public void onArAttach() {
    }

    public void onArDetach() {
    }

    public void onArMessage(String message) {
    }

    public void onArResume() {
    }

    public void onArStart() {
    }

    public void onArRelease() {
    }

    public void onAfterStopPreview() {
    }
}
