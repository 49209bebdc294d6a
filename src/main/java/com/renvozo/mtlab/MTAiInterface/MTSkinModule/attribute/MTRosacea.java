/*
 * Records, for five face regions, whether rosacea was flagged there and a RectF for each region.
 * clone returns a copy whose non-null rectangles are new RectF objects, so editing one copy's
 * rectangles leaves the other unchanged.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * 玫瑰痤疮
 */
public class MTRosacea implements Cloneable{

    /**
     * Each flag pairs by region with a RectF field below, but nothing here ties them: a flag and
     * its rectangle are set independently.
     */
    public boolean nose = false;
    public boolean leftCheek = false;
    public boolean rightCheek = false;
    public boolean forehead = false;
    public boolean chin = false;

    public RectF noseRect;
    public RectF leftcheekRect;
    public RectF rightcheekRect;
    public RectF foreheadRect;
    public RectF chinRect;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48190);
        MTRosacea result = (MTRosacea) super.clone();
        if(result != null) {
            // Each null rectangle stays null in the copy; each non-null one is copied through the
            // RectF copy constructor.
            if (noseRect != null) {
                result.noseRect = new RectF(noseRect);
            }
            if (leftcheekRect != null) {
                result.leftcheekRect = new RectF(leftcheekRect);
            }
            if (rightcheekRect != null) {
                result.rightcheekRect = new RectF(rightcheekRect);
            }
            if (foreheadRect != null) {
                result.foreheadRect = new RectF(foreheadRect);
            }
            if (chinRect != null) {
                result.chinRect = new RectF(chinRect);
            }
        }
        ANRTrace.end(48190);
        return result;
    }
}
