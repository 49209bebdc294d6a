/*
 * Runs an engine on its own Android Handler thread, or on a borrowed handler, and moves it through
 * the state strings THREAD_QUITED, THREAD_RUNNING and GL_CREATED. Callers post TaggedRunnable
 * tasks that change state, create or release the EGL context, and add or remove listeners; these
 * run in queue order on the engine thread and work on this class's package-private fields. Each
 * shown access to the shared listener list locks on the list itself. A normal sequence is
 * startThread, prepareEglCore, requestReleaseEglCore, then doReleaseEglCore.
 */
package com.renvozo.library.egl.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.TaggedRunnable;
import com.renvozo.library.render.egl.EglContext;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.egl.core.OffscreenSurface;
import com.renvozo.library.render.core.annotation.ThreadGuard;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEglThread implements EngineHandle {

    /**
     * 引擎所在 EGL 线程
     */
    private EglThread handlerThread = null;

    /**
     * 引擎所在 EGL 线程的主 Handler
     */
    Handler handler = null;

    /**
     * egl上下文
     */
    protected EngineFrame eglContext;

    /**
     * Context handed in by shareThreadAndContext; PrepareAfterTask dispatches it when this engine
     * built none of its own, and ReleaseEglCoreTask clears it.
     */
    protected EngineFrame sharedEglContext;

    /**
     * A 1x1 surface that PrepareEglCoreTask makes current with the new context;
     * syncMakeDefaultEglCurrent rebinds this same surface.
     */
    OffscreenSurface offscreenSurface;

    /**
     * Holds one of THREAD_QUITED, THREAD_RUNNING or GL_CREATED; volatile because callers on other
     * threads read it to choose between the direct and the posted paths, while writes come from
     * both the engine thread and callers.
     */
    protected volatile String state = "THREAD_QUITED";

    /**
     * Order is call order: addFirst puts a listener at index 0, so with [A, B], adding C first
     * gives [C, A, B], and C is notified first in every loop.
     */
    protected final List<GpuInfoListener> listeners = new ArrayList<>();

    private EventReporter statsListener;
    /**
     * Tag and start time of the task running right now; both are null between tagged tasks.
     */
    private String traceTag;
    private Long traceStartNanos;

    final String tag;

    public BaseEglThread(String tag) {
        this.tag = tag;
    }

    public interface EngineCallback {

        @ThreadGuard
        void onReady();

        default void onEngineReady() {
            onReady();
        }

        /**
         * Told when the engine takes this callback on; the preview controller's name for it.
         */
        default void onAttached() {
        }
    }

    /**
     * Goes through runOnEglThread, so on the engine thread the state changes at once; from
     * elsewhere the change is queued, and a caller reading state right afterwards may still see
     * the old value.
     */
    protected void changeState(String state) {
        runOnEglThread(new ChangeStateTask(this, "changeState:" + state, state));
    }

    /**
     * Holds the list lock for the whole loop, so adds and removes from other threads wait until
     * every listener has been told.
     */
    public void notifyPrepare() {
        synchronized (listeners) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onGpuInfoPrepare();
            }
        }
    }

    public void notifyEngineAttached() {
        synchronized (listeners) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                GpuInfoListener listener = listeners.get(i);
                if (listener instanceof EngineLifecycleListener) {
                    ((EngineLifecycleListener) listener).onReady();
                }
            }
        }
    }

    /**
     * Runs on the calling thread rather than as a posted task. It marks the engine quit, stops the
     * owned thread, drops the handler, then tells lifecycle listeners. A state other than
     * THREAD_RUNNING is only logged; the release still goes ahead.
     */
    protected void doReleaseEglCore() {
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(getTag(), "[LifeCycle]release egl thread start");
        }

        if (!"THREAD_RUNNING".equals(state) && ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.debug(getTag(), "[LifeCycle]try release egl thread error, current state is " + state);
        }

        // Set before quitting so that addListener and removeEngineListener from here on edit the
        // list directly instead of posting to a handler that is going away.
        state = "THREAD_QUITED";

        if (handlerThread != null) {
            handlerThread.quitThread();
            handlerThread = null;
        }

        handler = null;
        synchronized (listeners) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                if (listeners.get(i) instanceof EngineLifecycleListener) {
                    ((EngineLifecycleListener) listeners.get(i)).onThreadReleased();
                }
            }
        }
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(getTag(), "[LifeCycle]release egl thread end");
        }
    }

    /**
     * 将 EngineFrame 分发给 GpuInfoListener
     *
     * @param eglContext EngineFrame
     */
    public void dispatchEglContext(EngineFrame eglContext) {
        synchronized (listeners) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onEglContextReady(eglContext);
            }
        }
    }

    /**
     * Queued rather than run inline. Before startThread there is no handler, so post drops the
     * task. PrepareEglCoreTask itself answers with onPrepareIgnored unless the state is
     * THREAD_RUNNING.
     */
    public void prepareEglCore(EglContext config) {
        post(new PrepareEglCoreTask(this, getTag() + "-prepareEglCore", config));
    }

    /**
     * 请求释放 EglCore 资源
     */
    protected void requestReleaseEglCore() {
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(getTag(), "trigger releaseEGLCore");
        }
        post(new ReleaseEglCoreTask(this, getTag() + "-releaseEGLCore"));
    }

    /**
     * 开启引擎线程
     */
    public void startThread() {
        if ("THREAD_QUITED".equals(state) && handlerThread == null) {
            // The subclass brackets each message with trace markers and, when logging is on, logs
            // the Runnable a message carries before and after it runs.
            handlerThread = new EglThread(tag) {
                @Override
                public void beforeDispatch(final Message message) {
                    ANRTrace.e(46107);
                    super.beforeDispatch(message);
                    if (CameraLog.isLoggable()) {
                        if (message.getCallback() != null) {
                            CameraLog.info(BaseEglThread.this.getTag(), "runnable start: " + message.getCallback());
                        }
                    }
                    ANRTrace.a(46107);
                }

                @Override
                public void afterDispatch(final Message message) {
                    ANRTrace.e(46108);
                    super.afterDispatch(message);
                    if (CameraLog.isLoggable()) {
                        if (message.getCallback() != null) {
                            CameraLog.info(BaseEglThread.this.getTag(), "runnable complete: " + message.getCallback());
                        }
                    }
                    ANRTrace.a(46108);
                }
            };
            handlerThread.createThread();
            // startHandlerThread sets handler, so the loop below hands lifecycle listeners the new
            // handler.
            startHandlerThread();
            synchronized (listeners) {
                final int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    GpuInfoListener listener = listeners.get(i);
                    if (listener instanceof EngineLifecycleListener) {
                        ((EngineLifecycleListener) listener).onHandlerReady(handler);
                    }
                }
            }
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(getTag(), "[LifeCycle]thread started");
            }
        } else {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.debug(getTag(), "[LifeCycle]onCreate,but state is " + state);
            }
        }
    }

    private void startHandlerThread() {
        handlerThread.start();
        handler = handlerThread.getHandler();
        // Called from the starting thread, so this posts a ChangeStateTask; the Handler runs it
        // before any prepareEglCore posted later, which therefore finds THREAD_RUNNING.
        changeState("THREAD_RUNNING");
    }

    /**
     * Puts the engine on another engine's handler and context instead of its own thread. Any owned
     * thread is quit and forgotten, and the state jumps straight to THREAD_RUNNING, so a following
     * prepareEglCore is accepted.
     */
    public void shareThreadAndContext(Handler handlerThread, EngineFrame engineFrame) {
        if (ThrottledCameraLog.isLoggable()) {
            ThrottledCameraLog.info(getTag(), "[LifeCycle]shareThreadAndEglCore");
        }
        if (this.handlerThread != null) {
            this.handlerThread.quitThread();
        }
        state = "THREAD_RUNNING";
        sharedEglContext = engineFrame;
        this.handlerThread = null;
        this.handler = handlerThread;
    }

    @Override
    public void syncMakeDefaultEglCurrent() {
        if (!"GL_CREATED".equals(state)) {
            ThrottledCameraLog.debug(getTag(), "call syncMakeDefaultEglCurrent, state error! the curr state is " + state);
            return;
        }
        if (offscreenSurface != null) {
            offscreenSurface.makeCurrent();
        }
    }

    @Override
    public void addEngineListener(@NonNull GpuInfoListener listener) {
        addListener(listener, false);
    }

    public void addListener(@NonNull GpuInfoListener listener, boolean addFirst) {
        // While quit there is no engine thread to hand off to, so the list is edited here under
        // its lock. Otherwise AddListenerTask does the edit on the engine thread and also brings
        // the listener up to date.
        if ("THREAD_QUITED".equals(state)) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    if (addFirst) {
                        listeners.add(0, listener);
                    } else {
                        listeners.add(listener);
                    }
                }
            }
        } else {
            post(new AddListenerTask(this, getTag() + "-addEngineListener", listener, addFirst));
        }
    }

    @Override
    public void removeEngineListener(@NonNull GpuInfoListener listener) {
        // Same split as addListener; the posted RemoveListenerTask also gives the listener its
        // teardown calls, which this direct path does not.
        if ("THREAD_QUITED".equals(state)) {
            synchronized (listeners) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        } else {
            post(new RemoveListenerTask(this, getTag() + "-removeEngineListener", listener));
        }
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public EngineFrame getEglContext() {
        return eglContext;
    }

    @Override
    public boolean post(Runnable runnable) {
        // Returns false without queuing when no handler exists, for example before startThread or
        // after doReleaseEglCore.
        Handler engineHandler = getHandler();
        if (engineHandler != null) {
            return engineHandler.post(wrapRunnable(runnable));
        }
        return false;
    }

    @Override
    public void postAtFront(Runnable runnable) {
        Handler engineHandler = getHandler();
        if (engineHandler != null) {
            engineHandler.postAtFrontOfQueue(wrapRunnable(runnable));
        }
    }

    // 包装 TaggedRunnable，使其执行期间记录 trace tag
    private Runnable wrapRunnable(Runnable runnable) {
        // Wraps only TaggedRunnable instances, which is what lets TaggedRunnableTask cast its
        // inner runnable; other Runnables are posted as they are and set no trace tag.
        if (runnable instanceof TaggedRunnable) {
            return new TaggedRunnableTask(this, ((TaggedRunnable) runnable).getTag(), runnable);
        }
        return runnable;
    }

    @Override
    public void runOnEglThread(Runnable runnable) {
        // On the engine thread the runnable runs inline between setting and clearing the trace
        // tag, so a task that calls this, such as PrepareEglCoreTask, finishes the nested work
        // before going on. From any other thread the runnable is queued with post.
        if (isCurrentThread()) {
            boolean isTaggedRunnable = runnable instanceof TaggedRunnable;
            if (isTaggedRunnable) {
                setTraceTag(((TaggedRunnable) runnable).getTag());
            }
            runnable.run();
            if (isTaggedRunnable) {
                setTraceTag(null);
            }
        } else {
            post(runnable);
        }
    }

    @Override
    public boolean isRunning() {
        return !"THREAD_QUITED".equals(state);
    }

    @Override
    public StackTraceElement[] getThreadStackTrace() {
        return handlerThread != null ? handlerThread.getThreadStackTrace() : null;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean isGlCreated() {
        return "GL_CREATED".equals(state);
    }

    @Override
    public EngineFrame getSharedEglContext() {
        return sharedEglContext;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setStatsListener(EventReporter listener) {
        this.statsListener = listener;
    }

    @Override
    public boolean isCurrentThread() {
        // With a borrowed handler there is no owned thread, so the check compares the handler's
        // Looper with the caller's; with neither, it returns false.
        return handlerThread != null
                ? handlerThread.isCurrentThread()
                : handler != null && handler.getLooper() == Looper.myLooper();
    }

    @Override
    public void setTraceTag(String tag) {
        this.traceTag = tag;
        traceStartNanos = tag != null ? EngineClock.nowNanos() : null;
    }

    @Override
    public String getTraceTag() {
        return traceTag;
    }

    @Override
    public Long getTraceStartNanos() {
        return traceStartNanos;
    }

    // The same under the names the default preview engine calls.
    public void addCallback(com.renvozo.library.egl.queue.EngineCallback callback) {
        addEngineListener(callback);
    }

    public void prepareEglThread() {
        startThread();
    }

    public void releaseEglCore() {
        requestReleaseEglCore();
    }

    /** Quits the engine's thread. */
    public void releaseEglThread() {
        doReleaseEglCore();
    }

    public void attachSharedContext(Handler handler, EngineFrame engineFrame) {
        shareThreadAndContext(handler, engineFrame);
    }

    public void setEventReporter(EventReporter reporter) {
        setStatsListener(reporter);
    }
}
