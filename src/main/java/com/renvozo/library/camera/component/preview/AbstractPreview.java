/*
 * Connects a camera preview SurfaceView to a screen-output renderer that runs on the camera input
 * engine's render loop. Surface events from the view go through the inner SurfaceCallback. On
 * creation the holder goes to the renderer on the render thread, or waits in pendingHolder until
 * the loop reports onStopped. Size changes resize the renderer, and destruction releases the
 * surface on the render thread while the calling thread waits on a two-party barrier. createLayout
 * builds the layout and surface view lazily; when the builder's auto-rotate flag is set, fps
 * reports are forwarded to that layout. Subclasses supply the first-frame callback and the log
 * tag.
 */
package com.renvozo.library.camera.component.preview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraNode;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.FocusStateListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.NodeServerOwner;
import com.renvozo.library.camera.node.impl.RotationListener;
import com.renvozo.library.camera.node.impl.TextureRectListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.elrovio.util.NamedTask;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.preview.pipeline.FrameCallback;
import com.renvozo.library.egl.queue.GpuInfoListener;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;
import com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * 系统相机预览界面实现类
 */
public abstract class AbstractPreview implements NodeServerOwner, TextureRectListener,
        FocusStateListener, RotationListener, FrameListener, FocusEventListener, GpuInfoListener {
                    /**
                     * Taken from the builder's auto-rotate flag; when true, the constructor
                     * registers both fps listeners and createLayout turns on fps display in the
                     * layout.
                     */
                    private boolean fpsEnabled = false;
                    /**
                     * Passed to the layout in createCameraLayout as its preview-orientation
                     * correction setting.
                     */
                    private boolean autoCorrectOrientation = false;
                    /**
                     * Id looked up in the container by createCameraLayout to find the
                     * MTCameraLayout.
                     */
                    private int layoutId;
                    private boolean frontFacing;
                    /**
                     * Optional outside callback that receives each surface event after the
                     * internal handling has run; null means nothing is forwarded.
                     */
                    private SurfaceHolder.Callback surfaceCallback;
                    /**
                     * Set at each onFrameStart; surfaceDestroyed logs the time elapsed since this
                     * mark.
                     */
                    private long lastTimestamp;
                    /**
                     * Render-thread handle; its isRunning result decides whether surface work is
                     * posted to it, parked for later or done on the calling thread.
                     */
                    private EngineHandle renderLoop;
                    /**
                     * Holder that is waiting to reach the renderer because the loop was not
                     * running at creation. It is written in notifySurfaceCreated, applied and
                     * cleared in onStopped, and only touched under surfaceLock.
                     */
                    private SurfaceHolder pendingHolder;
                    /**
                     * Two parties: the thread inside surfaceDestroyed and the release task on the
                     * render thread, so the callback returns only after the renderer has released
                     * the surface.
                     */
                    private final CyclicBarrier surfaceBarrier = new CyclicBarrier(2);
                    /**
                     * Makes the isRunning check plus pendingHolder store in notifySurfaceCreated
                     * atomic against the read-and-clear in onStopped.
                     */
                    private final Object surfaceLock = new Object();
                    private CameraContainer contextHolder;
                    private CameraInputEngine cameraInput;
                    private MTCameraLayout cameraLayout;
                    private MTSurfaceView surfaceView;
    /**
     * Draws camera frames to the screen surface; setRenderer can replace it, and subclasses and
     * PrepareSurfaceTask read it directly.
     */
    protected ScreenTextureOutputReceiver renderer;
                    /**
                     * Must be set before createLayout finds a layout, which registers that layout
                     * with it, and before a surface is destroyed, when its data nodes are walked.
                     */
                    private NodeServer nodesServer;
                    /**
                     * Last valid rect accepted by onTextureRectChanged. It is updated in place,
                     * compared against new rects, and used to seed the first-frame view rect.
                     */
                    private volatile Rect validRect = new Rect();

                    /**
                     * Reads every builder option, creates the renderer, and attaches the
                     * subclass's first-frame callback; the fps listeners are added only when the
                     * auto-rotate flag is on.
                     */
                    public AbstractPreview(PreviewBuilder builder) {
                        cameraInput = PreviewBuilder.getCameraInput(builder);
                        fpsEnabled = PreviewBuilder.isAutoRotate(builder);
                        renderLoop = cameraInput.getEglCore().getEngineHandle();
                        frontFacing = cameraInput.isNodesEnabled();

                        renderer = new ScreenTextureOutputReceiver();
                        // The builder's pausedOnStart flag is the value that controls forced
                        // view-size equality on the renderer.
                        renderer.setForceViewSizeEqual(PreviewBuilder.isPausedOnStart(builder));
                        renderer.setClearColor(PreviewBuilder.getBackgroundColor(builder));
                        contextHolder = PreviewBuilder.getContext(builder);
                        layoutId = PreviewBuilder.getLayoutId(builder);
                        autoCorrectOrientation = builder.autoCorrectOrientation;
                        // Without this branch the layout never receives fps values, because
                        // nothing else calls setInputFps or setOutputFps.
                        if (fpsEnabled) {
                            // Pipeline fps reports become the layout's input fps.
                            cameraInput.addPipelineListener(new RenderFpsManager.FpsListener() {
                                @Override
                                public void onFpsUpdated(long fps, @Nullable Map<String, FpsSampler.AnalysisEntity> idAndAnalysisMap) {
                                    ANRTrace.e(46288);
                                    applyInputFps(AbstractPreview.this, fps);
                                    ANRTrace.a(46288);
                                }
                            });
                            // Output fps reports become the layout's output fps. A non-null
                            // analysis map is also handed to the engine's fps manager when that
                            // manager exists.
                            cameraInput.addFpsListener(new RenderFpsManager.FpsListener() {
                                @Override
                                public void onFpsUpdated(long fps, @Nullable Map<String, FpsSampler.AnalysisEntity> idAndAnalysisMap) {
                                    ANRTrace.e(45715);
                                    applyOutputFps(AbstractPreview.this, fps);
                                    if (idAndAnalysisMap != null) {
                                        RenderFpsManager output = getCameraInput(AbstractPreview.this).getFpsManager();
                                        if (output != null) {
                                            output.recordAnalysis(idAndAnalysisMap);
                                        }
                                    }
                                    ANRTrace.a(45715);
                                }
                            });
                        }
                        // Called during construction, so the subclass implementation runs before
                        // the subclass's own field initializers.
                        renderer.addFrameListener(createFirstFrameCallback());
                    }

                    /**
                     * Called once from the constructor and again from every setRenderer call, so
                     * an implementation may return one shared instance for several renderers.
                     */
                    protected abstract FrameCallback createFirstFrameCallback();

                    /**
                     * Later calls use the new renderer, and a first-frame callback is attached to
                     * it. The camera input registers a renderer as frame observer only in
                     * notifySurfaceCreated, so a swap reaches frame delivery at the next surface
                     * creation.
                     */
                    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setRenderer(
                    ScreenTextureOutputReceiver renderer) {
                        this.renderer = renderer;
                        renderer.addFrameListener(createFirstFrameCallback());
                    }

                    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public ScreenTextureOutputReceiver getRenderer() {
                        return renderer;
                    }

                    /**
                     * Log tag used in the lifecycle messages of this class and its inner callback.
                     */
                    protected abstract String getTag();

                    /**
                     * Reached from SurfaceCallback.surfaceCreated. With the loop running, a
                     * PrepareSurfaceTask gives the holder to the renderer on the render thread;
                     * otherwise the holder is parked for onStopped.
                     */
                    private void notifySurfaceCreated() {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(getTag(), "[LifeCycle] tryNotifySurfaceCreated invoked");
                        }
                        ThrottledCameraLog.debug(getTag(), "[LifeCycle] notify surface is created");
                        synchronized (surfaceLock) {
                            if (renderLoop.isRunning()) {
                                renderLoop.runTask(new PrepareSurfaceTask(this, "PrepareSurface"));
                            }else{
                                pendingHolder = ((SurfaceView) surfaceView).getHolder();
                            }
                        }
                        // Frames start flowing to the renderer only after its surface is handed
                        // over or parked; surfaceDestroyed removes the renderer again.
                        cameraInput.addFrameObserver(renderer);
                        // The outside callback hears of creation last, after internal setup.
                        if (surfaceCallback != null) {
                            surfaceCallback.surfaceCreated(((SurfaceView) surfaceView).getHolder());
                        }
                    }

                    /**
                     * Sets the screen size first, then requests a surface resize with the same
                     * width and height.
                     */
                    private void setSurfaceSize(final int width, final int height) {
                        updateEngineSize(width, height);
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(getTag(), "setIsRequestUpdateSurface true");
                        }
                        renderer.requestSurfaceResize(width, height);
                    }

                    /**
                     * Registered on the surface view by initSurfaceView; owner lets the
                     * render-thread release task reach the preview's renderer.
                     */
                    private class SurfaceCallback implements SurfaceHolder.Callback {
                        final AbstractPreview owner;

                        private SurfaceCallback() {
                            owner = AbstractPreview.this;
                        }

                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            ANRTrace.e(45887);
                            final boolean isLogOpen = ThrottledCameraLog.isEnabled();
                            if (isLogOpen) {
                                ThrottledCameraLog.debug(getTag(), "[LifeCycle] preview prepare star");
                            }
                            triggerSurfaceCreated(AbstractPreview.this);
                            ANRTrace.a(45887);
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            ANRTrace.e(45888);
                            if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.debug(getTag(), "[LifeCycle] surfaceChanged,width=" + width + ",height=" + height);
                            }
                            applySurfaceSize(AbstractPreview.this, width, height);
                            if (getSurfaceCallback(AbstractPreview.this) != null) {
                                getSurfaceCallback(AbstractPreview.this).surfaceChanged(holder, format, width, height);
                            }
                            ANRTrace.a(45888);
                        }

                        @Override
                        public void surfaceDestroyed(final SurfaceHolder holder) {
                            ANRTrace.e(45889);
                            long tempTime = EngineClock.now();
                            if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.debug(getTag(), "[LifeCycle][MainLockT] surfaceDestroyed begin pause- surfaceDestroyed cost time:" +
                                        EngineClock.toMillis(tempTime - getLastTimestamp(AbstractPreview.this)));
                            }
                            // A running loop owns the surface, so release happens there. If the
                            // loop is stopped, the release is done inline with the flag false.
                            if(getRenderLoop(AbstractPreview.this).isRunning()){
                                // Clears a barrier left broken by an earlier interrupted wait, so
                                // the two await calls below can meet again.
                                getSurfaceBarrier(AbstractPreview.this).reset();
                                getRenderLoop(AbstractPreview.this).runTask(new NamedTask("surfaceDestroyed") {
                                    @Override
                                    public void execute() {
                                        ANRTrace.e(45955);
                                        // The second argument is true on this render-thread path
                                        // and false on the inline path.
                                        owner.renderer.releaseSurface(holder, true);
                                        try {
                                            // Render-thread side of the barrier; it arrives only
                                            // after releaseSurface has returned.
                                            getSurfaceBarrier(owner).await();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } catch (BrokenBarrierException e) {
                                            e.printStackTrace();
                                        }
                                        ANRTrace.a(45955);
                                    }
                                });
                                //阻塞主线程，等待渲染线程释放surface
                                try{
                                    // Blocks this thread until the posted task reaches its own
                                    // await. On interruption or a broken barrier, the stack trace
                                    // is printed and teardown continues.
                                    getSurfaceBarrier(AbstractPreview.this).await();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (BrokenBarrierException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                //渲染线程未运行时，直接在当前线程释放surface
                                owner.renderer.releaseSurface(holder, false);
                            }
                            // Runs after the release, so CameraNodes hear of the destroyed surface
                            // only once the renderer no longer holds it.
                            triggerNodesReady(AbstractPreview.this);
                            // Stops frame delivery to the renderer; notifySurfaceCreated adds it
                            // back on the next creation.
                            getCameraInput(AbstractPreview.this).removeFrameObserver(renderer);
                            //如果设置了外部回调，则通知其surface已销毁
                            if (getSurfaceCallback(AbstractPreview.this) != null) {
                                ThrottledCameraLog.debug(getTag(), "[LifeCycle] surfaceDestroyed mIsPaused is false, try stopEngine");
                                getSurfaceCallback(AbstractPreview.this).surfaceDestroyed(holder);
                            }
                            // Logs the total time the callback took, measured from the start of
                            // this method.
                            if (ThrottledCameraLog.isEnabled()) {
                                long endTime = EngineClock.now();
                                ThrottledCameraLog.debug(getTag(), "[MainLock]surfaceDestroyed cost time:" + EngineClock.toMillis(endTime - tempTime));
                            }
                            ANRTrace.a(45889);
                        }
                    }

                    /**
                     * Drops the value until createLayout has found a layout.
                     */
                    private void setInputFps(long frameIntervalNanos) {
                        if (cameraLayout != null) {
                            cameraLayout.setInputFps(frameIntervalNanos);
                        }
                    }

                    /**
                     * Same null rule as setInputFps, for the output rate.
                     */
                    private void setOutputFps(long frameIntervalNanos) {
                        if (cameraLayout != null) {
                            cameraLayout.setOutputFps(frameIntervalNanos);
                        }
                    }

                    /**
                     * Queued with runTask, so makeCurrent runs on the render thread that owns the
                     * GL context.
                     */
                    public void makeGlCurrent() {
                        renderLoop.runTask(new NamedTask("glMakeCurrent") {
                            @Override
                            public void execute() {
                                ANRTrace.e(45197);
                                renderer.makeCurrent();
                                ANRTrace.a(45197);
                            }
                        });
                    }

                    /**
                     * Cases: null with no view creates one and registers a callback; null with an
                     * existing view keeps it. A passed view is adopted when none exists. A
                     * different view is refused with a warning, and the same view changes nothing,
                     * so each view gets one SurfaceCallback.
                     */
                    private void initSurfaceView(MTSurfaceView systemView) {
                        if (systemView == null) {
                            if (surfaceView == null) {
                                surfaceView = new MTSurfaceView(contextHolder.getContext());
                                surfaceView.getHolder().addCallback(new SurfaceCallback());
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.debug(getTag(), "init surfaceView ,create a new surfaceView");
                                }
                            } else if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.debug(getTag(), "init surfaceView in viewCreated");
                            }
                        } else {
                            if (surfaceView == null) {
                                surfaceView = systemView;
                                systemView.getHolder().addCallback(new SurfaceCallback());
                                return;
                            }
                            if (systemView != surfaceView) {
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.warn(getTag(), "init surfaceView with a different surfaceView instance");
                                }
                                return;
                            }
                            if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.debug(getTag(), "init surfaceView ,receive a same surfaceView");
                            }
                        }
                    }

                    /**
                     * Returns null when layoutId is not found; otherwise the layout is added as a
                     * node and given the orientation setting.
                     */
                    private MTCameraLayout createCameraLayout() {
                        MTCameraLayout cameraLayout = (MTCameraLayout) contextHolder.findViewById(layoutId);
                        if (cameraLayout != null) {
                            nodesServer.addNode(cameraLayout);
                            cameraLayout.setEnableAutoCorrectPreviewOrientation(autoCorrectOrientation);
                        }
                        return cameraLayout;
                    }

                    /**
                     * Stops drawing without releasing the surface; resumeRendering turns it back
                     * on.
                     */
                    public void pauseRendering() {
                        renderer.setDrawEnabled(false);
                    }

                    public void resumeRendering() {
                        renderer.setDrawEnabled(true);
                    }

                    /**
                     * Null check guards calls made after the renderer field has been cleared.
                     */
                    private void updateEngineSize(int width, int height) {
                        if (renderer != null) {
                            renderer.setScreenSize(width, height);
                        }
                    }

                    @Override
                    public void onTextureRectChanged(RectF textureRect, final Rect validRect) {
                        renderer.setPreviewRect(textureRect);
                        if (!this.validRect.equals(validRect)) {
                            this.validRect.set(validRect);
                            renderLoop.postTask(new NamedTask("ValidRectOnTextureChange") {
                                @Override
                                public void execute() {
                                    ANRTrace.e(47120);
                                    renderer.setDisplayRect(validRect);
                                    ANRTrace.a(47120);
                                }
                            });
                        }
                    }

                    @Override
                    public void resetFirstFrame() {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(getTag(), "onResetFirstFrame");
                        }
                        renderer.setFirstFrameStatus(true, new ScreenTextureOutputReceiver.ViewRectHolder(validRect));
                    }

                    @Override
                    public void onValidRectChange(RectF faceRect, boolean updateFaceRect, Rect faceDisplayRect, boolean updateDisplayRect, Rect displayRect) {

                    }

                    /**
                     * The value is passed to the renderer's clear-color setter; does nothing while
                     * the renderer is null.
                     */
                    public void setRotation2(int orientation) {
                        if (renderer != null) {
                            renderer.setClearColor(orientation);
                        }
                    }


                    @CallbackTarget
                    @Override
                    public void onStopped(EngineFrame frame) {
                        synchronized (surfaceLock) {
                            if (pendingHolder != null) {
                                renderer.setSurface(pendingHolder);
                                pendingHolder = null;
                            }
                        }
                    }

                    @Override
                    public void onFrameStart(CameraContainer cameraContainer) {
                        lastTimestamp = EngineClock.now();
                    }

                    @Override
                    public void onRenderStart() {

                    }

                    @Override
                    public void setRotation(int orientation) {
                        renderer.setScaleType(orientation);
                    }

                    /**
                     * Must be set before surface events to receive them; null stops forwarding.
                     */
                    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
                        this.surfaceCallback = callback;
                    }

                    @Override
                    public void onPreviewCreated(CameraContainer cameraContainer, Bundle bundle) {

                    }

                    @Override
                    public void onCameraAttached(CameraContainer cameraContainer) {
                        renderLoop.addListener(this);
                    }

                    @Override
                    public void onPreviewResumed(CameraContainer cameraContainer, Bundle bundle) {

                    }

                    @Override
                    public void onCameraDetached(CameraContainer cameraContainer) {

                    }

                    @Override
                    public void onPreviewPaused(CameraContainer cameraContainer, Bundle bundle) {
                        renderLoop.removeListener(this);
                    }

                    @Override
                    public void onPreviewStopped(CameraContainer cameraContainer) {

                    }

                    @Override
                    public void onContainerDestroyed(CameraContainer cameraContainer) {

                    }

                    @Override
                    public void onReset() {

                    }

    @Override
    public MTCameraLayout createLayout(MTSurfaceView sysPreviewView) {
                        if (cameraLayout == null) {
                            cameraLayout = createCameraLayout();
                            initSurfaceView(sysPreviewView);
                            if (cameraLayout != null && sysPreviewView == null) {
                                ViewGroup.LayoutParams layoutParams =
                                        new ViewGroup.LayoutParams(ViewGroup
                                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                                                .MATCH_PARENT);
                                cameraLayout.setPreviewView(surfaceView, layoutParams);
                                cameraLayout.setFpsEnabled(fpsEnabled);
                            }
                        }
                        return cameraLayout;
                    }

                    @Override
                    public NodeServer getNodesServer() {
                        return nodesServer;
                    }

                    @Override
                    public void setNodesServer(NodeServer nodesServer) {
                        this.nodesServer = nodesServer;
                    }

                    /**
                     * Self-typed so chained setters return the concrete builder type; the casts
                     * are unchecked.
                     */
                    public abstract static class PreviewBuilder<T extends PreviewBuilder<T>> {
                        private CameraContainer context;
                        private int layoutId;
                        private CameraInputEngine cameraInput;
                        private boolean autoRotate = false;
                        /**
                         * Package-private because the preview constructor reads it directly
                         * instead of through an accessor.
                         */
                        boolean autoCorrectOrientation = false;
                        private boolean pausedOnStart = false;
                        private int backgroundColor = Color.BLACK;

                        /**
                         * The activity argument is wrapped in a new CameraContainer here.
                         */
                        public PreviewBuilder(Object activity, int layoutId, CameraInputEngine cameraInput) {
                            this.context = new CameraContainer(activity);
                            this.layoutId = layoutId;
                            this.cameraInput = cameraInput;
                        }

                        public abstract AbstractPreview createPreview();

                        public T setAutoCorrectOrientation(boolean enable) {
                            this.autoCorrectOrientation = enable;
                            return (T) this;
                        }

                        public T setPausedOnStart(boolean pausedOnStart) {
                            this.pausedOnStart = pausedOnStart;
                            return (T) this;
                        }

                        public T setAutoRotate(boolean autoRotate) {
                            this.autoRotate = autoRotate;
                            return (T) this;
                        }

                        /**
                         * 设置预览控件的背景颜色
                         */
                        public T setBackgroundColor(int color) {
                            this.backgroundColor = color;
                            return (T) this;
                        }

                        /**
                         * Static readers for the constructor, which gets builder state through
                         * them rather than directly.
                         */
                        static CameraInputEngine getCameraInput(PreviewBuilder builder) {
                            return builder.cameraInput;
                        }

                        static boolean isAutoRotate(PreviewBuilder builder) {
                            return builder.autoRotate;
                        }

                        static boolean isPausedOnStart(PreviewBuilder builder) {
                            return builder.pausedOnStart;
                        }

                        static int getBackgroundColor(PreviewBuilder builder) {
                            return builder.backgroundColor;
                        }

                        static CameraContainer getContext(PreviewBuilder builder) {
                            return builder.context;
                        }

                        static int getLayoutId(PreviewBuilder builder) {
                            return builder.layoutId;
                        }
                    }

                    /**
                     * Static bridges let the inner callback and PrepareSurfaceTask reach private
                     * state and methods.
                     */
                    static CameraInputEngine getCameraInput(AbstractPreview owner) {
                        return owner.cameraInput;
                    }

                    static void applyInputFps(AbstractPreview owner, long fps) {
                        owner.setInputFps(fps);
                    }

                    static CyclicBarrier getSurfaceBarrier(AbstractPreview owner) {
                        return owner.surfaceBarrier;
                    }

                    static EngineHandle getRenderLoop(AbstractPreview owner) {
                        return owner.renderLoop;
                    }

                    static SurfaceHolder.Callback getSurfaceCallback(AbstractPreview owner) {
                        return owner.surfaceCallback;
                    }

                    static void applyOutputFps(AbstractPreview owner, long fps) {
                        owner.setOutputFps(fps);
                    }

                    static MTSurfaceView getSurfaceView(AbstractPreview owner) {
                        return owner.surfaceView;
                    }

                    static void applySurfaceSize(AbstractPreview owner, int width, int height) {
                        owner.setSurfaceSize(width, height);
                    }

                    static long getLastTimestamp(AbstractPreview owner) {
                        return owner.lastTimestamp;
                    }

                    static void triggerSurfaceCreated(AbstractPreview owner) {
                        owner.notifySurfaceCreated();
                    }

                    static void triggerNodesReady(AbstractPreview owner) {
                        owner.notifyNodesReady();
                    }

                    /**
                     * Tells every CameraNode among the server's data nodes that the preview
                     * surface is gone; other node types are skipped.
                     */
                    private void notifyNodesReady() {
                        ArrayList nodes = nodesServer.getDataNodes();
                        for (int i = 0; i < nodes.size(); ++i) {
                            if (nodes.get(i) instanceof CameraNode) {
                                ((CameraNode) nodes.get(i)).onPreviewSurfaceDestroyed();
                            }
                        }
                    }

                }
