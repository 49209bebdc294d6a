package com.renvozo.library.egl.queue;

import com.renvozo.library.render.egl.EngineFrame;

/**
 * Told by an engine when its GL thread prepares, when its EGL context is ready and when it is
 * released. A listener overrides the calls it needs, under either name below.
 */
public interface GpuInfoListener {

    default void onPrepare() {
        onGpuInfoPrepare();
    }

    default void onEglContextReady(EngineFrame engineFrame) {
        onGpuInfoFrame(engineFrame);
    }

    default void onRelease() {
        onGpuInfoRelease();
    }

    default void onGpuInfoPrepare() {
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
