package com.renvozo.library.consumer.mtcamera;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.node.CameraNode;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.UpdateNode;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.node.impl.SceneChangeListener;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.MethodTimeUtils;
import com.renvozo.library.camera.util.TraceUtils;
import com.renvozo.library.camera.util.executor.RenderTask;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.render.core.detector.result.DetectionResultHolder;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.render.frame.FrameForwarder;
import com.renvozo.library.render.core.output.OutputReceiver;
import com.renvozo.library.camera.engine.ProducerListener;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderProcessScene;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * Implements RenderEngine, so the engine can call outputTexture and onOutputTexture here directly;
 * the inner listener implements the same interface so it can sit in the texture listener chain.
 */
public class ConsumerDispatcher implements OutputListener, RenderEngine {
    private static final String TAG = "ConsumerDispatcher";

    /**
     * Counts receivers that are enabled and own an EGL context. onEnginePrepareAfter resets and
     * recounts it, and the render-thread add and remove adjust it. When it is above one,
     * outputTexture rebinds each such receiver on every frame, because drawing through one context
     * leaves that context current for the next receiver.
     */
    private int activeReceiverCount;
    private NodeServer camera;
    private RendererManager callbackRegistry;
    /**
     * One RenderDataResult reused for every frame and refilled by dispatchTexture before it goes
     * to preview listeners. It exists only between onEnginePrepareAfter, which creates it, and
     * onEngineStopBefore, which sets it to null.
     */
    private RenderDataResult effectFrameData;
    private final EngineHandle engineState;
    /**
     * Volatile because setEglListenerReady may be called from any thread while the render-thread
     * add and remove read it to decide whether to prepare or release a receiver's GL resources.
     */
    private volatile boolean hasEglEngineListener;
    private RenderEngine internalTextureListener = new InternalTextureListener();
    /**
     * One-shot request to bind a receiver context on the next frame. It starts true so the first
     * frame binds, is set again on every receiver list change, and outputTexture clears it once a
     * receiver binds.
     */
    private boolean needsMakeCurrent = true;
    /**
     * Guards the receiver list during the lifecycle callbacks and during the add and remove
     * fallback paths used when no render thread exists.
     */
    private final Object lock = new Object();
    private List<RenderEngine> textureListeners;
    /**
     * Starts at -1, and isCurrentStream rejects any id of zero or below, so every frame is dropped
     * until setStreamId gives a positive id.
     */
    private int streamId = -1;
    private final List<OutputReceiver> outputReceivers;
    /**
     * Called in order of addition at the end of the inner listener's frame handling, after the
     * renderers and the node after-render callbacks.
     */
    private final List<FrameListener> outputListeners = new ArrayList<>();
    /**
     * When true, onEngineStopBefore times the receiver release as the internal_release stage. Init
     * timing in onEnginePrepareAfter does not depend on it.
     */
    private boolean traceLifecycle;

    /**
     * Receives each frame's FrameInfo and dirty flag once all per-frame node and renderer steps
     * have run for it.
     */
    public interface FrameListener extends ProducerListener {
        @CallbackTarget
        void onFrameOutput(FrameInfo frameInfo, boolean isDirty);
    }

    /**
     * Second entry of the texture listener chain, so it runs after the FrameForwarder. It performs
     * the per-frame steps in a fixed order: texture callback, detection data, renderers,
     * after-render notice, frame listeners.
     */
    private class InternalTextureListener implements RenderEngine {

        /**
         * Passes the frame's current source framebuffer to the RendererManager and stores the
         * framebuffer it returns back as sessionState.source, so the steps after this one work on
         * the rendered result.
         */
        private void executeRenderers(SessionState sessionState, FboCache fboCache) {
            ANRTrace.enter(45976);
            Framebuffer outputFramebuffer = sessionState.source;
            sessionState.source = ConsumerDispatcher.this.callbackRegistry.render(sessionState, outputFramebuffer, fboCache);
            ANRTrace.exit(45976);
        }

        /**
         * Gives each camera node its detection result, looked up by the node's data key, through
         * onRenderFinished. The node is called only when the frame is not dirty. The whole step is
         * skipped when the config, its detected data or the node server is null.
         */
        private void notifyNodesAfterRender(SessionState sessionState) {
            NodeServer nodeServer;
            ANRTrace.enter(45973);
            FrameInfo config = sessionState.config;
            // The node server is read into a local once, so a concurrent setCamera(null) cannot
            // null it in the middle of the loop.
            if (config != null && config.detectedData != null && (nodeServer = ConsumerDispatcher.this.camera) != null) {
                DetectionResultHolder resultHolder = (DetectionResultHolder) config.detectedData;
                List<CameraNode> cameraNodes = nodeServer.getCameraNodes();
                int size = cameraNodes.size();
                for (int i = 0; i < size; i++) {
                    CameraNode cameraNode = cameraNodes.get(i);
                    Object data = resultHolder.data.get(cameraNodes.get(i).getDataKey());
                    if (!sessionState.dirty) {
                        String name = cameraNode.getName();
                        // The start and end calls bracket onRenderFinished under the node's send
                        // key, so the pause log can attribute the time spent to that node.
                        BuglyLogHelper.logPauseStart(TimeConsumingCollector.getSendKey(name));
                        cameraNode.onRenderFinished(data);
                        BuglyLogHelper.logPauseEnd(TimeConsumingCollector.getSendKey(name));
                    }
                }
            }
            ANRTrace.exit(45973);
        }

        /**
         * Copies the frame's dirty flag, size, flags, texture and buffer into the shared
         * effectFrameData, then passes that same object to every data node that is a
         * PreviewListener. The texture_callback span in the frame timing covers all of those calls
         * together.
         */
        private void dispatchTexture(SessionState sessionState) {
            ANRTrace.enter(45974);
            if (ConsumerDispatcher.this.camera != null) {
                // effectFrameData is null before engine prepare and after engine stop. In that
                // case only this step is skipped; detection data, renderers and listeners still
                // run for the frame.
                if (ConsumerDispatcher.this.effectFrameData == null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.error(TAG, "onDispatchTexture mEffectFrameData is null.");
                    }
                    ANRTrace.exit(45974);
                    return;
                }
                ConsumerDispatcher.this.effectFrameData.dirty = sessionState.dirty;
                ConsumerDispatcher.this.effectFrameData.width = sessionState.width;
                ConsumerDispatcher.this.effectFrameData.height = sessionState.height;
                ConsumerDispatcher.this.effectFrameData.flag.copyFrom(sessionState.flags);
                ConsumerDispatcher.this.effectFrameData.texture.set(sessionState.bytes);
                ConsumerDispatcher.this.effectFrameData.buffer.set(sessionState.buffer);
                sessionState.timing.begin("render_texture_callback");
                ArrayList<Node> dataNodes = ConsumerDispatcher.this.camera.getDataNodes();
                for (int i = 0; i < dataNodes.size(); i++) {
                    if (dataNodes.get(i) instanceof PreviewListener) {
                        // The clock is read only when method timing is enabled. Otherwise the 0 is
                        // never used, because the cost log below is behind the same check.
                        long currentTimeMillis = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0L;
                        ((PreviewListener) dataNodes.get(i)).onTextureCallback(ConsumerDispatcher.this.effectFrameData);
                        if (MethodTimeUtils.isEnabled()) {
                            MethodTimeUtils.logMethodCost(dataNodes.get(i), "onTextureCallback", currentTimeMillis);
                        }
                    }
                }
                sessionState.timing.end("render_texture_callback");
            }
            ANRTrace.exit(45974);
        }

        /**
         * Sends detection data only to camera nodes whose isDetectedDataRequired returns true.
         * Each call gets the node's entry from the result holder, found by data key, plus the
         * session state. When the collector is enabled, each call is timed in the frame's timing
         * under the node's send key.
         */
        @CallbackTarget
        private void dispatchDetectedData(SessionState sessionState) {
            ANRTrace.enter(45975);
            FrameInfo config = sessionState.config;
            if (config == null) {
                ANRTrace.exit(45975);
                return;
            }
            DetectionResultHolder resultHolder = (DetectionResultHolder) config.detectedData;
            if (resultHolder != null && ConsumerDispatcher.this.camera != null) {
                List<CameraNode> cameraNodes = ConsumerDispatcher.this.camera.getCameraNodes();
                int size = cameraNodes.size();
                for (int i = 0; i < size; i++) {
                    CameraNode cameraNode = cameraNodes.get(i);
                    if (cameraNode.isDetectedDataRequired()) {
                        Object data = resultHolder.data.get(cameraNodes.get(i).getDataKey());
                        long currentTimeMillis = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0L;
                        if (TimeConsumingCollector.enabled) {
                            sessionState.timing.begin(TimeConsumingCollector.getSendKey(cameraNode.getName()));
                        }
                        cameraNode.sendDetectedData(data, sessionState);
                        if (TimeConsumingCollector.enabled) {
                            // end returns the measured cost, which is logged as a pause step only
                            // when it is not null.
                            Long cost = sessionState.timing.end(TimeConsumingCollector.getSendKey(cameraNode.getName()));
                            if (cost != null) {
                                BuglyLogHelper.logPauseStep(TimeConsumingCollector.getSendKey(cameraNode.getName()), cost);
                            }
                        }
                        if (MethodTimeUtils.isEnabled()) {
                            MethodTimeUtils.logMethodCost(cameraNodes.get(i), "send", currentTimeMillis);
                        }
                    }
                }
            }
            ANRTrace.exit(45975);
        }

        /**
         * Drops frames from another stream first. Example: with streamId 7, a frame with startTime
         * 7 goes through every step, while startTime 8 returns at once. The engine step is marked
         * before the renderers and before the after-render notice, so the engine state shows which
         * stage a frame is in.
         */
        @Override
        @CallbackTarget
        public void onOutputTexture(SessionState sessionState, FboCache fboCache) {
            ANRTrace.enter(45972);
            if (!ConsumerDispatcher.this.isCurrentStream(sessionState.startTime)) {
                ThrottledCameraLog.debug(TAG, "outputTexture stream data is invalid stream");
                ANRTrace.exit(45972);
                return;
            }
            if (CameraLog.isLoggable()) {
                CameraLog.info(TAG, "drawTexture start");
            }
            dispatchTexture(sessionState);
            if (CameraLog.isLoggable()) {
                CameraLog.info(TAG, "drawTexture onDispatchDetectedData");
            }
            dispatchDetectedData(sessionState);
            if (CameraLog.isLoggable()) {
                CameraLog.info(TAG, "drawTexture rendererExecute");
            }
            ConsumerDispatcher.this.engineState.markStep(RenderTask.RENDERER_EXECUTE);
            executeRenderers(sessionState, fboCache);
            ConsumerDispatcher.this.engineState.markStep(RenderTask.DETECTED_DATA);
            notifyNodesAfterRender(sessionState);
            // The listener count is read once before the loop, so only listeners present when the
            // loop starts are called for this frame.
            int size = ConsumerDispatcher.this.outputListeners.size();
            for (int i = 0; i < size; i++) {
                ConsumerDispatcher.this.outputListeners.get(i).onFrameOutput(sessionState.config, sessionState.dirty);
            }
            if (CameraLog.isLoggable()) {
                CameraLog.info(TAG, "drawTexture complete");
            }
            ANRTrace.exit(45972);
        }
    }

    /**
     * Posted to the render thread to add an output receiver there.
     */
    private static class AddConsumerTask extends RenderTask {
        private final ConsumerDispatcher dispatcher;
        private final OutputReceiver outputReceiver;

        AddConsumerTask(ConsumerDispatcher dispatcher, String name, OutputReceiver outputReceiver) {
            super(name);
            this.dispatcher = dispatcher;
            this.outputReceiver = outputReceiver;
        }

        /**
         * Runs on the render thread that the task was posted to, so the add, and any GL
         * preparation it does, happens on the thread that renders.
         */
        @Override
        public void execute() {
            dispatcher.addOutputReceiverOnRender(outputReceiver);
        }
    }

    /**
     * Called through the FrameForwarder callback only for frames that carry byte data. It runs
     * processTexture on each update node that enables it, each call wrapped in a trace section
     * named after the node. When the frame has a timing collector, each call is timed there and
     * its cost is logged.
     */
    @CallbackTarget
    private void processTexture(SessionState sessionState) {
        ANRTrace.enter(46640);
        NodeServer nodeServer = this.camera;
        if (nodeServer != null) {
            List<UpdateNode> updateNodes = nodeServer.getUpdateNodes();
            int size = updateNodes.size();
            for (int i = 0; i < size; i++) {
                UpdateNode updateNode = updateNodes.get(i);
                if (updateNode.isProcessTextureEnabled()) {
                    String name = updateNode.getName();
                    TraceUtils.beginSection(name);
                    // The timing collector may be null for a frame, so it is checked both before
                    // and after the node call instead of being assumed.
                    TimeConsumingCollector timing = sessionState.timing;
                    if (timing != null) {
                        timing.begin(name);
                    }
                    long currentTimeMillis = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0L;
                    updateNode.processTexture(sessionState);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(updateNodes.get(i), "processTexture", currentTimeMillis);
                    }
                    TimeConsumingCollector timing2 = sessionState.timing;
                    if (timing2 != null) {
                        Long cost = timing2.end(name);
                        if (cost != null) {
                            BuglyLogHelper.logPauseStep(name, cost);
                        }
                    }
                    TraceUtils.endSection();
                }
            }
        }
        ANRTrace.exit(46640);
    }

    /**
     * Removes the receiver and, if it is enabled with its own context, decrements
     * activeReceiverCount. It also sets needsMakeCurrent so the next frame rebinds. Removing a
     * receiver that is not in the list only logs a message.
     */
    @CallbackTarget
    private void removeOutputReceiverOnRender(OutputReceiver outputReceiver) {
        ANRTrace.enter(46622);
        ThrottledCameraLog.debug(TAG, "handleRemoveOutputReceiver");
        if (this.outputReceivers.remove(outputReceiver)) {
            if (outputReceiver.isEnabled() && outputReceiver.hasOwnEglContext()) {
                this.activeReceiverCount--;
            }
            this.needsMakeCurrent = true;
            // When the engine is not prepared, the method returns right after removal. No GL
            // release happens, and onOutputReceiversEmpty is not called even if the list is now
            // empty.
            if (!this.engineState.isPrepared()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "the curr state is " + this.engineState.getState() + ",it isn't required to release the output gl resource");
                }
                ANRTrace.exit(46622);
                return;
            }
            if (this.hasEglEngineListener) {
                outputReceiver.releaseGlResource();
            } else if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "remove a receiver success,but eglEngineListener is not exists,do not notify outputReceiver to release gl resource");
            }
            // The engine state is told only when the last receiver leaves, and only on the
            // prepared path above.
            if (this.outputReceivers.size() == 0) {
                this.engineState.onOutputReceiversEmpty();
            }
            ANRTrace.exit(46622);
            return;
        }
        ThrottledCameraLog.debug(TAG, "handleRemoveOutputReceiver failed, it is not exist!");
        ANRTrace.exit(46622);
    }

    /**
     * Adding a receiver that is already listed is ignored. A new one is listed and
     * needsMakeCurrent is set. Its GL resources are prepared here only when the engine is prepared
     * and the EGL listener is ready. Otherwise it waits for onEnginePrepareAfter, which prepares
     * every listed receiver and recounts activeReceiverCount.
     */
    @CallbackTarget
    private void addOutputReceiverOnRender(OutputReceiver outputReceiver) {
        ANRTrace.enter(46623);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "handleAddOutputReceiver:" + outputReceiver);
        }
        if (this.outputReceivers.contains(outputReceiver)) {
            ThrottledCameraLog.debug(TAG, "handleAddOutputReceiver failed, it was added!");
        } else {
            this.needsMakeCurrent = true;
            this.outputReceivers.add(outputReceiver);
            if (!this.engineState.isPrepared()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "the curr state is " + this.engineState.getState() + ",it isn't required to release the output gl resource");
                }
                ANRTrace.exit(46623);
                return;
            }
            if (!this.hasEglEngineListener) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "add a receiver success,but eglEngineListener is not exists,do not notify outputReceiver to prepare gl resource");
                }
                ANRTrace.exit(46623);
                return;
            }
            if (outputReceiver.isEnabled() && outputReceiver.hasOwnEglContext()) {
                this.activeReceiverCount++;
            }
            // Prepares the receiver against the engine's current frame, falling back to the
            // default engine when there is no current one.
            outputReceiver.prepareGlResource(this.engineState.getCurrentEngine() == null ? this.engineState.getDefaultEngine() : this.engineState.getCurrentEngine());
        }
        ANRTrace.exit(46623);
    }

    /**
     * Creates a fresh RenderDataResult for each engine prepare and lets every preview listener
     * prepare its texture callback. It runs at the end of onEnginePrepareAfter, outside the lock.
     */
    @CallbackTarget
    private void initEffectFrameData() {
        ANRTrace.enter(46624);
        this.effectFrameData = new RenderDataResult();
        NodeServer nodeServer = this.camera;
        if (nodeServer != null) {
            ArrayList<Node> dataNodes = nodeServer.getDataNodes();
            for (int i = 0; i < dataNodes.size(); i++) {
                Node node2 = dataNodes.get(i);
                if (node2 instanceof PreviewListener) {
                    ((PreviewListener) node2).prepareTextureCallback();
                }
            }
        }
        ANRTrace.exit(46624);
    }

    /**
     * Sets the field to null before telling preview listeners to release their callbacks, so a
     * dispatchTexture call after this point returns early instead of feeding a released listener.
     */
    @CallbackTarget
    private void releaseEffectFrameData() {
        ANRTrace.enter(46625);
        this.effectFrameData = null;
        NodeServer nodeServer = this.camera;
        if (nodeServer != null) {
            ArrayList<Node> dataNodes = nodeServer.getDataNodes();
            for (int i = 0; i < dataNodes.size(); i++) {
                if (dataNodes.get(i) instanceof PreviewListener) {
                    ((PreviewListener) dataNodes.get(i)).releaseTextureCallback();
                }
            }
        }
        ANRTrace.exit(46625);
    }

    /**
     * The field initializer has already created internalTextureListener before this body runs, so
     * createTextureListeners can add it to the chain.
     */
    public ConsumerDispatcher(@NonNull EngineHandle engineHandle) {
        this.textureListeners = createTextureListeners();
        this.outputReceivers = new ArrayList<>();
        this.callbackRegistry = new RendererManager();
        this.engineState = engineHandle;
    }

    /**
     * Builds the chain in the order onOutputTexture calls it: the FrameForwarder first, then the
     * inner listener. Update nodes therefore process the texture before it reaches preview
     * listeners and renderers.
     */
    private List<RenderEngine> createTextureListeners() {
        ANRTrace.enter(46639);
        List<RenderEngine> list = new ArrayList<>();
        FrameForwarder frameForwarder = new FrameForwarder();
        list.add(frameForwarder);
        frameForwarder.setListener(new FrameForwarder.FrameListener() {
            @Override
            @CallbackTarget
            public void onFrame(SessionState sessionState) {
                ANRTrace.enter(45213);
                // Skips frames that are null or have no byte data, so update nodes never see an
                // empty frame.
                if (sessionState != null && sessionState.bytes.data != null) {
                    processTexture(sessionState);
                }
                ANRTrace.exit(45213);
            }
        });
        list.add(this.internalTextureListener);
        ANRTrace.exit(46639);
        return list;
    }

    /**
     * Returns false while the stream id is zero or negative. Otherwise it compares the frame's
     * start time with the id widened to long, so streamId 5 accepts startTime 5 and rejects 6.
     */
    private boolean isCurrentStream(long streamTime) {
        ANRTrace.enter(46638);
        if (this.streamId <= 0) {
            ANRTrace.exit(46638);
            return false;
        }
        boolean isCurrent = streamTime == ((long) this.streamId);
        ANRTrace.exit(46638);
        return isCurrent;
    }

    public void setEglListenerReady(boolean ready) {
        ANRTrace.enter(46637);
        this.hasEglEngineListener = ready;
        ANRTrace.exit(46637);
    }

    /**
     * Posts the task only once the render thread exists. It returns false otherwise, so callers
     * can do the work on their own thread.
     */
    protected boolean postToRenderThread(RenderTask renderTask) {
        ANRTrace.enter(46642);
        boolean posted = false;
        if (this.engineState.isRenderThreadCreated()) {
            this.engineState.post(renderTask);
            posted = true;
        }
        ANRTrace.exit(46642);
        return posted;
    }

    /**
     * Sets the flag on the render thread through a posted task. If no render thread exists,
     * nothing is posted and the flag stays as it is.
     */
    public void markOutputReceiverChanged() {
        ANRTrace.enter(46633);
        postToRenderThread(new RenderTask("outputReceiverChanged") {
            @Override
            public void execute() {
                ANRTrace.enter(46176);
                needsMakeCurrent = true;
                ANRTrace.exit(46176);
            }
        });
        ANRTrace.exit(46633);
    }

    public void setStreamId(int streamId) {
        ANRTrace.enter(46635);
        this.streamId = streamId;
        ANRTrace.exit(46635);
    }

    /**
     * Unlike markOutputReceiverChanged, this sets the flag at once on the calling thread, without
     * going through the render thread.
     */
    @CallbackTarget
    public void requestMakeCurrent() {
        ANRTrace.enter(46618);
        this.needsMakeCurrent = true;
        ANRTrace.exit(46618);
    }

    /**
     * Node lists are read from this server on each frame and lifecycle event. Setting it to null
     * turns every node step off.
     */
    public void setCamera(NodeServer nodeServer) {
        ANRTrace.enter(46634);
        this.camera = nodeServer;
        ANRTrace.exit(46634);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void addConsumerListener(RendererManager.Consumer consumer) {
        ANRTrace.enter(46625);
        this.callbackRegistry.addConsumer(consumer);
        ANRTrace.exit(46625);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void removeConsumerListener(RendererManager.Consumer consumer) {
        ANRTrace.enter(46626);
        this.callbackRegistry.removeConsumer(consumer);
        ANRTrace.exit(46626);
    }

    /**
     * The list is a plain ArrayList and this add takes no lock; the per-frame loop reads it
     * without one as well.
     */
    public void addOutputListener(FrameListener frameListener) {
        ANRTrace.enter(46636);
        this.outputListeners.add(frameListener);
        ANRTrace.exit(46636);
    }

    public void registerEngineListener(GlRenderContext glRenderContext) {
        ANRTrace.enter(46630);
        this.callbackRegistry.setEngine(glRenderContext);
        ANRTrace.exit(46630);
    }

    /**
     * Only forwards to RendererManager.markDirty; nothing is removed from any list in this class.
     */
    public void clearCallbacks() {
        ANRTrace.enter(46632);
        this.callbackRegistry.markDirty();
        ANRTrace.exit(46632);
    }

    /**
     * The renderers handed over here are what executeRenderers runs on each frame through
     * RendererManager.render.
     */
    public void registerCallbackTypes(@NonNull RendererManager.Renderer... renderers) {
        ANRTrace.enter(46631);
        this.callbackRegistry.setRenderers(renderers);
        ANRTrace.exit(46631);
    }

    /**
     * Only forwards to RendererManager.release.
     */
    public void resumeCallbacks() {
        ANRTrace.enter(46643);
        this.callbackRegistry.release();
        ANRTrace.exit(46643);
    }

    /**
     * Under the lock, drops the effect frame data and calls releaseGlResource on every listed
     * receiver. The receivers stay in the list, so the next onEnginePrepareAfter prepares them
     * again. Unlike the render-thread remove, this does not check hasEglEngineListener.
     */
    @CallbackTarget
    public void onEngineStopBefore() {
        ANRTrace.enter(46621);
        synchronized (this.lock) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]start onEngineStopBefore");
            }
            releaseEffectFrameData();
            if (this.traceLifecycle) {
                CameraStatistics.getStatistics().getReleaseStage().start("internal_release");
            }
            for (OutputReceiver outputReceiver : this.outputReceivers) {
                outputReceiver.releaseGlResource();
            }
            if (this.traceLifecycle) {
                CameraStatistics.getStatistics().getReleaseStage().stop("internal_release");
            }
        }
        ANRTrace.exit(46621);
    }

    /**
     * Prepares every listed receiver against the new engine frame and recounts activeReceiverCount
     * from zero, so the count matches the list after each prepare. Example: three receivers, two
     * of them enabled with their own contexts, give a count of 2. With that count, outputTexture
     * binds each of those two on every frame.
     */
    @CallbackTarget
    public void onEnginePrepareAfter(EngineFrame engineFrame) {
        ANRTrace.enter(46619);
        synchronized (this.lock) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]start onEnginePrepareAfter");
            }
            int size = this.outputReceivers.size();
            this.activeReceiverCount = 0;
            CameraStatistics.getStatistics().getInitStage().start("internal_init");
            for (int i = 0; i < size; i++) {
                OutputReceiver outputReceiver = this.outputReceivers.get(i);
                outputReceiver.prepareGlResource(engineFrame);
                if (outputReceiver.isEnabled() && outputReceiver.hasOwnEglContext()) {
                    this.activeReceiverCount++;
                }
            }
            CameraStatistics.getStatistics().getInitStage().stop("internal_init");
        }
        // The effect frame data is created only after all receivers are prepared, outside the
        // lock.
        initEffectFrameData();
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]end onEnginePrepareAfter");
        }
        ANRTrace.exit(46619);
    }

    /**
     * Passes the frame's texture to each receiver in list order, timing each one under its name. A
     * receiver whose makeCurrent fails is skipped for this frame. Example: with needsMakeCurrent
     * true, a count of 1, receiver A owning a context and B not, A binds and clears the flag, and
     * B draws with no bind. On the next frame nothing binds.
     */
    @Override
    @CallbackTarget
    public void outputTexture(GlRenderContext glRenderContext, SessionState sessionState, int textureId) {
        ANRTrace.enter(46620);
        if (!isCurrentStream(sessionState.startTime)) {
            ThrottledCameraLog.debug(TAG, "outputTexture stream data is invalid stream");
            ANRTrace.exit(46620);
            return;
        }
        // The receiver count is read once before the loop.
        int size = this.outputReceivers.size();
        for (int i = 0; i < size; i++) {
            OutputReceiver outputReceiver = this.outputReceivers.get(i);
            TimeConsumingCollector timing = sessionState.timing;
            if (timing != null) {
                timing.begin(outputReceiver.getName());
            }
            // The first receiver that binds its own context consumes the one-shot request. The
            // other receivers bind again only when more than one receiver has its own context.
            boolean makeCurrent = this.needsMakeCurrent;
            if (makeCurrent || this.activeReceiverCount > 1) {
                if (outputReceiver.isEnabled() && outputReceiver.hasOwnEglContext()) {
                    String makeCurrentKey = outputReceiver.getName() + "-make_current";
                    BuglyLogHelper.logPauseStart(makeCurrentKey);
                    boolean madeCurrent = outputReceiver.makeCurrent();
                    BuglyLogHelper.logPauseEnd(makeCurrentKey);
                    if (!madeCurrent) {
                        ThrottledCameraLog.error(TAG, "onOutPutTexture makeCurrent failed!" + outputReceiver);
                        continue;
                    }
                    if (makeCurrent) {
                        this.needsMakeCurrent = false;
                    }
                }
            }
            outputReceiver.outputTexture(glRenderContext, sessionState, textureId);
            TimeConsumingCollector timing2 = sessionState.timing;
            if (timing2 != null) {
                // Logs the time spent in this receiver, using the value end returns for its name.
                BuglyLogHelper.logPauseStep(outputReceiver.getName(), timing2.end(outputReceiver.getName()));
            }
        }
        ANRTrace.exit(46620);
    }

    /**
     * Calls the texture listener chain in list order, so the FrameForwarder's update-node pass
     * always runs before the inner listener.
     */
    @Override
    @CallbackTarget
    public void onOutputTexture(SessionState sessionState, FboCache fboCache) {
        ANRTrace.enter(46620);
        int size = this.textureListeners.size();
        for (int i = 0; i < size; i++) {
            this.textureListeners.get(i).onOutputTexture(sessionState, fboCache);
        }
        ANRTrace.exit(46620);
    }

    /**
     * Forwards the scene change to every data node that is a SceneChangeListener, timing each call
     * when method timing is enabled. Nothing is forwarded while no node server is set.
     */
    public void onRenderProcessSceneChanged(RenderProcessScene scene) {
        ANRTrace.enter(46641);
        NodeServer nodeServer = this.camera;
        if (nodeServer == null) {
            ANRTrace.exit(46641);
            return;
        }
        ArrayList<Node> dataNodes = nodeServer.getDataNodes();
        for (int i = 0; i < dataNodes.size(); i++) {
            if (dataNodes.get(i) instanceof SceneChangeListener) {
                long currentTimeMillis = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0L;
                ((SceneChangeListener) dataNodes.get(i)).onRenderProcessSceneChanged(scene);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(dataNodes.get(i), "renderProcessSceneChanged", currentTimeMillis);
                }
            }
        }
        ANRTrace.exit(46641);
    }

    /**
     * On the render thread, adds at once. From another thread, posts an AddConsumerTask and
     * returns without waiting, so the receiver is listed only once the task runs. With no render
     * thread, it lists the receiver directly without preparing GL; onEnginePrepareAfter does that
     * later. The lock is held across all three paths.
     */
    public void addOutputReceiver(final OutputReceiver outputReceiver) {
        ANRTrace.enter(46628);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "begin addOutputReceiver");
        }
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            if (this.engineState.isInRenderThread()) {
                addOutputReceiverOnRender(outputReceiver);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "added in this render thread");
                }
            } else if (!postToRenderThread(new AddConsumerTask(this, "addOutputReceiver", outputReceiver))) {
                if (this.outputReceivers.contains(outputReceiver)) {
                    ThrottledCameraLog.debug(TAG, "handleAddOutputReceiver failed, it was added!");
                    ANRTrace.exit(46628);
                    return;
                } else {
                    // Setting the flag makes the first frame after the add bind a receiver
                    // context.
                    this.needsMakeCurrent = true;
                    this.outputReceivers.add(outputReceiver);
                }
            }
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "addOutputReceiver cost time:" + (System.currentTimeMillis() - currentTimeMillis));
        }
        ANRTrace.exit(46628);
    }

    public void setTraceLifecycle(boolean traceLifecycle) {
        ANRTrace.enter(46627);
        this.traceLifecycle = traceLifecycle;
        ANRTrace.exit(46627);
    }

    /**
     * Unlike addOutputReceiver, this blocks when called off the render thread: it posts the
     * removal and waits until the render thread has done it. When no render thread exists, it
     * removes under the lock on the calling thread.
     */
    public void removeOutputReceiver(final OutputReceiver outputReceiver) {
        ANRTrace.enter(46629);
        long startTime = EngineClock.now();
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[MainLock]removeOutputReceiver begin :" + Thread.currentThread().getName() + " obj:" + outputReceiver);
        }
        if (this.engineState.isInRenderThread()) {
            removeOutputReceiverOnRender(outputReceiver);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "removed in this render thread");
            }
        } else {
            // Two parties: the calling thread and the posted render task. The caller continues
            // only once both have reached the barrier.
            final CyclicBarrier cyclicBarrier = new CyclicBarrier(2);
            if (postToRenderThread(new RenderTask("removeOutputReceiver") {
                @Override
                public void execute() {
                    ANRTrace.enter(45212);
                    try {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(TAG, "removeOutputReceiver post run:" + outputReceiver);
                        }
                        removeOutputReceiverOnRender(outputReceiver);
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(TAG, "removed in render thread");
                        }
                    } finally {
                        try {
                            // The await sits in finally so the render task reaches the barrier
                            // even if the removal throws. Otherwise the waiting caller would block
                            // forever.
                            cyclicBarrier.await();
                        } catch (InterruptedException e) {
                            ThrottledCameraLog.logException(TAG, e);
                            e.printStackTrace();
                        } catch (BrokenBarrierException e) {
                            ThrottledCameraLog.logException(TAG, e);
                            e.printStackTrace();
                        }
                        ANRTrace.exit(45212);
                    }
                }
            })) {
                try {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "[MainLock]removeOutputReceiver wait");
                    }
                    // Blocks the caller until the render task has finished the removal. If the
                    // wait is interrupted or the barrier breaks, the exception is logged and the
                    // method returns, possibly before the removal is done.
                    cyclicBarrier.await();
                } catch (InterruptedException e) {
                    ThrottledCameraLog.logException(TAG, e);
                    e.printStackTrace();
                } catch (BrokenBarrierException e) {
                    ThrottledCameraLog.logException(TAG, e);
                    e.printStackTrace();
                }
            } else {
                synchronized (this.lock) {
                    removeOutputReceiverOnRender(outputReceiver);
                }
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error(TAG, "remove outputReceiver but gl thread not create, removed in this thread");
                }
            }
        }
        if (ThrottledCameraLog.isEnabled()) {
            // The elapsed engine-clock time is converted to milliseconds for the cost log.
            ThrottledCameraLog.debug(TAG, "[MainLock]removeOutputReceiver cost time:" + EngineClock.toMillis(EngineClock.now() - startTime));
        }
        ANRTrace.exit(46629);
    }

    // What the camera consumer calls.

    /**
     * Whether the next frame makes the context current first: set when a renderer attaches, cleared
     * when it detaches.
     */
    public void requestMakeCurrent(boolean makeCurrent) {
        // Unlike the no-argument overload, this can also clear the flag. With false, the next
        // frame binds only if more than one receiver owns a context.
        this.needsMakeCurrent = makeCurrent;
    }

    /**
     * The engine went idle: no frame is in flight, so the callbacks held back for one are released.
     */
    public void onEngineIdle() {
        resumeCallbacks();
    }

    /**
     * The render-thread task's way in: the receiver is added on the render thread it runs on.
     */
    static void forwardAddOutputReceiver(ConsumerDispatcher dispatcher, OutputReceiver outputReceiver) {
        // Performs no thread check of its own; the receiver is added on whichever thread calls it.
        dispatcher.addOutputReceiverOnRender(outputReceiver);
    }
}
