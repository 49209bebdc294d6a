/*
 * Pairs a to-kid feature with the run time of the call that produced it. Clone hands the copy a
 * feature from MTToKidFeature.clone, so a non-empty byte buffer is a fresh array in the copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTToKidModule;

import com.res.ANRTrace;

/**
 * Engine的检测结果，包含结果与结果的说明
 */
public class MTToKidResult implements Cloneable {
    /**
     * 变成小孩的结果
     */
    public MTToKidFeature toKidFeature;

    /**
     * 检测运行的时间
     */
    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48400);
        MTToKidResult result = null;
        result = (MTToKidResult) super.clone();

        if (result != null) {
            // A null feature stays null in the copy, since super.clone already copied the field.
            if(toKidFeature != null){
                result.toKidFeature = (MTToKidFeature) toKidFeature.clone();
            }
        }
        ANRTrace.a(48400);
        return result;
    }
}
