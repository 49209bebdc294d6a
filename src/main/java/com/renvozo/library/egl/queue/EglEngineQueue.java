/*
 * Builds and coordinates a chain of EGL engine threads: a primary engine, a render engine, and
 * optionally a record engine and a resource engine, kept in that order in one list with one
 * listener per position. prepareRenderThread must run first to fill the list and start the
 * threads. setCallback then prepares the primary engine, whose listener prepares every other
 * engine with the primary's context and runs the pending callback once all of them report. Release
 * runs the other way: the last engine releases first, each listener asks the engine before it, and
 * the primary engine meets the caller on a two-party barrier. stopPipelines then tears the chain
 * down so it can be built again.
 */
package com.renvozo.library.egl.queue;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraNode;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.egl.core.queue.request.EngineRequest;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.trace.EngineClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * Egl 引擎队列
 */
public class EglEngineQueue extends PreviewEngine {
    private static final String TAG = "MTEngineQueueImpl";

    // 处理线程组
    private final List<BaseEglThread> engines = new ArrayList<>();
    /**
     * One listener per engine, at the same index as its engine; stopPipelines relies on that
     * pairing to remove each listener from the right engine.
     */
    private final List<QueueEngineCallback> engineCallbacks = new ArrayList<>();

    // 处理线程
    private final PrimaryEglEngine primaryEngine;
    private final RenderEglEngine renderEngine;
    private final ResourceEngine resourceEngine;
    private final RecordEglEngine recordEngine;

    /**
     * Receives engine-count errors when a lookup or lifecycle call finds the engine list empty; it
     * may be null, so every use checks it first.
     */
    private EventReporter stateListener;

    /**
     * Set by prepareRenderThread and read back through isThreaded; when true, the resource engine
     * joins the chain.
     */
    private boolean recordEnabled = true;
    private boolean sessionEnabled = true;
    private NodeServer cameraNodeGroup;
    /**
     * Last group passed to setCameraNodeGroup that reported isNormal; a later group that is not
     * normal replaces cameraNodeGroup but not this one.
     */
    private NodeServer lastEnabledNodeGroup;

    /**
     * Single task slot, notified together with activeTasks when the render engine finishes
     * starting.
     */
    private BaseEglThread.EngineCallback currentTask;
    /**
     * Requests waiting for the render engine to become ready; guarded by synchronizing on the list
     * itself, and kept free of duplicates.
     */
    private final List<BaseEglThread.EngineCallback> activeTasks = new ArrayList<>();

    // 基类状态信息
    private boolean sessionStopped;
    /**
     * With sessionStopped, forms a two-flag handshake: tryCompleteStop resets state only once both
     * flags are raised, in either order.
     */
    private boolean releaseRequested;
    /**
     * Two parties: the thread inside releaseRender and the primary engine's thread reaching
     * awaitEglStop.
     */
    private final CyclicBarrier releaseBarrier = new CyclicBarrier(2);
    // 预览引擎线程准备回调通知
    private volatile ThreadCallback pendingCallback;
    // 记录准备开始时间
    private long startTime;
    // 记录主线程外的线程准备等待数
    private int waitCount = 0;
    /**
     * Guards waitCount, which several engine threads decrement concurrently as each one finishes
     * preparing.
     */
    private final Object lock = new Object();

    protected EglEngineQueue() {
        this.primaryEngine = new PrimaryEglEngine();
        this.renderEngine = new RenderEglEngine();
        this.recordEngine = new RecordEglEngine();
        this.resourceEngine = new ResourceEngine();
    }

    public void setSessionEnabled(boolean enabled) {
        sessionEnabled = enabled;
    }

    /**
     * Records a session stop, a release request, or both; once both are pending it resets state,
     * which clears both flags. Example: setCameraNodeGroup(null) passes (true, false), and nothing
     * resets until a call with releaseStop true arrives, or the other way round.
     */
    protected void tryCompleteStop(boolean sessionStop, boolean releaseStop) {
        synchronized (this) {
            if (sessionStop) {
                sessionStopped = true;
            }
            if (releaseStop) {
                releaseRequested = true;
            }
            if (sessionStopped && releaseRequested) {
                resetState();
            }
        }
    }

    @NonNull
    @Override
    public EngineHandle getRecordEngine() {
        return recordEngine;
    }

    @NonNull
    @Override
    public EngineHandle getResourceEngine() {
        return resourceEngine;
    }

    @Override
    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    @NonNull
    @Override
    public EngineHandle getPrimaryEngine() {
        return primaryEngine;
    }

    @NonNull
    @Override
    public EngineHandle getRenderEngine() {
        return renderEngine;
    }

    @Override
    public void onRequestAttached(BaseEglThread.EngineCallback callback) {
        // Attaching the same callback twice is ignored, so each callback gets onEngineReady once
        // per render start.
        synchronized (activeTasks) {
            if (activeTasks.contains(callback)) {
                return;
            }
            activeTasks.add(callback);
        }
    }

    @Override
    protected void resetState() {
        // Clears both node groups and the stop-handshake flags; tryCompleteStop calls it while
        // holding this object's monitor.
        cameraNodeGroup = null;
        lastEnabledNodeGroup = null;
        sessionStopped = false;
        releaseRequested = false;
    }

    @Override
    public EngineHandle getPrimaryPipeline() {
        return primaryEngine;
    }

    @Override
    public boolean isThreaded() {
        // Returns the flag from the last prepareRenderThread call, which is true until that first
        // call.
        return recordEnabled;
    }

    @Override
    protected boolean isReady() {
        // Reports the session-stop flag, the same flag that setReady writes through
        // setSessionStopped.
        return sessionStopped;
    }

    @Override
    protected void dispatchFrameStop() {
        // Reads the field once so a concurrent setCameraNodeGroup cannot swap the group mid-loop;
        // only nodes that are CameraNode instances get onFrameStop.
        NodeServer nodeServer = cameraNodeGroup;
        if (nodeServer != null) {
            ArrayList nodes = nodeServer.getDataNodes();
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof CameraNode) {
                    ((CameraNode) nodes.get(i)).onFrameStop();
                }
            }
        }
    }

    @Override
    public void setCallback(final ThreadCallback callback) {
        // Stored before preparing starts, because a sub-engine's listener may run it on its own
        // thread as soon as the last engine is ready.
        pendingCallback = callback;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.info(TAG, "[LifeCycle]prepareEglCore start");
        }
        if (engines.size() > 0) {
            // The primary engine prepares with a null shared context; its listener then prepares
            // the other engines with the primary's context.
            engines.get(0).prepareEglCore(null);
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "prepare egl error,queue size is zero");
            }
            if (stateListener != null) {
                stateListener.reportEngineSizeError("prepare");
            }
        }
    }

    @Override
    public void prepareRenderThread(boolean threaded) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.info(TAG, "[LifeCycle]prepareEglThread start");
        }
        // A second call without stopPipelines in between would duplicate engines and listeners, so
        // it only warns and returns.
        if (!engines.isEmpty()) {
            ThrottledCameraLog.warn(TAG, "eglEngineQueue is not empty!");
            return;
        }

        // Order matters: index 0 must be the primary and index 1 the render engine, because the
        // listeners treat those positions specially. With threaded false and sessions disabled,
        // the chain holds just two engines.
        recordEnabled = threaded;
        engines.add(primaryEngine);
        engines.add(renderEngine);
        if (isSessionEnabled()) {
            engines.add(recordEngine);
        }
        if (isThreaded()) {
            engines.add(resourceEngine);
        }
        // Every listener is attached before any thread starts, so no start callback can fire
        // without its listener.
        int size = engines.size();
        for (int i = 0; i < size; i++) {
            QueueEngineCallback callback = new QueueEngineCallback(engines, i);
            engineCallbacks.add(callback);
            engines.get(i).addListener(callback, true);
        }
        for (int i = 0; i < size; i++) {
            engines.get(i).startThread();
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.info(TAG, "[LifeCycle]prepareEglThread end");
        }
    }

    @Override
    public void releaseRender() {
        dispatchFrameStop();

        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.info(TAG, "[LifeCycle]releaseEglCore start");
        }
        // Clears any broken state left by an earlier release so the barrier can be reused.
        releaseBarrier.reset();
        if (engines.size() > 0) {
            // Starts the release at the end of the chain; each engine's listener then passes it to
            // the engine before it.
            engines.get(engines.size() - 1).requestReleaseEglCore();
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "release eglCore error,queue size is zero");
            }
            if (stateListener != null) {
                stateListener.reportEngineSizeError("release");
            }
            return;
        }
        try {
            // Blocks until the primary engine reaches awaitEglStop. With no engines the call
            // returns above, since no second party would arrive.
            releaseBarrier.await();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.info(TAG, "[LifeCycle]releaseEglCore end stop preview step(1/4)");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (BrokenBarrierException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPipelines() {
        // Walks backwards so the primary engine, whose context the others share, is released last;
        // engineCallbacks.get(i) is the listener attached to engines.get(i).
        for (int i = engines.size() - 1; i >= 0; i--) {
            engines.get(i).doReleaseEglCore();
            engines.get(i).removeEngineListener(engineCallbacks.get(i));
        }
        engineCallbacks.clear();
        // With both lists empty, prepareRenderThread may build the chain again.
        engines.clear();
    }

    @Override
    public void onRequestDetached(BaseEglThread.EngineCallback callback) {
        synchronized (activeTasks) {
            activeTasks.remove(callback);
        }
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setEventReporter(EventReporter reporter) {
        stateListener = reporter;
        renderEngine.setEventReporter(reporter);
    }

    @Override
    public void setCurrentTask(BaseEglThread.EngineCallback task) {
        currentTask = task;
    }

    @Override
    protected void setSessionStopped(boolean stopped) {
        sessionStopped = stopped;
    }

    @Override
    public void setCameraNodeGroup(NodeServer nodeServer) {
        // A null group counts as the session stopping and feeds the stop handshake.
        cameraNodeGroup = nodeServer;
        if (nodeServer != null && nodeServer.isNormal()) {
            lastEnabledNodeGroup = nodeServer;
        }
        if (nodeServer == null) {
            tryCompleteStop(true, false);
        }
    }

    /**
     * Listener bound to one position in the engine list. Index 0 drives preparation and ends the
     * release chain on the barrier, index 1 also fans out readiness to tasks, and every other
     * index counts down preparation and passes release to its predecessor.
     */
    private class QueueEngineCallback implements EglEngineListener {
        private int engineIndex;
        /**
         * The same list object as the outer engines field, so clearing it in stopPipelines is seen
         * here too.
         */
        private List<BaseEglThread> engines;

        public QueueEngineCallback(List<BaseEglThread> engines, int index) {
            this.engineIndex = index;
            this.engines = engines;
        }

        private BaseEglThread getMasterEngine() {
            if (engines.size() > 0) {
                return engines.get(0);
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG,
                            "get master eglCore error,queue size is zero");
                }
                if (stateListener != null) {
                    stateListener.reportEngineSizeError("getMasterEngine");
                }
                return null;
            }
        }

        private BaseEglThread getPreEngine() {
            // Index 0 has no predecessor and yields null, which awaitEglStop treats as the end of
            // the release chain.
            int index = engineIndex - 1;
            if (index < 0) {
                return null;
            }
            if (engines.size() > 0) {
                return engines.get(index);
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG,
                            "get pre engine error,queue size is zero");
                }
                if (stateListener != null) {
                    stateListener.reportEngineSizeError("getPreEngine");
                }
                return null;
            }
        }

        private BaseEglThread getCurrentEngine() {
            if (engines.size() > 0) {
                return engines.get(engineIndex);
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG,
                            "get curr engine error,queue size is zero");
                }
                if (stateListener != null) {
                    stateListener.reportEngineSizeError("getCurrEngine");
                }
                return null;
            }
        }

        private void prepareEngine(EngineFrame frame) {
            // The primary engine counts the other engines as outstanding and prepares each one
            // with its own context. Example: four engines give a waitCount of 3.
            if (engineIndex == 0) {
                startTime = EngineClock.now();
                int size = engines.size();
                synchronized (lock) {
                    waitCount = size - 1;
                }
                for (int i = 1; i < size; i++) {
                    engines.get(i).prepareEglCore(frame.getContext());
                }
            } else {
                boolean allReady;
                synchronized (lock) {
                    // Each sub-engine decrements once; with three outstanding, the third decrement
                    // reaches 0 and that engine runs the callback.
                    waitCount--;
                    allReady = waitCount <= 0;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.warn(TAG,
                                "sub engine prepare wait count:" + waitCount
                                        + " curr:" + Thread.currentThread().getName());
                    }
                }
                if (allReady) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.warn(TAG,
                                "sub engine prepare cost time:" + EngineClock.toMillis(EngineClock.now() - startTime));
                    }
                    ThreadCallback callback = pendingCallback;
                    if (callback != null) {
                        callback.execute();
                    }
                    // Cleared so the callback runs only once per setCallback.
                    pendingCallback = null;
                }
            }
        }

        /**
         * eglcore被停止
         */
        private void awaitEglStop() {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.info(TAG, "engine egl stopped:" + Thread.currentThread().getName());
            }
            final BaseEglThread preEngine = getPreEngine();
            // Engines after the first forward the release to their predecessor; only the primary
            // engine blocks on the barrier, which frees the thread waiting in releaseRender.
            if (preEngine != null) {
                preEngine.requestReleaseEglCore();
            } else {
                try {
                    releaseBarrier.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (BrokenBarrierException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onFrame(EngineFrame frame) {
            prepareEngine(frame);
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onAttachHandler(Handler handler) {
        }

        @Override
        public void onPreStart() {
        }

        @Override
        public void onPostStart() {
            BaseEglThread currThread = getCurrentEngine();
            // Every engine, the primary included, adopts the primary's handler and EGL context.
            currThread.shareThreadAndContext(getMasterEngine().getHandler(), getMasterEngine().getEglContext());
            if (engineIndex == 1) { // 只回调给 render 线程后的内容
                // 回调当前正在执行的任务
                BaseEglThread.EngineCallback currTask = currentTask;
                if (currTask != null) {
                    currTask.onEngineReady();
                }
                // The lock is held while calling out, so attach and detach wait until every listed
                // task has been told.
                synchronized (activeTasks) {
                    int size = activeTasks.size();
                    for (int i = 0; i < size; i++) {
                        activeTasks.get(i).onEngineReady();
                    }
                }
            }

        }

        @Override
        public void onDestroyEgl() {
            // Both EGL teardown events follow the same release chain.
            awaitEglStop();
        }

        @Override
        public void onPrepare() {
            // Runs for the engine that just prepared: index 0 fans out to the others, and every
            // other index counts down.
            prepareEngine(getCurrentEngine().getEglContext());
        }

        @Override
        public void onStopEgl() {
            awaitEglStop();
        }

    }


    // PreviewEngine's calls, under the names this engine gives them.

    @Override
    public void onRequestAttached(EngineRequest request) {
        // Requests must also be BaseEglThread.EngineCallback instances, or this cast throws
        // ClassCastException; the same holds for detach and setRequest.
        onRequestAttached((BaseEglThread.EngineCallback) request);
    }

    @Override
    public void onRequestDetached(EngineRequest request) {
        onRequestDetached((BaseEglThread.EngineCallback) request);
    }

    @Override
    public void setRequest(EngineRequest request) {
        setCurrentTask((BaseEglThread.EngineCallback) request);
    }

    @Override
    protected void setReady(boolean ready) {
        // Ready is stored as the session-stop flag, the same flag isReady returns.
        setSessionStopped(ready);
    }

    @Override
    public void setFrameSession(NodeServer server) {
        setCameraNodeGroup(server);
    }

    @Override
    public void setConfig(EventReporter eventReporter) {
        setEventReporter(eventReporter);
    }
}
