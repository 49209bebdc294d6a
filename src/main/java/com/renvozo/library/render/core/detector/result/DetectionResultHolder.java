package com.renvozo.library.render.core.detector.result;

import java.util.Map;

/**
 * What the detectors found on one frame, each result under the data key of the node that reads it.
 */
public class DetectionResultHolder {
    public final Map<String, Object> data;

    public DetectionResultHolder(Map<String, Object> data) {
        // The given map itself is kept, so later changes to it show through here.
        this.data = data;
    }
}
