/*
 * Stores body-pose results in a native object reached through the inherited handle. setBodyCount
 * sets how many bodies there are, setBodyData and setContourData fill one body by index with point
 * arrays and an integer, and the getters return point and score arrays per index. Every public
 * method forwards to one native call, and nothing is checked or cached in Java. The constructor
 * creates the native object, reset clears it, and finalize destroys it.
 */
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelBodyInterfaceJNI extends ARKernelBaseDataInterfaceClass {

    public ARKernelBodyInterfaceJNI() {
        // A native object is created only while the inherited handle is still zero.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // The base finalizer runs in finally even if native destruction fails.
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    @Override
    public void reset() {
        nativeReset(nativeInstance);
    }

    public void setBodyCount(int count) {
        nativeSetBodyCount(nativeInstance, count);
    }

    public void setBodyData(int index, float[] bodyPoint, float[] contourPoint, int inflateIndex) {
        // The three values reach native as bodyPoint, extendedPoints and inflateIndex, in that
        // order.
        nativeSetBodyData(nativeInstance, index, bodyPoint, contourPoint, inflateIndex);
    }

    public void setContourData(int index, float[] contourPoint, float[] contourPoint17, int inflateIndex) {
        nativeSetContourData(nativeInstance, index, contourPoint, contourPoint17, inflateIndex);
    }

    public int getBodyCount() {
        return nativeGetBodyCount(nativeInstance);
    }

    public float[] getBodyPoints(int index) {
        // Points and scores for one index come from separate native calls, and the contour getters
        // follow the same split.
        return nativeGetBodyPoints(nativeInstance, index);
    }

    public float[] getBodyScores(int index) {
        return nativeGetBodyScores(nativeInstance, index);
    }

    public float[] getContourPoints(int index) {
        return nativeGetContourPoints(nativeInstance, index);
    }

    public float[] getContourScores(int index) {
        return nativeGetContourScores(nativeInstance, index);
    }

    private native void nativeSetBodyCount(long nativeInstance, int bodyCount);

    private native void nativeSetBodyData(long nativeInstance, int index, float[] bodyPoint, float[] extendedPoints, int inflateIndex);

    private native void nativeSetContourData(long nativeInstance, int index, float[] bodyContourPoint, float[] contourPoint, int inflation);

    private native void nativeReset(long nativeInstance);

    private native int nativeGetBodyCount(long nativeInstance);

    private native float[] nativeGetBodyPoints(long nativeInstance, int index);

    private native float[] nativeGetBodyScores(long nativeInstance, int index);

    private native float[] nativeGetContourPoints(long nativeInstance, int index);

    private native float[] nativeGetContourScores(long nativeInstance, int index);

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nativeInstance);
}
