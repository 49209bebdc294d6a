package com.renvozo.library.media.trace;

import android.os.SystemClock;

/** Caps the frames drawn per second: a frame is skipped when it comes sooner than 1/maxFps after the last one drawn. */
public class FrameLimiter {
    /**
     * Read and written without locking, so a setMaxFps call from another thread may not be seen at
     * once.
     */
    private int maxFps;
    private long lastFrameTime = -1;

    /** maxFps of 0 or less draws every frame. */
    public FrameLimiter(int maxFps) {
        this.maxFps = maxFps;
    }

    public boolean shouldSkip() {
        // Copied once so the zero check and the division use the same value.
        int fps = maxFps;
        if (fps <= 0 || lastFrameTime < 0) {
            return false;
        }
        // Example: maxFps 30 gives 1000 / 30 = 33 ms, so a frame 20 ms after the last drawn one is
        // skipped. Above 1000 fps the gap is 0 and nothing is skipped.
        return SystemClock.elapsedRealtime() - lastFrameTime < 1000L / fps;
    }

    public void recordFrame() {
        lastFrameTime = SystemClock.elapsedRealtime();
    }

    public void setMaxFps(int value) {
        this.maxFps = value;
    }
}
