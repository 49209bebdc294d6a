/*
 * Carries per-shoulder detection results in a native object held by nativeInstance: the count,
 * ids, rectangles, thresholds, scores and 2D landmarks. The count calls take no index, while every
 * per-shoulder setter and getter takes an index that selects one entry. The Java side neither
 * bounds-checks that index nor compares it with the count. Each public method forwards its
 * arguments unchanged to one private native method between ANRTrace.e and ANRTrace.a calls that
 * share one number. finalize destroys the native object.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import com.res.ANRTrace;

public class ARKernelShoulderInterfaceJNI extends ARKernelBaseDataInterfaceClass {

    public ARKernelShoulderInterfaceJNI() {
        // A native object is created only while the handle is still 0, so an existing nonzero
        // handle is reused rather than replaced.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nativeObj);

    private native void nativeReset(long nativeObj);

    private native void nativeSetShoulderCount(long nativeObj, int shoulder_count);

    private native int nativeGetShoulderCount(long nativeObj);

    /**
     * The id comes first and the index second, the same order setShoulderID uses.
     */
    private native void nativeSetShoulderID(long nativeObj, int shoulder_id, int shoulder_id_index);

    private native int nativeGetShoulderID(long nativeObj, int index);

    private native void nativeSetShoulderRect(long nativeObj, int index, float x, float y, float w, float h);

    private native float[] nativeGetShoulderRect(long nativeObj, int index);

    private native void nativeSetShoulderPointThreshold(long nativeObj, int index, float ratio);

    private native float nativeGetShoulderPointThreshold(long nativeObj, int index);

    private native void nativeSetShoulderRectScore(long nativeObj, int index, float score);

    private native float nativeGetShoulderRectScore(long nativeObj, int index);

    private native void nativeSetLandmark2D(long nativeObj, int index, float[] landmark_2d);

    private native float[] nativeGetLandmark2D(long nativeObj, int index);

    private native void nativeSetScores(long nativeObj, int index, float[] scores);

    private native float[] nativeGetScores(long nativeObj, int index);

    /**
     * Releases the native object. super.finalize and ANRTrace.a are in finally, so they run even
     * if destruction throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59051);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59051);
        }
    }

    @Override
    public void reset() {
        ANRTrace.e(59052);
        nativeReset(nativeInstance);
        ANRTrace.a(59052);
    }

    /**
     * The count is stored as given; it does not resize or clear any per-index entries on the Java
     * side.
     */
    public void setShoulderCount(int count) {
        ANRTrace.e(59053);
        nativeSetShoulderCount(nativeInstance, count);
        ANRTrace.a(59053);
    }

    public int getShoulderCount() {
        ANRTrace.e(59054);
        int ret = nativeGetShoulderCount(nativeInstance);
        ANRTrace.a(59054);
        return ret;
    }

    public void setShoulderID(int id, int index) {
        ANRTrace.e(59055);
        nativeSetShoulderID(nativeInstance, id, index);
        ANRTrace.a(59055);
    }

    public int getShoulderID(int index) {
        ANRTrace.e(59056);
        int ret = nativeGetShoulderID(nativeInstance, index);
        ANRTrace.a(59056);
        return ret;
    }

    /**
     * The four values are passed to native code in left, top, right, bottom order, the same order
     * getShoulderRect reads back into a RectF.
     */
    public void setShoulderRect(int index, float left, float top, float right, float bottom) {
        ANRTrace.e(59057);
        nativeSetShoulderRect(nativeInstance, index, left, top, right, bottom);
        ANRTrace.a(59057);
    }

    /**
     * @return RectF, or null if the native side does not return four values
     */
    public RectF getShoulderRect(int index) {
        ANRTrace.e(59058);
        // Only a four-element array becomes a RectF, with elements 0 to 3 taken as left, top,
        // right, bottom. For example, [10, 20, 110, 220] gives a rectangle 100 wide and 200 tall.
        // Any other length returns null, so callers must check for null.
        float[] res = nativeGetShoulderRect(nativeInstance, index);
        if (res.length == 4) {
            RectF ret = new RectF(res[0], res[1], res[2], res[3]);
            // ANRTrace.a is called on both return paths, so it pairs with the ANRTrace.e above
            // whichever branch runs.
            ANRTrace.a(59058);
            return ret;
        } else {
            ANRTrace.a(59058);
            return null;
        }
    }

    /**
     * Sets the threshold of a specific point.
     *
     * @param ratio 肩部区域threshold
     */
    public void setShoulderPointThreshold(int index, float ratio) {
        ANRTrace.e(59059);
        nativeSetShoulderPointThreshold(nativeInstance, index, ratio);
        ANRTrace.a(59059);
    }

    /**
     * Reads the threshold that setShoulderPointThreshold stored under the same index.
     */
    public float getShoulderPointThresholde(int index) {
        ANRTrace.e(59060);
        float ret = nativeGetShoulderPointThreshold(nativeInstance, index);
        ANRTrace.a(59060);
        return ret;
    }

    /**
     * Stores one confidence value per rectangle, separate from the per-index float array handled
     * by setScore.
     */
    public void setShoulderRectScore(int index, float confidence) {
        ANRTrace.e(59061);
        nativeSetShoulderRectScore(nativeInstance, index, confidence);
        ANRTrace.a(59061);
    }

    public float getShoulderRectScore(int index) {
        ANRTrace.e(59062);
        float ret = nativeGetShoulderRectScore(nativeInstance, index);
        ANRTrace.a(59062);
        return ret;
    }

    /**
     * Sets the 2D coordinates of a specific point.
     * <p>
     * float类型的array表示，其长度为(point_number*2)个float。
     * 按照x0, y0, x1, y1, ..., xn, yn 的顺序排列。
     * </p>
     *
     * @param landmark_2d array
     */
    public void setLandmark2D(int index, float[] landmark_2d) {
        // Point i sits at positions 2i and 2i+1. For three points the array holds six floats, and
        // point 2 is at indices 4 and 5. The array goes to native code with no length check here.
        ANRTrace.e(59063);
        nativeSetLandmark2D(nativeInstance, index, landmark_2d);
        ANRTrace.a(59063);
    }

    /**
     * @return array
     */
    public float[] getLandmark2D(int index) {
        ANRTrace.e(59064);
        float[] ret = nativeGetLandmark2D(nativeInstance, index);
        ANRTrace.a(59064);
        return ret;
    }

    /**
     * Takes a whole float array per index, unlike setShoulderRectScore, which stores a single
     * value.
     */
    public void setScore(int index, float[] score) {
        ANRTrace.e(59065);
        nativeSetScores(nativeInstance, index, score);
        ANRTrace.a(59065);
    }

    public float[] getScore(int index) {
        ANRTrace.e(59066);
        float[] ret = nativeGetScores(nativeInstance, index);
        ANRTrace.a(59066);
        return ret;
    }
}
