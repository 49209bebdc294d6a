package com.renvozo.library.arcore.camera.listener;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;

/**
 * What the ARCore session manager reports: the session's creation, pause, resume and close, its
 * tracking state and its errors.
 */
public class ArCoreListener {

    /**
     * Every method is empty, so a subclass overrides only the events it needs. StateListener turns
     * them into states.
     */
    public void onArCoreUnavailable() {
    }

    public void beforeSessionCreate() {
    }

    /**
     * This is the only call that carries the session, its camera and the provider.
     */
    public void afterSessionCreated(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
    }

    public void onTrackingStateChanged(TrackingState oldState, TrackingState newState) {
    }

    public void onError(String text) {
    }

    public void beforeSessionPause() {
    }

    public void afterSessionPause() {
    }

    public void beforeSessionResume() {
    }

    public void afterSessionResume() {
    }

    public void beforeSessionClose() {
    }

    public void afterSessionClose() {
    }
}
