/*
 * Picks camera capture and preview sizes from aspect ratio, device tier and lists of sizes the
 * camera reports, and adds memory-tier helpers. The class keeps no instance state, and its methods
 * share only the two ratio tolerances. pickDefaultSize returns a fixed size from a tier table.
 * pickPictureSize and pickPreviewSize each scan their list once, keep an exact-ratio candidate and
 * a loose-ratio candidate, then choose between them. pickPreviewSize also uses isSameRatio and
 * isSizeAcceptable.
 */
package com.elrovio.camera.sizing;

import android.os.Build;

import com.elrovio.util.DeviceLevel;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.List;

public class CameraSizeSelector {

    /**
     * Holds the same text that the Debug calls below pass as a literal.
     */
    public static final String TAG = "CameraSizeNewSelector";

    /**
     * This is the loose ratio match; for example, 1.30 differs from 4:3 (1.3333) by 0.033 and is
     * accepted.
     */
    private final static float ASPECT_TOLERANCE = 0.05f;

    /**
     * This is effectively an exact ratio match; 1280/720 and 1.7777778 differ only by float
     * rounding.
     */
    private final static float PRECISE_TOLERANCE = 0.00002f;

    /**
     * Chooses the 4:3 table when the ratio is strictly closer to 4:3 than to 16:9; ties go to
     * 16:9. For example, 1.5 has gaps of 0.167 and 0.278, so it gets the 4:3 table. Tier
     * predicates are checked from low to ultra, and the first true one decides the size.
     */
    public static MTCamera.PictureInfo pickDefaultSize(float aspectRatio) {
        ANRTrace.e(18900);
        float fourToThreeGap = Math.abs(aspectRatio - 1.3333334F);
        float sixteenToNineGap = Math.abs(aspectRatio - 1.7777778F);
        if (fourToThreeGap < sixteenToNineGap) {
            if (DeviceLevel.isLowEnd()) {
                MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(480, 360);
                ANRTrace.a(18900);
                return pictureInfo;
            }
            if (DeviceLevel.isMidEnd()) {
                MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(800, 600);
                ANRTrace.a(18900);
                return pictureInfo;
            }
            if (DeviceLevel.isHighEnd()) {
                MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(1024, 768);
                ANRTrace.a(18900);
                return pictureInfo;
            }
            if (DeviceLevel.isUltraHighEnd()) {
                MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(1280, 960);
                ANRTrace.a(18900);
                return pictureInfo;
            }
            // Used when no tier predicate returns true.
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(640, 480);
            ANRTrace.a(18900);
            return pictureInfo;
        }
        if (DeviceLevel.isLowEnd()) {
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(640, 360);
            ANRTrace.a(18900);
            return pictureInfo;
        }
        if (DeviceLevel.isMidEnd()) {
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(960, 540);
            ANRTrace.a(18900);
            return pictureInfo;
        }
        if (DeviceLevel.isHighEnd()) {
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(1280, 720);
            ANRTrace.a(18900);
            return pictureInfo;
        }
        if (DeviceLevel.isUltraHighEnd()) {
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(1440, 810);
            ANRTrace.a(18900);
            return pictureInfo;
        }
        MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(960, 540);
        ANRTrace.a(18900);
        return pictureInfo;
    }

    /**
     * Returns null for a null list, an empty list, or when no size is within 0.05 of the ratio.
     * Because each match overwrites the one before it, the last qualifying list entry wins in each
     * category.
     */
    public static MTCamera.FrameInfo pickPictureSize(List<MTCamera.FrameInfo> cameraPictureSizes, float previewRatio) {
        ANRTrace.e(18898);
        if (cameraPictureSizes == null) {
            ANRTrace.a(18898);
            return null;
        }
        MTCamera.FrameInfo optCameraSize = null;
        MTCamera.FrameInfo optCameraSizeDiff = null;
        int index = 0;
        for (index = 0; index < cameraPictureSizes.size(); index++) {
            MTCamera.FrameInfo cameraSize = cameraPictureSizes.get(index);
            // Float division keeps the fraction, so 4000/3000 gives 1.3333334. A zero height gives
            // Infinity or NaN, which never falls within either tolerance.
            float ratio = (float)cameraSize.width / (float)cameraSize.height;
            float diff = ratio - previewRatio;
            if (Math.abs(diff) < PRECISE_TOLERANCE) {
                optCameraSize = cameraSize;
            }
            if (Math.abs(diff) < ASPECT_TOLERANCE) {
                optCameraSizeDiff = cameraSize;
            }
        }
        StringBuilder stringBuilder;

        stringBuilder = new StringBuilder();
        stringBuilder.append("getPictureSize optCameraSize = ");
        stringBuilder.append(optCameraSize);
        stringBuilder.append(" optCameraSizeDiff=");
        stringBuilder.append(optCameraSizeDiff);
        Debug.e("CameraSizeNewSelector", stringBuilder.toString());
        // The exact match is preferred unless the loose match is strictly larger in both width and
        // height.
        if (optCameraSize != null) {
            if (optCameraSizeDiff != null && optCameraSizeDiff.width > optCameraSize.width && optCameraSizeDiff.height > optCameraSize.height) {
                ANRTrace.a(18898);
                return optCameraSizeDiff;
            }
            ANRTrace.a(18898);
            return optCameraSize;
        }
        ANRTrace.a(18898);
        return optCameraSizeDiff;
    }

    /**
     * Returns 640x480 for a null or empty list. Otherwise it caps the width at initWidth, with the
     * cap height set by the ratio. For example, initWidth 1280 gives a cap of 1280x720 for 16:9
     * and 1280x960 otherwise. Only the cap width is used in the comparisons.
     */
    public static MTCamera.PictureInfo pickPreviewSize(List<MTCamera.PictureInfo> cameraPreviewSizes, float previewRatio, int initWidth) {
        ANRTrace.e(18899);
        if (cameraPreviewSizes == null || cameraPreviewSizes.isEmpty()) {
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(640, 480);
            ANRTrace.a(18899);
            return pictureInfo;
        }
        MTCamera.PictureInfo optPreviewSize = null;
        MTCamera.PictureInfo optPreviewSizeDiff = null;
        int definedPreviewWidth = initWidth;
        // Integer division truncates, so both 1000 and 1001 give a height of 750.
        int definedPreviewHeight = definedPreviewWidth * 3 / 4;
        int index = 0;
        // ASUS_T00F uses a fixed 1024x768 preview for 4:3 when available
        if ("ASUS_T00F".equals(Build.MODEL) && (Math.abs(previewRatio - 1.3333334F) < 0.05)) {
            for (MTCamera.PictureInfo previewSize: cameraPreviewSizes) {
                if (previewSize.width == 1024 && previewSize.height == 768) {
                    ANRTrace.a(18899);
                    return previewSize;
                }
            }
        }
        MTCamera.Size definedMaxCameraSize;
        // Uses the 0.05 tolerance, so a ratio such as 1.76 is treated as 16:9.
        if (isSameRatio(previewRatio, 1.7777778F)) {
            definedMaxCameraSize = new MTCamera.PictureInfo(definedPreviewWidth, definedPreviewWidth * 9 / 16);
        } else {
            definedMaxCameraSize = new MTCamera.PictureInfo(definedPreviewWidth, definedPreviewHeight);
        }

        StringBuilder stringBuilder;

        stringBuilder = new StringBuilder();
        stringBuilder.append("getPreviewSize definedMaxCameraSize=");
        stringBuilder.append(definedMaxCameraSize);
        Debug.e("CameraSizeNewSelector", stringBuilder.toString());
        // Accept sizes up to the defined width, or slightly above it
        while (index < cameraPreviewSizes.size()) {
            MTCamera.PictureInfo previewSize = cameraPreviewSizes.get(index);
            float ratio = (float) previewSize.width / (float) previewSize.height;
            float diff = ratio - previewRatio;
            // Exact matches may exceed the cap by up to 10 px, and loose matches by less than 30
            // px. With a 1280 cap, 1288 qualifies as exact, 1300 qualifies only as loose, and 1310
            // is rejected. The last qualifying entry wins, so list order matters.
            if (Math.abs(diff) <= PRECISE_TOLERANCE && (previewSize.width <= definedMaxCameraSize.width || Math.abs(previewSize.width - definedMaxCameraSize.width) <= 10)) {
                optPreviewSize = previewSize;
            }
            if (Math.abs(diff) <= ASPECT_TOLERANCE && (previewSize.width <= definedMaxCameraSize.width || Math.abs(previewSize.width - definedMaxCameraSize.width) < 30)) {
                optPreviewSizeDiff = previewSize;
            }
            index++;
        }

        stringBuilder = new StringBuilder();
        stringBuilder.append("getPreviewSize optPreviewSize=");
        stringBuilder.append(optPreviewSize);
        stringBuilder.append(" optPreviewSizeDiff=");
        stringBuilder.append(optPreviewSizeDiff);
        Debug.e("CameraSizeNewSelector", stringBuilder.toString());
        // An exact match below 640x480 returns 640x480 directly and never falls back to the loose
        // candidate.
        if (optPreviewSize != null) {
            if (isSizeAcceptable(optPreviewSize)) {
                ANRTrace.a(18899);
                return optPreviewSize;
            }
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(640, 480);
            ANRTrace.a(18899);
            return pictureInfo;
        }
        if (optPreviewSizeDiff != null) {
            if (isSizeAcceptable(optPreviewSizeDiff)) {
                ANRTrace.a(18899);
                return optPreviewSizeDiff;
            }
            MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(640, 480);
            ANRTrace.a(18899);
            return pictureInfo;
        }
        MTCamera.PictureInfo pictureInfo = new MTCamera.PictureInfo(640, 480);
        ANRTrace.a(18899);
        return pictureInfo;
    }

    /**
     * Requires both a width of at least 640 and a height of at least 480; 720x480 passes, while
     * 640x360 fails on height.
     */
    private static boolean isSizeAcceptable(MTCamera.PictureInfo pictureInfo) {
        ANRTrace.e(18901);
        if (pictureInfo == null) {
            ANRTrace.a(18901);
            return false;
        }
        boolean z = pictureInfo.width >= 640 && pictureInfo.height >= 480;
        ANRTrace.a(18901);
        return z;
    }

    public static boolean isSameRatio(float scale, float ratio) {
        ANRTrace.e(18905);
        boolean z = Math.abs(scale - ratio) < 0.05f;
        ANRTrace.a(18905);
        return z;
    }

    /**
     * Memory is low below 1024 and mid from 1024 to 1535, while high needs more than 2048. Values
     * from 1536 to 2048 match none of the three tiers.
     */
    public static boolean isLowMemory(long memorySize) {
        ANRTrace.e(18902);
        boolean z = memorySize < 1024;
        ANRTrace.a(18902);
        return z;
    }

    public static boolean isMidMemory(long memorySize) {
        ANRTrace.e(18903);
        boolean z = !isLowMemory(memorySize) && (double) memorySize < 1536.0d;
        ANRTrace.a(18903);
        return z;
    }

    public static boolean isHighMemory(long memorySize) {
        ANRTrace.e(18904);
        boolean z = memorySize > 2048;
        ANRTrace.a(18904);
        return z;
    }
}
