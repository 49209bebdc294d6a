/*
 * Lets a camera render pipeline and an ARCore camera controller take turns on the preview:
 * prepareWithCameraManual starts camera rendering and stops the AR preview, and
 * stopWithCameraManual does the reverse. The controller only arrives later through
 * onArCoreCreated, so a switch requested before then is remembered in pendingStart or pendingStop
 * and applied there. pause and resume turn the superclass input on and off. The other host and
 * ARCore callbacks do nothing here.
 */
package com.renvozo.library.arcore.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.camera.listener.ArComponent;
import com.renvozo.library.arcore.input.ArCoreInput;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.core.RenderPartnerLifecycleManager;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;

/**
 * ArCore 与 Camera渲染同源的Activity生命周期关联类
 */
public class ArCoreRenderPartnerLifecycleManager extends RenderPartnerLifecycleManager
        implements ArComponent {

    //ArCoreCamera Controller
    private ArCoreCamera arController;
    /**
     * pendingStart means the AR preview must be stopped once the controller arrives, and
     * pendingStop means it must be started. Each manual method clears the other flag, so at most
     * one is true at a time.
     */
    private boolean pendingStart, pendingStop;

    public ArCoreRenderPartnerLifecycleManager(PreviewEngine previewEngine, CameraInputEngine cameraInputEngine, boolean hasFilter) {
        super(previewEngine, cameraInputEngine, hasFilter, new ArCoreInput(previewEngine.getPrimaryPipeline(), 2));
    }

    public void prepareWithCameraManual() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug("MTArCoreCameraRenderPartnerLifecycleManager", "prepareWithCameraManual");
        }
        // With a controller, the AR preview is stopped right away; without one, the stop is
        // deferred to onArCoreCreated.
        if (arController != null) {
            arController.stopPreview();
            pendingStart = false;
        } else {
            pendingStart = true;
        }
        // Dropping an earlier pending stop keeps onArCoreCreated from restarting the AR preview
        // after this newer start request.
        pendingStop = false;
        renderEngine.prepareRender();
        startCameraRender();
    }

    public void stopWithCameraManual() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.logDebug("MTArCoreCameraRenderPartnerLifecycleManager", "stopWithCameraManual");
        }
        // Camera rendering is shut down before the AR preview is restarted, so the two do not draw
        // at the same time.
        renderEngine.stopRender();
        stopCameraRender();//停止相机render
        if (arController != null) {
            arController.startPreview();
        } else {
            pendingStop = true;
        }
        // A pending start from an earlier prepare is cancelled, because the latest request wins.
        pendingStart = false;
    }

    @Override
    public NodeServer getNodesServer() {
        // No node server is kept; setNodesServer ignores its argument, so this always returns
        // null.
        return null;
    }

    @Override
    public void onHostCreate() {

    }

    @Override
    public void onHostStart() {

    }

    @Override
    public void onHostStop() {

    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {

    }

    @Override
    public void onHostDestroy() {

    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostViewCreated() {

    }

    @Override
    public void onHostViewDestroyed() {

    }

    @Override
    public void onAspectRatioChanging(@NonNull MTCamera.AspectRatio oldRatio, @NonNull MTCamera.AspectRatio newRatio) {

    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void onArCoreCreated(ArCoreCamera arCoreCamera, Session session, ArCoreCamera.CameraProvider cameraProvider) {
        this.arController = arCoreCamera;
        // This replays whichever request came first. If the controller is null, the flag is still
        // cleared, so that request is dropped.
        if (pendingStop) {
            if (arCoreCamera != null) {
                arCoreCamera.startPreview();
            }
            pendingStop = false;
        } else if (pendingStart) {
            if (arCoreCamera != null) {
                arCoreCamera.stopPreview();
            }
            pendingStart = false;
        }
    }

    @Override
    public void onArCoreCreateEnd() {

    }

    @Override
    public void onArCoreCreateStart() {

    }

    @Override
    public void onTrackingStateChanged(@Nullable TrackingState lastTrackingState, TrackingState trackingState) {

    }

    @Override
    public void onArCoreResumed() {

    }

    @Override
    public void onArCorePaused() {

    }

    @Override
    public void onArCoreCreateFailed(String reason) {

    }

    @Override
    public void onArCoreClosed() {

    }

    /**
     * The AR preview stops drawing new frames (the screen is covered); resume brings them back.
     */
    public void pause() {
        // Turning off the input passed to the superclass constructor stops new AR frames from
        // being drawn while the controller keeps running.
        input.setEnabled(false);
    }

    public void resume() {
        input.setEnabled(true);
    }
}
