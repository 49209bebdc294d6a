package com.renvozo.library.camera.component.recorder.timemapper;

import com.renvozo.library.camera.timestamp.CropRect;

/**
 * The recorder's speed curve: the cubic Bezier time stamper under the recorder's name.
 */
public class BezierTimeMapper extends CropRect {

    /**
     * The duration, in milliseconds, is passed straight to CropRect.
     */
    public BezierTimeMapper(long durationMilli) {
        super(durationMilli);
    }
}
