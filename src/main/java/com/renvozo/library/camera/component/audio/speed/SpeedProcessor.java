/*
 * Holds the settings for changing the speed of recorded audio buffers, for the processor
 * SpeedProcessorFactory creates. setSpeed, setPitch, setMode and setBaseTime each store their
 * value in a field, and it stays there until the next call to that setter.
 */
package com.renvozo.library.camera.component.audio.speed;

public class SpeedProcessor {
    private float speed;
    private float pitch;
    private int mode;
    private long baseTime;

    public byte[] process(byte[] bytes, int value) {
        return null;
    }

    public void init(int value, int value2, int value3) {
    }

    public void setSpeed(float amount) {
        this.speed = amount;
    }

    public void setPitch(float amount) {
        this.pitch = amount;
    }

    public void prepare() {
    }

    public void setMode(int value) {
        this.mode = value;
    }

    public void setSkipTimes(float[] floats, int value) {
    }

    /**
     * The base time is kept exactly as passed, with no unit conversion.
     */
    public void setBaseTime(long time) {
        this.baseTime = time;
    }

    public void setTimeStamper(float amount, float amount2, float amount3, float amount4, float amount5) {
    }

    public byte[] flush() {
        return null;
    }

    public void release() {
    }
}
