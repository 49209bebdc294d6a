/*
 * Paces a render loop to a frame rate. Each waitForNextFrame call blocks until one frame interval
 * has passed since the previous frame and carries any overshoot into the next interval. After
 * reset, the next call starts timing afresh.
 */
package com.renvozo.mtmvcore.application;

import com.renvozo.flymedia.glx.utils.TimeUtils;

/**
 * 用于让渲染符合指定的 FrameRate
 */
public class FrameTimer {

    private boolean firstFrame = true;
    private float frameIntervalNanos;
    private long lastTime = 0;
    private long currentTime = 0;
    private long accumulatedTime = 0;

    public FrameTimer(float frameRate) {
        setFrameRate(frameRate);
    }

    public void waitForNextFrame() {
        if (firstFrame) {
            lastTime = TimeUtils.nanoTime();
            firstFrame = false;
        } else {
            currentTime = TimeUtils.nanoTime();
            accumulatedTime += currentTime - lastTime;

            // loop needed to clamp framerate
            while (accumulatedTime < frameIntervalNanos) {
                lastTime = currentTime;
                long sleepTime = (long) (frameIntervalNanos - accumulatedTime);
                // Sleeps one millisecond less than the whole milliseconds remaining, then
                // re-measures, so the loop ends by polling; at 30 fps with 20 ms elapsed, 13.3 ms
                // remain and it sleeps 12 ms.
                if (sleepTime / 1000000L > 1) {
                    try {
                        Thread.sleep(sleepTime / 1000000L - 1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                currentTime = TimeUtils.nanoTime();
                accumulatedTime += currentTime - lastTime;
                lastTime = currentTime;
            }

            lastTime = currentTime;
            accumulatedTime -= frameIntervalNanos;
        }
    }

    public void reset() {
        accumulatedTime = 0;
        firstFrame = true;
    }

    public void setFrameRate(float frameRate) {
        frameIntervalNanos = 1000000000.0f / frameRate;
    }
}
