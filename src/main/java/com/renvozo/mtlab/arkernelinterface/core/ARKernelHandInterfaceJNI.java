/*
 * Holds hand and nail detection data in a native object reached through the long handle
 * nativeInstance, so callers can fill in per-hand and per-nail values and read the hand values
 * back. The constructor creates the native object when the handle is still zero, and finalize
 * destroys it. In between, each public method forwards the handle and its arguments to a matching
 * private native method. Every public method other than the constructor is bracketed by
 * ANRTrace.begin and ANRTrace.end with the same number, so each method has its own trace span.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

/**
 * Inherits the nativeInstance handle from ARKernelBaseDataInterfaceClass; every native call here
 * passes that handle as its first argument.
 */
public class ARKernelHandInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * Releases the native object when the garbage collector finalizes this wrapper; the finally
     * block makes super.finalize and the closing trace run even if nativeDestroyInstance throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(59339);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(59339);
        }
    }

    public ARKernelHandInterfaceJNI() {
        // Creates the native object only when no handle is set yet, so a handle that is already
        // present is kept rather than replaced.
        if (nativeInstance == 0)
            nativeInstance = nativeCreateInstance();
    }

    /**
     * Clears the native data through nativeReset, while the wrapper keeps the same handle.
     */
    @Override
    public void reset() {
        ANRTrace.begin(59340);
        nativeReset(nativeInstance);
        ANRTrace.end(59340);
    }

    /**
     * Passes the count straight to the native side; no range check is made here, so zero or
     * negative values reach nativeSetHandCount unchanged.
     */
    public void setHandCount(int count) {
        ANRTrace.begin(59341);
        nativeSetHandCount(nativeInstance, count);
        ANRTrace.end(59341);
    }

    public int getHandCount() {
        ANRTrace.begin(59342);
        int result = nativeGetHandCount(nativeInstance);
        ANRTrace.end(59342);
        return result;
    }

    public void setHandID(int handIndex, int ID) {
        ANRTrace.begin(59343);
        nativeSetHandID(nativeInstance, handIndex, ID);
        ANRTrace.end(59343);
    }

    public int getHandID(int handIndex) {
        ANRTrace.begin(59344);
        int result = nativeGetHandID(nativeInstance, handIndex);
        ANRTrace.end(59344);
        return result;
    }

    /**
     * Forwards the rectangle as four separate floats, x, y, w and h, without building a RectF.
     */
    public void setHandRect(int handIndex, float x, float y, float w, float h) {
        ANRTrace.begin(59345);
        nativeSetHandRect(nativeInstance, handIndex, x, y, w, h);
        ANRTrace.end(59345);
    }

    public RectF getHandRect(int handIndex) {
        ANRTrace.begin(59346);
        // The native call returns the rectangle as a float array, and only an array of exactly
        // four values becomes a RectF.
        float[] rect = nativeGetHandRect(nativeInstance, handIndex);
        if (rect.length == 4)
        {
            // The values go in order to RectF's left, top, right and bottom fields, so an array
            // {10, 20, 30, 40} yields left 10, top 20, right 30 and bottom 40.
            RectF rectF = new RectF(rect[0], rect[1], rect[2], rect[3]);
            // The trace is ended on this path as well, because the method has two returns.
            ANRTrace.end(59346);
            return rectF;
        }
        // Any other length ends the trace and returns null, so callers must check the result
        // before using it.
        ANRTrace.end(59346);
        return null;
    }

    public void setHandPoint(int handIndex, float x, float y) {
        ANRTrace.begin(59347);
        nativeSetHandPoint(nativeInstance, handIndex, x, y);
        ANRTrace.end(59347);
    }

    public float[] getHandPoint(int handIndex) {
        ANRTrace.begin(59348);
        // Returns the native array as it is; its length is not checked here.
        float[] result = nativeGetHandPoint(nativeInstance, handIndex);
        ANRTrace.end(59348);
        return result;
    }

    public void setHandKeyPoints(int handIndex, float[] keyPoints) {
        ANRTrace.begin(59349);
        // The key point array is passed whole, and no length is checked on the Java side.
        nativeSetHandKeyPoints(nativeInstance, handIndex, keyPoints);
        ANRTrace.end(59349);
    }

    public float[] getHandKeyPoints(int handIndex) {
        ANRTrace.begin(59350);
        float[] result = nativeGetHandKeyPoints(nativeInstance, handIndex);
        ANRTrace.end(59350);
        return result;
    }

    public void setHandScore(int handIndex, float score) {
        ANRTrace.begin(59351);
        nativeSetHandScore(nativeInstance, handIndex, score);
        ANRTrace.end(59351);
    }

    public float getHandScore(int handIndex) {
        ANRTrace.begin(59352);
        float result = nativeGetHandScore(nativeInstance, handIndex);
        ANRTrace.end(59352);
        return result;
    }

    /**
     * The gesture should be one of the HandGestureType constants; the annotation has source
     * retention, so nothing at run time rejects other ints.
     */
    public void setHandGesture(int handIndex, @HandGestureType.ConstantEnum int gesture) {
        ANRTrace.begin(59353);
        nativeSetHandGesture(nativeInstance, handIndex, gesture);
        ANRTrace.end(59353);
    }

    public int getHandGesture(int handIndex) {
        ANRTrace.begin(59354);
        // Returns the raw int from the native side, to be compared against the HandGestureType
        // constants, which run from 0 to 14, with -1 for none.
        int result = nativeGetHandGesture(nativeInstance, handIndex);
        ANRTrace.end(59354);
        return result;
    }

    public void setHandGestureScore(int handIndex, float score) {
        ANRTrace.begin(59355);
        nativeSetHandGestureScore(nativeInstance, handIndex, score);
        ANRTrace.end(59355);
    }

    public float getHandGestureScore(int handIndex) {
        ANRTrace.begin(59356);
        float result = nativeGetHandGestureScore(nativeInstance, handIndex);
        ANRTrace.end(59356);
        return result;
    }

    /**
     * Nail fields are write-only from Java: this class has no getters for them.
     */
    public void setNailCount(int nailCount) {
        ANRTrace.begin(59357);
        nativeSetNailCount(nativeInstance, nailCount);
        ANRTrace.end(59357);
    }

    public void setNailID(int index, int nailID) {
        ANRTrace.begin(59358);
        nativeSetNailID(nativeInstance, index, nailID);
        ANRTrace.end(59358);
    }

    public void setNailScore(int index, float score) {
        ANRTrace.begin(59359);
        nativeSetNailScore(nativeInstance, index, score);
        ANRTrace.end(59359);
    }

    public void setNailRect(int index, float x, float y, float w, float h) {
        ANRTrace.begin(59360);
        nativeSetNailRect(nativeInstance, index, x, y, w, h);
        ANRTrace.end(59360);
    }

    public void setNailKeyPoints(int index, float[] keyPoints) {
        ANRTrace.begin(59361);
        nativeSetNailKeyPoints(nativeInstance, index, keyPoints);
        ANRTrace.end(59361);
    }

    public void setNailMaskInfo(int index, ByteBuffer buffer, int width, int height) {
        ANRTrace.begin(59362);
        // The mask buffer goes to the native call together with its width and height, and nothing
        // here checks the buffer size against width times height.
        nativeSetNailMaskInfo(nativeInstance, index, buffer, width, height);
        ANRTrace.end(59362);
    }

    /**
     * Gesture codes are plain int constants, which is the form that setHandGesture and
     * getHandGesture pass through JNI.
     */
    public static class HandGestureType {
        public static final int kHandGestureOK = 0;
        public static final int kHandGestureScissor = 1;
        public static final int kHandGestureGood = 2;
        public static final int kHandGesturePalm = 3;
        public static final int kHandGesturePistol = 4;
        public static final int kHandGestureLove = 5;
        public static final int kHandGestureHoldup = 6;
        public static final int kHandGestureCongratulate = 7;
        public static final int kHandGestureFingerHeart = 8;
        public static final int kHandGestureFingerIndex = 9;
        public static final int kHandGestureFist = 10;
        public static final int kHandGesture666 = 11;
        public static final int kHandGesturePrayer = 12;
        public static final int kHandGestureILoveU = 13;
        public static final int kHandGestureShoot = 14;
        public static final int kHandGestureNone = -1;//unknown gesture type

        /**
         * Source retention means the compiler drops the annotation, so it serves only as a marker
         * for tools that read the source.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
    }

    /**
     * Returns the handle that the constructor stores in nativeInstance.
     */
    private native long nativeCreateInstance();

    /**
     * Called only from finalize.
     */
    private native void nativeDestroyInstance(long instance);

    private native void nativeReset(long instance);

    private native void nativeSetHandCount(long instance, int handCount);

    private native int nativeGetHandCount(long instance);

    private native void nativeSetHandID(long instance, int handIndex, int ID);

    private native int nativeGetHandID(long instance, int handIndex);

    private native void nativeSetHandPoint(long instance, int handIndex, float x, float y);

    private native float[] nativeGetHandPoint(long instance, int handIndex);

    private native void nativeSetHandKeyPoints(long instance, int handIndex, float[] keyPoints);

    private native float[] nativeGetHandKeyPoints(long instance, int handIndex);

    private native void nativeSetHandRect(long instance, int handIndex, float x, float y, float w, float h);

    /**
     * Returns the array that getHandRect accepts only when its length is four.
     */
    private native float[] nativeGetHandRect(long instance, int handIndex);

    private native void nativeSetHandScore(long instance, int handIndex, float score);

    private native float nativeGetHandScore(long instance, int handIndex);

    private native void nativeSetHandGesture(long instance, int handIndex, @HandGestureType.ConstantEnum int gesture);

    private native int nativeGetHandGesture(long instance, int handIndex);

    private native void nativeSetHandGestureScore(long instance, int handIndex, float score);

    private native float nativeGetHandGestureScore(long instance, int handIndex);

    private native void nativeSetNailCount(long instance, int nailCount);

    private native void nativeSetNailID(long instance, int index, int nailID);

    private native void nativeSetNailScore(long instance, int index, float score);

    private native void nativeSetNailRect(long instance, int index, float x, float y, float w, float h);

    private native void nativeSetNailKeyPoints(long instance, int index, float[] keyPoints);

    private native void nativeSetNailMaskInfo(long instance, int index, ByteBuffer buffer, int width, int height);
}
