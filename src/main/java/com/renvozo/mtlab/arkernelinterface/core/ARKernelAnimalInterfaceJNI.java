/*
 * Holds per-animal detection results in a native object reached through the inherited handle. The
 * setters write a count and, by index, an ID, a bounding rectangle, 2D landmarks, a label and a
 * score, and the getters read the same fields back. Each public method forwards to one native call
 * with the handle, and no index or count is checked on the Java side. The constructor creates the
 * native object, reset clears it, and finalize destroys it, so the native object lives as long as
 * this Java object.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelAnimalInterfaceJNI extends ARKernelBaseDataInterfaceClass {

    /**
     * These are the label values for setAnimalLabel and getAnimalLabel. The IntDef is kept only in
     * source, so lint can flag other ints, but at run time any int passes through.
     */
    public static class AnimalLabel {
        @IntDef({
                (kAnimalLabelBackGround),
                (kAnimalLabelCatFace),
                (kAnimalLabelDogFace)
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}

        public static final int kAnimalLabelBackGround = 0;
        public static final int kAnimalLabelCatFace = 1;
        public static final int kAnimalLabelDogFace = 2;
    }

    private native void nativeSetAnimalCount(long nativeInstance, int animalCount);
    private native void nativeSetAnimalID(long nativeInstance, int index, int animalID);
    private native void nativeSetAnimalRect(long nativeInstance, int index, float x1, float y1, float x2, float y2);
    private native void nativeSetLandmark2D(long nativeInstance, int index, float landmarkArr[]);
    private native void nativeSetAnimalLabel(long nativeInstance, int index, int label);
    private native void nativeSetScore(long nativeInstance, int index, float score);
    private native void nativeReset(long nativeInstance);

    private native int nativeGetAnimalCount(long nativeInstance);
    private native int nativeGetAnimalID(long nativeInstance, int index);
    private native float[] nativeGetAnimalRect(long nativeInstance, int index);
    private native int nativeGetAnimalLabel(long nativeInstance, int index);
    private native float[] nativeGetLandmark2D(long nativeInstance, int index);
    private native float nativeGetScore(long nativeInstance, int index);

    private native long nativeCreateInstance();
    private native void nativeDestroyInstance(long nativeInstance);

    public ARKernelAnimalInterfaceJNI() {
        // A new native object is made only when the inherited handle is zero; an existing nonzero
        // handle is left in place.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block runs the base finalizer even when destroying the native object throws.
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    @Override
    public void reset() {
        nativeReset(nativeInstance);
    }

    public void setAnimalCount(int count) {
        nativeSetAnimalCount(nativeInstance, count);
    }

    public void setAnimalID(int index, int ID) {
        nativeSetAnimalID(nativeInstance, index, ID);
    }

    public void setAnimalRect(int index, float x1, float y1, float x2, float y2) {
        nativeSetAnimalRect(nativeInstance, index, x1, y1, x2, y2);
    }

    public void setLandmark2D(int index, float landmarkArr[]) {
        nativeSetLandmark2D(nativeInstance, index, landmarkArr);
    }

    public void setAnimalLabel(int index, int label) {
        nativeSetAnimalLabel(nativeInstance, index, label);
    }

    public void setScore(int index, float score) {
        nativeSetScore(nativeInstance, index, score);
    }

    public int getAnimalCount() {
        return nativeGetAnimalCount(nativeInstance);
    }

    public int getAnimalID(int index) {
        return nativeGetAnimalID(nativeInstance, index);
    }

    public RectF getAnimalRect(int index) {
        float[] rectArr = nativeGetAnimalRect(nativeInstance, index);
        // A RectF is built only from an array of exactly four values, read as left, top, right,
        // bottom. For example, {10, 20, 110, 220} gives a rectangle 100 wide and 200 tall. Any
        // other length yields null, so callers must check.
        if (rectArr.length == 4) {
            return new RectF(rectArr[0], rectArr[1], rectArr[2], rectArr[3]);
        }
        else {
            return null;
        }
    }

    public float[] getLandmark2D(int index) {
        return nativeGetLandmark2D(nativeInstance, index);
    }

    public int getAnimalLabel(int index) {
        return nativeGetAnimalLabel(nativeInstance, index);
    }

    public float getScore(int index) {
        return nativeGetScore(nativeInstance, index);
    }
}
