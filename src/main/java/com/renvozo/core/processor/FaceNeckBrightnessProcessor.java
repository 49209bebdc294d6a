package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * 处理提高人脸颈部亮度的算法
 */
public class FaceNeckBrightnessProcessor {

    /**
     * 处理提高人脸颈部亮度的算法
     * @param brightnessLevel 亮化程度
     */
    public static boolean faceNeckBrightness(NativeBitmap image, Bitmap resLevelRBitmap, FaceData faceData, int brightnessLevel) {
        // The return value is the result of native processing, so callers can
        // learn whether it worked.
        ANRTrace.e(47901);
        boolean result = false;
        // All three inputs must be non-null; otherwise nothing is done and false is
        // returned.
        if (image != null && resLevelRBitmap != null && faceData != null) {
            result = nativeFaceNeckBrightness(image.nativeInstance(), resLevelRBitmap, faceData.nativeInstance(), brightnessLevel);
        }
        ANRTrace.a(47901);
        return result;
    }

    /**
     * 处理提高人脸颈部亮度的算法
     * @param brightnessLevel 亮化程度
     */
    public static boolean faceNeckBrightness(Bitmap image, Bitmap resLevelRBitmap, FaceData faceData, int brightnessLevel) {
        // Bitmap form; it follows the same return rule as the NativeBitmap form.
        ANRTrace.e(47901);
        boolean result = false;
        if (image != null && resLevelRBitmap != null && faceData != null) {
            result = nativeFaceNeckBrightness_bitmap(image, resLevelRBitmap, faceData.nativeInstance(), brightnessLevel);
        }
        ANRTrace.a(47901);
        return result;
    }

    /**
     * 处理提高人脸颈部亮度的算法
     * @param brightnessLevel 亮化程度
     */
    private static native boolean nativeFaceNeckBrightness(long imageInstance, Bitmap resLevelRBitmap, long faceDataInstance, int brightnessLevel);

    /**
     * 处理提高人脸颈部亮度的算法
     * @param brightnessLevel 亮化程度
     */
    private static native boolean nativeFaceNeckBrightness_bitmap(Bitmap image, Bitmap resLevelRBitmap, long faceDataInstance, int brightnessLevel);
}
