/*
 * Enlarges eyes in an image through native routines. renderProc works on one caller-given centre
 * with a degree and eyemode, for a Bitmap or a NativeBitmap. autoZoomEye and autoZoomEyeMultiple
 * work on a NativeBitmap plus InterPoint handle, with eyesMax, fdegree and waiweicanshu taken from
 * defaults, the caller or a MteDict, and both six-float forms end in nativeAutoZoomEyeMultiple.
 * Null inputs give false; on success the native time is logged, and each public method pairs
 * ANRTrace.e and ANRTrace.a with one number.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class EyeZoomProcessor extends NativeBaseClass {
    /**
     * The three defaults are passed in the order eyesMax, fdegree, waiweicanshu by the
     * three-argument overloads, giving 0.9, 0.2 and 1.0.
     */
    public static final float DEFAULT_EYEMAX = 0.9f;
    public static final float DEFAULT_DEGREE = 0.2f;
    public static final float DEFAULT_WAIWEI = 1.0f;

    /**
     * A null bitmap logs and returns false, while a null center returns false without logging.
     */
    public static boolean renderProc(Bitmap bp, PointF center, float degree, int eyemode) {
        ANRTrace.e(47921);
        if (bp == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap is null.");
            ANRTrace.a(47921);
            return false;
        }
        long startTime = System.currentTimeMillis();
        if (bp == null || center == null) {
            ANRTrace.a(47921);
            return false;
        }
        // The centre is unpacked into two floats, so a point at (120.5, 88) reaches native code as
        // 120.5f and 88f before degree and eyemode.
        boolean isCreateSucessed = nativeZoomEye_bitmap(bp, center.x, center.y, degree, eyemode);
        long endTime = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore " + "ZoomEye" + "(" + bp.getWidth() + "*" + bp.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        ANRTrace.a(47921);
        return isCreateSucessed;
    }

    /**
     * NativeBitmap form; the native call receives the image handle instead of the Bitmap object.
     */
    public static boolean renderProc(NativeBitmap bp, PointF center, float degree, int eyemode) {
        ANRTrace.e(47920);
        if (bp == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap is null.");
            ANRTrace.a(47920);
            return false;
        }
        long startTime = System.currentTimeMillis();
        if (bp == null || center == null) {
            ANRTrace.a(47920);
            return false;
        }
        boolean isCreateSucessed = nativeZoomEye(bp.nativeInstance(), center.x, center.y, degree, eyemode);
        long endTime = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore " + "ZoomEye" + "(" + bp.getWidth() + "*" + bp.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        ANRTrace.a(47920);
        return isCreateSucessed;
    }

    /**
     * Fills the three tuning values from the defaults and passes factor through unchanged.
     */
    public static boolean autoZoomEye(NativeBitmap bp, InterPoint inter, float factor) {
        ANRTrace.e(47923);
        boolean b = autoZoomEye(bp, inter, factor, DEFAULT_EYEMAX, DEFAULT_DEGREE, DEFAULT_WAIWEI);
        ANRTrace.a(47923);
        return b;
    }

    /**
     * Null bitmap logs before returning false; a null InterPoint returns false silently, and
     * timing starts only after both checks pass.
     */
    public static boolean autoZoomEye(NativeBitmap bp, InterPoint inter, float factor, float eyesMax, float fdegree, float waiweicanshu) {
        ANRTrace.e(47922);
        if (bp == null) {
            NDebug.i(NDebug.TAG, "effectcore autoZoomEye bitmap is null.");
            ANRTrace.a(47922);
            return false;
        }
        boolean isCreateSuccess = false;
        if (bp == null || inter == null) {
            ANRTrace.a(47922);
            return false;
        }
        long startTime = System.currentTimeMillis();
        // This calls the same native routine as autoZoomEyeMultiple, so the two six-float methods
        // differ only in their log label and trace number.
        isCreateSuccess = nativeAutoZoomEyeMultiple(bp.nativeInstance(), inter.nativeInstance(), factor, eyesMax, fdegree, waiweicanshu);
        long endTime = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore " + "autoZoomEye" + "(" + bp.getWidth() + "*" + bp.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        ANRTrace.a(47922);
        return isCreateSuccess;
    }

    public static boolean autoZoomEyeMultiple(NativeBitmap bp, InterPoint inter, float factor) {
        ANRTrace.e(47924);
        boolean b = autoZoomEyeMultiple(bp, inter, factor, DEFAULT_EYEMAX, DEFAULT_DEGREE, DEFAULT_WAIWEI);
        ANRTrace.a(47924);
        return b;
    }

    /**
     * Same checks, native call and argument order as the six-float autoZoomEye, with its own log
     * label.
     */
    public static boolean autoZoomEyeMultiple(NativeBitmap bp, InterPoint inter, float factor, float eyesMax, float fdegree, float waiweicanshu) {
        ANRTrace.e(47924);
        if (bp == null) {
            NDebug.i(NDebug.TAG, "effectcore autoZoomEyeMultiple bitmap is null.");
            ANRTrace.a(47924);
            return false;
        }
        boolean isCreateSuccess = false;
        if (bp == null || inter == null) {
            ANRTrace.a(47924);
            return false;
        }
        long startTime = System.currentTimeMillis();
        isCreateSuccess = nativeAutoZoomEyeMultiple(bp.nativeInstance(), inter.nativeInstance(), factor, eyesMax, fdegree, waiweicanshu);
        long endTime = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore " + "autoZoomEyeMultiple" + "(" + bp.getWidth() + "*" + bp.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        ANRTrace.a(47924);
        return isCreateSuccess;
    }

    /**
     * Reads the three tuning values by key and logs them before delegating; a null dictionary
     * returns false.
     */
    public static boolean autoZoomEye(NativeBitmap bp, InterPoint inter, MteDict paramsDict, float mode) {
        ANRTrace.e(47922);
        if (paramsDict == null) {
            ANRTrace.a(47922);
            return false;
        }
        float eyesMax = paramsDict.floatValueForKey("eyesMax");
        float fdegree = paramsDict.floatValueForKey("fdegree");
        float waiweicanshu = paramsDict.floatValueForKey("waiweicanshu");
        NDebug.i("info: autoZoomEye params: eyesMax = " + eyesMax + "; fdegree = " + fdegree + "; waiweicanshu = " + waiweicanshu);
        // The mode argument is passed into the factor slot of the six-float overload.
        boolean a = autoZoomEye(bp, inter, mode, eyesMax, fdegree, waiweicanshu);
        ANRTrace.a(47922);
        return a;
    }

    private static native boolean nativeAutoZoomEye(long j, long j2, float f, int i, float f2, float f3, float f4);

    /**
     * Takes the image handle, point handle, factor, then eyesMax, fdegree and waiweicanshu in that
     * order.
     */
    private static native boolean nativeAutoZoomEyeMultiple(long j, long j2, float f, float f2, float f3, float f4);

    private static native boolean nativeAutoZoomEye_bitmap(Bitmap bitmap, long j, float f, int i, float f2, float f3, float f4);

    /**
     * Takes the image handle, centre x and y, degree, then eyemode.
     */
    private static native boolean nativeZoomEye(long j, float f, float f2, float f3, int i);

    private static native boolean nativeZoomEye_bitmap(Bitmap bitmap, float f, float f2, float f3, int i);
}
