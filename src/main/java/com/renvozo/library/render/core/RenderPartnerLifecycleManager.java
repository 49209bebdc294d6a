package com.renvozo.library.render.core;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCamera;
import com.google.ar.core.TrackingState;

public abstract class RenderPartnerLifecycleManager {

    public NodeServer getNodesServer() {
        return null;
    }

    public void onHostCreate() {
    }

    public void onHostStart() {
    }

    public void onHostStop() {
    }

    public void setNodesServer(NodeServer nodesServer) {
    }

    public void onHostDestroy() {
    }

    public void onHostResume() {
    }

    public void onHostPause() {
    }

    public void onHostViewCreated() {
    }

    public void onHostViewDestroyed() {
    }

    public void onAspectRatioChanging(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio) {
    }

    public void onAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    public void onTrackingStateChanged(TrackingState lastTrackingState, TrackingState trackingState) {
    }
}
