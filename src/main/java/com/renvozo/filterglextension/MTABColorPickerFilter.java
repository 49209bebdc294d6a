/*
 * Wraps a native color-picker filter through one long handle that nCreate returns and release
 * frees. Unlike the shadow and stroke tools, it has no static initializer and no finalize, so the
 * libraries load only when an instance is built and the native object is freed only by an explicit
 * release. Every public instance method except flush checks the handle through isHandleValid. When
 * the handle is 0, these methods skip native code and return dstTextureId or null in place of a
 * native result.
 */
package com.renvozo.filterglextension;

import android.graphics.Bitmap;
import android.util.Log;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;
import com.res.ANRTrace;

public class MTABColorPickerFilter {
    private long nativeHandle = 0;

    private static final String LOG_TAG = "MTABColorPickerFilter";

    public MTABColorPickerFilter() {

        // Only UnsatisfiedLinkError is caught, so any other error from nCreate propagates out of
        // the constructor; loadLibraries already catches its own failures.
        try {
            loadLibraries();
            this.nativeHandle = nCreate();

        } catch (UnsatisfiedLinkError e) {
            this.nativeHandle = 0;
            Log.e(LOG_TAG, "nCreate catch fail, loadLibrary and try again");
        }
    }

    /**
     * The natives are static and receive the handle as their first argument instead of reading it
     * from the instance.
     */
    private native static long nCreate();

    private native static void nRelease(long nativeHandle);

    private native static void nRunEffect(long nativeHandle, Bitmap bitmap);

    private native static void nSetOffsetValue(long nativeHandle, int value);

    private native static int nRenderToOutTexture(long nativeHandle, int srcTextureId, int dstTextureId, int width, int height);

    private native static boolean nGetPositionWithColor(long nativeHandle, int colorRed, int colorGreen, int colorBlue, int colorAlpha, int colorDistance,
            int[] touchPoint);

    private native static void nGetColorWithPosition(long nativeHandle, int touchX, int touchY, int imageWidth, int imageHeight, int[] rgbValue);

    /**
     * 验证Native Handle是否有效
     */
    private boolean isHandleValid() {
        ANRTrace.begin(49155);

        boolean isValid;

        if (this.nativeHandle != 0) {
            isValid = true;
        } else {
            isValid = false;
        }

        ANRTrace.end(49155);
        return isValid;
    }

    public static void loadLibraries() {
        ANRTrace.begin(49163);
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
        ANRTrace.end(49163);
    }


    /**
     * Does no work besides the trace pair; it touches neither the handle nor native code.
     */
    public void flush() {
        ANRTrace.begin(49156);
        // NOP
        ANRTrace.end(49156);
    }

    public void release() {
        ANRTrace.begin(49157);
        if (isHandleValid()) {
            nRelease(nativeHandle);
            // Zeroing the handle turns later calls into no-ops; with no finalize here, skipping
            // release leaves the native object allocated.
            this.nativeHandle = 0;
        }
        ANRTrace.end(49157);
    }


    public void setOffsetValue(int value) {
        ANRTrace.begin(49159);
        if (isHandleValid()) {
            nSetOffsetValue(nativeHandle, value);
        }
        ANRTrace.end(49159);
    }

    /**
     * 运行偏色效果
     */
    public void runEffect(Bitmap bitmap, int value) {
        ANRTrace.begin(49158);
        if (isHandleValid()) {
            // The offset is set right before the effect runs, so value replaces any earlier
            // setOffsetValue for this run.
            nSetOffsetValue(nativeHandle, value);
            nRunEffect(nativeHandle, bitmap);
        }
        ANRTrace.end(49158);
    }

    /**
     * Native Handle无效时返回dstTextureId
     */
    public int renderToOutTexture(int srcTextureId, int dstTextureId, int width, int height) {
        ANRTrace.begin(49160);
        int outputRenderTextureId = dstTextureId;
        if (isHandleValid()) {
            // When the handle is valid, the native return value is used as-is, so the returned id
            // can differ from dstTextureId.
            outputRenderTextureId = nRenderToOutTexture(nativeHandle, srcTextureId, dstTextureId, width, height);
        }
        ANRTrace.end(49160);
        return outputRenderTextureId;
    }

    /**
     * 获取与指定颜色匹配的位置，未匹配时返回null
     */
    public int[] getPositionWithColor(int colorRed, int colorGreen, int colorBlue, int colorAlpha, int colorDistance) {
        ANRTrace.begin(49161);
        if (isHandleValid()) {
            // The native call fills this three-element array, and its boolean result decides the
            // return; null covers both a missing handle and no match, so the two cases cannot be
            // told apart.
            int[] touchPoint = new int[3];
            if (nGetPositionWithColor(nativeHandle, colorRed, colorGreen, colorBlue, colorAlpha, colorDistance, touchPoint)) {
                ANRTrace.end(49161);
                return touchPoint;
            }
        }
        ANRTrace.end(49161);
        return null;
    }

    /**
     * 获取指定位置的rgb值
     */
    public int[] getColorWithPosition(int touchX, int touchY, int imageWidth, int imageHeight) {
        ANRTrace.begin(49162);
        if (isHandleValid()) {
            int[] rgbValue = new int[3];
            // No success flag comes back here, so the array is returned as the native call left
            // it; a new int[3] starts as zeros.
            nGetColorWithPosition(nativeHandle, touchX, touchY, imageWidth, imageHeight, rgbValue);

            ANRTrace.end(49162);
            return rgbValue;
        }
        ANRTrace.end(49162);
        return null;
    }
}
