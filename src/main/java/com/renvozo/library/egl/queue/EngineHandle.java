package com.renvozo.library.egl.queue;

import android.os.Handler;

import com.renvozo.library.render.egl.EngineFrame;

/**
 * A GL engine that runs its work on one EGL thread (BaseEglThread): its state, its EGL context,
 * posting work to it and the listeners told when its GL comes and goes.
 */
public interface EngineHandle {

    String getTag();

    String getState();

    boolean isRunning();

    boolean isGlCreated();

    EngineFrame getEglContext();

    EngineFrame getSharedEglContext();

    void syncMakeDefaultEglCurrent();

    void addEngineListener(GpuInfoListener listener);

    void removeEngineListener(GpuInfoListener listener);

    boolean post(Runnable runnable);

    void postAtFront(Runnable runnable);

    /**
     * Runs at once when called on the EGL thread, else posts.
     */
    void runOnEglThread(Runnable runnable);

    boolean isCurrentThread();

    Handler getHandler();

    StackTraceElement[] getThreadStackTrace();

    void setTraceTag(String tag);

    String getTraceTag();

    Long getTraceStartNanos();

    // The same under the names other callers use.

    default boolean isPrepared() {
        // isPrepared, isReady and isRenderThreadCreated all read isGlCreated(), so they never
        // disagree.
        return isGlCreated();
    }

    default boolean isReady() {
        return isGlCreated();
    }

    /**
     * Names the stage the engine thread is in, for its trace.
     */
    default void markStage(String stage) {
        // markStage, markStep and the notices below all write the one trace tag, so each
        // overwrites the last and getRunningName() returns the latest.
        setTraceTag(stage);
    }

    default EngineFrame getEglCore() {
        // getEglCore and getCurrentEngine both give getEglContext(); getSharedEglCore and
        // getDefaultEngine give the shared context.
        return getEglContext();
    }

    default EngineFrame getSharedEglCore() {
        return getSharedEglContext();
    }

    default boolean isOnGlThread() {
        // Both thread checks give isCurrentThread(), the same answer under either name.
        return isCurrentThread();
    }

    default boolean isInRenderThread() {
        return isCurrentThread();
    }

    default void addListener(GpuInfoListener listener) {
        addEngineListener(listener);
    }

    default void removeListener(GpuInfoListener listener) {
        removeEngineListener(listener);
    }

    default void runTask(Runnable runnable) {
        runOnEglThread(runnable);
    }

    default boolean postTask(Runnable runnable) {
        return post(runnable);
    }

    /** The task running on the engine thread now, as its trace names it. */
    default String getRunningName() {
        return getTraceTag();
    }

    default Long getRunningStartTime() {
        return getTraceStartNanos();
    }

    default StackTraceElement[] getStackTrace() {
        return getThreadStackTrace();
    }

    // What the camera consumer and its dispatcher call.

    /**
     * Names the render step the engine thread is in, for its trace.
     */
    default void markStep(String step) {
        setTraceTag(step);
    }

    default boolean isRenderThreadCreated() {
        return isGlCreated();
    }

    /**
     * The EGL context the outputs prepare their GL resources on: the engine's own.
     */
    default EngineFrame getCurrentEngine() {
        return getEglContext();
    }

    /**
     * The context used when the engine has none of its own yet: the shared one.
     */
    default EngineFrame getDefaultEngine() {
        return getSharedEglContext();
    }

    /**
     * The last output receiver left: nothing draws on the engine's frames until one comes back, so
     * the trace says so.
     */
    default void onOutputReceiversEmpty() {
        // The tag stays until the next markStage or markStep overwrites it.
        setTraceTag("no_output_receiver");
    }

    /**
     * A consumer follows the engine's GL lifecycle as one of its listeners.
     */
    default void addConsumer(GpuInfoListener consumer) {
        // A consumer is an ordinary engine listener: addListener, addEngineListener and
        // addConsumer all reach addEngineListener.
        addEngineListener(consumer);
    }

    default void removeConsumer(GpuInfoListener consumer) {
        removeEngineListener(consumer);
    }

    // What the video encoder and the camera producer tell the engine.

    /**
     * A user of the engine (the encoder) is done with it. The thread and its context belong to the
     * preview engine set, which releases them together, so only the trace says so.
     */
    default void release() {
        // getTraceTag() returns "released" until the next markStage or markStep.
        setTraceTag("released");
    }

    /** The camera producer released its frame source on this engine. */
    default void onProducerReleased() {
        setTraceTag("producer_released");
    }
}
