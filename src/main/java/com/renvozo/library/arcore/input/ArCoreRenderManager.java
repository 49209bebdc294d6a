/*
 * Connects an ARCore session to the render engine as a camera input. A weakly held StateListener,
 * registered on the preview engine handle at construction, records the render thread's Handler and
 * whether the engine surface is ready, and two synchronized helpers push both values to the
 * current ArCoreCamera whenever either side changes. When a session is created, the camera texture
 * size from its config is committed to the engine proxy and the ArCoreInput pipeline gets the
 * session's frame listener and facing direction. Preview start and stop are passed to render nodes
 * that implement ArComponent, and onDestroy unregisters the state listener.
 */
package com.renvozo.library.arcore.input;

import android.os.Build;
import android.os.Handler;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.CameraConfig;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.core.callback.ArComponent;
import com.renvozo.library.arcore.core.callback.ArSessionListener;
import com.renvozo.library.arcore.lifecycle.ArCoreRenderPartnerLifecycleManager;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.egl.queue.EngineCallback;
import com.renvozo.library.egl.queue.GpuInfoListener;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;
import com.res.ANRTrace;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Most session and camera callbacks here only record trace markers; the work is done in
 * onArSessionCreated, onArCameraAttached, onPreviewStarted, onPreviewStopped and onDestroy.
 */
@SuppressLint("ClassNameUpperCameCase")
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ArCoreRenderManager extends CameraInputEngine implements ArComponent, ArSessionListener {

    /**
     * Not final: onEngineError sets it to null after unregistering it, which makes any later call
     * return early.
     */
    private GpuInfoListener stateListener = new StateListener(this);
    /**
     * Taken from the engine proxy's input engine in the constructor; the cast requires that engine
     * to be an ArCoreInput.
     */
    private final ArCoreInput arCoreInput;

    /**
     * Latest camera from onArSessionCreated or onArCameraAttached; read under the object lock when
     * handler or surface state is pushed to it.
     */
    private ArCoreCamera frameSource;
    /**
     * Counts created sessions; pre-incremented, so the first session commits frame index 1.
     */
    private int frameIndex;

    /**
     * Render-thread Handler from StateListener; null before the thread starts and after it stops.
     */
    private Handler handler;
    /**
     * True between onEngineReady and onEngineReleased.
     */
    private boolean surfaceAvailable;

    public static class Builder extends InputConfigBuilder<Builder> {

        @Override
        public ArCoreRenderManager create() {
            ANRTrace.begin(42963);
            ArCoreRenderManager manager = new ArCoreRenderManager(this);
            ANRTrace.end(42963);
            return manager;
        }

        /**
         * Delegates to create, so both return a new manager built from this builder's settings.
         */
        @Override
        public ArCoreRenderManager build() {
            return create();
        }

        private boolean arCoreMode;

        /** The manager takes its frames from the ARCore input (its input pipeline). */
        public Builder setArCoreMode(boolean arCoreMode) {
            this.arCoreMode = arCoreMode;
            return this;
        }
    }

    /**
     * Registers stateListener on the preview engine's handle, so render thread and surface events
     * reach this manager until onDestroy removes it.
     */
    public ArCoreRenderManager(Builder builder) {
        super(builder);
        arCoreInput = (ArCoreInput) getEngineProxy().getInputEngine();
        getEngineProxy().getPreviewEngine().getEngineHandle().addListener(stateListener);
    }

    @Override
    protected String getLogTag() {
        ANRTrace.begin(43141);
        ANRTrace.end(43141);
        return "MTARCoreCameraRenderManager";
    }

    /**
     * Always true, so canCapture, which returns this value, is always true as well.
     */
    @Override
    protected boolean isRenderReady() {
        ANRTrace.begin(43139);
        ANRTrace.end(43139);
        return true;
    }

    /**
     * Builds the ARCore lifecycle manager from the preview engine, this manager and the detach
     * flag; getEngine casts the base result back to this type.
     */
    @Override
    protected ArCoreRenderPartnerLifecycleManager createEngine(PreviewEngine baseRenderEngine, boolean isDetachGlRender) {
        ANRTrace.begin(43142);
        ArCoreRenderPartnerLifecycleManager renderer = new ArCoreRenderPartnerLifecycleManager(baseRenderEngine, this, isDetachGlRender);
        ANRTrace.end(43142);
        return renderer;
    }

    /**
     * Walks the node server's nodes by index and calls onArPreviewStopped on each ArComponent;
     * other nodes are skipped, and nothing happens without a node server.
     */
    @Override
    protected void onPreviewStopped() {
        ANRTrace.begin(43167);
        if (getNodesServer() != null) {
            final ArrayList renderNodes = getNodesServer().getNodes();
            for (int i = 0; i < renderNodes.size(); i++) {
                if (renderNodes.get(i) instanceof ArComponent) {
                    ((ArComponent) renderNodes.get(i)).onArPreviewStopped();
                }
            }
        }
        ANRTrace.end(43167);
    }

    /**
     * Same walk as onPreviewStopped, calling onArPreviewStarted instead.
     */
    @Override
    protected void onPreviewStarted() {
        ANRTrace.begin(43166);
        if (getNodesServer() != null) {
            final ArrayList renderNodes = getNodesServer().getNodes();
            for (int i = 0; i < renderNodes.size(); i++) {
                if (renderNodes.get(i) instanceof ArComponent) {
                    ((ArComponent) renderNodes.get(i)).onArPreviewStarted();
                }
            }
        }
        ANRTrace.end(43166);
    }

    @Override
    public ArCoreRenderPartnerLifecycleManager getEngine() {
        ANRTrace.begin(43143);
        ArCoreRenderPartnerLifecycleManager engine = (ArCoreRenderPartnerLifecycleManager) super.getEngine();
        ANRTrace.end(43143);
        return engine;
    }

    /**
     * Restarts frames by calling arCoreInput.onDrawFrame, which queues another handleFrame only if
     * that input is prepared and not stopping.
     */
    @Override
    protected void onPipelineError() {
        ANRTrace.begin(43140);
        arCoreInput.onDrawFrame();
        ANRTrace.end(43140);
    }

    /**
     * Removes stateListener from the engine handle at most once: the field is cleared before
     * removal, and a null engine or handle just skips it.
     */
    private void onEngineError() {
        ANRTrace.begin(43147);
        GpuInfoListener stateListener = this.stateListener;
        if (stateListener == null) {
            ANRTrace.end(43147);
            return;
        }
        this.stateListener = null;
        PreviewEngine engine = getEngineProxy().getPreviewEngine();
        if (engine != null) {
            EngineHandle engineHandle = engine.getEngineHandle();
            if (engineHandle != null) {
                engineHandle.removeListener(stateListener);
            }
        }
        ANRTrace.end(43147);
    }


    /**
     * Steps run in this order: the camera is stored and given the current handler and surface
     * flag; the config's texture size, e.g. 1920 by 1080, becomes both preview and texture size
     * with a new frame index and is committed; only then does arCoreInput get the frame listener
     * and facing flag.
     */
    @Override
    public void onArSessionCreated(ArCoreCamera frameSource, Session session, ArCoreCamera.CameraProvider provider) {
        ANRTrace.begin(43150);
        this.frameSource = frameSource;

        registerFrameFlowListeners();
        tryNotifyPrepared();

        Size previewSize = session.getCameraConfig().getTextureSize();
        getEngineProxy().resetStatus();
        getEngineProxy().setPreviewSize(new MTCamera.PictureInfo(previewSize.getWidth(), previewSize.getHeight()));
        getEngineProxy().setTextureSize(previewSize.getWidth(), previewSize.getHeight());
        getEngineProxy().setFrameIndex(++frameIndex);
        getEngineProxy().commitConfig();
        arCoreInput.setFrameRequestListener(frameSource.getFrameListener());
        // FRONT marks the input as front-facing; any other direction counts as not front-facing.
        arCoreInput.setFrontFacing(session.getCameraConfig().getFacingDirection() == CameraConfig.FacingDirection.FRONT);
        ANRTrace.end(43150);
    }

    @Override
    public void onArSessionClosed() {
        ANRTrace.begin(43155);
        ANRTrace.end(43155);
    }

    @Override
    public void onArSessionPaused() {
        ANRTrace.begin(43153);
        ANRTrace.end(43153);
    }

    @Override
    public void onArSessionResumed() {
        ANRTrace.begin(43152);
        ANRTrace.end(43152);
    }

    @Override
    public void onArCameraPrepared() {
        ANRTrace.begin(43157);
        ANRTrace.end(43157);
    }

    @Override
    public void onArCameraReleased() {
        ANRTrace.begin(43156);
        ANRTrace.end(43156);
    }

    @Override
    public void onArCameraDetached() {
        ANRTrace.begin(43158);
        ANRTrace.end(43158);
    }

    @Override
    public void onArPreviewResumed() {
        ANRTrace.begin(43162);
        ANRTrace.end(43162);
    }

    @Override
    public void onArPreviewPaused() {
        ANRTrace.begin(43163);
        ANRTrace.end(43163);
    }

    @Override
    public void onArPreviewStarted() {
        ANRTrace.begin(43164);
        ANRTrace.end(43164);
    }

    @Override
    public void onArPreviewStopped() {
        ANRTrace.begin(43165);
        ANRTrace.end(43165);
    }

    @Override
    public void onArCameraError(String tag) {
        ANRTrace.begin(43151);
        ANRTrace.end(43151);
    }

    @Override
    public void onArCameraOpenStart() {
        ANRTrace.begin(43148);
        ANRTrace.end(43148);
    }

    @Override
    public void onArCameraOpened() {
        ANRTrace.begin(43149);
        ANRTrace.end(43149);
    }

    @Override
    public void onAspectRatioSet(@NonNull MTCamera.AspectRatio ratio) {
        ANRTrace.begin(43169);
        ANRTrace.end(43169);
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio originalRatio, @NonNull MTCamera.AspectRatio targetRatio) {
        ANRTrace.begin(43168);
        ANRTrace.end(43168);
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        ANRTrace.begin(43145);
        ANRTrace.end(43145);
    }

    /**
     * Base cleanup runs first, then the state listener is detached through onEngineError.
     */
    @Override
    public void onDestroy(CameraContainer container) {
        ANRTrace.begin(43146);
        super.onDestroy(container);
        onEngineError();
        ANRTrace.end(43146);
    }

    @Override
    public void onTrackingStateChanged(@Nullable TrackingState oldState, TrackingState newState) {
        ANRTrace.begin(43154);
        ANRTrace.end(43154);
    }

    /**
     * Returns false; frames reach this manager as textures through ArCoreInput, and onPreviewFrame
     * does nothing with byte data.
     */
    @Override
    public boolean needPreviewFrame() {
        ANRTrace.begin(43144);
        ANRTrace.end(43144);
        return false;
    }

    /**
     * Same hand-off as the start of onArSessionCreated, without changing the engine configuration
     * or ArCoreInput.
     */
    @Override
    public void onArCameraAttached(ArCoreCamera frameSource) {
        ANRTrace.begin(43161);
        this.frameSource = frameSource;
        registerFrameFlowListeners();
        tryNotifyPrepared();
        ANRTrace.end(43161);
    }

    /**
     * Pushes the current handler, possibly null, to the camera; a no-op until a camera is set.
     * Shares the object lock with tryNotifyPrepared.
     */
    private void registerFrameFlowListeners() {
        synchronized (this) {
            ANRTrace.begin(43159);
            ArCoreCamera frameSource = this.frameSource;
            if (frameSource != null) {
                frameSource.setRenderHandler(handler);
            }
            ANRTrace.end(43159);
        }
    }

    /**
     * Pushes surfaceAvailable, true or false, to the camera; a no-op until a camera is set.
     */
    private void tryNotifyPrepared() {
        synchronized (this) {
            ANRTrace.begin(43160);
            ArCoreCamera frameSource = this.frameSource;
            if (frameSource != null) {
                frameSource.setSurfaceAvailable(surfaceAvailable);
            }
            ANRTrace.end(43160);
        }
    }

    /**
     * Holds the manager weakly, so each callback first checks that it still exists and returns if
     * it has been collected. Only thread start and stop and engine ready and release change
     * manager state.
     */
    private static class StateListener implements EngineCallback {
        private WeakReference<ArCoreRenderManager> managerRef;

        private StateListener(ArCoreRenderManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void onRenderThreadStarted(Handler renderHandler) {
            ANRTrace.begin(43055);
            ArCoreRenderManager manager = managerRef.get();
            if (manager == null) {
                ANRTrace.end(43055);
                return;
            }
            // A camera attached later receives this handler through onArCameraAttached or
            // onArSessionCreated.
            manager.handler = renderHandler;
            manager.registerFrameFlowListeners();
            ANRTrace.end(43055);
        }

        @Override
        public void onEngineStarting() {
            ANRTrace.begin(43057);
            ANRTrace.end(43057);
        }

        @Override
        public void onEngineReady(EngineFrame imageFrame) {
            ANRTrace.begin(43062);
            ArCoreRenderManager manager = managerRef.get();
            if (manager == null) {
                ANRTrace.end(43062);
                return;
            }
            manager.surfaceAvailable = true;
            manager.tryNotifyPrepared();
            ANRTrace.end(43062);
        }

        @Override
        public void onEngineReleased() {
            ANRTrace.begin(43063);
            ArCoreRenderManager manager = managerRef.get();
            if (manager == null) {
                ANRTrace.end(43063);
                return;
            }
            // Release clears the flag and tells the camera, mirroring onEngineReady.
            manager.surfaceAvailable = false;
            manager.tryNotifyPrepared();
            ANRTrace.end(43063);
        }

        @Override
        public void onFrameUpdateStarted() {
            ANRTrace.begin(43060);
            ANRTrace.end(43060);
        }

        @Override
        public void onFrameUpdateStopped() {
            ANRTrace.begin(43059);
            ANRTrace.end(43059);
        }

        @Override
        public void onPreviewSizeChanged() {
            ANRTrace.begin(43061);
            ANRTrace.end(43061);
        }

        @Override
        public void onEngineStopping() {
            ANRTrace.begin(43058);
            ANRTrace.end(43058);
        }

        @Override
        public void onRenderThreadStopped() {
            ANRTrace.begin(43056);
            ArCoreRenderManager manager = managerRef.get();
            if (manager == null) {
                ANRTrace.end(43056);
                return;
            }
            // The null is pushed as well, so the camera does not keep the stopped thread's
            // handler.
            manager.handler = null;
            manager.registerFrameFlowListeners();
            ANRTrace.end(43056);
        }
    }

    // CameraInputEngine's abstract calls, led to this manager's hooks.

    @Override
    protected String getTag() {
        return getLogTag();
    }

    @Override
    protected boolean canCapture() {
        return isRenderReady();
    }

    @Override
    protected void handleInputError() {
        onPipelineError();
    }

    /**
     * A capture reads the rendered ARCore frame: the session is left running around it.
     */
    @Override
    protected void onBeforeCapture() {
    }

    @Override
    protected void onAfterCapture() {
    }

    /**
     * Ignores the EGL engine and the flag and returns the base class's default partner.
     */
    @Override
    protected com.renvozo.library.rendercore.engine.RenderPartner createRenderPartner(
            com.renvozo.library.rendercore.engine.egl.EglEngine eglEngine, boolean partnerFeatureEnabled) {
        return createDefaultRenderPartner();
    }

    /** The AR display engine, which the view model pauses and resumes. */
    public ArCoreRenderPartnerLifecycleManager getArCoreRenderer() {
        return getEngine();
    }
}
