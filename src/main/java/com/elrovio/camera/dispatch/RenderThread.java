package com.elrovio.camera.dispatch;

/**
 * The camera's render thread as seen by render proxies: {@link #queueEvent} runs a task on the GL
 * queue, {@link #queueRenderEvent} runs it with the next frame's rendering.
 */
public interface RenderThread extends FrameCallbackListener {

    void queueEvent(Runnable runnable);

    void queueRenderEvent(Runnable runnable);

    @Override
    default void runOnRenderThread(Runnable runnable) {
        // Ties the pairs to the queues, so implementers give only queueEvent and queueRenderEvent;
        // execute and enqueue reach them through these defaults.
        queueEvent(runnable);
    }

    @Override
    default void postRunnable(Runnable runnable) {
        queueRenderEvent(runnable);
    }
}
