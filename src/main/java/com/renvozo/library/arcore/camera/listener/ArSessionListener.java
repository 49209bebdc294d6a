/*
 * Turns each StateListener state callback into an AR-named hook. Each override passes its
 * arguments unchanged to one empty method that subclasses override. A subclass should override the
 * AR-named hooks; overriding a state callback itself cuts the route to its hook. onOpening,
 * onPausing and onResuming are not overridden here, so they keep StateListener's empty bodies and
 * reach no AR hook.
 */
package com.renvozo.library.arcore.camera.listener;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;

/**
 * The ARCore camera's session events as its camera implementation takes them; the state camera's
 * states arrive here and are led to them.
 */
public class ArSessionListener extends StateListener {

    public void onArSessionFrame(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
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

    // The state camera's states.

    @Override
    public void onOpened(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
        // StateListener routes the session manager's afterSessionCreated here through onOpened, so
        // this hook sees the newly created session.
        onArSessionFrame(camera, session, provider);
    }

    @Override
    public void onCameraOpened() {
        onArAttach();
    }

    @Override
    public void onTrackingStateChanged(TrackingState oldState, TrackingState newState) {
        onTrackStateChanged(oldState, newState);
    }

    @Override
    public void onResumed() {
        onArResume();
    }

    @Override
    public void onStopped() {
        // afterSessionPause leads here through StateListener.onStopped, so onArDetach runs after
        // the session has paused.
        onArDetach();
    }

    @Override
    public void onClosing() {
        onSessionTeardown();
    }

    @Override
    public void onReset() {
        // afterSessionClose arrives here through onReset, so onFrameIdle runs once the session is
        // closed.
        onFrameIdle();
    }

    @Override
    public void onIdle(String reason) {
        // reason is either the text passed to onError or the fixed string from
        // onArCoreUnavailable; StateListener sends both through onIdle.
        onArMessage(reason);
    }

    @Override
    public void onStart() {
        onArStart();
    }

    @Override
    public void onRelease() {
        onArRelease();
    }

    @Override
    public void onResetCamera() {
        onSessionReset();
    }

    @Override
    public void onSwitched() {
        onCameraSwitched();
    }

    @Override
    public void onPreviewStop() {
        onAfterStopPreview();
    }
}
