/*
 * Rejects timestamps inside any skip range and shifts later ones back by the skipped length.
 * accept must run for each timestamp before adjust, since it advances through the ranges and
 * accumulates totalSkipped. Ranges must be sorted ascending and timestamps must arrive in
 * increasing order, because rangeIndex only moves forward.
 */
package com.renvozo.library.camera.timestamp;

import com.renvozo.library.camera.audio.BaseVideoRecorder;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.ArrayList;

public class WatermarkRect extends TimeStamper {

    /** Tag for {@link WatermarkRect} */
    private static final String TAG = "SkipTimeStamper";

    /**
     * Index of the first range not yet passed; it never decreases.
     */
    private int rangeIndex = 0;

    private BaseVideoRecorder.SkipTimeValue currentRange;
    private ArrayList<BaseVideoRecorder.SkipTimeValue> skipRanges;
    private long totalSkipped;

    public WatermarkRect(ArrayList<BaseVideoRecorder.SkipTimeValue> skipRanges) {
        this.skipRanges = skipRanges;
    }

    @Override
    public boolean accept(long timestamp) {
        ANRTrace.e(43812);
        // Divided by 1e6 to match the units of the range bounds; totalSkipped stays in the
        // timestamp's own units.
        float currentStamp = (float) timestamp / 1e6f;
        for (; rangeIndex < skipRanges.size(); ) {
            currentRange = skipRanges.get(rangeIndex);
            // Both bounds are inclusive, so a timestamp exactly at a range's start or end is
            // rejected.
            if (currentStamp >= currentRange.getStartTime() && currentStamp <= currentRange.getEndTime()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "skip current time:" + currentStamp);
                }
                ANRTrace.a(43812);
                return false;
            } else if (currentStamp > currentRange.getEndTime()) {
                rangeIndex++;
                totalSkipped += (currentRange.getEndTime() - currentRange.getStartTime()) * 1e6f;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Total Skip Time:" + totalSkipped);
                }
            } else if (currentStamp < currentRange.getStartTime()) {
                break;
            }
        }
        ANRTrace.a(43812);
        return true;
    }

    @Override
    public long adjust(long timestamp) {
        ANRTrace.e(43813);
        long result = timestamp - totalSkipped;
        ANRTrace.a(43813);
        return result;
    }

}
