/*
 * Five static wrappers, each taking a NativeBitmap and an InterPoint plus one float, for face and
 * feature warps done in native code. Each returns false at once if either object is null.
 * Otherwise it passes both nativeInstance() handles and the float unchanged and returns the native
 * result. This class does not extend NativeBaseClass.
 */
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MteFaceWrapProcessor {
    private static native boolean nativeZoomEyes(long bmp, long interPoint, float iruToRangle);

    /**
     * iruToRangle is passed through unchanged. A null bmp or interPoint returns false before
     * native code runs.
     */
    public static boolean ZoomEyes(NativeBitmap bmp, InterPoint interPoint, float iruToRangle) {
        ANRTrace.e(48067);
        if (bmp == null || interPoint == null) {
            ANRTrace.a(48067);
            return false;
        }
        boolean r = nativeZoomEyes(bmp.nativeInstance(), interPoint.nativeInstance(), iruToRangle);
        ANRTrace.a(48067);
        return r;
    }

    private static native boolean nativeScaleAlaNasi(long srcBmp, long interPoint, float iruToRangle);

    /**
     * Same contract as ZoomEyes. It returns the native result, or false if srcBmp or interPoint is
     * null.
     */
    public static boolean scaleAlaNasi(NativeBitmap srcBmp, InterPoint interPoint, float iruToRangle) {
        ANRTrace.e(48068);
        if (srcBmp == null || interPoint == null) {
            ANRTrace.a(48068);
            return false;
        }
        boolean r = nativeScaleAlaNasi(srcBmp.nativeInstance(), interPoint.nativeInstance(), iruToRangle);
        ANRTrace.a(48068);
        return r;
    }

    private static native boolean nativeFaceWrap(long bmp, long interPoint, float scaleRadio);

    /**
     * scaleRadio goes to native code unchanged. A null bmp or interPoint returns false.
     */
    public static boolean faceWrap(NativeBitmap bmp, InterPoint interPoint, float scaleRadio) {
        ANRTrace.e(48069);
        if (bmp == null || interPoint == null) {
            ANRTrace.a(48069);
            return false;
        }
        boolean r = nativeFaceWrap(bmp.nativeInstance(), interPoint.nativeInstance(), scaleRadio);
        ANRTrace.a(48069);
        return r;
    }

    private static native boolean nativeWheeEditFeature(long src, long dst, float scaleRadio);

    /**
     * dst is an InterPoint, not an image. Its handle goes to native code as the second argument.
     */
    public static boolean wheeEditFeature(NativeBitmap src, InterPoint dst, float scaleRadio) {
        ANRTrace.e(48070);
        if (src == null || dst == null) {
            ANRTrace.a(48070);
            return false;
        }
        boolean r = nativeWheeEditFeature(src.nativeInstance(), dst.nativeInstance(), scaleRadio);
        ANRTrace.a(48070);
        return r;
    }

    private static native boolean nativeScaleMouth(long src, long dst, float scaleRadio);

    /**
     * As in wheeEditFeature, dst is an InterPoint handle. A null src or dst returns false without
     * a native call.
     */
    public static boolean scaleMouth(NativeBitmap src, InterPoint dst, float scaleRadio) {
        ANRTrace.e(48071);
        if (src == null || dst == null) {
            ANRTrace.a(48071);
            return false;
        }
        boolean r = nativeScaleMouth(src.nativeInstance(), dst.nativeInstance(), scaleRadio);
        ANRTrace.a(48071);
        return r;
    }
}
