package com.renvozo.library.egl.queue;

public interface EngineCallback {

    void onEngineReady();

    public static void onEngineReady() {
    }
}
