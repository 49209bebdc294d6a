/*
 * Holds the sclera, iris and pupil masks plus a bounding rectangle for each eye, and clone
 * replaces each mask with its own clone and each rectangle with a new RectF so the copy does not
 * share them with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTEyeSegmentModule;

import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

public class MTEyeSegment implements Cloneable {

    public MTAiEngineImage leftEyeScleraMask;
    public MTAiEngineImage leftEyeIrisMask;
    public MTAiEngineImage leftEyePupilMask;
    public RectF leftEyeRect;
    public MTAiEngineImage rightEyeScleraMask;
    public MTAiEngineImage rightEyeIrisMask;
    public MTAiEngineImage rightEyePupilMask;
    public RectF rightEyeRect;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48551);
        MTEyeSegment clone = (MTEyeSegment) super.clone();

        if (clone != null) {
            // Each eye is handled as a group keyed on its sclera mask: when that mask is set, the
            // iris mask, pupil mask and rectangle are used without checks, so all four must be set
            // together; when it is null, that eye's fields keep the references from super.clone.
            if (leftEyeScleraMask != null) {
                clone.leftEyeScleraMask = (MTAiEngineImage) leftEyeScleraMask.clone();
                clone.leftEyeIrisMask = (MTAiEngineImage) leftEyeIrisMask.clone();
                clone.leftEyePupilMask = (MTAiEngineImage) leftEyePupilMask.clone();
                clone.leftEyeRect = new RectF(leftEyeRect);
            }

            if (rightEyeScleraMask != null) {
                clone.rightEyeScleraMask = (MTAiEngineImage) rightEyeScleraMask.clone();
                clone.rightEyeIrisMask = (MTAiEngineImage) rightEyeIrisMask.clone();
                clone.rightEyePupilMask = (MTAiEngineImage) rightEyePupilMask.clone();
                clone.rightEyeRect = new RectF(rightEyeRect);
            }
        }
        ANRTrace.a(48551);
        return clone;
    }
}
