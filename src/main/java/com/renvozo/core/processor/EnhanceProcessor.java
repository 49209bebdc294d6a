/*
 * Wraps native image-enhancement routines. Static methods run an enhancement on either an Android
 * Bitmap or a NativeBitmap handle without using any instance state, return the native success flag
 * and log the elapsed time. A static helper fills a freshly created mask bitmap from a source.
 * Instance methods use a native object created in the constructor: colorModulate packs seven
 * adjustment values into one array for a single native call, and recycle and finalize pass the
 * handle to their native counterparts. colorModulate and recycle both lock on the instance.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class EnhanceProcessor extends NativeBaseClass {

    /**
     * Handle returned by nativeCreate. Only colorModulate, recycle and finalize use it, so the
     * static methods work without constructing an instance.
     */
    private long nativeInstance;
    private boolean mIsInitialized = false;

    /**
     * The handle is assigned inside a Runnable given to NativeBaseClass.trySyncRunNativeMethod, so
     * it stays 0 unless that helper runs the Runnable.
     */
    public EnhanceProcessor() {
        NativeBaseClass.trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                nativeInstance = nativeCreate();
            }
        });
    }

    /**
     * Arguments are forwarded by position: arg1 reaches the native oclHandle parameter, arg2
     * reaches strength and arg3 reaches v. A null bitmap is logged as an error and returns false
     * without a native call.
     */
    public static boolean enhanceWithOptStaturation(final Bitmap bmp,
                                                    int arg1,
                                                    int arg2,
                                                    int arg3) {
        long tstart = System.currentTimeMillis();
        boolean result=false;
        if (bmp != null) {
            result = nativeEnhanceWithOptStaturation_bitmap(bmp, arg1, arg2, arg3);
            long tstop = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore enhanceRender(" + bmp.getWidth() + "*" + bmp.getHeight() + ") use" + (tstop - tstart)
                    + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR: enhanceRender bitmap is null");
        }
        return result;
    }

    public static boolean enhanceWithOptStaturation(final NativeBitmap ndkBmp,
                                                    int arg1,
                                                    int arg2,
                                                    int arg3) {
        long tstart = System.currentTimeMillis();
        boolean result = false;
        if (ndkBmp != null) {
            result = nativeEnhanceWithOptStaturation(ndkBmp.nativeInstance(), arg1, arg2, arg3);
            long tstop = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore enhanceRender(" + ndkBmp.getWidth() + "*" + ndkBmp.getHeight() + ") use" + (tstop - tstart)
                    + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR: enhanceRender bitmap is null");
        }
        return result;
    }

    /**
     * Same shape as enhanceWithOptStaturation but calls the plain native enhance; the first int
     * goes to oclHandle and the other two go to strength and v.
     */
    public static boolean enhanceRender(final Bitmap bmp,
                                        int oclHandle,
                                        int arg1,
                                        int arg2) {
        long tstart = System.currentTimeMillis();
        boolean result = false;
        if (bmp != null) {
            result = nativeEnhance_bitmap(bmp, oclHandle, arg1, arg2);
            long tstop = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore enhanceRender(" + bmp.getWidth() + "*" + bmp.getHeight() + ") use" + (tstop - tstart)
                    + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR: enhanceRender bitmap is null");
        }
        return result;
    }

    public static boolean enhanceRender(final NativeBitmap ndkBmp,
                                        int oclHandle,
                                        int arg1,
                                        int arg2) {
        long tstart = System.currentTimeMillis();
        boolean result=false;
        if (ndkBmp != null) {
            result = nativeEnhance(ndkBmp.nativeInstance(), oclHandle, arg1, arg2);
            long tstop = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore enhanceRender(" + ndkBmp.getWidth() + "*" + ndkBmp.getHeight() + ") use" + (tstop - tstart)
                    + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR: enhanceRender bitmap is null");
        }
        return result;
    }

    /**
     * Shortcut that zeroes highlight, shadow, sharpness, temperature and tone, and sets only
     * saturation and contrast. The full overload re-enters the same lock, which Java monitors
     * permit.
     */
    public boolean colorModulate(NativeBitmap nativeBitmap, float aSaturation, float aContrast) {
        synchronized (this) {
            return colorModulate(nativeBitmap, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, aSaturation, aContrast);
        }
    }

    /**
     * Applies highlight, shadow, sharpness, temperature, tone, saturation and contrast
     * adjustments to the bitmap in one native call.
     */
    public boolean colorModulate(NativeBitmap nativeBitmap, float aHighlight, float aShadow, float aSharp, float aTemperature, float aTone, float aSaturation, float aContrast) {
        boolean bSuccess = false;
        // Locking on this keeps colorModulate calls and recycle on the same object from using
        // nativeInstance at the same time.
        synchronized (this) {
            long tstart = System.currentTimeMillis();
            // Null input returns false without reaching native code; returning from inside the
            // block releases the lock.
            if (nativeBitmap == null) {
                return bSuccess;
            }

            // The slot order is what the native side receives, so reordering these assignments
            // would send each value to a different adjustment.
            float[] params = new float[7];

            params[0] = aHighlight;
            params[1] = aShadow;
            params[2] = aSharp;
            params[3] = aTemperature;
            params[4] = aTone;
            params[5] = aSaturation;
            params[6] = aContrast;

            bSuccess = nativeColorModulate(nativeInstance, nativeBitmap.nativeInstance(), params);

            long tstop = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "ColorModulateProcessor colorModulate(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (tstop - tstart)
                    + " ms");
        }

        return bSuccess;
    }

    /**
     * Passes the handle to the native finalizer when the object is collected. Any Throwable it
     * raises is rethrown after the finally block has run super.finalize().
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            finalizer(nativeInstance);
        } catch (Throwable t) {
            throw t;
        } finally {
            super.finalize();
        }
        super.finalize();
    }

    /**
     * Holds the instance lock, so it cannot run while colorModulate is using the same handle.
     */
    public boolean recycle() {
        synchronized (this) {
            return nativeRecycle(nativeInstance);
        }
    }

    /**
     * Returns whatever NativeBitmap.createBitmap produced, whether or not the native fill ran.
     * With a null source the mask is returned unfilled, and the native boolean is not checked.
     */
    public static NativeBitmap getShadowHighLightMask(NativeBitmap source, int aRadius) {
        NativeBitmap mask = NativeBitmap.createBitmap();
        if (null != mask && null != source) {
            nativeGetShadowHighLightMask(source.nativeInstance(), mask.nativeInstance(), aRadius);
        }
        return mask;
    }

    /**
     * nativeCreate and finalizer bracket the lifetime of the instance handle; the enhance natives
     * take a NativeBitmap handle or a Bitmap and need no instance.
     */
    private static native long nativeCreate();

    private static native void finalizer(long nativeInstance);

    private static native boolean nativeEnhanceWithOptStaturation_bitmap(Bitmap bmp, int oclHandle, int strength,
                                                     int v);

    private static native boolean nativeEnhanceWithOptStaturation(long nativeBitmap, int oclHandle, int strength,
                                                  int v);

    private static native boolean nativeEnhance_bitmap(Bitmap bmp, int oclHandle, int strength, int v);
    private static native boolean nativeEnhance(long nativeBitmap, int oclHandle, int strength, int v);


    private static native boolean nativeColorModulate(long nativeInstance, long nativeNativeBitmap, float[] colorParam);

    private static native boolean nativeRecycle(long nativeInstance);

    private static native boolean nativeGetShadowHighLightMask(long nativeBitmap, long outMaskNativeBitmap, int radius);
}
