/*
 * Drives three chained EGL pipelines (capture, record and, when threading is on, render) so that
 * each later one shares an earlier one's EGL context, and runs a one-shot callback once the last
 * of them is prepared. prepareRenderThread must come first: it fixes the threaded flag and starts
 * the threads. setCallback then prepares the capture core, whose listener prepares the others from
 * its native context. releaseRender tears the cores down from the outermost pipeline inward
 * through the listeners and blocks on a two-party barrier until the capture pipeline's listener
 * arrives. signalReady joins a session-side flag and a render-side flag and clears the session
 * state once both are set.
 */
package com.renvozo.library.egl.queue;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraNode;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.core.annotation.ThreadGuard;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.egl.core.queue.request.EngineRequest;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.render.egl.EngineFrame;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

@Deprecated
public class DefaultPreviewEngine extends PreviewEngine {

    /**
     * Root pipeline: its core is prepared with no shared context, and its listener,
     * lifecycleListener, passes prepare results on to the other two pipelines and ends the release
     * chain.
     */
    private final PrimaryEglEngine capturePipeline;
    /**
     * Middle pipeline, prepared from the capture native context; its listener runs the callback
     * when threading is off.
     */
    private final RenderEglEngine recordPipeline;
    /**
     * Outermost pipeline, only started when threaded is true; on thread start it is attached to
     * the record pipeline's handler and context, but its core is prepared from the capture native
     * context.
     */
    private final ResourceEngine renderPipeline;
    /**
     * Two parties: the thread in releaseRender and the capture pipeline's listener once teardown
     * reaches the root.
     */
    private final CyclicBarrier barrier = new CyclicBarrier(2);
    /**
     * Holds the last session that reported isNormal; cleared only by resetState.
     */
    private NodeServer readySession;
    private NodeServer session;
    private EngineRequest request;
    /**
     * Stays true until prepareRenderThread overwrites it; decides whether the render pipeline
     * takes part and which listener runs the callback.
     */
    private boolean threaded = true;
    /**
     * One-shot: each listener that runs it sets it to null right after.
     */
    private ThreadCallback callback;
    /**
     * Session-side flag for signalReady, also readable and writable through isReady and setReady.
     */
    private boolean ready;
    /**
     * Render-side flag for signalReady, set when the capture core detaches.
     */
    private boolean captureReady;
    private EngineCallback lifecycleListener = new EngineCallback() {
        @Override
        public void onThreadCreated(Handler handler) {
            ANRTrace.e(46765);
            ANRTrace.a(46765);
        }

        @Override
        public void onThreadStarted() {
            ANRTrace.e(46767);
            ANRTrace.a(46767);
        }

        @Override
        public void onEglCorePrepared() {
            ANRTrace.e(46769);
            // Both later pipelines take the capture context directly, so the render core shares
            // with capture even though its thread was attached to the record pipeline.
            recordPipeline.prepareEglCore(capturePipeline.getEglContext().getNativeContext());
            if (threaded) {
                renderPipeline.prepareEglCore(capturePipeline.getEglContext().getNativeContext());
            }
            ANRTrace.a(46769);
        }

        @Override
        public void onEglCoreReleased() {
            ANRTrace.e(46770);
            // releaseRender() waits on the other side of this barrier
            try {
                barrier.await();
            } catch (InterruptedException e) {
                // Interruption or a broken barrier is only printed, so the callback returns
                // without the rendezvous having happened.
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
            ANRTrace.a(46770);
        }

        @Override
        public void onEglCoreDetached() {
            ANRTrace.e(46768);
            // Marks the render side done before meeting the barrier; if setFrameSession(null)
            // already set the other flag, the session state is reset here.
            signalReady(false, true);
            try {
                barrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
            ANRTrace.a(46768);
        }

        @Override
        public void onThreadStopped() {
            ANRTrace.e(46766);
            ANRTrace.a(46766);
        }

        @Override
        public void onEglCoreChanged(EngineFrame engineFrame) {
            ANRTrace.e(46772);
            // A null frame leaves the existing record and render cores untouched.
            if (engineFrame != null) {
                recordPipeline.prepareEglCore(engineFrame.getNativeContext());
                if (threaded) {
                    renderPipeline.prepareEglCore(engineFrame.getNativeContext());
                }
            }
            ANRTrace.a(46772);
        }

        @Override
        public void onBeforeRelease() {
            ANRTrace.e(46771);
            ANRTrace.a(46771);
        }

        @Override
        public void onAfterRelease() {
            ANRTrace.e(46773);
            ANRTrace.a(46773);
        }
    };
    /**
     * Listener on the record pipeline.
     */
    private EngineCallback previewListener = new EngineCallback() {
        @Override
        public void onThreadCreated(Handler handler) {
            ANRTrace.e(46299);
            ANRTrace.a(46299);
        }

        @Override
        @ThreadGuard
        public void onThreadStarted() {
            ANRTrace.e(46301);
            // share the capture pipeline's context with the record pipeline
            recordPipeline.attachSharedContext(capturePipeline.getHandler(), capturePipeline.getEglContext());
            if (request != null) {
                request.getRecordEngine();
            }
            ANRTrace.a(46301);
        }

        @Override
        public void onEglCorePrepared() {
            ANRTrace.e(46303);
            // Without threading the record pipeline is the last one prepared, so the callback runs
            // here; with threading captureListener runs it instead.
            if (!threaded) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
                }
                if (callback != null) {
                    callback.execute();
                }
                callback = null;
            }
            ANRTrace.a(46303);
        }

        @Override
        public void onEglCoreReleased() {
            ANRTrace.e(46304);
            // Releasing the record core passes teardown down to the capture core, whose listener
            // then meets the barrier.
            capturePipeline.releaseEglCore();
            ANRTrace.a(46304);
        }

        @Override
        @ThreadGuard
        public void onEglCoreDetached() {
            ANRTrace.e(46302);
            capturePipeline.releaseEglCore();
            ANRTrace.a(46302);
        }

        @Override
        public void onThreadStopped() {
            ANRTrace.e(46300);
            ANRTrace.a(46300);
        }

        @Override
        public void onEglCoreChanged(EngineFrame engineFrame) {
            ANRTrace.e(46306);
            // Same rule as in onEglCorePrepared: only the last pipeline in the chain runs the
            // callback.
            if (!threaded) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
                }
                if (callback != null) {
                    callback.execute();
                }
                callback = null;
            }
            ANRTrace.a(46306);
        }

        @Override
        public void onBeforeRelease() {
            ANRTrace.e(46305);
            ANRTrace.a(46305);
        }

        @Override
        public void onAfterRelease() {
            ANRTrace.e(46307);

            ANRTrace.a(46307);
        }
    };
    /**
     * Listener on the render pipeline, which fires only when threaded was true at
     * prepareRenderThread.
     */
    private EngineCallback captureListener = new EngineCallback() {
        @Override
        public void onThreadCreated(Handler handler) {
            ANRTrace.e(46736);
            ANRTrace.a(46736);
        }

        @Override
        @ThreadGuard
        public void onThreadStarted() {
            ANRTrace.e(46738);
            // share the record pipeline's context with the render pipeline
            renderPipeline.attachSharedContext(recordPipeline.getHandler(), recordPipeline.eglContext);
            ANRTrace.a(46738);
        }

        @Override
        public void onEglCorePrepared() {
            ANRTrace.e(46740);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
            }
            // The render core is the last to be prepared in threaded mode, so this completes the
            // setCallback request.
            if (callback != null) {
                callback.execute();
            }
            callback = null;
            ANRTrace.a(46740);
        }

        @Override
        public void onEglCoreReleased() {
            ANRTrace.e(46741);
            // Teardown moves inward: render first, then record here, then capture from
            // previewListener.
            recordPipeline.releaseEglCore();
            ANRTrace.a(46741);
        }

        @Override
        @ThreadGuard
        public void onEglCoreDetached() {
            ANRTrace.e(46739);
            recordPipeline.releaseEglCore();
            ANRTrace.a(46739);
        }

        @Override
        public void onThreadStopped() {
            ANRTrace.e(46737);

            ANRTrace.a(46737);
        }

        @Override
        public void onEglCoreChanged(EngineFrame engineFrame) {
            ANRTrace.e(46743);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
            }
            if (callback != null) {
                callback.execute();
            }
            callback = null;
            ANRTrace.a(46743);
        }

        @Override
        public void onBeforeRelease() {
            ANRTrace.e(46742);

            ANRTrace.a(46742);
        }

        @Override
        public void onAfterRelease() {
            ANRTrace.e(46744);

            ANRTrace.a(46744);
        }
    };

    /**
     * Only wires each pipeline to its listener; no thread or core is started until
     * prepareRenderThread and setCallback are called.
     */
    protected DefaultPreviewEngine() {
        super();
        capturePipeline = new PrimaryEglEngine();
        recordPipeline = new RenderEglEngine();
        renderPipeline = new ResourceEngine();
        capturePipeline.addCallback(lifecycleListener);
        recordPipeline.addCallback(previewListener);
        renderPipeline.addCallback(captureListener);
    }

    /**
     * The two flags may arrive in either order. Example: setFrameSession(null) calls
     * signalReady(true, false), setting ready; a later capture detach calls signalReady(false,
     * true), setting captureReady, and with both true resetState clears both flags and the session
     * fields.
     */
    protected void signalReady(boolean preview, boolean render) {
        synchronized (this) {
            ANRTrace.e(45858);
            if (preview) {
                ready = true;
            }
            if (render) {
                captureReady = true;
            }
            // reset only once both sides have signalled
            if (ready && captureReady) {
                resetState();
            }
            ANRTrace.a(45858);
        }
    }

    @Override
    @NonNull
    public EngineHandle getPreviewPipeline() {
        ANRTrace.e(45866);
        EngineHandle engineHandle = renderPipeline;
        ANRTrace.a(45866);
        return engineHandle;
    }

    @Override
    @NonNull
    public EngineHandle getRenderPipeline() {
        ANRTrace.e(45865);
        EngineHandle engineHandle = renderPipeline;
        ANRTrace.a(45865);
        return engineHandle;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(45868);
        ANRTrace.a(45868);
        return true;
    }

    @Override
    @NonNull
    public EngineHandle getCapturePipeline() {
        ANRTrace.e(45862);
        EngineHandle engineHandle = capturePipeline;
        ANRTrace.a(45862);
        return engineHandle;
    }

    @Override
    @NonNull
    public EngineHandle getRecordPipeline() {
        ANRTrace.e(45864);
        EngineHandle engineHandle = recordPipeline;
        ANRTrace.a(45864);
        return engineHandle;
    }

    @Override
    public void onRequestAttached(EngineRequest request) {
        ANRTrace.e(45851);

        ANRTrace.a(45851);
    }

    /**
     * Clears both session references and both readiness flags, so the next round of signalReady
     * starts from neither side set.
     */
    @Override
    protected void resetState() {
        ANRTrace.e(45861);
        session = null;
        readySession = null;
        ready = false;
        captureReady = false;
        ANRTrace.a(45861);
    }

    @Override
    public EngineHandle getPrimaryPipeline() {
        ANRTrace.e(45856);
        EngineHandle engineHandle = capturePipeline;
        ANRTrace.a(45856);
        return engineHandle;
    }

    @Override
    public boolean isThreaded() {
        ANRTrace.e(45867);
        boolean threaded = this.threaded;
        ANRTrace.a(45867);
        return threaded;
    }

    @Override
    protected boolean isReady() {
        ANRTrace.e(45860);
        boolean ready = this.ready;
        ANRTrace.a(45860);
        return ready;
    }

    /**
     * Only nodes that are CameraNode instances are told; with no session nothing happens.
     */
    @Override
    protected void dispatchFrameStop() {
        ANRTrace.e(45855);
        if (session != null) {
            ArrayList lines = session.getDataNodes();
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i) instanceof CameraNode) {
                    ((CameraNode) lines.get(i)).onFrameStop();
                }
            }
        }
        ANRTrace.a(45855);
    }

    /**
     * The callback is stored before preparation starts because the listeners that run it fire once
     * the cores are prepared.
     */
    @Override
    public void setCallback(ThreadCallback callback) {
        ANRTrace.e(45849);
        this.callback = callback;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglCore start");
        }
        capturePipeline.prepareEglCore(null);
        ANRTrace.a(45849);
    }

    /**
     * threaded is written before any thread starts so the listeners see the right mode; threads
     * start in capture, record, render order.
     */
    @Override
    public void prepareRenderThread(boolean enable) {
        ANRTrace.e(45848);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglThread start");
        }
        threaded = enable;
        capturePipeline.prepareEglThread();
        recordPipeline.prepareEglThread();
        if (enable) {
            renderPipeline.prepareEglThread();
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]prepareEglThread end");
        }
        ANRTrace.a(45848);
    }

    @Override
    public void releaseRender() {
        ANRTrace.e(45853);
        dispatchFrameStop();
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]releaseEglCore start");
        }
        // Clears any broken or leftover state from a previous round so the two awaits of this
        // round pair up.
        barrier.reset();
        // release starts at the outermost pipeline; the callbacks pass it down to the capture pipeline
        if (threaded) {
            renderPipeline.releaseEglCore();
        } else {
            recordPipeline.releaseEglCore();
        }
        try {
            // Blocks until the capture pipeline's listener reaches the barrier in
            // onEglCoreReleased or onEglCoreDetached.
            barrier.await();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTEngineDefaultImpl", "[LifeCycle]releaseEglCore end stop preview step(1/4)");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (BrokenBarrierException e) {
            e.printStackTrace();
        }
        ANRTrace.a(45853);
    }

    /**
     * Stops threads in the reverse of the start order; the render thread is stopped only in
     * threaded mode, the only case in which it was started.
     */
    @Override
    public void stopPipelines() {
        ANRTrace.e(45854);
        if (threaded) {
            renderPipeline.releaseEglThread();
        }
        recordPipeline.releaseEglThread();
        capturePipeline.releaseEglThread();
        ANRTrace.a(45854);
    }

    @Override
    public void onRequestDetached(EngineRequest request) {
        ANRTrace.e(45852);

        ANRTrace.a(45852);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public void setConfig(EventReporter reporter) {
        ANRTrace.e(45863);
        // Only the record pipeline receives the reporter.
        recordPipeline.setEventReporter(reporter);
        ANRTrace.a(45863);
    }

    @Override
    public void setRequest(EngineRequest request) {
        ANRTrace.e(45850);
        this.request = request;
        ANRTrace.a(45850);
    }

    /**
     * Writes the flag directly, bypassing signalReady, so no reset follows.
     */
    @Override
    protected void setReady(boolean ready) {
        ANRTrace.e(45859);
        this.ready = ready;
        ANRTrace.a(45859);
    }

    @Override
    public void setFrameSession(NodeServer session) {
        ANRTrace.e(45857);
        this.session = session;
        // readySession keeps only sessions that report isNormal; a session that does not report
        // isNormal leaves it unchanged.
        if (session != null) {
            if (session.isNormal()) {
                readySession = session;
            }
        }
        // A null session counts as the session side finishing; if captureReady is already set, the
        // state resets at once.
        if (session == null) {
            signalReady(true, false);
        }
        ANRTrace.a(45857);
    }

}
