/*
 * Holds three float arrays of posture data (vecMatToNDC, vecMatToImage and vecCameraParam) and
 * deep-copies them on clone, so the copy's arrays can be changed independently.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute;

import com.res.ANRTrace;

public class MTFace3DPosture implements Cloneable {
    public float[] vecMatToNDC;
    public float[] vecMatToImage;
    public float[] vecCameraParam;

    public MTFace3DPosture() {
    }

    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48390);

        MTFace3DPosture result = null;
        result = (MTFace3DPosture) super.clone();
        if (null != result) {
            // A single pTmp serves all three branches, but each branch allocates a new array sized
            // to its source, so the fields still get separate copies. Null or empty arrays keep
            // the reference copied by super.clone.
            float[] pTmp = null;
            if (null != this.vecMatToNDC && this.vecMatToNDC.length > 0) {
                pTmp = new float[this.vecMatToNDC.length];
                System.arraycopy(this.vecMatToNDC, 0, pTmp, 0, this.vecMatToNDC.length);
                result.vecMatToNDC = pTmp;
            }
            if (null != this.vecMatToImage && this.vecMatToImage.length > 0) {
                pTmp = new float[this.vecMatToImage.length];
                System.arraycopy(this.vecMatToImage, 0, pTmp, 0, this.vecMatToImage.length);
                result.vecMatToImage = pTmp;
            }
            if (null != this.vecCameraParam && this.vecCameraParam.length > 0) {
                pTmp = new float[this.vecCameraParam.length];
                System.arraycopy(this.vecCameraParam, 0, pTmp, 0, this.vecCameraParam.length);
                result.vecCameraParam = pTmp;
            }
        }
        ANRTrace.a(48390);
        return result;
    }
}
