package com.renvozo.library.camera.basecamera.v2.filter;

import java.util.Set;

/**
 * Picks the capture result that settles a triggered scan: results count only from the frame whose
 * request carried the trigger value on, and then only in one of the target states.
 */
public class FrameResultFilter {
    private final int triggerValue;
    private final Set<Integer> targetStates;
    /**
     * Holds -1 until a result carrying the trigger value is seen.
     */
    private long triggerFrame = -1;

    public FrameResultFilter(int triggerValue, Set<Integer> targetStates) {
        this.triggerValue = triggerValue;
        this.targetStates = targetStates;
    }

    public synchronized boolean accept(long frameNumber, Integer trigger, Integer state) {
        if (triggerFrame < 0) {
            // Until then every result is rejected, whatever its state.
            if (trigger == null || trigger != triggerValue) {
                return false;
            }
            triggerFrame = frameNumber;
        }
        // Once set, triggerFrame never moves, so one filter serves a single scan.
        return frameNumber >= triggerFrame && state != null && targetStates.contains(state);
    }
}
