/*
 * Holds a batch of per-face results together with the image size, normalize flag, orientation and
 * run time. clone gives the copy its own size object and its own array of per-face clones. Each
 * per-face clone still shares its nested holders with the original. A null or empty faceAnalysisXs
 * is left shared.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceAnalysisXModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTFaceAnalysisXResult implements Cloneable{

    public MTAiEngineSize size;
    public boolean normalize;
    public int orientation;
    public float runTime;

    public MTFaceAnalysisX[] faceAnalysisXs;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48362);
        MTFaceAnalysisXResult faceAnalysisXResult = (MTFaceAnalysisXResult) super.clone();
        if (null != faceAnalysisXResult) {
            if (null != this.size) {
                // A new size is built from width and height, so resizing the copy leaves the
                // original unchanged.
                faceAnalysisXResult.size = new MTAiEngineSize(this.size.width, this.size.height);
            }
            if (this.faceAnalysisXs != null && this.faceAnalysisXs.length > 0) {
                int length = this.faceAnalysisXs.length;
                MTFaceAnalysisX[] faceAnalysisX = new MTFaceAnalysisX[length];
                // Each element must be non-null, because clone is called on it directly. Each
                // element is cloned through MTFaceAnalysisX.clone, so its two float arrays become
                // independent copies.
                for (int i = 0; i < this.faceAnalysisXs.length; i++) {
                    faceAnalysisX[i] = (MTFaceAnalysisX) this.faceAnalysisXs[i].clone();
                }
                faceAnalysisXResult.faceAnalysisXs = faceAnalysisX;
            }
        }

        ANRTrace.a(48362);
        return faceAnalysisXResult;
    }
}
