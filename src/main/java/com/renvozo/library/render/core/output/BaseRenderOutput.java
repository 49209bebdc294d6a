package com.renvozo.library.render.core.output;

import android.os.Bundle;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.render.core.GlEnvironment;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * An output of the render pipeline: it is given the EGL context when created, says whether it is
 * available, required and ready, draws each preview frame, and follows the camera container's
 * lifecycle and the node server it is attached to.
 */
public abstract class BaseRenderOutput {

    /**
     * Called once the EGL frame exists, so GL work can begin from here.
     */
    public abstract void onEglCreated(EngineFrame eglFrame);

    public abstract void onDestroy();

    /**
     * isAvailable, isRequired and isRenderReady are separate answers; each output gives all three.
     */
    public abstract boolean isAvailable();

    public abstract boolean isRequired();

    public abstract boolean isRenderReady();

    /**
     * Draws one preview frame; returns whether it was drawn.
     */
    public abstract boolean drawFrame(GlEnvironment eglEnv, SessionState sessionState, int previewFrameIndex);

    public abstract String getName();

    public abstract void onCameraCreate(CameraContainer camera, Bundle savedInstanceState);

    public abstract void onCameraStart(CameraContainer camera, Bundle savedInstanceState);

    public abstract void onCameraResume(CameraContainer camera);

    public abstract void onCameraPause(CameraContainer camera);

    public abstract void onCameraStop(CameraContainer camera);

    public abstract void onCameraClose(CameraContainer camera);

    public abstract void onCameraOpen(CameraContainer camera);

    /**
     * outState is the bundle the output saves its state into as the camera detaches.
     */
    public abstract void onCameraDetach(CameraContainer camera, Bundle outState);

    /**
     * Called when the node server is ready, with the server the output works against.
     */
    public abstract void onNodesReady(NodeServer nodesServer);
}
