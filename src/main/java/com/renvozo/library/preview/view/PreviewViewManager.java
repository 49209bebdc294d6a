/*
 * Connects a SurfaceView preview to a render engine across the host's lifecycle. onCreate
 * registers with the engine, and onViewCreated builds the surface view, attaches the surface
 * callback and places the view into the camera layout found by id. The surface goes to the
 * renderer only once it exists and the host is resumed. With the engine running, this happens on
 * the engine thread through SurfaceReadyTask. Otherwise the holder is parked for the next
 * onEngineFrame. When the surface is destroyed it is released, with a barrier that blocks until
 * the engine thread is done, and the renderer is re-added as a callback on the image input
 * manager.
 */
package com.renvozo.library.preview.view;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.component.preview.ScreenTextureOutputReceiver;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.NodeLifecycleObserver;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.executor.Task;
import com.renvozo.library.egl.queue.GpuInfoListener;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.input.image.ImageInputManager;
import com.renvozo.library.render.egl.EngineFrame;
import com.res.ANRTrace;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class PreviewViewManager implements NodeLifecycleObserver, FrameListener, FocusEventListener, GpuInfoListener {

    /**
     * Starts true, so no surface is handed over before the first onResume.
     */
    private boolean paused = true;
    /**
     * Selects the renderer's size source: surface dimensions from surfaceChanged when true, the
     * valid preview rect when false.
     */
    private boolean autoUpdateSize = true;
    private boolean ready = false;

    private ScreenTextureOutputReceiver renderer;
    /**
     * Holder waiting for onEngineFrame to pass it to the renderer; read and written only under
     * surfaceLock.
     */
    private SurfaceHolder surfaceHolder;

    private MTCameraLayout cameraLayout;
    private MTSurfaceView surfaceView;
    private int layoutId;

    private CameraContainer cameraContext;
    private ImageInputManager previewInfoManager;
    private EngineHandle surfaceEngine;
    private NodeServer nodesServer;

    private SurfaceCallback surfaceCallback = new SurfaceCallback();
    /**
     * Two parties: the thread running surfaceDestroyed and the engine task that releases the
     * surface.
     */
    private final CyclicBarrier surfaceBarrier = new CyclicBarrier(2);
    /**
     * Volatile, since the surface callbacks write it and tryNotifySurfaceCreated reads it.
     */
    private volatile boolean surfaceCreated = false;
    /**
     * Stops handing over the same surface twice; surfaceDestroyed clears it.
     */
    private boolean surfaceNotified = false;
    private final Object surfaceLock = new Object();

    /**
     * previewInfoManager and its controller must be non-null here, because the engine is fetched
     * from them once at construction.
     */
    private PreviewViewManager(Builder builder) {
        previewInfoManager = Builder.getPreviewInfoManager(builder);
        cameraContext = Builder.getCameraContext(builder);
        layoutId = Builder.getLayoutId(builder);
        surfaceEngine = previewInfoManager.getController().getEngine();
        renderer = new ScreenTextureOutputReceiver();
    }

    /**
     * Package-level accessors through which SurfaceReadyTask reaches the private renderer and
     * surface view.
     */
    static ScreenTextureOutputReceiver getRenderer(PreviewViewManager manager) {
        ANRTrace.enter(45762);
        ScreenTextureOutputReceiver receiver = manager.renderer;
        ANRTrace.exit(45762);
        return receiver;
    }

    static MTSurfaceView getSurfaceView(PreviewViewManager manager) {
        ANRTrace.enter(45764);
        MTSurfaceView view = manager.surfaceView;
        ANRTrace.exit(45764);
        return view;
    }

    /**
     * This path and updateSize are exclusive on autoUpdateSize, so only one source sets the
     * renderer size.
     */
    private void notifySizeChanged(int w, int h) {
        ANRTrace.enter(45757);
        if (autoUpdateSize) {
            updateRendererSize(w, h);
        }
        ANRTrace.exit(45757);
    }

    private void updateSize(Rect previewRect) {
        ANRTrace.enter(45752);
        if (!autoUpdateSize) {
            updateRendererSize(previewRect.width(), previewRect.height());
        }
        ANRTrace.exit(45752);
    }

    private void updateRendererSize(int w, int h) {
        ANRTrace.enter(45758);
        if (renderer != null) {
            renderer.setScreenSize(w, h);
        }
        ANRTrace.exit(45758);
    }

    /**
     * When the layout id resolves, it registers the layout with the nodes server and turns off its
     * automatic orientation correction, so setNodesServer must have run first.
     */
    private MTCameraLayout createCameraLayout() {
        ANRTrace.enter(45750);
        MTCameraLayout layout = (MTCameraLayout) cameraContext.findViewById(layoutId);
        if (layout != null) {
            getNodesServer().addNode(layout);
            layout.setEnableAutoCorrectPreviewOrientation(false);
        }

        ANRTrace.exit(45750);
        return layout;
    }

    // Hands the surface to the renderer once it exists and the host is resumed.
    private void tryNotifySurfaceCreated() {
        ANRTrace.enter(45756);
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MTPreviewViewManager", "[LifeCycle] tryNotifySurfaceCreated invoked");
        }

        // Requires both a created surface and a resumed host. onResume calls this method again,
        // so a surface created while paused is handed over once the host resumes.
        if (!surfaceCreated || paused || surfaceNotified) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTPreviewViewManager", "[LifeCycle] can not notify MTSurfaceEngine surfaceCreated " +
                        "due to mIsPaused=" + paused + " mSurfaceCreated=" + surfaceCreated);
            }
            ANRTrace.exit(45756);
            return;
        }

        CameraLog.debug("MTPreviewViewManager", "[LifeCycle] notify MTSurfaceEngine surface is created");

        synchronized (surfaceLock) {
            try {
                // With the engine running, setSurface is posted to the engine thread. Otherwise
                // the holder is parked under the lock for onEngineFrame to consume.
                if (surfaceEngine.isRunning()) {
                    surfaceEngine.post(new SurfaceReadyTask(PreviewViewManager.this, "previewView-onPrepareSurface"));
                } else {
                    // Treats the MTSurfaceView as a plain SurfaceView to reach its holder.
                    surfaceHolder = ((SurfaceView) surfaceView).getHolder();
                }
            } catch (Throwable e) {
                ANRTrace.exit(45756);
                throw e;
            }
        }
        // Set after the handover, so later onResume or surfaceCreated calls return early until
        // surfaceDestroyed resets it.
        surfaceNotified = true;
        // Detaches the renderer from the image input manager while the surface is attached;
        // surfaceDestroyed adds it back.
        previewInfoManager.removeCallback(renderer);
        ANRTrace.exit(45756);
    }

    @Override
    public void onPause(CameraContainer cameraContext) {
        ANRTrace.enter(45743);
        // Only raises the flag; releasing the surface is left to surfaceDestroyed.
        paused = true;
        ANRTrace.exit(45743);
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        ANRTrace.enter(45748);
        this.nodesServer = nodesServer;
        ANRTrace.exit(45748);
    }

    @Override
    public void onResume(CameraContainer cameraContext) {
        ANRTrace.enter(45742);
        paused = false;
        // Retries the handover for a surface that was created while paused.
        tryNotifySurfaceCreated();
        ANRTrace.exit(45742);
    }

    @Override
    public void onDestroy(CameraContainer cameraContext) {
        ANRTrace.enter(45745);
        // Undoes the listener registration made in onCreate.
        surfaceEngine.removeListener(this);
        ANRTrace.exit(45745);
    }

    @Override
    public void onViewCreated(CameraContainer cameraContext, Bundle savedInstanceState) {
        ANRTrace.enter(45740);
        surfaceView = new MTSurfaceView(cameraContext.getContext());
        // The callback is attached before the view is placed into the layout.
        surfaceView.getHolder().addCallback(surfaceCallback);
        // setupCameraLayout ignores its argument and uses the surfaceView field created above.
        setupCameraLayout(null);
        ANRTrace.exit(45740);
    }

    @Override
    public MTCameraLayout setupCameraLayout(MTSurfaceView mSurfaceView) {
        ANRTrace.enter(45749);
        cameraLayout = createCameraLayout();
        // With no layout for layoutId, the surface view stays unattached and the method returns
        // null.
        if (cameraLayout != null) {
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cameraLayout.setPreviewView(surfaceView, params);
        }

        MTCameraLayout layout = cameraLayout;
        ANRTrace.exit(45749);
        return layout;
    }

    @Override
    public void onCreate(CameraContainer cameraContext, Bundle savedInstanceState) {
        ANRTrace.enter(45739);
        surfaceEngine.addListener(this);
        ANRTrace.exit(45739);
    }

    @Override
    public void onStop(CameraContainer cameraContext) {
        ANRTrace.enter(45744);
        ANRTrace.exit(45744);
    }

    @Override
    public void onEngineFrame(EngineFrame frame) {
        ANRTrace.enter(45754);
        // Runs on each engine frame. It consumes a parked holder once, then clears it so
        // setSurface is not repeated.
        synchronized (surfaceLock) {
            try {
                if (surfaceHolder != null) {
                    renderer.setSurface(surfaceHolder);
                    surfaceHolder = null;
                }
            } catch (Throwable e) {
                ANRTrace.exit(45754);
                throw e;
            }
        }
        ANRTrace.exit(45754);
    }

    @Override
    public void onStart(CameraContainer cameraContext) {
        ANRTrace.enter(45741);
        ANRTrace.exit(45741);
    }

    @Override
    public void onFrameStateChanged() {
        ANRTrace.enter(45755);
        ANRTrace.exit(45755);
    }

    @Override
    public void onValidRectChange(RectF validRect, boolean previewRectChanged, Rect previewRect,
                                  boolean previewValidRectChanged, Rect previewValidRect) {
        ANRTrace.enter(45751);
        // Only a change in the valid rect matters; previewRect and its flag are ignored.
        if (previewValidRectChanged) {
            updateSize(previewValidRect);
        }
        ANRTrace.exit(45751);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.enter(45747);
        NodeServer server = nodesServer;
        ANRTrace.exit(45747);
        return server;
    }

    @Override
    public void onSaveInstanceState(CameraContainer cameraContext, Bundle bundle) {
        ANRTrace.enter(45746);
        ANRTrace.exit(45746);
    }

    @Override
    public void onFocusEnd() {
        ANRTrace.enter(45753);
        ANRTrace.exit(45753);
    }

    public static class Builder {
        private CameraContainer cameraContext;
        private ImageInputManager previewInfoManager;
        private int layoutId;

        /**
         * Wraps the host object in a new CameraContainer; all three values are read once by the
         * manager's constructor.
         */
        public Builder(@NonNull Object object, int layoutId, @NonNull ImageInputManager mtPreviewInfoManager) {
            this.cameraContext = new CameraContainer(object);
            this.layoutId = layoutId;
            previewInfoManager = mtPreviewInfoManager;
        }

        public PreviewViewManager build() {
            ANRTrace.enter(46746);
            PreviewViewManager manager = new PreviewViewManager(this);
            ANRTrace.exit(46746);
            return manager;
        }

        static ImageInputManager getPreviewInfoManager(Builder builder) {
            ANRTrace.enter(46747);
            ImageInputManager manager = builder.previewInfoManager;
            ANRTrace.exit(46747);
            return manager;
        }

        static CameraContainer getCameraContext(Builder builder) {
            ANRTrace.enter(46748);
            CameraContainer container = builder.cameraContext;
            ANRTrace.exit(46748);
            return container;
        }

        static int getLayoutId(Builder builder) {
            ANRTrace.enter(46749);
            int id = builder.layoutId;
            ANRTrace.exit(46749);
            return id;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            ANRTrace.enter(46216);
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTPreviewViewManager", "[LifeCycle] surfaceCreated");
            }

            // The flag is set first so tryNotifySurfaceCreated sees the surface as existing.
            PreviewViewManager.this.surfaceCreated = true;
            tryNotifySurfaceCreated();
            ANRTrace.exit(46216);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            ANRTrace.enter(46217);
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTPreviewViewManager", "[LifeCycle] surfaceChanged");
            }

            notifySizeChanged(width, height);
            ANRTrace.exit(46217);
        }

        @Override
        public void surfaceDestroyed(final SurfaceHolder holder) {
            ANRTrace.enter(46218);
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTPreviewViewManager", "[LifeCycle] surfaceDestroyed");
            }

            // Both flags are cleared first, so no later onResume hands the dying surface to the
            // renderer.
            PreviewViewManager.this.surfaceCreated = false;
            surfaceNotified = false;

            if (surfaceEngine.isRunning()) {
                // reset clears any earlier broken state. The posted task and this thread then both
                // await, so this callback returns only after the engine thread has released the
                // surface.
                surfaceBarrier.reset();
                surfaceEngine.post(new Task("surfaceDestroyed") {
                    @Override
                    public void execute() {
                        ANRTrace.enter(46413);
                        renderer.releaseSurface(holder, true);
                        try {
                            surfaceBarrier.await();
                        } catch (InterruptedException e) {
                            // Interruption or a broken barrier is only printed, and the release
                            // continues.
                            e.printStackTrace();
                        } catch (BrokenBarrierException e) {
                            e.printStackTrace();
                        }
                        ANRTrace.exit(46413);
                    }
                });

                // wait until the engine thread has released the surface
                try {
                    surfaceBarrier.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (BrokenBarrierException e) {
                    e.printStackTrace();
                }
            } else {
                // With no engine thread, the surface is released here directly, with false as the
                // second argument.
                renderer.releaseSurface(holder, false);
            }
            previewInfoManager.addCallback(renderer);
            ANRTrace.exit(46218);
        }
    }
}
