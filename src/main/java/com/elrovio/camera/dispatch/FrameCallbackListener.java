package com.elrovio.camera.dispatch;

/**
 * Where a render proxy runs its GL work. {@link #runOnRenderThread} runs a task on the render
 * thread (at once when already there), {@link #postRunnable} queues it behind the current frame.
 * {@link #execute} and {@link #enqueue} are the same two calls under the names offline renderers
 * implement; an implementation provides one name of each pair and the other hands on to it.
 */
public interface FrameCallbackListener {

    /**
     * Each name of a pair defaults to the other, so an implementation must override one of each;
     * overriding neither recurses until StackOverflowError.
     */
    default void execute(Runnable runnable) {
        runOnRenderThread(runnable);
    }

    default void enqueue(Runnable runnable) {
        postRunnable(runnable);
    }

    default void runOnRenderThread(Runnable runnable) {
        execute(runnable);
    }

    default void postRunnable(Runnable runnable) {
        enqueue(runnable);
    }
}
