/*
 * Carries one makeup detection pass: run time, per-region makeup flags with confidences, a mouth
 * colour code with its values, and orientation. clone gives the copy its own copies of the
 * non-empty arrays, so changing the copy leaves the source untouched.
 */
package com.renvozo.mtlab.MTAiInterface.MTMakeupModule;

import com.res.ANRTrace;

public class MTMakeupResult implements Cloneable {

    public float runTime;

    public boolean[] isMakeup;     //是否是妆容
    public float[] confidence;     //置信度

    public int mouthColor;
    public float[] mouthColorValue;


    public int orientation;


    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48434);
        // super.clone already copies runTime, mouthColor and orientation; the arrays still point
        // at the source's arrays until they are replaced below.
        MTMakeupResult cloneResult = (MTMakeupResult) super.clone();
        if (cloneResult != null) {
            cloneResult.orientation = orientation;
        }
        // A null or zero-length array is not copied and stays shared with the source.
        if (isMakeup != null && isMakeup.length > 0) {
            boolean[] isMakeUpNew = new boolean[isMakeup.length];
            System.arraycopy(isMakeup, 0, isMakeUpNew, 0, isMakeup.length);
            cloneResult.isMakeup = isMakeUpNew;
        }
        if (confidence != null && confidence.length > 0) {
            float[] scoreNew = new float[confidence.length];
            System.arraycopy(confidence, 0, scoreNew, 0, confidence.length);
            cloneResult.confidence = scoreNew;
        }

        if (mouthColorValue != null && mouthColorValue.length > 0) {
            float[] mouthColorValueNew = new float[mouthColorValue.length];
            System.arraycopy(mouthColorValue, 0, mouthColorValueNew, 0, mouthColorValue.length);
            cloneResult.mouthColorValue = mouthColorValueNew;
        }
        ANRTrace.a(48434);
        return cloneResult;
    }
}
