package com.renvozo.library.rendercore.engine.egl;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.rendercore.engine.egl.share.ShareContextErrorListener;
import com.renvozo.library.rendercore.engine.egl.thread.EglThread;

/**
 * The camera input's EGL engine: an input thread and a render thread (the secondary one when the
 * engine renders apart from the input), each holding its context.
 */
public class EglEngine extends AbsEglEngine {
    /**
     * True until create says otherwise, so by default the render thread is the secondary one.
     */
    private boolean useSecondaryThread = true;
    private final EglThread primaryEglThread = new EglThread();
    private final EglThread secondaryEglThread = new EglThread();
    /**
     * The input thread is always the primary one. Only the render thread follows
     * useSecondaryThread.
     */
    private final EglThread inputEglThread = primaryEglThread;
    private EventReporter eventReporter;
    private NodeServer nodesServer;

    public boolean isUseSecondaryThread() {
        return useSecondaryThread;
    }

    public void addShareContextErrorListener(ShareContextErrorListener shareContextErrorListener) {
    }

    public EglThread getInputEglThread() {
        return inputEglThread;
    }

    public EglThread getSecondaryEglThread() {
        return secondaryEglThread;
    }

    public EglThread getPrimaryEglThread() {
        return primaryEglThread;
    }

    public void setEventReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public void start() {
    }

    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    public void removeShareContextErrorListener(ShareContextErrorListener shareContextErrorListener) {
    }

    /** The threads' contexts go: their listeners hear it (the render thread's last). */
    public void releaseEglCore() {
        // The input thread is told first. The render thread is told only when it is a different
        // thread, so no listener hears the release twice from the same thread.
        inputEglThread.notifyContextReleased();
        EglThread renderThread = getRenderThread();
        if (renderThread != inputEglThread) {
            renderThread.notifyContextReleased();
        }
    }

    /** The thread the frames are rendered on: the secondary one when the engine renders apart. */
    private EglThread getRenderThread() {
        return useSecondaryThread ? secondaryEglThread : primaryEglThread;
    }

    /**
     * This only picks the render thread. Change it only between a release and the next prepare, or
     * the thread told of the release differs from the one told of the creation.
     */
    public void create(boolean useSecondaryThread) {
        this.useSecondaryThread = useSecondaryThread;
    }

    /**
     * The contexts this engine's threads hold are the preview engine's, made when it started (the
     * engine holds no EglCore of its own): the threads' listeners hear them made, then a prepare
     * callback is told at once.
     */
    public void prepareEglCore(Object value) {
        // Listeners receive null as the EglCore, so they must not rely on it.
        inputEglThread.notifyContextCreated(null);
        EglThread renderThread = getRenderThread();
        if (renderThread != inputEglThread) {
            renderThread.notifyContextCreated(null);
        }
        // Any other value, null included, is ignored.
        if (value instanceof PrepareCallback) {
            ((PrepareCallback) value).onPrepared();
        }
    }

    public static class Builder {
        public EglEngine build() {
            // Each build gives a fresh engine that renders on the secondary thread until create
            // says otherwise.
            return new EglEngine();
        }
    }

    public static class PrepareCallback {

        public void onPrepared() {
        }
    }
}
