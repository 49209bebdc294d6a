/*
 * Pairs a run time with a face HD feature; clone copies the result and, when a feature is present,
 * clones that too, so the copy does not share it.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceHDModule;

import com.res.ANRTrace;

public class MTFaceHDResult implements Cloneable {
    public float runTime;
    public MTFaceHDFeature faceHDFeature;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48272);
        MTFaceHDResult result = (MTFaceHDResult) super.clone();
        if (result != null && faceHDFeature != null) {
            result.faceHDFeature = (MTFaceHDFeature) faceHDFeature.clone();
        }
        ANRTrace.end(48272);
        return result;
    }
}
