package com.renvozo.library.arcore.camera.listener;

import com.google.ar.core.Session;
import com.renvozo.library.arcore.ArCoreCamera;

/**
 * The states the ARCore camera goes through (opening, opened, pausing, resuming, resumed, closing,
 * idle), as its state camera tracks them. The session manager's calls arrive here under its own
 * names and are led to these states.
 */
public class StateListener extends ArCoreListener {

    public void onOpening() {
    }

    public void onOpened(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
    }

    public void onCameraOpened() {
    }

    public void onPausing() {
    }

    public void onStopped() {
    }

    public void onResuming() {
    }

    public void onResumed() {
    }

    public void onClosing() {
    }

    public void onReset() {
    }

    public void onIdle(String reason) {
    }

    public void onStart() {
    }

    public void onRelease() {
    }

    public void onResetCamera() {
    }

    public void onSwitched() {
    }

    public void onPreviewStop() {
    }

    // The session manager's calls.

    @Override
    public void beforeSessionCreate() {
        // The before-calls become the in-progress states (opening, pausing, resuming, closing),
        // and the after-calls become the settled ones.
        onOpening();
    }

    @Override
    public void afterSessionCreated(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
        onOpened(camera, session, provider);
    }

    @Override
    public void onArCoreUnavailable() {
        // An unavailable ARCore lands in the same idle state as an error. Only this reason string
        // tells them apart.
        onIdle("AR_CORE_UNAVAILABLE");
    }

    @Override
    public void onError(String error) {
        onIdle(error);
    }

    @Override
    public void beforeSessionPause() {
        onPausing();
    }

    @Override
    public void afterSessionPause() {
        // A finished pause is reported as stopped.
        onStopped();
    }

    @Override
    public void beforeSessionResume() {
        onResuming();
    }

    @Override
    public void afterSessionResume() {
        onResumed();
    }

    @Override
    public void beforeSessionClose() {
        onClosing();
    }

    @Override
    public void afterSessionClose() {
        // A closed session ends in onReset, not onIdle; only errors and an unavailable ARCore
        // reach idle. Overriding these methods without calling super breaks the mapping.
        onReset();
    }
}
