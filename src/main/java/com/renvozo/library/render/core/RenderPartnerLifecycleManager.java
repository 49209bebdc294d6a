package com.renvozo.library.render.core;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCamera;
import com.google.ar.core.TrackingState;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.preview.pipeline.PreviewPipeline;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;
import com.renvozo.library.renderer.engine.CameraEngine;

/**
 * A render manager's engine tied to the host's lifecycle: the preview engine it renders on, the
 * camera input engine whose rendering it starts and stops, and its input pipeline.
 */
public abstract class RenderPartnerLifecycleManager extends CameraEngine {
    protected final PreviewEngine previewEngine;
    /**
     * The camera input engine whose rendering startCameraRender and stopCameraRender switch on and
     * off.
     */
    protected final CameraInputEngine renderEngine;
    protected final boolean detachGlRender;

    protected RenderPartnerLifecycleManager(PreviewEngine previewEngine, CameraInputEngine renderEngine,
                                            boolean detachGlRender, PreviewPipeline input) {
        super(input);
        this.previewEngine = previewEngine;
        this.renderEngine = renderEngine;
        this.detachGlRender = detachGlRender;
    }

    /**
     * The camera's own rendering goes on (another source, such as ARCore, hands the preview back).
     */
    protected void startCameraRender() {
        renderEngine.setEngineEnabled(true);
    }

    /**
     * The camera's own rendering stops, as when another source such as ARCore supplies the
     * preview.
     */
    protected void stopCameraRender() {
        renderEngine.setEngineEnabled(false);
    }

    /**
     * Null here, and setNodesServer keeps nothing, so a subclass that holds a node server
     * overrides both.
     */
    public NodeServer getNodesServer() {
        return null;
    }

    /**
     * The host lifecycle callbacks are all empty here; a subclass overrides only those it reacts
     * to.
     */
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

    /**
     * Both the previous and the new ARCore tracking state are given, so a transition can be told
     * apart.
     */
    public void onTrackingStateChanged(TrackingState lastTrackingState, TrackingState trackingState) {
    }
}
