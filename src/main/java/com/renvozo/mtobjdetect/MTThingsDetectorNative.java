/*
 * Loads the thingsdet native library when the class is initialised, then wraps a native detector
 * built from a list of model strings through the create() factory, which always uses MODE_2. Each
 * detect method passes the stored handle, cpuTime and the image to a native call and returns that
 * call's int result unchanged. The image can be a Bitmap, an RGBA byte array, an RGBA ByteBuffer
 * or an NV21 byte array, given with its size and rotation. destroy() hands the handle to
 * nativeDestroy.
 */
package com.renvozo.mtobjdetect;

import android.graphics.Bitmap;

import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.util.List;

public class MTThingsDetectorNative {
    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final int MODE_3 = 3;

    static {
        // Loading the library in the static initializer makes the native methods linkable before
        // any instance exists; if the library is missing, class initialisation fails.
        ANRTrace.e(59840);
        System.loadLibrary("thingsdet");
        ANRTrace.a(59840);
    }

    private long nativeHandle;

    /**
     * The constructor is private, so instances come only from create(), which fixes the mode at
     * MODE_2; MODE_1 and MODE_3 are not used in this class.
     */
    private MTThingsDetectorNative(int mode, List<String> models) {
        nativeHandle = nativeLoadModel(mode, models);
    }

    public static MTThingsDetectorNative create(List<String> models) {
        ANRTrace.e(59834);
        MTThingsDetectorNative mtDetector = new MTThingsDetectorNative(MODE_2, models);
        ANRTrace.a(59834);
        return mtDetector;
    }

    public void destroy() {
        ANRTrace.e(59839);
        nativeDestroy(nativeHandle);
        ANRTrace.a(59839);
    }

    public int detectBitmap(long cpuTime, Bitmap bitmap) {
        ANRTrace.e(59835);
        int type = nativeDetectBitmap(nativeHandle, cpuTime, bitmap);
        ANRTrace.a(59835);
        return type;
    }

    public int detectRGBAByteArray(long cpuTime, byte[] rgbArray, int width, int height, int channel, int rotateAngle) {
        ANRTrace.e(59836);
        int type = nativeDetectRGBAByteArray(nativeHandle, cpuTime, rgbArray, width, height, channel, rotateAngle);
        ANRTrace.a(59836);
        return type;
    }

    public int detectRGBA(long cpuTime, ByteBuffer rgbBuffer, int width, int height, int channel, int rotateAngle) {
        ANRTrace.e(59837);
        int type = nativeDetectRGBA(nativeHandle, cpuTime, rgbBuffer, width, height, channel, rotateAngle);
        ANRTrace.a(59837);
        return type;
    }

    /**
     * Unlike the two RGBA variants, the NV21 path passes direction where they pass channel.
     */
    public int detectNV21(long cpuTime, byte[] nv21Array, int width, int height, int direction, int rotateAngle) {
        ANRTrace.e(59838);
        int type = nativeDetectNV21(nativeHandle, cpuTime, nv21Array, width, height, direction, rotateAngle);
        ANRTrace.a(59838);
        return type;
    }


    /**
     * Declared public, unlike the constructor; nativeSetLogEnable is the only native method here
     * with no Java wrapper.
     */
    public native long nativeLoadModel(int mode, List<String> models);

    public native void nativeDestroy(long nativeHandle);

    public native void nativeSetLogEnable(boolean enable);

    public native int nativeDetectBitmap(long nativeHandle, long cpuTime, Bitmap bitmap);

    public native int nativeDetectRGBAByteArray(long nativeHandle, long cpuTime, byte[] rgbArray, int width, int height, int channel, int rotateAngle);

    public native int nativeDetectRGBA(long nativeHandle, long cpuTime, ByteBuffer rgbBuffer, int width, int height, int channel, int rotateAngle);

    public native int nativeDetectNV21(long nativeHandle, long cpuTime, byte[] nv21Array, int width, int height, int direction, int rotateAngle);
}
