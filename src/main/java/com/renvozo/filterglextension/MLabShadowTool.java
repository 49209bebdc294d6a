/*
 * Wraps a native shadow renderer behind one long handle that nCreate returns and release frees,
 * and passes that handle first to every native method. The maxSize field is the only Java-side
 * state the setters share: it bounds setSize and sets the texture limit sent with the original
 * image. The Java side enforces no order among initGL, the setters, render and getResultTexture;
 * it only checks the handle. Native libraries load once when the class is initialized and again in
 * each constructor.
 */
package com.renvozo.filterglextension;

import android.graphics.Bitmap;
import android.util.Log;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * Java wrapper over a native shadow renderer; every call checks the handle held in nativeHandle,
 * which is 0 until nCreate succeeds and again after release, and skips native code when it is 0.
 */
public class MLabShadowTool {
    static {
        // Loads the native libraries at class initialization; each constructor calls loadLibraries
        // again before nCreate.
        ANRTrace.begin(49139);
        loadLibraries();
        ANRTrace.end(49139);
    }

    private static final String LOG_TAG = "MLabShadowTool_YSM";

    private long nativeHandle = 0;
    /**
     * Upper bound for setSize and the source of the texture limit in setOriginalImage; 1000 until
     * a constructor changes it.
     */
    private int  maxSize      = 1000;

    private native long nCreate();

    private native void nFinalize(long nativeHandle);

    private native float nGetShadowCenterPointX(final long nativeHandle, float lightAngle, float lightLen, float shadowLen, float blurRadius, float strength,
            float upScaledTimes, float windowScale);

    private native float nGetShadowCenterPointY(final long nativeHandle, float lightAngle, float lightLen, float shadowLen, float blurRadius, float strength,
            float upScaledTimes, float windowScale);

    private native float nGetShadowSizeW(final long nativeHandle);

    private native float nGetShadowSizeH(final long nativeHandle);

    private native int nGetSize(final long nativeHandle);

    private native boolean nGLInitialize(final long nativeHandle);

    private native void nGLRelease(final long nativeHandle);

    private native long nGetResultTexture(long nativeHandle);

    private native void nSetOriginalImageRgba(final long nativeHandle, final long originalImageRgba, final int maxResultTextureSize);

    private native void nSetSize(long nativeHandle, int size);

    private native boolean nRender(long nativeHandle);

    public long getResultTexture() {
        ANRTrace.begin(49138);
        long j = nativeHandle != 0 ? nGetResultTexture(nativeHandle) : 0;
        ANRTrace.end(49138);
        return j;
    }

    /**
     * Returns 0 without calling native code when there is no handle, so a released or failed tool
     * also reports 0; the seven parameters are forwarded unchanged.
     */
    public float getShadowCenterPointX(float lightAngle, float lightLen, float shadowLen, float blurRadius, float strength, float upScaledTimes,
            float windowScale) {
        ANRTrace.begin(49131);
        float nGetShadowCenterPointX = nativeHandle != 0 ? nGetShadowCenterPointX(nativeHandle, lightAngle, lightLen, shadowLen, blurRadius, strength, upScaledTimes,
                windowScale) : 0;
        ANRTrace.end(49131);
        return nGetShadowCenterPointX;
    }

    public float getShadowCenterPointY(float lightAngle, float lightLen, float shadowLen, float blurRadius, float strength, float upScaledTimes,
            float windowScale) {
        ANRTrace.begin(49132);
        float nGetShadowCenterPointY = nativeHandle != 0 ? nGetShadowCenterPointY(nativeHandle, lightAngle, lightLen, shadowLen, blurRadius, strength, upScaledTimes,
                windowScale) : 0;
        ANRTrace.end(49132);
        return nGetShadowCenterPointY;
    }

    public int getShadowSizeH() {
        ANRTrace.begin(49134);
        // The native height and width are floats; the int cast truncates toward zero, so 37.8
        // becomes 37 and -0.5 becomes 0.
        int n = nativeHandle != 0 ? (int) nGetShadowSizeH(nativeHandle) : 0;
        ANRTrace.end(49134);
        return n;
    }

    public int getShadowSizeW() {
        ANRTrace.begin(49133);
        int n = nativeHandle != 0 ? (int) nGetShadowSizeW(nativeHandle) : 0;
        ANRTrace.end(49133);
        return n;
    }

    public int getSize() {
        ANRTrace.begin(49135);
        int nGetSize = nativeHandle != 0 ? nGetSize(nativeHandle) : 0;
        ANRTrace.end(49135);
        return nGetSize;
    }

    public static void loadLibraries() {
        ANRTrace.begin(49125);
        // Each library loads in its own try block in this fixed order, so a failure only prints a
        // stack trace, the later loads still run, and nothing reaches the caller.
        try {
            NativeLibLoader.load("gnustl_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            NativeLibLoader.load("c++_shared");
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        try {
            NativeLibLoader.load("mttypes");
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
        try {
            NativeLibLoader.load("android-skia");
        } catch (Throwable th4) {
            th4.printStackTrace();
        }
        try {
            NativeLibLoader.load("BeautyPlusEffectTools");
        } catch (Throwable th5) {
            th5.printStackTrace();
        }
        try {
            NativeLibLoader.load("FilterGLExtension");
        } catch (Throwable th6) {
            th6.printStackTrace();
        }
        ANRTrace.end(49125);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(49126);
        // release zeroes the handle, so after an explicit release this call does no native work
        // and the object is not freed twice.
        release();
        super.finalize();
        ANRTrace.end(49126);
    }

    public boolean initGL() {
        ANRTrace.begin(49128);
        // The && skips the native call when the handle is 0, and initGL then returns false; render
        // follows the same rule.
        boolean nGLInitialize = nativeHandle != 0 && nGLInitialize(nativeHandle);
        ANRTrace.end(49128);
        return nGLInitialize;
    }

    public void releaseGL() {
        ANRTrace.begin(49129);
        if (nativeHandle != 0) nGLRelease(nativeHandle);
        ANRTrace.end(49129);
    }

    public void release() {
        ANRTrace.begin(49127);
        if (nativeHandle != 0) {
            nFinalize(nativeHandle);
            // Clearing the handle makes every later call, including a second release and the one
            // from finalize, skip native code.
            nativeHandle = 0;
        }
        ANRTrace.end(49127);
    }

    public boolean render() {
        ANRTrace.begin(49137);
        boolean nRender = nativeHandle != 0 && nRender(nativeHandle);
        ANRTrace.end(49137);
        return nRender;
    }

    public void setOriginalImage(Bitmap bitmap) {
        ANRTrace.begin(49130);
        // The NativeBitmap is built and recycled even when the handle is 0; recycle runs only
        // after the native call returns.
        NativeBitmap createBitmap = NativeBitmap.createBitmap(bitmap);
        // The texture limit is half of maxSize plus one, using integer division: 200 gives 101,
        // 201 also gives 101, and 1000 gives 501.
        if (nativeHandle != 0) nSetOriginalImageRgba(nativeHandle, createBitmap.nativeInstance(), maxSize / 2 + 1);
        createBitmap.recycle();
        ANRTrace.end(49130);
    }

    public void setSize(int size) {
        ANRTrace.begin(49136);
        // Sizes outside 1 to maxSize inclusive are dropped without any error; with maxSize 200,
        // setSize(200) is forwarded and setSize(201) is ignored.
        if (size < 1 || size > maxSize) {
            ANRTrace.end(49136);
            return;
        }
        if (nativeHandle != 0) nSetSize(nativeHandle, size);
        ANRTrace.end(49136);
    }

    public MLabShadowTool() {
        // If nCreate throws, the handle stays 0 and maxSize stays at its default, and later calls
        // skip native code.
        loadLibraries();
        try {
            nativeHandle = nCreate();
            maxSize = 200;
        } catch (Throwable th) {
            Log.e("MLabShadowTool_YSM", "Failed to nCreate.");
        }
    }

    public MLabShadowTool(int maxSize) {
        loadLibraries();
        try {
            nativeHandle = nCreate();
            // The argument can only lower the limit: starting from 1000, passing 300 sets 300 and
            // passing 5000 leaves 1000; unlike the no-argument constructor, this one never sets
            // 200.
            if (this.maxSize > maxSize) {
                this.maxSize = maxSize;
            }
        } catch (Throwable th) {
            Log.e("MLabShadowTool_YSM", "Failed to nCreate.");
        }
    }
}
