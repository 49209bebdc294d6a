/*
 * Wraps a native stroke renderer through one long handle that nCreate returns and release frees,
 * and passes that handle first to every native method. The public setters check their arguments
 * against fixed ranges or the maxSize field and silently drop out-of-range values, so a rejected
 * call sends nothing to native code; getters return 0 or false when there is no handle. The
 * original, pen and texture bitmaps each pass through a NativeBitmap that is recycled right after
 * the native call. The Java side enforces no order among initGL, the setters, render and
 * getResultTexture.
 */
package com.renvozo.filterglextension;

import android.graphics.Bitmap;
import android.util.Log;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MLabStrokeTool {
    static {
        // Loads the native libraries at class initialization; each constructor loads them again
        // before nCreate.
        ANRTrace.begin(49124);
        loadLibraries();
        ANRTrace.end(49124);
    }

    private static final String LOG_TAG = "MLabStrokeTool_YSM";

    private long nativeHandle = 0;
    /**
     * Limit shared by setDistance, setLineParams and setSize and passed as the texture limit with
     * the original image; 1000 until a constructor changes it.
     */
    private int  maxSize      = 1000;

    private native long nCreate();

    private native void nFinalize(long nativeHandle);

    private native int nGetDistance(final long nativeHandle);

    private native float nGetDrawLen(final long nativeHandle);

    private native float nGetSize(final long nativeHandle);

    private native float nGetSkipLen(final long nativeHandle);

    private native float nGetStrokeSizeH(final long nativeHandle);

    private native float nGetStrokeSizeW(final long nativeHandle);

    private native int nGetType(final long nativeHandle);

    private native boolean nIsEnableInnerContours(final long nativeHandle);

    private native boolean nGLInitialize(final long nativeHandle);

    private native void nGLRelease(final long nativeHandle);

    private native long nGetResultTexture(final long nativeHandle);

    private native void nSetDistance(final long nativeHandle, final int distance);

    private native void nSetDrawLen(final long nativeHandle, final float drawLen);

    private native void nSetEnableInnerContours(final long nativeHandle, final boolean enable);

    private native void nSetLineParams(final long nativeHandle, final float size, final int type, final int distance);

    private native void nSetLinePatterns(final long nativeHandle, final float[] patterns);

    private native void nSetPenImageRgba(final long nativeHandle, final long penImageRgba);

    private native void nSetOriginalImageRgba(final long nativeHandle, final long originalImageRgba, final int maxResultTextureSize, final int spacing);

    private native void nSetSize(final long nativeHandle, final float size);

    private native void nSetSkipLen(final long nativeHandle, final float skipLen);

    private native void nSetTextureImageRgba(final long nativeHandle, final long textureRgba);

    private native void nSetType(final long nativeHandle, final int type);

    private native boolean nRender(long nativeHandle);

    public float getDistance() {
        ANRTrace.begin(49114);
        // The native distance is an int widened to float here, so 7 comes back as 7.0; a missing
        // handle gives 0.
        float nGetDistance = nativeHandle != 0 ? nGetDistance(nativeHandle) : 0;
        ANRTrace.end(49114);
        return nGetDistance;
    }

    public float getDrawLen() {
        ANRTrace.begin(49117);
        float nGetDrawLen = nativeHandle != 0 ? nGetDrawLen(nativeHandle) : 0;
        ANRTrace.end(49117);
        return nGetDrawLen;
    }

    public long getResultTexture() {
        ANRTrace.begin(49123);
        long j = nativeHandle != 0 ? nGetResultTexture(nativeHandle) : 0;
        ANRTrace.end(49123);
        return j;
    }

    public float getSize() {
        ANRTrace.begin(49110);
        float nGetSize = nativeHandle != 0 ? nGetSize(nativeHandle) : 0;
        ANRTrace.end(49110);
        return nGetSize;
    }

    public float getSkipLen() {
        ANRTrace.begin(49119);
        float nGetSkipLen = nativeHandle != 0 ? nGetSkipLen(nativeHandle) : 0;
        ANRTrace.end(49119);
        return nGetSkipLen;
    }

    public float getType() {
        ANRTrace.begin(49112);
        // nGetType returns an int that is widened to float, so type 1 reads back as 1.0.
        float nGetType = nativeHandle != 0 ? nGetType(nativeHandle) : 0;
        ANRTrace.end(49112);
        return nGetType;
    }

    public int getStrokeSizeH() {
        ANRTrace.begin(49107);
        // Truncates the native float toward zero, so a stroke height of 12.7 reads as 12.
        int n = nativeHandle != 0 ? (int) nGetStrokeSizeH(nativeHandle) : 0;
        ANRTrace.end(49107);
        return n;
    }

    public int getStrokeSizeW() {
        ANRTrace.begin(49106);
        int n = nativeHandle != 0 ? (int) nGetStrokeSizeW(nativeHandle) : 0;
        ANRTrace.end(49106);
        return n;
    }

    public boolean isEnableInnerContours() {
        ANRTrace.begin(49108);
        boolean nIsEnableInnerContours = nativeHandle != 0 && nIsEnableInnerContours(nativeHandle);
        ANRTrace.end(49108);
        return nIsEnableInnerContours;
    }

    public static void loadLibraries() {
        ANRTrace.begin(49097);
        // The same six loads in the same order as the shadow tool; each failure only prints a
        // stack trace and the remaining loads still run.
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
        ANRTrace.end(49097);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(49098);
        // Because release zeroes the handle, finalize after an explicit release does no native
        // work.
        release();
        super.finalize();
        ANRTrace.end(49098);
    }

    public boolean initGL() {
        ANRTrace.begin(49100);
        boolean nGLInitialize = nativeHandle != 0 && nGLInitialize(nativeHandle);
        ANRTrace.end(49100);
        return nGLInitialize;
    }

    public void releaseGL() {
        ANRTrace.begin(49101);
        if (nativeHandle != 0) nGLRelease(nativeHandle);
        ANRTrace.end(49101);
    }

    public void release() {
        ANRTrace.begin(49099);
        if (nativeHandle != 0) {
            nFinalize(nativeHandle);
            // Zeroing here keeps a second release from freeing the native object again.
            nativeHandle = 0;
        }
        ANRTrace.end(49099);
    }

    public boolean render() {
        ANRTrace.begin(49122);
        boolean nRender = nativeHandle != 0 && nRender(nativeHandle);
        ANRTrace.end(49122);
        return nRender;
    }

    public void setDistance(int distance) {
        ANRTrace.begin(49115);
        // Accepts distances from -maxSize to maxSize inclusive; with maxSize 200, -200 is
        // forwarded and 201 is ignored. Math.abs(Integer.MIN_VALUE) stays negative, so that one
        // value also passes this check.
        if (Math.abs(distance) > maxSize) {
            ANRTrace.end(49115);
        } else {
            if (nativeHandle != 0) nSetDistance(nativeHandle, distance);
            ANRTrace.end(49115);
        }
    }

    public void setDrawLen(float drawLen) {
        ANRTrace.begin(49118);
        // The float is widened to double before the compare, and 0.9f becomes about 0.89999998, so
        // setDrawLen(0.9f) is ignored while 1.0f is forwarded; NaN fails the less-than test and is
        // forwarded.
        if (drawLen < 0.9d) {
            ANRTrace.end(49118);
        } else {
            if (nativeHandle != 0) nSetDrawLen(nativeHandle, drawLen);
            ANRTrace.end(49118);
        }
    }

    public void setEnableInnerContours(boolean enableInnerContours) {
        ANRTrace.begin(49109);
        if (nativeHandle != 0) nSetEnableInnerContours(nativeHandle, enableInnerContours);
        ANRTrace.end(49109);
    }

    public void setLineParams(float size, int type, int distance) {
        ANRTrace.begin(49116);
        // Nothing is sent unless all three values pass: size at most maxSize, type from -1 to 1,
        // and |distance| at most maxSize. With maxSize 200, the call (10, 2, 5) is dropped because
        // type 2 is out of range.
        if (size > maxSize) {
            ANRTrace.end(49116);
            return;
        }
        if (type >= -1 && type <= 1 && Math.abs(distance) <= maxSize) {
            if (nativeHandle != 0) nSetLineParams(nativeHandle, size, type, distance);
            ANRTrace.end(49116);
            return;
        }
        ANRTrace.end(49116);
    }

    public void setLinePatterns(float[] patterns) {
        ANRTrace.begin(49121);
        // Only even lengths of 2 or more reach native code, so 2 or 4 values are sent while 0, 1
        // or 3 are dropped; a null array throws NullPointerException at this length check, before
        // the handle is looked at.
        if (patterns.length < 2 || patterns.length % 2 == 1) {
            ANRTrace.end(49121);
            return;
        }
        if (nativeHandle != 0) nSetLinePatterns(nativeHandle, patterns);
        ANRTrace.end(49121);
    }

    public void setOriginalImage(Bitmap bm) {
        ANRTrace.begin(49102);
        // A spacing of 16 lies inside the 1 to 254 range that setOriginalImageWithSpacing checks,
        // so this call always gets past that check.
        setOriginalImageWithSpacing(bm, 16);
        ANRTrace.end(49102);
    }

    public void setOriginalImageWithSpacing(Bitmap bm, int spacing) {
        ANRTrace.begin(49103);
        // A spacing outside 1 to 254 inclusive returns before any NativeBitmap is made.
        if (spacing < 1 || spacing > 254) {
            ANRTrace.end(49103);
            return;
        }
        NativeBitmap createBitmap = NativeBitmap.createBitmap(bm);
        // Unlike the shadow tool, this tool passes maxSize unchanged as the texture limit, for
        // example 200 after the no-argument constructor.
        if (nativeHandle != 0) nSetOriginalImageRgba(nativeHandle, createBitmap.nativeInstance(), maxSize, spacing);
        createBitmap.recycle();
        ANRTrace.end(49103);
    }

    public void setPenImage(Bitmap bm) {
        ANRTrace.begin(49104);
        // The bitmap is converted even when the handle is 0, and the NativeBitmap is recycled once
        // the native call returns; setTextureImage works the same way.
        NativeBitmap createBitmap = NativeBitmap.createBitmap(bm);
        if (nativeHandle != 0) nSetPenImageRgba(nativeHandle, createBitmap.nativeInstance());
        createBitmap.recycle();
        ANRTrace.end(49104);
    }

    public void setSize(float size) {
        ANRTrace.begin(49111);
        // Only an upper bound is checked here, so zero and negative sizes are forwarded; NaN
        // compares false and is forwarded too.
        if (size > maxSize) {
            ANRTrace.end(49111);
        } else {
            if (nativeHandle != 0) nSetSize(nativeHandle, size);
            ANRTrace.end(49111);
        }
    }

    public void setSkipLen(float skipLen) {
        ANRTrace.begin(49120);
        // Widened to double, -0.1f is about -0.10000000149, which is below -0.1, so
        // setSkipLen(-0.1f) is ignored while -0.09f and 0 are forwarded.
        if (skipLen < -0.1d) {
            ANRTrace.end(49120);
        } else {
            if (nativeHandle != 0) nSetSkipLen(nativeHandle, skipLen);
            ANRTrace.end(49120);
        }
    }

    public void setTextureImage(Bitmap bm) {
        ANRTrace.begin(49105);
        NativeBitmap createBitmap = NativeBitmap.createBitmap(bm);
        if (nativeHandle != 0) nSetTextureImageRgba(nativeHandle, createBitmap.nativeInstance());
        createBitmap.recycle();
        ANRTrace.end(49105);
    }

    public void setType(int type) {
        ANRTrace.begin(49113);
        // Only -1, 0 and 1 are forwarded, the same range that setLineParams enforces.
        if (type < -1 || type > 1) {
            ANRTrace.end(49113);
        } else {
            if (nativeHandle != 0) nSetType(nativeHandle, type);
            ANRTrace.end(49113);
        }
    }

    public MLabStrokeTool() {
        loadLibraries();
        try {
            nativeHandle = nCreate();
            // On success the no-argument constructor narrows the limit to 200; if nCreate throws,
            // the handle stays 0 and the limit stays 1000.
            maxSize = 200;
        } catch (Throwable th) {
            Log.e("MLabStrokeTool_YSM", "Failed to nCreate.");
        }
    }

    public MLabStrokeTool(int maxSize) {
        loadLibraries();
        try {
            nativeHandle = nCreate();
            // The argument only lowers the limit from 1000: passing 64 sets 64, and passing 4000
            // keeps 1000.
            if (this.maxSize > maxSize) {
                this.maxSize = maxSize;
            }
        } catch (Throwable th) {
            Log.e("MLabStrokeTool_YSM", "Failed to nCreate.");
        }
    }
}
