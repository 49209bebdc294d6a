package com.renvozo.library.media.trace;

public class FrameLimiter {
    private int maxFps;

    public boolean shouldSkip() {
        return false;
    }

    public void recordFrame() {
    }

    public void setMaxFps(int value) {
        this.maxFps = value;
    }
}
