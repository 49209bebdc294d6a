package com.renvozo.library.camera.component.recorder.timemapper;

import com.renvozo.library.camera.audio.BaseVideoRecorder;
import com.renvozo.library.camera.timestamp.WatermarkRect;

import java.util.ArrayList;

/**
 * The recorder's skipped time ranges: the skip time stamper under the recorder's name.
 */
public class SkipTimeMapper extends WatermarkRect {

    /**
     * The skip ranges are handed to WatermarkRect as given; nothing here copies or sorts them.
     */
    public SkipTimeMapper(ArrayList<BaseVideoRecorder.SkipTimeValue> skipRanges) {
        super(skipRanges);
    }
}
