package com.elrovio.camera.xcamera.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.ar.core.component.ArComponent;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements every callback of ArComponent as an empty body, so a caller can
 * register it and override only what it needs. Each method only opens and closes the same ANRTrace
 * id, and the ids are unique within this class.
 */
public class NoOpCameraListener implements ArComponent {

    @Override
    public void onArSessionCreated() {
        ANRTrace.e(1103);
        ANRTrace.a(1103);
    }

    @Override
    public void bindNodesServer(@Nullable NodeServer nodeServer) {
        ANRTrace.e(1099);
        ANRTrace.a(1099);
    }

    @Override
    public void onArSessionResumed() {
        ANRTrace.e(1097);
        ANRTrace.a(1097);
    }

    @Override
    public void onArSessionError(@Nullable String message) {
        ANRTrace.e(1112);
        ANRTrace.a(1112);
    }

    @Override
    public void onAspectRatioSet(@NonNull MTCamera.AspectRatio currentRatio) {
        ANRTrace.e(1104);
        // The @NonNull ratio is passed to Intrinsics.checkNotNullParameter between the trace markers, so that check
        // runs every time even though the body does nothing.
        Intrinsics.checkNotNullParameter(currentRatio, "currentRatio");
        ANRTrace.a(1104);
    }

    @Override
    @Nullable
    public NodeServer getNodesServer() {
        ANRTrace.e(1101);
        ANRTrace.a(1101);
        return null;
    }

    @Override
    public void onArSessionReady(@Nullable ArCoreCamera arCoreCamera, @Nullable Session session, @Nullable ArCoreCamera.CameraProvider cameraProvider) {
        ANRTrace.e(1110);
        ANRTrace.a(1110);
    }

    @Override
    public void onPreviewStopped() {
        ANRTrace.e(1100);
        ANRTrace.a(1100);
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio newRatio, @NonNull MTCamera.AspectRatio oldRatio) {
        ANRTrace.e(1096);
        // Both ratios go through the same Intrinsics.checkNotNullParameter check, new before old.
        Intrinsics.checkNotNullParameter(newRatio, "newRatio");
        Intrinsics.checkNotNullParameter(oldRatio, "oldRatio");
        ANRTrace.a(1096);
    }

    @Override
    public void onPreviewResumed() {
        ANRTrace.e(1098);
        ANRTrace.a(1098);
    }

    @Override
    public void onArSessionPaused() {
        ANRTrace.e(1106);
        ANRTrace.a(1106);
    }

    @Override
    public void onArSessionStopped() {
        ANRTrace.e(1107);
        ANRTrace.a(1107);
    }

    @Override
    public void onPreviewStarted() {
        ANRTrace.e(1105);
        ANRTrace.a(1105);
    }

    @Override
    public void onArSessionDestroyed() {
        ANRTrace.e(1102);
        ANRTrace.a(1102);
    }

    @Override
    public void onFirstFrame() {
        ANRTrace.e(1115);
        ANRTrace.a(1115);
    }

    @Override
    public void onArCameraOpened() {
        ANRTrace.e(1108);
        ANRTrace.a(1108);
    }

    @Override
    public void onArCameraClosed() {
        ANRTrace.e(1109);
        ANRTrace.a(1109);
    }

    @Override
    public void onArFrameAvailable() {
        ANRTrace.e(1111);
        ANRTrace.a(1111);
    }

    @Override
    public void onTrackingStateChanged(@Nullable TrackingState trackingStatePreState, @Nullable TrackingState trackingStateCurState) {
        ANRTrace.e(1113);
        ANRTrace.a(1113);
    }

    @Override
    public void onPreviewPaused() {
        ANRTrace.e(1114);
        ANRTrace.a(1114);
    }
}
