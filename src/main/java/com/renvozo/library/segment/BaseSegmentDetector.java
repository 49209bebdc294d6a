/*
 * Defines what every segment detector does: detect runs segmentation on one frame of the session
 * state and leaves the mask in the given framebuffer, and release frees the detector's engine. The
 * CPU and GPU classes are the two implementations shown.
 */
package com.renvozo.library.segment;

import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * A segment detector: runs the model on a frame and leaves the mask in the given framebuffer.
 */
public abstract class BaseSegmentDetector {

    /**
     * @param reset        the optical flow starts over (first frame, preview size changed)
     * @param cameraChanged the camera was switched, so the previous frame's data is dropped
     * @param frameWindow  the optical flow's frame window
     * @param flowThreshold the optical flow's threshold
     * @param threshold    the lowest probability that counts as segment
     */
    public abstract void detect(SessionState sessionState, Framebuffer framebuffer, boolean reset, boolean cameraChanged, int frameWindow, float flowThreshold, float threshold);

    public abstract void release();
}
