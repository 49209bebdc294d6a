/*
 * Holds landmark data as a count, 2D image points and two int index arrays. Its clone deep-copies
 * every non-null, non-empty array, while super.clone copies nLandmark as a plain value.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute;

import com.res.ANRTrace;

public class MTFace3DLandmarkInfo implements Cloneable {
    public int nLandmark;
    public float[] vecImagePoint2D;
    public int[] vec3DIndex;
    public int[] vec2DIndex;

    public MTFace3DLandmarkInfo() {
    }

    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48761);

        MTFace3DLandmarkInfo result = null;
        result = (MTFace3DLandmarkInfo) super.clone();
        if (null != result) {
            // Each array is copied into a new array of equal length with System.arraycopy. Null or
            // empty arrays stay as the references super.clone shares with the original. indexTemp
            // is reset between branches, but each branch reallocates it before use.
            int[] indexTemp = null;
            if (null != this.vec3DIndex && this.vec3DIndex.length > 0) {
                indexTemp = new int[this.vec3DIndex.length];
                System.arraycopy(this.vec3DIndex, 0, indexTemp, 0, this.vec3DIndex.length);
                result.vec3DIndex = indexTemp;
            }

            indexTemp = null;
            if (null != this.vec2DIndex && this.vec2DIndex.length > 0) {
                indexTemp = new int[this.vec2DIndex.length];
                System.arraycopy(this.vec2DIndex, 0, indexTemp, 0, this.vec2DIndex.length);
                result.vec2DIndex = indexTemp;
            }

            float[] tmp = null;
            if (null != this.vecImagePoint2D && this.vecImagePoint2D.length > 0) {
                tmp = new float[this.vecImagePoint2D.length];
                System.arraycopy(this.vecImagePoint2D, 0, tmp, 0, this.vecImagePoint2D.length);
                result.vecImagePoint2D = tmp;
            }
        }
        ANRTrace.a(48761);
        return result;
    }
}
