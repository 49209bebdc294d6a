package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

/**
 * The engine queue's listener on each of its engines: the engine's lifecycle calls reach it
 * through the defaults below, under the names the queue gives them.
 */
public interface EglEngineListener extends EngineLifecycleListener {

    /**
     * Redeclared abstract, so every implementation must take the release itself; it no longer
     * passes to onGpuInfoRelease.
     */
    void onRelease();

    void onFrame(EngineFrame frame);

    void onReset();

    void onAttachHandler(Handler handler);

    void onPreStart();

    void onPostStart();

    void onDestroyEgl();

    /** A prepare came to an engine that already has its EGL context. */
    void onPrepare();

    void onStopEgl();

    @Override
    default void onHandlerReady(Handler handler) {
        onAttachHandler(handler);
    }

    @Override
    default void onGpuInfoPrepare() {
        onPreStart();
    }

    @Override
    default void onGpuInfoFrame(EngineFrame engineFrame) {
        onFrame(engineFrame);
    }

    @Override
    default void onPrepareIgnored() {
        onPrepare();
    }

    @Override
    default void onReleaseIgnored() {
        onDestroyEgl();
    }

    @Override
    default void onReleaseCompleted() {
        onStopEgl();
    }

    @Override
    default void onThreadReleased() {
        onReset();
    }
}
