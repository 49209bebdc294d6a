package com.renvozo.library.egl.queue;

import com.renvozo.library.render.egl.EngineFrame;

public interface GpuInfoListener {

    void onGpuInfoPrepare();

    void onGpuInfoFrame(EngineFrame engineFrame);

    void onGpuInfoRelease();

    public static void onPrepare() {
    }

    public static void onEglContextReady(EngineFrame engineFrame) {
    }

    public static void onRelease() {
    }


    void onEglContextReady(Object value);

}
