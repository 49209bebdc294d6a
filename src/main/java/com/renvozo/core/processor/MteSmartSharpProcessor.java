/*
 * Holds one native sharpening object for its lifetime. The constructor stores the handle from
 * nativeCreate, both run overloads pass that handle with the image, rate and usemask, and recycle
 * or the finalizer hand it back to native code. Each run logs the image size and elapsed
 * milliseconds and returns the native result, or false for a null image.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

/**
 * @Package: com.renvozo.core.processor
 * @Description: 智能锐化模块
 */
public class MteSmartSharpProcessor extends NativeBaseClass {

    /**
     * Handle returned by nativeCreate; it stays 0 if the constructor's runnable never assigns it.
     */
    private long nativeInstance;

    public MteSmartSharpProcessor() {
        // Creation goes through trySyncRunNativeMethod instead of calling nativeCreate directly;
        // the handle is written from inside the runnable.
        NativeBaseClass.trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                nativeInstance = nativeCreate();
            }
        });
    }

    /**
     * Bitmap overload: the object goes to nativeSmartSharpen_bitmap, and rate and usemask are
     * forwarded unchanged.
     */
    public boolean run(final Bitmap src, float rate, boolean usemask) {
        if (src == null) {
            NDebug.e(NDebug.TAG, "ERROR:MteSmartSharpProcessor stretchVerticle,bitmap is null");
            return false;
        }

        boolean bRet = false;
        long t1 = System.currentTimeMillis();
        if (src != null) {
            bRet = nativeSmartSharpen_bitmap(nativeInstance, src, rate, usemask);
        }
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "MteSmartSharpProcessor smartSharpen(" + src.getWidth() + "*" + src.getHeight() + ") use" + (t2 - t1) + " ms");

        return bRet;
    }

    /**
     * NativeBitmap overload: same flow, but the image is passed as its handle to
     * nativeSmartSharpen.
     */
    public boolean run(NativeBitmap src, float rate, boolean usemask) {
        if (src == null) {
            NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor stretchVerticle,bitmap is null");
            return false;
        }

        boolean bRet = false;
        long t1 = System.currentTimeMillis();
        if (src != null) {
            bRet = nativeSmartSharpen(nativeInstance, src.nativeInstance(), rate, usemask);
        }
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore smartSharpen(" + src.getWidth() + "*" + src.getHeight() + ") use" + (t2 - t1) + " ms");

        return bRet;
    }


    private static native long nativeCreate();

    private static native void nativeRecycle(long nativePtr);

    private static native void nativeFinalizer(long nativePtr);

    private static native boolean nativeSmartSharpen(long nativePtr, long src, float rate, boolean usemask);

    private static native boolean nativeSmartSharpen_bitmap(long nativePtr, Bitmap src, float rate, boolean usemask);


    /**
     * Passes the stored handle to nativeFinalizer before the superclass finalizer runs.
     */
    @Override
    protected void finalize() throws Throwable {
        nativeFinalizer(nativeInstance);
        super.finalize();
    }

    /**
     * Passes the handle to nativeRecycle; the field itself is not changed here.
     */
    public void recycle() {
        nativeRecycle(nativeInstance);
    }


}
