package com.renvozo.library.camera.timestamp;

/**
 * Maps the recorder's frame times: which frames stay in the recording and at what time.
 */
public abstract class TimeStamper {

    /** Whether the frame at this time (ns) stays in the recording. */
    public boolean shouldKeep(long time) {
        return accept(time);
    }

    /** The frame's time (ns) in the recording. */
    public long map(long time) {
        return adjust(time);
    }

    /** Every frame is kept unless the stamper drops some. */
    public boolean accept(long timestamp) {
        return true;
    }

    /**
     * Gives what map returns; the result is in nanoseconds, like the input.
     */
    public abstract long adjust(long timestamp);
}
