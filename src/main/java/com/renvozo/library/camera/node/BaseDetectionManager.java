package com.renvozo.library.camera.node;

import android.os.Bundle;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

import java.util.Map;

/**
 * A detection manager runs one detector over the camera frames: it loads the detector when the
 * camera opens, turns each frame into a detection result, hands the result to the session and
 * gives it back for reuse once applied.
 */
public abstract class BaseDetectionManager {

    /**
     * Null until attachNodesServer is called, and getNodesServer returns null before then.
     */
    private NodeServer nodesServer;

    /**
     * Takes back an object that processFrame returned, after onResultApplied, so the manager can
     * reuse it.
     */
    public abstract void releaseDetectResult(Object data);

    public abstract void onCameraOpened(CameraContainer container);

    public abstract void onCameraClosed(CameraContainer container);

    public abstract void destroyDetector(CameraContainer container);

    public abstract Object processFrame(FrameState frame, Map<String, Object> params);

    public abstract void onResultApplied(Object detectData, SessionState session);

    public abstract void onPreviewStarted(CameraContainer container, Bundle extras);

    public abstract void onPreviewStopped(CameraContainer container);

    public abstract void onFrameStart(CameraContainer container);

    public abstract String getName();

    public abstract int getPriority();

    public abstract void onSessionStarted(CameraContainer container, Bundle extras);

    public abstract void onSessionReady(CameraContainer container, Bundle extras);

    public abstract String getTagName();

    /**
     * Replaces any server attached earlier; no null check is made.
     */
    public void attachNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    public NodeServer getNodesServer() {
        return nodesServer;
    }

    public abstract boolean hasDetection();
}
