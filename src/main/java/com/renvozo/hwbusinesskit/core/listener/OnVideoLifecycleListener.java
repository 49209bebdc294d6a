package com.renvozo.hwbusinesskit.core.listener;

/**
 * The playing states of a video ad, reported by the platform managers.
 */
public interface OnVideoLifecycleListener {
    /**
     * Every state must be implemented. A listener that ignores a state leaves that body empty.
     */
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();
}
