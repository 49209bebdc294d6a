/*
 * Groups eye segments with the orientation, normalize flag, size and run time of a pass, and
 * clones the segment array entry by entry.
 */
package com.renvozo.mtlab.MTAiInterface.MTEyeSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTEyeSegmentResult implements Cloneable {
    public MTEyeSegment[] eyeSegments;

    public int orientation;
    public boolean normalize;
    public MTAiEngineSize size;
    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48238);
        MTEyeSegmentResult clone = (MTEyeSegmentResult) super.clone();

        if (clone != null) {
            // super.clone has already copied these fields; size stays the same object as in the
            // source, so changing its width or height affects both results.
            clone.normalize = normalize;
            clone.orientation = orientation;
            clone.runTime = runTime;
            clone.size = size;

            // A null or empty array stays as copied by super.clone.
            if (eyeSegments != null && eyeSegments.length > 0) {
                clone.eyeSegments = new MTEyeSegment[eyeSegments.length];
                for (int i = 0; i < eyeSegments.length; ++i) {
                    clone.eyeSegments[i] = (MTEyeSegment) eyeSegments[i].clone();
                }
            }
        }

        ANRTrace.a(48238);
        return clone;
    }

}
