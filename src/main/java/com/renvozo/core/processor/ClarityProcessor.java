/*
 * Wraps a native clarity processor whose handle is created in the constructor, used by clarityProc
 * and clear, and released in finalize. Two static helpers, getGrayBlurData and getHistongramData,
 * work without an instance. They return native byte data and pass its two dimensions back through
 * an array the caller supplies.
 */
package com.renvozo.core.processor;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class ClarityProcessor extends NativeBaseClass {
    public static final int DEFAULT_BLOCKCOUNT = 25;
    public static final int DEFAULT_BLURVALUE = 3;
    /**
     * Native handle from nativeCreate; it stays 0 until the constructor's runnable has run.
     */
    private long nativeInstance;

    private static native byte[] nativeGrayBlur(long ins, int range, int[] size);

    private static native byte[] nativeHistongram(long ins, int type, int[] size);

    private static native long nativeCreate();

    private static native void nativeClear(long ins);

    private static native boolean nativeRun(long ins, long image, int blockCount, float gain, float thresh, int blurValue);

    private static native void finalizer(long ins);

    public ClarityProcessor() {
        // The handle is assigned inside a Runnable given to NativeBaseClass.trySyncRunNativeMethod
        // rather than directly in the constructor body.
        NativeBaseClass.trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.begin(48065);
                ClarityProcessor.this.nativeInstance = nativeCreate();
                ANRTrace.end(48065);
            }
        });
    }

    public void clear() {
        ANRTrace.begin(47794);
        nativeClear(this.nativeInstance);
        ANRTrace.end(47794);
    }

    /**
     * Rejects a null image, or one with zero or negative width or height, before calling native
     * code, and returns true only when nativeRun reports success.
     */
    public boolean clarityProc(NativeBitmap image, int blockCount, float gain, float thresh, int blurValue) {
        ANRTrace.begin(47795);
        boolean result = false;
        if (image == null) {
            ANRTrace.end(47795);
            return false;
        } else if (image.getWidth() <= 0 || image.getHeight() <= 0) {
            ANRTrace.end(47795);
            return false;
        } else {
            long ins = this.nativeInstance;
            if (nativeRun(ins, image.nativeInstance(), blockCount, gain, thresh, blurValue)) {
                result = true;
            }
            ANRTrace.end(47795);
            return result;
        }
    }

    public static byte[] getGrayBlurData(NativeBitmap image, int[] size, int blurValue) {
        ANRTrace.begin(47792);
        byte[] result = null;
        if (image != null && image.getWidth() > 0 && image.getHeight() > 0) {
            // Native code writes the dimensions into a private two-slot array. They are copied out
            // only if the caller's size has at least two slots, so a null or one-slot size still
            // gets the data but no dimensions.
            int[] tmpSize = new int[2];
            byte[] result2 = nativeGrayBlur(image.nativeInstance(), blurValue, tmpSize);
            result = result2;
            if (size != null && size.length >= 2) {
                size[0] = tmpSize[0];
                size[1] = tmpSize[1];
            }
        }
        ANRTrace.end(47792);
        return result;
    }

    public static byte[] getHistongramData(NativeBitmap image, int[] size, int type) {
        ANRTrace.begin(47793);
        byte[] result = null;
        // Follows the getGrayBlurData contract: null for a missing or empty image, and dimensions
        // copied into size when it has room for two.
        if (image != null && image.getWidth() > 0 && image.getHeight() > 0) {
            int[] tmpSize = new int[2];
            byte[] result2 = nativeHistongram(image.nativeInstance(), type, tmpSize);
            result = result2;
            if (size != null && size.length >= 2) {
                size[0] = tmpSize[0];
                size[1] = tmpSize[1];
            }
        }
        ANRTrace.end(47793);
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(47796);
        // If the native finalizer throws, super.finalize still runs and the trace is closed before
        // the exception is rethrown.
        try {
            finalizer(this.nativeInstance);
        } catch (Throwable e) {
            super.finalize();
            ANRTrace.end(47796);
            throw e;
        }
        super.finalize();
        super.finalize();
        ANRTrace.end(47796);
    }
}
