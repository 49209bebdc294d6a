package com.renvozo.library.egl.queue;

import com.renvozo.library.render.egl.EngineFrame;

/**
 * Told by an engine when its GL thread prepares, when its EGL context is ready and when it is
 * released. A listener overrides the calls it needs, under either name below.
 */
public interface GpuInfoListener {

    /**
     * onGpuInfoPrepare calls this, so an override here must not call onGpuInfoPrepare back.
     */
    default void onPrepare() {
    }

    default void onEglContextReady(EngineFrame engineFrame) {
        // Routes one way only; a listener overriding onEglContextReady no longer reaches
        // onGpuInfoFrame.
        onGpuInfoFrame(engineFrame);
    }

    default void onRelease() {
        onGpuInfoRelease();
    }

    /**
     * The engine is about to make its EGL context (the engine calls this name; a listener that
     * takes it under onPrepare gets it there).
     */
    default void onGpuInfoPrepare() {
        onPrepare();
    }

    default void onGpuInfoFrame(EngineFrame engineFrame) {
    }

    default void onGpuInfoRelease() {
    }

    /**
     * The engine stopped: its GL is about to go.
     */
    default void onEngineStop() {
    }
}
