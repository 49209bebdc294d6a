package com.renvozo.library.imagereader;

import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

/**
 * Runs the camera nodes' detections on a frame (ParallelDetector).
 */
public interface FrameProcessor {

    /**
     * The union of the features (NodeFlags) that the nodes need from a frame.
     */
    int getFeatures();

    FrameInfo detect(FrameState frameState);

    /**
     * getFlags and process only forward to getFeatures and detect, so implementations give those
     * two.
     */
    default int getFlags() {
        return getFeatures();
    }

    default FrameInfo process(FrameState frameState) {
        return detect(frameState);
    }
}
