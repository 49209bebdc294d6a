/*
 * Enlarges nothing and moves no geometry: it brightens eyes in an image by handing parameters to
 * native routines, for either an Android Bitmap or a NativeBitmap handle. brightProc takes a
 * radius and intensity, given as ints or read from a MteDict, while autoBrightEyeOstu also needs
 * FaceData and InterPoint and nine tuning floats taken from the DEFAULT_ constants, from a
 * MteDict, or from the caller. Each convenience overload delegates to the full-parameter overload
 * for the same image type, which does the null checks and the native call. Each public method
 * opens ANRTrace.e and closes ANRTrace.a with the same number on every return path.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * Holds no instance state, so all work goes through the static methods and their native
 * counterparts.
 */
public class EyeBrightProcessor extends NativeBaseClass {
    public static final int DEFAULT_BRIGHT_RADIUS = 16;
    public static final int DEFAULT_BRIGHT_INTENSITY = 5;

    /**
     * These nine defaults feed the four-argument autoBrightEyeOstu overloads in parameter order:
     * pupil size and value, whites, clean, area, iris, then the three detail values.
     */
    public static final float DEFAULT_WHITEEYES = 30.0f;
    public static final float DEFAULT_WHITECLEAN = 60.0f;
    public static final float DEFAULT_WHITEAREA = 73.0f;
    public static final float DEFAULT_IRISBRIGHT = 34.0f;
    /**
     * Both pupil defaults are 0, so the default overloads pass 0 for darken_pupil_size and
     * darken_pupil_value.
     */
    public static final float DEFAULT_DARKENPUPIL_SIZE = 0;
    public static final float DEFAULT_DARKENPUPIL_VALUE = 0;
    public static final float DEFAULT_DETAILALPHA = 1.2f;
    public static final float DEFAULT_DETAILEMPHASIS = 3;
    public static final float DEFAULT_DETAILSMOOTH = 0.5f;

    /**
     * A null dictionary returns false before the bitmap is looked at; the bitmap null check
     * happens only in the int overload this delegates to.
     */
    public static boolean brightProc(Bitmap bp, MteDict paramsDict) {
        ANRTrace.e(47916);
        if (paramsDict != null) {
            boolean z = brightProc(bp,
                    paramsDict.intValueForKey("radius"),
                    paramsDict.intValueForKey("intensity"));
            // The trace is closed before returning, and the delegate has already opened and closed
            // its own nested pair.
            ANRTrace.a(47916);
            return z;
        }
        ANRTrace.a(47916);
        return false;
    }

    /**
     * The result is the native call's boolean; a null bitmap logs an error and returns false
     * without any native call.
     */
    public static boolean brightProc(Bitmap bp, int radius, int intensity) {
        ANRTrace.e(47918);
        boolean ret;
        // Timing starts before the null check but is logged only on the non-null path, so it
        // covers the native call; start 1000 and end 1035 would log 35.
        long startTime = System.currentTimeMillis();
        if (bp != null) {
            ret = nativeBrightEye_bitmap(bp, radius, intensity);
            long endTime = System.currentTimeMillis();
            // Width and height are read after the native call returns, giving a line such as
            // "effectcore brightProc(640*480) use35 ms".
            NDebug.i(NDebug.TAG, "effectcore " + "brightProc" + "(" + bp.getWidth() + "*" + bp.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:EyeBrightProcessor brightProc,input bitmap is null");
            ret = false;
        }
        ANRTrace.a(47918);
        return ret;
    }

    /**
     * NativeBitmap counterpart of the dictionary overload, with the same null-dictionary rule and
     * the same "radius" and "intensity" keys.
     */
    public static boolean brightProc(NativeBitmap bp, MteDict paramsDict) {
        ANRTrace.e(47915);
        if (paramsDict != null) {
            boolean z = brightProc(bp,
                    paramsDict.intValueForKey("radius"),
                    paramsDict.intValueForKey("intensity"));
            ANRTrace.a(47915);
            return z;
        }
        ANRTrace.a(47915);
        return false;
    }

    public static boolean brightProc(NativeBitmap bp, int radius, int intensity) {
        ANRTrace.e(47917);
        boolean ret;
        long startTime = System.currentTimeMillis();
        if (bp != null) {
            // The native side gets the handle from nativeInstance() rather than the Java object.
            ret = nativeBrightEye(bp.nativeInstance(), radius, intensity);
            long endTime = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore " + "brightProc" + "(" + bp.getWidth() + "*" + bp.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:EyeBrightProcessor brightProc,input bitmap is null");
            ret = false;
        }
        ANRTrace.a(47917);
        return ret;
    }

    /**
     * Supplies every tuning value from the DEFAULT_ constants, so only the image, face data,
     * points and factor vary.
     */
    public static boolean autoBrightEyeOstu(Bitmap bp, FaceData faceData, InterPoint inter, float factor) {
        ANRTrace.e(47919);
        boolean a = autoBrightEyeOstu(bp, faceData, inter, factor, DEFAULT_DARKENPUPIL_SIZE, DEFAULT_DARKENPUPIL_VALUE, DEFAULT_WHITEEYES, DEFAULT_WHITECLEAN, DEFAULT_WHITEAREA, DEFAULT_IRISBRIGHT, DEFAULT_DETAILALPHA, DEFAULT_DETAILEMPHASIS, DEFAULT_DETAILSMOOTH);
        ANRTrace.a(47919);
        return a;
    }

    public static boolean autoBrightEyeOstu(NativeBitmap bp, FaceData faceData, InterPoint inter, float factor) {
        ANRTrace.e(47919);
        boolean a = autoBrightEyeOstu(bp, faceData, inter, factor, DEFAULT_DARKENPUPIL_SIZE, DEFAULT_DARKENPUPIL_VALUE, DEFAULT_WHITEEYES, DEFAULT_WHITECLEAN, DEFAULT_WHITEAREA, DEFAULT_IRISBRIGHT, DEFAULT_DETAILALPHA, DEFAULT_DETAILEMPHASIS, DEFAULT_DETAILSMOOTH);
        ANRTrace.a(47919);
        return a;
    }

    /**
     * Each key is read in the same order as the float parameters of the full overload; a null
     * dictionary returns false with no native call.
     */
    public static boolean autoBrightEyeOstu(Bitmap bp, FaceData faceData, InterPoint inter, MteDict paramsDict, float factor) {
        ANRTrace.e(47919);
        if (paramsDict == null) {
            ANRTrace.a(47919);
            return false;
        }
        boolean a = autoBrightEyeOstu(bp, faceData, inter, factor, paramsDict.floatValueForKey("darkenPupilSize"), paramsDict.floatValueForKey("darkenPupilValue"), paramsDict.floatValueForKey("whiteEyes"), paramsDict.floatValueForKey("whiteClean"), paramsDict.floatValueForKey("whiteArea"), paramsDict.floatValueForKey("irisBright"), paramsDict.floatValueForKey("detailAlpha"), paramsDict.floatValueForKey("detailEmphasis"), paramsDict.floatValueForKey("detailSmooth"));
        ANRTrace.a(47919);
        return a;
    }

    public static boolean autoBrightEyeOstu(NativeBitmap bp, FaceData faceData, InterPoint inter, MteDict paramsDict, float factor) {
        ANRTrace.e(47919);
        if (paramsDict == null) {
            ANRTrace.a(47919);
            return false;
        }
        boolean a = autoBrightEyeOstu(bp, faceData, inter, factor, paramsDict.floatValueForKey("darkenPupilSize"), paramsDict.floatValueForKey("darkenPupilValue"), paramsDict.floatValueForKey("whiteEyes"), paramsDict.floatValueForKey("whiteClean"), paramsDict.floatValueForKey("whiteArea"), paramsDict.floatValueForKey("irisBright"), paramsDict.floatValueForKey("detailAlpha"), paramsDict.floatValueForKey("detailEmphasis"), paramsDict.floatValueForKey("detailSmooth"));
        ANRTrace.a(47919);
        return a;
    }

    public static boolean autoBrightEyeOstu(Bitmap bp, FaceData faceData, InterPoint inter, float factor, float darken_pupil_size, float darken_pupil_value, float white_eyes, float white_clean, float white_area, float iris_bright, float detail_alpha, float detail_emphasis, float detail_smooth) {
        ANRTrace.e(47919);
        boolean ret;
        long start = System.currentTimeMillis();
        // If any of the three inputs is null, the result is false and no native call happens.
        if (bp == null || faceData == null || inter == null) {
            NDebug.e(NDebug.TAG, "ERROR:autoBrightEyeOstu autoBrightEye,input bitmap is null");
            ret = false;
        } else {
            // Face data and points go across as nativeInstance() handles, while the Bitmap is
            // passed as an object.
            ret = nativeAutoBrightEyeOstu_bitmap(bp, faceData.nativeInstance(), inter.nativeInstance(), factor, darken_pupil_size, darken_pupil_value, white_eyes, white_clean, white_area, iris_bright, detail_alpha, detail_emphasis, detail_smooth);
        }
        ANRTrace.a(47919);
        return ret;
    }

    /**
     * Same checks as the Bitmap form, but the image is also passed as a handle.
     */
    public static boolean autoBrightEyeOstu(NativeBitmap bp, FaceData faceData, InterPoint inter, float factor, float darken_pupil_size, float darken_pupil_value, float white_eyes, float white_clean, float white_area, float iris_bright, float detail_alpha, float detail_emphasis, float detail_smooth) {
        ANRTrace.e(47919);
        boolean ret;
        long start = System.currentTimeMillis();
        if (bp == null || faceData == null || inter == null) {
            NDebug.e(NDebug.TAG, "ERROR:autoBrightEyeOstu_bitmap autoBrightEye,input bitmap is null");
            ret = false;
        } else {
            ret = nativeAutoBrightEyeOstu(bp.nativeInstance(), faceData.nativeInstance(), inter.nativeInstance(), factor, darken_pupil_size, darken_pupil_value, white_eyes, white_clean, white_area, iris_bright, detail_alpha, detail_emphasis, detail_smooth);
        }
        ANRTrace.a(47919);
        return ret;
    }

    /**
     * Arguments are the image, face data and point handles, then factor and the nine tuning floats
     * in Java parameter order.
     */
    private static native boolean nativeAutoBrightEyeOstu(long j, long j2, long j3, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10);

    private static native boolean nativeAutoBrightEyeOstu_bitmap(Bitmap bitmap, long j, long j2, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10);

    /**
     * Handle-based counterpart of nativeBrightEye_bitmap, taking radius then intensity.
     */
    private static native boolean nativeBrightEye(long j, int i, int i2);

    private static native boolean nativeBrightEye_bitmap(Bitmap bitmap, int i, int i2);
}
