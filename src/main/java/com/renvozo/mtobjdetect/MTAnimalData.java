/*
 * Wraps a native animal-detection object that the constructor creates and that is reached through
 * a long handle. Each public method passes that handle to a matching native method and brackets
 * the call with ANRTrace entry and exit markers, using one number per method. The getAll methods
 * and getAnimalCount take only the handle, while the indexed getters also pass a faceIndex.
 * release() frees the native object and zeroes the handle, and finalize() calls release() as well.
 * Only release() checks the handle, so any other call made after release passes 0 to the native
 * side.
 */
package com.renvozo.mtobjdetect;

import com.res.ANRTrace;

public class MTAnimalData {

    private static final String TAG = "MTAnimalData";

    /**
     * Integer mode values that nothing in this class reads; mirrorAnimalFeature accepts any int.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    /**
     * Set once by the constructor and cleared to 0 by release(), so the handle is freed at most
     * once, including from finalize().
     */
    public long nativeHandle;

    /**
     * Creates the native object as soon as the Java object is built; if nativeCreate returns 0,
     * release() later skips the native free.
     */
    public MTAnimalData() {
        nativeHandle = nativeCreate();
    }

    /**
     * Passes the mode to the native side unchanged, with no check that it is one of the MODE_
     * constants.
     */
    public void mirrorAnimalFeature(int mode) {
        ANRTrace.e(59830);
        nativeAnimalFeatureMirror(nativeHandle, mode);
        ANRTrace.a(59830);
    }


    public float[] getAllAnimalRects() {
        ANRTrace.e(59827);
        final float[] animalRects = nativeGetAllAnimalRects(nativeHandle);
        ANRTrace.a(59827);
        return animalRects;
    }


    public int[] getAllAnimalLabels() {
        ANRTrace.e(59825);
        final int[] animalLabels = nativeGetAllAnimalLabel(nativeHandle);
        ANRTrace.a(59825);
        return animalLabels;
    }

    public float[] getAllAnimalLandmarks() {
        ANRTrace.e(59829);
        final float[] animalLandmarks = nativeGetAllAnimalLandmark(nativeHandle);
        ANRTrace.a(59829);
        return animalLandmarks;
    }

    public float[] getAllScores() {
        ANRTrace.e(59823);
        final float[] allScore = nativeGetAllScore(nativeHandle);
        ANRTrace.a(59823);
        return allScore;
    }

    public int getAnimalCount() {
        ANRTrace.e(59820);
        final int animalCount = nativeGetAnimalCount(nativeHandle);
        ANRTrace.a(59820);
        return animalCount;
    }

    @Override
    protected void finalize() throws Throwable {
        // release() runs inside try so that super.finalize() and the closing trace marker still
        // run if the native release throws.
        ANRTrace.e(59833);
        try {
            // Finalization also calls release(); a handle already freed by an explicit release()
            // is not passed to the native side again.
            release();
        } finally {
            super.finalize();
            ANRTrace.a(59833);
        }
    }


    /**
     * faceIndex is not checked against getAnimalCount() here; any range handling happens on the
     * native side.
     */
    public int getAnimalFaceId(int faceIndex) {
        ANRTrace.e(59821);
        final int animalID = nativeGetAnimalFaceID(nativeHandle, faceIndex);
        ANRTrace.a(59821);
        return animalID;
    }

    public float[] getAnimalRects(int faceIndex) {
        ANRTrace.e(59826);
        final float[] animalRects = nativeGetAnimalRects(nativeHandle, faceIndex);
        ANRTrace.a(59826);
        return animalRects;
    }

    public int getAnimalLabel(int faceIndex) {
        ANRTrace.e(59824);
        final int animalLabel = nativeGetAnimalLabel(nativeHandle, faceIndex);
        ANRTrace.a(59824);
        return animalLabel;
    }

    public float[] getAnimalLandmarks(int faceIndex) {
        ANRTrace.e(59828);
        final float[] floats = nativeGetAnimalLandmark(nativeHandle, faceIndex);
        ANRTrace.a(59828);
        return floats;
    }


    public float getScore(int faceIndex) {
        ANRTrace.e(59822);
        final float score = nativeGetScore(nativeHandle, faceIndex);
        ANRTrace.a(59822);
        return score;
    }


    public void release() {
        ANRTrace.e(59832);
        if (nativeHandle != 0) {
            nativeRelease(nativeHandle);
            nativeHandle = 0;
        }
        ANRTrace.a(59832);
    }

    /**
     * Passes the source width and height, a centre point (originCx, originCy) and an integer angle
     * unchanged to the native object.
     */
    public void setNormalizeParams(int originWidth, int originHeight, float originCx, float originCy, int normalizeAngle) {
        ANRTrace.e(59831);
        nativeSetNormalizeParams(nativeHandle, originWidth, originHeight, originCx, originCy, normalizeAngle);
        ANRTrace.a(59831);
    }

    /**
     * These native methods take the handle explicitly as their context argument.
     */
    private native long nativeCreate();

    private native void nativeAnimalFeatureMirror(long context, int mode);

    private native float[] nativeGetAllAnimalRects(long context);

    private native int[] nativeGetAllAnimalLabel(long context);

    private native float[] nativeGetAllScore(long context);

    private native int nativeGetAnimalCount(long context);

    private native int nativeGetAnimalFaceID(long context, int faceIndex);

    private native float[] nativeGetAnimalRects(long context, int faceIndex);

    private native int nativeGetAnimalLabel(long context, int faceIndex);

    private native float[] nativeGetAllAnimalLandmark(long context);

    private native float[] nativeGetAnimalLandmark(long context, int faceIndex);

    private native float nativeGetScore(long context, int faceIndex);

    private native void nativeRelease(long context);

    private native void nativeSetNormalizeParams(long context, int originWidth, int originHeight, float originCx, float originCy, int normalizeAngle);

}
