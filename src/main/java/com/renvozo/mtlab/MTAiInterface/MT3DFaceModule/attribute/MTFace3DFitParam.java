/*
 * Holds three float arrays of face-fit parameters and clones them deeply. Each non-null, non-empty
 * array gets a fresh copy of the same length, so editing the clone's arrays leaves the original
 * untouched.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute;

import com.res.ANRTrace;

public class MTFace3DFitParam implements Cloneable {
    public float[] vecExpress25;
    public float[] vecIdentity35;
    public float[] vecExressMat25To47;

    public MTFace3DFitParam() {
    }

    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48742);

        MTFace3DFitParam result = null;
        result = (MTFace3DFitParam) super.clone();
        if (null != result) {
            // pTmp is reused, but each branch assigns a newly allocated array, so no two fields
            // end up sharing one. A null or empty array is not copied, and the clone keeps the
            // reference from super.clone.
            float[] pTmp = null;
            if (null != this.vecExpress25 && this.vecExpress25.length > 0) {
                pTmp = new float[this.vecExpress25.length];
                System.arraycopy(this.vecExpress25, 0, pTmp, 0, this.vecExpress25.length);
                result.vecExpress25 = pTmp;
            }
            if (null != this.vecIdentity35 && this.vecIdentity35.length > 0) {
                pTmp = new float[this.vecIdentity35.length];
                System.arraycopy(this.vecIdentity35, 0, pTmp, 0, this.vecIdentity35.length);
                result.vecIdentity35 = pTmp;
            }
            if (null != this.vecExressMat25To47 && this.vecExressMat25To47.length > 0) {
                pTmp = new float[this.vecExressMat25To47.length];
                System.arraycopy(this.vecExressMat25To47, 0, pTmp, 0, this.vecExressMat25To47.length);
                result.vecExressMat25To47 = pTmp;
            }
        }
        ANRTrace.a(48742);
        return result;
    }
}
