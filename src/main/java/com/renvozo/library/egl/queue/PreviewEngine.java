/*
 * Declares the contract for an engine that starts, prepares and releases its EGL pipelines and
 * tracks frame sessions, along with a one-shot ThreadCallback and a factory. The two concrete
 * helpers at the end only forward to abstract members: setSessionStopped to setReady, and
 * getEngineHandle to getPrimaryPipeline.
 */
package com.renvozo.library.egl.queue;

import androidx.annotation.AnyThread;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.egl.core.queue.request.EngineRequest;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.res.ANRTrace;

public abstract class PreviewEngine implements EngineBase {
    public abstract EngineHandle getPrimaryPipeline();

    public abstract boolean isThreaded();

    protected abstract boolean isReady();

    protected abstract void resetState();

    protected abstract void dispatchFrameStop();

    public abstract void setCallback(ThreadCallback callback);

    public abstract void prepareRenderThread(boolean threaded);

    public abstract void releaseRender();

    public abstract void stopPipelines();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void setConfig(EventReporter eventReporter);

    @Deprecated
    public abstract void setRequest(EngineRequest request);

    protected abstract void setReady(boolean ready);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract void setFrameSession(NodeServer server);

    public abstract void onRequestAttached(EngineRequest request);

    public abstract void onRequestDetached(EngineRequest request);

    /**
     * Marked AnyThread because execute is called from whichever pipeline listener finishes
     * preparation, not from the caller of setCallback.
     */
    public interface ThreadCallback {
        @AnyThread
        void execute();
    }

    public static class EngineFactory {
        /**
         * Each call builds a new EglEngineQueue; nothing is cached between calls.
         */
        public PreviewEngine create() {
            ANRTrace.e(46889);
            EglEngineQueue engine = new EglEngineQueue();
            ANRTrace.a(46889);
            return engine;
        }
    }

    /**
     * The queue engine's name for setReady.
     */
    protected void setSessionStopped(boolean stopped) {
        setReady(stopped);
    }

    /**
     * The engine thread the preview's listeners attach to: the primary pipeline.
     */
    public EngineHandle getEngineHandle() {
        return getPrimaryPipeline();
    }
}
