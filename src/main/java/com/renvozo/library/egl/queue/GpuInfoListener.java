package com.renvozo.library.egl.queue;

import com.renvozo.library.render.egl.EngineFrame;

public interface GpuInfoListener {

    default void onGpuInfoPrepare() {
    }

    default void onGpuInfoFrame(EngineFrame engineFrame) {
    }

    default void onGpuInfoRelease() {
    }

    default void onPrepare() {
    }

    default void onEglContextReady(EngineFrame engineFrame) {
    }

    default void onRelease() {
    }

    default void onEglContextReady(Object value) {
    }

}
