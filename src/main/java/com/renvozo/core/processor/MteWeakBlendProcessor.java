/*
 * Owns a native blending object that blends a source bitmap into a destination inside either a
 * round region or a line-bounded region. The constructor creates the handle, and release or the
 * finalizer frees it; both skip the native call once the handle is 0. The round radii are cached
 * in Java so the native setter runs only when they change. blendWithRound holds the instance lock
 * while setting the radii and blending, so that pair stays together across threads.
 */
package com.renvozo.core.processor;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * @Package:com.renvozo.core.processor
 * @Description:模糊图片
 */
public class MteWeakBlendProcessor extends NativeBaseClass {

    private long nativeInstance;
    /**
     * Last radii sent to native code. Both start at 0, so a first blendWithRound call with radii
     * (0, 0) does not call nativeSetRoundRadius.
     */
    private int mOldInRadius = 0;
    private int mOldOutRadius = 0;


    public MteWeakBlendProcessor() {
        NativeBaseClass.trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                nativeInstance = nativeCreate();
            }
        });
    }

    /**
     * Frees the native instance and clears the handle, so the finalizer does not free it again.
     */
    public void release() {
        if (nativeInstance != 0) {
            nativeRelease(nativeInstance);
            nativeInstance = 0;
        }
    }

    /**
     * For example, calls with (10, 20) and then (10, 20) reach native code once, and a later (10,
     * 30) reaches it again. The cache assumes no other path changes the native radii.
     */
    private void setRoundRadius(int inRadius, int outRadius) {
        if (mOldInRadius != inRadius || mOldOutRadius != outRadius) {
            nativeSetRoundRadius(nativeInstance, inRadius, outRadius);
            mOldInRadius = inRadius;
            mOldOutRadius = outRadius;
        }
    }

    public boolean blendWithRound(NativeBitmap srcBmp, NativeBitmap dstBmp, int x, int y, int inRadius, int outRadius) {
        // The lock covers both the radius update and the blend, so another blendWithRound on the
        // same instance cannot change the radii in between. blendWithLine does not take this lock.
        synchronized (this) {
            if (srcBmp == null || dstBmp == null) {
                NDebug.e(NDebug.TAG, "ERROR: srcBmp or dstBmp == null");
                return false;
            }
            long t1 = System.currentTimeMillis();
            // Must run before the blend because nativeBlendWithRound takes only the centre x, y
            // and uses the radii already stored in the native object.
            setRoundRadius(inRadius, outRadius);
            boolean bRet = nativeBlendWithRound(nativeInstance, srcBmp.nativeInstance(), dstBmp.nativeInstance(), x, y);
            long t2 = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore facularBlur(" + srcBmp.getWidth() + "*" + srcBmp.getHeight() + ") use" + (t2 - t1) + " ms");
            return bRet;
        }
    }

    /**
     * The points and center arrays and the side1, side2 and k values go to native code as given;
     * only the two bitmaps are checked.
     */
    public boolean blendWithLine(NativeBitmap srcBmp, NativeBitmap dstBmp, int points[], int center[], float side1, float side2, float k) {
        if (srcBmp == null || dstBmp == null) {
            NDebug.e(NDebug.TAG, "ERROR: srcBmp or dstBmp == null");
            return false;
        }

        long t1 = System.currentTimeMillis();
        boolean bRet = nativeBlendWithLine(nativeInstance, srcBmp.nativeInstance(), dstBmp.nativeInstance(), points, center, side1, side2, k);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore facularBlur(" + srcBmp.getWidth() + "*" + srcBmp.getHeight() + ") use" + (t2 - t1) + " ms");
        return bRet;
    }

    private static native long nativeCreate();

    private static native void nativeRelease(long nativePtr);

    private static native void nativeFinalizer(long nativePtr);

    private static native void nativeSetRoundRadius(long nativePtr, int inRadius, int outRadius);

    private static native boolean nativeBlendWithRound(long nativePtr, long srcBmp, long dstBmp, int x, int y);

    private static native boolean nativeBlendWithLine(long nativePtr, long srcBmp, long dstBmp, int point[], int center[], float side1, float side2, float k);


    /**
     * Skips nativeFinalizer when the handle is 0, whether release already ran or creation never
     * set it.
     */
    @Override
    protected void finalize() throws Throwable {
        if (nativeInstance != 0) {
            nativeFinalizer(nativeInstance);
        }
        super.finalize();
    }
}
