package com.elrovio.camera.xcamera.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraStateCallback;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empty implementation of the camera node callbacks (ParamsListener, CameraStateCallback). Every callback only opens and closes its own ANRTrace id, and these
 * ids differ from those in NoOpCameraListener.
 */
public class NoOpCameraObserver implements ParamsListener, CameraStateCallback {

    @Override
    public void onCameraOpened(@Nullable MTCamera camera, @Nullable MTCamera.CameraInfo info) {
        ANRTrace.e(5474);
        ANRTrace.a(5474);
    }

    @Override
    public void onCameraInfoChanged(@Nullable MTCamera.CameraInfo info) {
        ANRTrace.e(5464);
        ANRTrace.a(5464);
    }

    @Override
    public void onCameraClosed() {
        ANRTrace.e(5473);
        ANRTrace.a(5473);
    }

    @Override
    public void onCameraOpenFailed(@Nullable String message) {
        ANRTrace.e(5463);
        ANRTrace.a(5463);
    }

    public void setNodesServer(@Nullable NodeServer nodeServer) {
        ANRTrace.e(5466);
        ANRTrace.a(5466);
    }

    @Override
    public void onPreviewStarted() {
        ANRTrace.e(5471);
        ANRTrace.a(5471);
    }

    @Override
    public void onAspectRatioSet(@NonNull MTCamera.AspectRatio currentRatio) {
        ANRTrace.e(5470);
        // Intrinsics.checkNotNullParameter runs on the @NonNull argument between the trace markers. It is the only
        // work this method does.
        Intrinsics.checkNotNullParameter(currentRatio, "currentRatio");
        ANRTrace.a(5470);
    }

    @Override
    public void onCameraError(@Nullable String message) {
        ANRTrace.e(5475);
        ANRTrace.a(5475);
    }

    @Override
    public void onCameraStarted() {
        ANRTrace.e(5472);
        ANRTrace.a(5472);
    }

    @Nullable
    public NodeServer getNodesServer() {
        ANRTrace.e(5468);
        ANRTrace.a(5468);
        return null;
    }

    /** The node dispatcher's first-frame call: observers take it as onFirstFrameAvailable. */
    @Override
    public void onFirstFrame() {
        ANRTrace.e(5479);
        onFirstFrameAvailable();
        ANRTrace.a(5479);
    }

    @Override
    public void onFirstFrameAvailable() {
    }

    @Override
    public void onPreviewStopped() {
        ANRTrace.e(5469);
        ANRTrace.a(5469);
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio newRatio, @NonNull MTCamera.AspectRatio oldRatio) {
        ANRTrace.e(5465);
        // Both ratios are passed to Intrinsics.checkNotNullParameter, new before old, and nothing else happens.
        Intrinsics.checkNotNullParameter(newRatio, "newRatio");
        Intrinsics.checkNotNullParameter(oldRatio, "oldRatio");
        ANRTrace.a(5465);
    }

    @Override
    public void onPreviewResumed() {
        ANRTrace.e(5467);
        ANRTrace.a(5467);
    }

    @Override
    public void onPreviewPaused() {
        ANRTrace.e(5478);
        ANRTrace.a(5478);
    }

    @Override
    public void onCameraStopped() {
        ANRTrace.e(5477);
        ANRTrace.a(5477);
    }

    @Override
    public void onCameraReleased() {
        ANRTrace.e(5476);
        ANRTrace.a(5476);
    }

    public void onCameraFacingChanged() {
    }
}
