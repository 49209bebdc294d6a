/*
 * Holds one hair classification entry: per-label scores, chosen label indices and colour means.
 * clone takes Object's field copy and then gives the clone its own copy of each non-empty array,
 * so edits to the copy's arrays do not reach the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTHairModule;

import com.res.ANRTrace;

public class MTHair implements Cloneable {

    /**
     * 每一类标签评分结果
     */
    public float[] typeConfidence;

    /**
     * 标签分类情况
     */
    public int[] typeIndex;

    /**
     * 对应相应发型颜色均值
     */
    public float[] colorMeans;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48594);
        MTHair stRet = null;
        stRet = (MTHair) super.clone();
        if (stRet == null) {
            ANRTrace.a(48594);
            return stRet;
        }
        // Null and zero-length arrays keep the field copy from super.clone, so the clone holds
        // null or the same empty array instance.
        if (null != typeIndex && typeIndex.length > 0) {
            stRet.typeIndex = new int[typeIndex.length];
            System.arraycopy(typeIndex, 0, stRet.typeIndex, 0, typeIndex.length);
        }

        if (null != typeConfidence && typeConfidence.length > 0) {
            stRet.typeConfidence = new float[typeConfidence.length];
            System.arraycopy(typeConfidence, 0, stRet.typeConfidence, 0, typeConfidence.length);
        }

        if (null != colorMeans && colorMeans.length > 0) {
            stRet.colorMeans = new float[colorMeans.length];
            System.arraycopy(colorMeans, 0, stRet.colorMeans, 0, colorMeans.length);
        }
        ANRTrace.a(48594);
        return stRet;
    }
}
