/*
 * Exposes native image-beautifying routines to Java as static wrappers returning a boolean success
 * flag. Most operations come in two overloads: one takes a NativeBitmap and passes its native
 * handle as a long, the other hands an android.graphics.Bitmap object straight to a separate
 * native entry point. Optional FaceData, InterPoint and second-bitmap arguments become handle 0
 * when null. Single-bitmap wrappers usually reject a null bitmap with false, time the native call
 * and log the image size with the elapsed milliseconds. The public skinBeauty family (dictionary,
 * region and all-parameter forms) funnels into four private methods, each bound to its own native
 * skin routine.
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
 * Every method is static and the class declares no mutable fields, so the Java side keeps no
 * per-call state between operations.
 */
public class BeautyProcessor extends NativeBaseClass {
    public static final int MAX_BEAUTY_LEVEL = 7;
    public static final int DEFAULT_BEAUTY_LEVEL = 4;
    // 亚洲区
    public static final int EFFECT_AREA_Asian = 0;
    // 欧美区
    public static final int EFFECT_AREA_European = 1;
    // 肤色系数：手机自定义
    public static final int TYPE_PHONE_CUSTOM = 0;

    /**
     * Level settings for faceSkinSmooth, which copies the five fields into an int array in the
     * order nOutputShadow, nOutputHighlight, nInputShadow, nGamma, nInputHighlight. That order
     * differs from the declaration order below, so a new field or a reorder must be matched in
     * faceSkinSmooth and in what the native side expects.
     */
    public static class LEVELS_PARAM {
        public int nOutputHighlight;
        public int nInputShadow;
        public int nGamma;
        public int nInputHighlight;
        /**
         * Initialised to 0 here rather than in the constructor, so a new instance starts with
         * shadow values of 0 and highlight values of 255 on both input and output.
         */
        public int nOutputShadow = 0;

        /**
         * Defaults span the full 0 to 255 range for input and output, with gamma at 0x64, which is
         * 100 in decimal. A fresh instance packed by faceSkinSmooth gives {0, 255, 0, 100, 255}.
         */
        public LEVELS_PARAM() {
            nOutputHighlight = 0xFF;
            nInputShadow = 0x00;
            nGamma = 0x64;
            nInputHighlight = 0xFF;
        }

    }

    /**
     * Works on a NativeBitmap in place through its native handle. It returns false without
     * reaching native code when bitmap is null; otherwise it returns whatever nativeLazyBeauty
     * reports.
     */
    public static boolean lazyBeauty(NativeBitmap bitmap, float amount) {
        // ANRTrace.e on entry is paired with ANRTrace.a using the same number before each return,
        // including the early null return, so any new exit path needs the matching closing call.
        ANRTrace.e(48129);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore lazyBeauty bitmap is null.");
            ANRTrace.a(48129);
            return false;
        }
        // The timestamp is taken after the null check, so the logged duration covers only the
        // native call. Width and height are read after that call and show the bitmap's size once
        // processing is done.
        long time = System.currentTimeMillis();
        boolean result = nativeLazyBeauty(bitmap.nativeInstance(), amount);
        NDebug.i(NDebug.TAG, "effectcore lazyBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48129);
        return result;
    }

    /**
     * Android Bitmap overload: the Bitmap object itself goes to a separate native method instead
     * of a NativeBitmap handle, and otherwise it has the same null check and timing log as the
     * NativeBitmap form.
     */
    public static boolean lazyBeauty(Bitmap bitmap, float amount) {
        ANRTrace.e(48130);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore lazyBeauty bitmap is null.");
            ANRTrace.a(48130);
            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeLazyBeauty_bitmap(bitmap, amount);
        NDebug.i(NDebug.TAG, "effectcore lazyBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48130);
        return result;
    }

    /**
     * Shorthand for the face-aware form with faceData null, which reaches nativeAutoContrast as
     * handle 0.
     */
    public static boolean autoContrast(NativeBitmap bitmap, float alpha) {
        ANRTrace.e(48133);
        boolean result = autoContrast(bitmap, alpha, null);
        ANRTrace.a(48133);
        return result;
    }

    /**
     * Passes alpha unchanged. faceData is optional and is sent as handle 0 when null, so a call
     * with no face information still runs. Only a null bitmap stops it early.
     */
    public static boolean autoContrast(NativeBitmap bitmap, float alpha, FaceData faceData) {
        ANRTrace.e(48135);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore autoContrast bitmap is null.");
            ANRTrace.a(48135);

            return false;
        }
        long time = System.currentTimeMillis();

        // Example: autoContrast(bmp, 0.5f, null) calls nativeAutoContrast(bmp.nativeInstance(),
        // 0.5f, 0).
        boolean result = nativeAutoContrast(bitmap.nativeInstance(), alpha, faceData == null ? 0 : faceData.nativeInstance());

        NDebug.i(NDebug.TAG, "effectcore autoContrast(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48135);

        return result;
    }

    /**
     * Android Bitmap counterpart of the two-argument form. It resolves to the three-argument
     * Bitmap overload with a null face.
     */
    public static boolean autoContrast(Bitmap bitmap, float alpha) {
        ANRTrace.e(48134);

        boolean result = autoContrast(bitmap, alpha, null);
        ANRTrace.a(48134);

        return result;
    }

    /**
     * Same flow as the NativeBitmap version, but through nativeAutoContrast_bitmap. A null
     * faceData again becomes handle 0.
     */
    public static boolean autoContrast(Bitmap bitmap, float alpha, FaceData faceData) {
        ANRTrace.e(48136);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore autoContrast bitmap is null.");
            ANRTrace.a(48136);

            return false;
        }
        long time = System.currentTimeMillis();

        boolean result = nativeAutoContrast_bitmap(bitmap, alpha, faceData == null ? 0 : faceData.nativeInstance());

        NDebug.i(NDebug.TAG, "effectcore autoContrast(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48136);

        return result;
    }

    /**
     * Integer-level variant. level reaches nativeSimpleBeauty as is, with no clamping against
     * MAX_BEAUTY_LEVEL or any other bound in this method.
     */
    public static boolean simpleBeauty(NativeBitmap bitmap, int level) {
        ANRTrace.e(48125);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeauty bitmap is null.");
            ANRTrace.a(48125);

            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeSimpleBeauty(bitmap.nativeInstance(), level);
        NDebug.i(NDebug.TAG, "effectcore simpleBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48125);

        return result;
    }

    /**
     * Android Bitmap form of the integer-level call, routed to nativeSimpleBeauty_Bitmap.
     */
    public static boolean simpleBeauty(Bitmap bitmap, int level) {
        ANRTrace.e(48126);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeauty bitmap is null.");
            ANRTrace.a(48126);

            return false;
        }
        long time = System.currentTimeMillis();

        boolean result = nativeSimpleBeauty_Bitmap(bitmap, level);
        NDebug.i(NDebug.TAG, "effectcore simpleBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48126);

        return result;
    }

    /**
     * Float-level counterpart of simpleBeauty with its own native entry, nativeSimpleBeautyLevel.
     * Its null and timing log lines still read "simpleBeauty", so the log text alone does not
     * separate it from the integer-level call.
     */
    public static boolean simpleBeautyLevel(NativeBitmap bitmap, float level) {
        ANRTrace.e(48127);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeauty bitmap is null.");
            ANRTrace.a(48127);

            return false;
        }

        long time = System.currentTimeMillis();
        boolean result = nativeSimpleBeautyLevel(bitmap.nativeInstance(), level);
        NDebug.i(NDebug.TAG, "effectcore simpleBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48127);

        return result;
    }

    /**
     * Android Bitmap form of the float-level call. It goes to nativeSimpleBeautyLevel_Bitmap and
     * logs under the same simpleBeauty label.
     */
    public static boolean simpleBeautyLevel(Bitmap bitmap, float level) {
        ANRTrace.e(48128);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeauty bitmap is null.");
            ANRTrace.a(48128);

            return false;
        }
        long time = System.currentTimeMillis();

        boolean result = nativeSimpleBeautyLevel_Bitmap(bitmap, level);
        NDebug.i(NDebug.TAG, "effectcore simpleBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48128);

        return result;
    }

    /**
     * Forwards the four tuning values to nativeSimpleBeautyExt in declaration order without
     * checking or converting them. Only a null bitmap is rejected.
     */
    public static boolean simpleBeautyExt(NativeBitmap bitmap, int type, /* 美颜类型 */
                                          int level, /* 磨皮级别 */
                                          float whitening_amount, /* 美白级别 */
                                          float radius_ratio/* 半径比例 */) {
        ANRTrace.e(48131);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeautyExt bitmap is null.");
            ANRTrace.a(48131);

            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeSimpleBeautyExt(bitmap.nativeInstance(),
                type,
                level,
                whitening_amount,
                radius_ratio);
        NDebug.i(NDebug.TAG, "effectcore simpleBeautyExt(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48131);

        return result;
    }

    /**
     * Android Bitmap form of simpleBeautyExt, with the same argument order passed to
     * nativeSimpleBeautyExt_Bitmap.
     */
    public static boolean simpleBeautyExt(Bitmap bitmap, int type, /* 美颜类型 */
                                          int level, /* 磨皮级别 */
                                          float whitening_amount, /* 美白级别 */
                                          float radius_ratio/* 半径比例 */) {
        ANRTrace.e(48132);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore simpleBeautyExt bitmap is null.");
            ANRTrace.a(48132);

            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeSimpleBeautyExt_Bitmap(bitmap,
                type,
                level,
                whitening_amount,
                radius_ratio);
        NDebug.i(NDebug.TAG, "effectcore simpleBeautyExt(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48132);

        return result;
    }

    /**
     * Convenience form with mask display off. It goes through the six-argument overload, so the
     * final native call gets isShowMask false.
     */
    public static boolean skinBeauty(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                     float industry) {
        ANRTrace.e(48115);
        boolean result = skinBeauty(bitmap, faceData, interPoint, ambientLight, industry, false);
        ANRTrace.a(48115);

        return result;
    }

    /**
     * Both overload steps reach the private eleven-argument skinBeauty, since the first argument
     * is a NativeBitmap. It fixes phone_type to TYPE_PHONE_CUSTOM (0) and bAbroad,
     * isForceCloseAutoContrast, isForceCloseInnerSkinTune and bAutoCleanFleck to false, passing
     * industry as skin_tune_index.
     */
    public static boolean skinBeauty(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                     float industry, boolean isShowMask) {
        ANRTrace.e(48115);
        boolean result = skinBeauty(bitmap, faceData, interPoint, ambientLight, industry, TYPE_PHONE_CUSTOM, isShowMask, false, false, false, false);
        ANRTrace.a(48115);

        return result;
    }

    /**
     * Android Bitmap convenience form. It resolves to the six-argument Bitmap overload with
     * isShowMask false.
     */
    public static boolean skinBeauty(Bitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                     float industry) {
        ANRTrace.e(48115);
        boolean result = skinBeauty(bitmap, faceData, interPoint, ambientLight, industry, false);
        ANRTrace.a(48115);

        return result;
    }

    /**
     * Routes to skinBeautyBitmap (not the SameToiOS path) with the same fixed defaults as the
     * NativeBitmap six-argument form: custom phone type and the last four flags false.
     */
    public static boolean skinBeauty(Bitmap bitmap, FaceData faceData, InterPoint interPoint,
                                     boolean ambientLight, float industry, boolean isShowMask) {
        ANRTrace.e(48115);
        boolean result = skinBeautyBitmap(bitmap, faceData, interPoint, ambientLight, industry,
                TYPE_PHONE_CUSTOM, isShowMask, false, false, false, false);
        ANRTrace.a(48115);

        return result;
    }

    /**
     * Dictionary-driven entry: it reads eight settings from params by key, logs them on one line,
     * then picks the native routine from the alphaMixIsSameToiOS entry. level is passed as
     * skin_tune_index.
     */
    @SuppressWarnings({"StringBufferReplaceableByString", "StringBufferMayBeStringBuilder"})
    public static boolean skinBeauty(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, MteDict params, float level) {
        ANRTrace.e(48119);
        // Only the dictionary is checked here. A null bitmap is caught later inside the private
        // method chosen below, which returns false after its own log line.
        if (params == null) {
            NDebug.e("skinBeauty failed, ERROR: dict is null.");
            ANRTrace.a(48119);

            return false;
        }
        // Key strings must match the dictionary producer exactly. phoneType is the only integer
        // read, and the rest are booleans.
        boolean ambientLight = params.booleanValueForKey("ambientLight");
        int phoneType = params.intValueForKey("phoneType");
        boolean isFaceMask = params.booleanValueForKey("isFaceMask");
        boolean bAbroad = params.booleanValueForKey("bAbroad");
        boolean isForceCloseAutoContrast = params.booleanValueForKey("isForceCloseAutoContrast");
        boolean isForceCloseInnerSkinTune = params.booleanValueForKey("isForceCloseInnerSkinTune");
        boolean bAutoCleanFleck = params.booleanValueForKey("bAutoCleanFleck");
        boolean alphaMixIsSameToiOS = params.booleanValueForKey("alphaMixIsSameToiOS");

        // Builds a single log line listing every value read, in the same order as the reads above,
        // so the settings used can be matched to the timing line logged by the private method.
        StringBuilder sb = new StringBuilder();
        sb.append("info: skinBeauty parameters: ");
        sb.append("ambientLight = ");
        sb.append(ambientLight);
        sb.append("; ");
        sb.append("phoneType = ");
        sb.append(phoneType);
        sb.append("; ");
        sb.append("isFaceMask = ");
        sb.append(isFaceMask);
        sb.append("; ");
        sb.append("bAbroad = ");
        sb.append(bAbroad);
        sb.append("; ");
        sb.append("isForceCloseAutoContrast = ");
        sb.append(isForceCloseAutoContrast);
        sb.append("; ");
        sb.append("isForceCloseInnerSkinTune = ");
        sb.append(isForceCloseInnerSkinTune);
        sb.append("; ");
        sb.append("bAutoCleanFleck = ");
        sb.append(bAutoCleanFleck);
        sb.append("; ");
        sb.append("alphaMixIsSameToiOS = ");
        sb.append(alphaMixIsSameToiOS);
        NDebug.i(sb.toString());

        boolean result = false;
        // Example: with alphaMixIsSameToiOS true the call ends in nativeSkinBeautySameToiOS; with
        // it false it ends in nativeSkinBeauty. The other seven settings are passed identically in
        // both cases.
        if (alphaMixIsSameToiOS) {
            result = skinBeautySameToiOS(bitmap, faceData, interPoint, ambientLight, level,
                    phoneType, isFaceMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        }
        else {
            result = skinBeauty(bitmap, faceData, interPoint, ambientLight, level,
                    phoneType, isFaceMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        }

        ANRTrace.a(48119);

        return result;
    }

    /**
     * Android Bitmap counterpart of the dictionary entry. It reads the same keys and chooses
     * between skinBeautySameToiOSBitmap and skinBeautyBitmap on alphaMixIsSameToiOS.
     */
    public static boolean skinBeauty(Bitmap bitmap, FaceData faceData, InterPoint interPoint, MteDict dict, float level) {
        ANRTrace.e(48119);
        if (dict == null) {
            NDebug.e("skinBeauty failed, ERROR: dict is null.");
            ANRTrace.a(48119);

            return false;
        }
        boolean ambientLight = dict.booleanValueForKey("ambientLight");
        int phoneType = dict.intValueForKey("phoneType");
        boolean isFaceMask = dict.booleanValueForKey("isFaceMask");
        boolean bAbroad = dict.booleanValueForKey("bAbroad");
        boolean isForceCloseAutoContrast = dict.booleanValueForKey("isForceCloseAutoContrast");
        boolean isForceCloseInnerSkinTune = dict.booleanValueForKey("isForceCloseInnerSkinTune");
        boolean bAutoCleanFleck = dict.booleanValueForKey("bAutoCleanFleck");
        boolean alphaMixIsSameToiOS = dict.booleanValueForKey("alphaMixIsSameToiOS");

        StringBuilder sb = new StringBuilder();
        sb.append("info: skinBeauty parameters: ");
        sb.append("ambientLight = ");
        sb.append(ambientLight);
        sb.append("; ");
        sb.append("phoneType = ");
        sb.append(phoneType);
        sb.append("; ");
        sb.append("isFaceMask = ");
        sb.append(isFaceMask);
        sb.append("; ");
        sb.append("bAbroad = ");
        sb.append(bAbroad);
        sb.append("; ");
        sb.append("isForceCloseAutoContrast = ");
        sb.append(isForceCloseAutoContrast);
        sb.append("; ");
        sb.append("isForceCloseInnerSkinTune = ");
        sb.append(isForceCloseInnerSkinTune);
        sb.append("; ");
        sb.append("bAutoCleanFleck = ");
        sb.append(bAutoCleanFleck);
        sb.append("; ");
        sb.append("alphaMixIsSameToiOS = ");
        sb.append(alphaMixIsSameToiOS);
        NDebug.i(sb.toString());

        boolean result = false;
        // Same selection rule as the NativeBitmap version, but both branches use the Bitmap-based
        // private methods and their _bitmap native entries.
        if (alphaMixIsSameToiOS) {
            result = skinBeautySameToiOSBitmap(bitmap, faceData, interPoint, ambientLight, level,
                    phoneType, isFaceMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        }
        else {
            result = skinBeautyBitmap(bitmap, faceData, interPoint, ambientLight, level,
                    phoneType, isFaceMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        }
        ANRTrace.a(48119);

        return result;
    }

    /**
     * Passes darkThreshold and level straight through. faceData is optional and becomes handle 0
     * when null. Its log lines use the skinBeauty label rather than skinLighten.
     */
    public static boolean skinLighten(NativeBitmap bitmap, FaceData faceData, int darkThreshold, float level) {
        ANRTrace.e(48123);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinBeauty bitmap is null.");
            ANRTrace.a(48123);

            return false;
        }

        long time = System.currentTimeMillis();
        // Argument order here must follow nativeSkinLighten: image handle, face handle, threshold,
        // level.
        boolean result = nativeSkinLighten(bitmap.nativeInstance(),
                faceData == null ? 0 : faceData.nativeInstance(),
                darkThreshold /* 用户设定的亮度阀值*/,
                level /*美白级别*/);

        NDebug.i(NDebug.TAG, "effectcore skinBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48123);

        return result;
    }

    /**
     * Takes darkThreshold from the dictionary key "darkThreshold" and passes it with level to the
     * explicit-threshold overload. A null dict returns false without any log line, and a null
     * bitmap is handled by the overload.
     */
    public static boolean skinLighten(NativeBitmap bitmap, FaceData faceData, MteDict dict, float level) {
        ANRTrace.e(48122);
        if (dict == null) {
            ANRTrace.a(48122);
            return false;
        }

        boolean result = skinLighten(bitmap, faceData, dict.intValueForKey("darkThreshold"), level);
        ANRTrace.a(48122);
        return result;
    }

    /**
     * Android Bitmap form of the explicit-threshold call, ending in nativeSkinLighten_bitmap with
     * the same argument order.
     */
    public static boolean skinLighten(Bitmap bitmap, FaceData faceData, int darkThreshold, float level) {
        ANRTrace.e(48124);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinBeauty bitmap is null.");
            ANRTrace.a(48124);

            return false;
        }

        long time = System.currentTimeMillis();
        boolean result = nativeSkinLighten_bitmap(bitmap,
                faceData == null ? 0 : faceData.nativeInstance(),
                darkThreshold /* 用户设定的亮度阀值*/,
                level /*美白级别*/);

        NDebug.i(NDebug.TAG, "effectcore skinBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48124);

        return result;
    }

    /**
     * Android Bitmap form of the dictionary call, reading the same "darkThreshold" key.
     */
    public static boolean skinLighten(Bitmap bitmap, FaceData faceData, MteDict dict, float level) {
        ANRTrace.e(48122);
        if (dict == null) {
            ANRTrace.a(48122);
            return false;
        }

        boolean result = skinLighten(bitmap, faceData, dict.intValueForKey("darkThreshold"), level);
        ANRTrace.a(48122);
        return result;
    }

    /**
     * Unlike the skin methods, face data is required here. The call stops with false when bitmap
     * is null, faceData is null, or faceData.getFaceCount() is 0 or less, so an image with no
     * detected face never reaches nativeAdvanceColor.
     */
    public static boolean advanceColor(NativeBitmap bitmap, FaceData faceData, float cr) {
        ANRTrace.e(48137);
        // The null test on faceData comes before getFaceCount() in the condition, and that order
        // keeps a null faceData from being dereferenced.
        if (bitmap == null || faceData == null || faceData.getFaceCount() <= 0) {
            NDebug.e(NDebug.TAG, "effectcore advanceColor bitmap or faceData is null");
            ANRTrace.a(48137);

            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeAdvanceColor(bitmap.nativeInstance(), faceData.nativeInstance(), cr);
        NDebug.i(NDebug.TAG, "effectcore advanceColor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48137);

        return result;
    }

    /**
     * Forwards max_c_thr and cr unchanged to nativeRemoveColorDenoise. Only a null bitmap is
     * rejected, and face data plays no part in this call.
     */
    public static boolean removeColorDenoise(NativeBitmap bitmap, int max_c_thr, float cr) {
        ANRTrace.e(48139);
        if (bitmap == null) {
            NDebug.e(NDebug.TAG, "effectcore advanceColor bitmap or faceData is null");
            ANRTrace.a(48139);

            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeRemoveColorDenoise(bitmap.nativeInstance(), max_c_thr, cr);
        NDebug.i(NDebug.TAG, "effectcore advanceColor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48139);

        return result;
    }

    /**
     * Maps dictionary key "nStrength" to max_c_thr and filterRegionPower to cr. Example: params
     * holding nStrength 3 with filterRegionPower 0.8f gives removeColorDenoise(bitmap, 3, 0.8f).
     */
    public static boolean removeColorDenoise(NativeBitmap bitmap, MteDict params, float filterRegionPower) {
        ANRTrace.e(48138);
        if (params == null) {
            ANRTrace.a(48138);

            return false;
        }
        boolean result = removeColorDenoise(bitmap, params.intValueForKey("nStrength"), filterRegionPower);
        ANRTrace.a(48138);

        return result;
    }

    /**
     * Single-value adjustment with no face input: level goes straight to nativeSkinColorAdjust,
     * and a null bitmap returns false.
     */
    public static boolean skinColorAdjust(NativeBitmap bitmap, float level) {
        ANRTrace.e(48114);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinColorAdjust bitmap is null.");
            ANRTrace.a(48114);

            return false;
        }
        long time = System.currentTimeMillis();
        boolean result = nativeSkinColorAdjust(bitmap.nativeInstance(), level);
        NDebug.i(NDebug.TAG, "effectcore skinColorAdjust(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48114);

        return result;
    }

    /**
     * 肤色调节接口（按区域）
     */
    public static boolean skinBeautyInternational(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, int effectArea,
                                                  float industry) {
        // Turns the region code into the bAbroad flag and calls the private eleven-argument
        // skinBeauty with ambientLight, isShowMask and the remaining flags false and
        // TYPE_PHONE_CUSTOM as the phone type.
        ANRTrace.e(48116);
        boolean bAbroad;
        // Only EFFECT_AREA_Asian (0) gives bAbroad false. EFFECT_AREA_European (1) gives true, and
        // so does any other value such as 2 or -1.
        if (effectArea == EFFECT_AREA_Asian) {
            // 亚洲区
            bAbroad = false;
        }
        else {
            // 欧美区
            bAbroad = true;
        }

        boolean result = skinBeauty(bitmap, faceData, interPoint, false, industry, TYPE_PHONE_CUSTOM, false, bAbroad, false, false, false);
        ANRTrace.a(48116);

        return result;
    }

    /**
     * 肤色调节接口（按区域）
     */
    public static boolean skinBeautyInternational(Bitmap bitmap, FaceData faceData, InterPoint interPoint, int effectArea,
                                                  float industry) {
        // Android Bitmap form with the same region mapping, ending in skinBeautyBitmap.
        ANRTrace.e(48116);
        boolean bAbroad;
        if (effectArea == EFFECT_AREA_Asian) {
            // 亚洲区
            bAbroad = false;
        }
        else {
            // 欧美区
            bAbroad = true;
        }

        boolean result = skinBeautyBitmap(bitmap, faceData, interPoint, false, industry, TYPE_PHONE_CUSTOM, false, bAbroad, false, false, false);
        ANRTrace.a(48116);

        return result;
    }

    /**
     * 肤色调节接口（带有isShowMask参数）
     */
    public static boolean skinBeautySameToiOS(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, int effectArea,
                                              boolean isShowMask, boolean isForceCloseAutoContrast, float industry) {
        // Region-based entry to the SameToiOS routine. Unlike skinBeautyInternational it passes
        // the caller's isShowMask and isForceCloseAutoContrast; ambientLight,
        // isForceCloseInnerSkinTune and bAutoCleanFleck stay false.
        ANRTrace.e(48117);
        boolean bAbroad;
        if (effectArea == EFFECT_AREA_Asian) {
            // 亚洲区
            bAbroad = false;
        }
        else {
            // 欧美区
            bAbroad = true;
        }

        // With eleven arguments and a boolean in fourth position, this resolves to the private
        // skinBeautySameToiOS rather than calling the public method again.
        boolean result = skinBeautySameToiOS(bitmap, faceData, interPoint, false, industry, TYPE_PHONE_CUSTOM, isShowMask, bAbroad, isForceCloseAutoContrast, false, false);
        ANRTrace.a(48117);

        return result;
    }

    /**
     * 肤色调节接口（带有isShowMask参数）
     */
    public static boolean skinBeautySameToiOS(Bitmap bitmap, FaceData faceData, InterPoint interPoint, int effectArea,
                                              boolean isShowMask, boolean isForceCloseAutoContrast, float industry) {
        // Android Bitmap form with the same region mapping and forwarded flags, ending in
        // skinBeautySameToiOSBitmap.
        ANRTrace.e(48117);
        boolean bAbroad;
        if (effectArea == EFFECT_AREA_Asian) {
            // 亚洲区
            bAbroad = false;
        }
        else {
            // 欧美区
            bAbroad = true;
        }

        boolean result = skinBeautySameToiOSBitmap(bitmap,
                faceData,
                interPoint,
                false,
                industry,
                TYPE_PHONE_CUSTOM,
                isShowMask,
                bAbroad,
                isForceCloseAutoContrast,
                false, false);
        ANRTrace.a(48117);

        return result;
    }

    /**
     * 全参数的肤色调节接口
     */
    public static boolean skinBeuatyAllParameters(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                                  float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                                  boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Pass-through that exposes every private skinBeauty parameter. No value is checked or
        // defaulted here, and bitmap is tested only in the private method.
        ANRTrace.e(48118);
        boolean result = skinBeauty(bitmap, faceData, interPoint, ambientLight, skin_tune_index, phone_type, isShowMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        ANRTrace.a(48118);

        return result;
    }

    /**
     * 全参数的肤色调节接口
     */
    public static boolean skinBeuatyAllParameters(Bitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                                  float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                                  boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Android Bitmap form. Every argument goes unchanged to skinBeautyBitmap.
        ANRTrace.e(48118);
        boolean result = skinBeautyBitmap(bitmap, faceData, interPoint, ambientLight, skin_tune_index, phone_type, isShowMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        ANRTrace.a(48118);

        return result;
    }

    /**
     * 全参数的肤色调节接口
     */
    public static boolean skinBeuatySameToiOSAllParameters(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                                           float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                                           boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Pass-through to the private SameToiOS routine with every parameter under the caller's
        // control.
        ANRTrace.e(48119);
        boolean result = skinBeautySameToiOS(bitmap, faceData, interPoint, ambientLight, skin_tune_index, phone_type, isShowMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        ANRTrace.a(48119);

        return result;
    }

    /**
     * 全参数的肤色调节接口
     */
    public static boolean skinBeuatySameToiOSAllParameters(Bitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                                           float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                                           boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Android Bitmap form. Every argument goes unchanged to skinBeautySameToiOSBitmap.
        ANRTrace.e(48119);
        boolean result = skinBeautySameToiOSBitmap(bitmap, faceData, interPoint, ambientLight, skin_tune_index, phone_type, isShowMask, bAbroad, isForceCloseAutoContrast, isForceCloseInnerSkinTune, bAutoCleanFleck);
        ANRTrace.a(48119);

        return result;
    }

    /**
     * 美白
     */
    public static boolean skinWhitening(NativeBitmap bitmap, float industry) {
        // Sends industry to nativeSkinWhitening as its level argument. A null bitmap returns false
        // after an error-level log line.
        ANRTrace.e(48140);
        if (bitmap == null) {
            NDebug.e(NDebug.TAG, "effectcore skinWhitening bitmap is null");
            ANRTrace.a(48140);
            return false;
        }

        long time = System.currentTimeMillis();
        boolean result = nativeSkinWhitening(bitmap.nativeInstance(),
                industry);
        NDebug.i(NDebug.TAG, "effectcore skinWhitening(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48140);

        return result;
    }

    /**
     * 面部磨皮，色阶参数按 nOutputShadow, nOutputHighlight, nInputShadow, nGamma, nInputHighlight 的顺序传入
     */
    public static boolean faceSkinSmooth(NativeBitmap bitmap, NativeBitmap secondBitmap, FaceData faceData, InterPoint interPoint,
                                         boolean firstSwitch, boolean secondSwitch, boolean thirdSwitch, boolean fourthSwitch,
                                         float amount, LEVELS_PARAM levelsParam, float firstFactor, float secondFactor) {
        // Returns false without logging or timing when bitmap is null. Otherwise secondBitmap,
        // faceData and interPoint are optional and become handle 0 when null, while levelsParam is
        // read without a check and must be non-null whenever bitmap is.
        ANRTrace.e(48141);
        boolean result = false;
        if (bitmap != null) {
            // Packs the levels in the order the native routine takes them, which differs from the
            // field order of LEVELS_PARAM. A default instance yields {0, 255, 0, 100, 255}.
            int[] levels = new int[]{levelsParam.nOutputShadow, levelsParam.nOutputHighlight, levelsParam.nInputShadow,
                    levelsParam.nGamma, levelsParam.nInputHighlight};
            result = nativeFaceBeauty(bitmap.nativeInstance(),
                    faceData == null ? 0 : faceData.nativeInstance(),
                    secondBitmap == null ? 0 : secondBitmap.nativeInstance(),
                    interPoint == null ? 0 : interPoint.nativeInstance(),
                    firstSwitch,
                    secondSwitch,
                    thirdSwitch,
                    fourthSwitch,
                    amount,
                    levels,
                    firstFactor,
                    secondFactor);
        }
        ANRTrace.a(48141);

        return result;
    }

    /**
     * 肤色调节接口（内部实现）
     */
    private static boolean skinBeauty(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                      float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                      boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // One of four endpoints for the public skinBeauty family, and the only caller of
        // nativeSkinBeauty. Its null check covers callers that skip their own, such as the
        // dictionary and all-parameter forms.
        ANRTrace.e(48119);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinBeauty bitmap is null.");
            ANRTrace.a(48119);

            return false;
        }

        long time = System.currentTimeMillis();

        // faceData and interPoint are optional. Each is sent as handle 0 when null, so skin
        // processing can still run without face landmarks.
        boolean result = nativeSkinBeauty(bitmap.nativeInstance(),
                faceData == null ? 0 : faceData.nativeInstance(),
                interPoint == null ? 0 : interPoint.nativeInstance(),
                ambientLight,
                skin_tune_index,
                phone_type,
                isShowMask,
                bAbroad,
                isForceCloseAutoContrast,
                isForceCloseInnerSkinTune,
                bAutoCleanFleck);
        NDebug.i(NDebug.TAG, "effectcore skinBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48119);

        return result;
    }

    /**
     * 肤色调节接口（内部实现）
     */
    private static boolean skinBeautySameToiOS(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                               float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                               boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Same contract as the private skinBeauty, but it calls nativeSkinBeautySameToiOS. It is
        // reached from the dictionary entry when alphaMixIsSameToiOS is true and from the public
        // SameToiOS overloads.
        ANRTrace.e(48120);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinBeauty bitmap is null.");
            ANRTrace.a(48120);

            return false;
        }

        long time = System.currentTimeMillis();

        boolean result = nativeSkinBeautySameToiOS(bitmap.nativeInstance(),
                faceData == null ? 0 : faceData.nativeInstance(),
                interPoint == null ? 0 : interPoint.nativeInstance(),
                ambientLight,
                skin_tune_index,
                phone_type,
                isShowMask,
                bAbroad,
                isForceCloseAutoContrast,
                isForceCloseInnerSkinTune,
                bAutoCleanFleck);
        NDebug.i(NDebug.TAG, "effectcore skinBeauty(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48120);

        return result;
    }

    /**
     * 肤色调节接口（内部实现）
     */
    private static boolean skinBeautySameToiOSBitmap(Bitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                                     float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                                     boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Android Bitmap endpoint for the SameToiOS path: the Bitmap object goes directly to
        // nativeSkinBeautySameToiOS_bitmap, with face and point handles defaulting to 0.
        ANRTrace.e(48121);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinBeautyBitmap bitmap is null.");
            ANRTrace.a(48121);
            return false;
        }

        long time = System.currentTimeMillis();

        boolean result = nativeSkinBeautySameToiOS_bitmap(bitmap,
                faceData == null ? 0 : faceData.nativeInstance(),
                interPoint == null ? 0 : interPoint.nativeInstance(),
                ambientLight,
                skin_tune_index,
                phone_type,
                isShowMask,
                bAbroad,
                isForceCloseAutoContrast,
                isForceCloseInnerSkinTune,
                bAutoCleanFleck);
        NDebug.i(NDebug.TAG, "effectcore skinBeautyBitmap(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");

        ANRTrace.a(48121);

        return result;
    }

    /**
     * 肤色调节接口（内部实现）
     */
    private static boolean skinBeautyBitmap(Bitmap bitmap, FaceData faceData, InterPoint interPoint, boolean ambientLight,
                                            float skin_tune_index, int phone_type, boolean isShowMask, boolean bAbroad, boolean isForceCloseAutoContrast,
                                            boolean isForceCloseInnerSkinTune, boolean bAutoCleanFleck) {
        // Android Bitmap endpoint for the standard skin path. The public Bitmap skinBeauty,
        // skinBeautyInternational and skinBeuatyAllParameters overloads, and the dictionary form
        // when alphaMixIsSameToiOS is false, all end here.
        ANRTrace.e(48120);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore skinBeautyBitmap bitmap is null.");
            ANRTrace.a(48120);

            return false;
        }

        long time = System.currentTimeMillis();
        boolean result = nativeSkinBeauty_bitmap(bitmap,
                faceData == null ? 0 : faceData.nativeInstance(),
                interPoint == null ? 0 : interPoint.nativeInstance(),
                ambientLight,
                skin_tune_index,
                phone_type,
                isShowMask,
                bAbroad,
                isForceCloseAutoContrast,
                isForceCloseInnerSkinTune,
                bAutoCleanFleck);
        NDebug.i(NDebug.TAG, "effectcore skinBeautyBitmap(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use"
                + (System.currentTimeMillis() - time) + " ms");
        ANRTrace.a(48120);

        return result;
    }

    /**
     * In the native declarations below, each long parameter holds a handle obtained from
     * nativeInstance(), or 0 for an absent optional object. The boolean each returns is passed
     * back to the caller unchanged by its wrapper.
     */
    private static native boolean nativeLazyBeauty(long nativeBitmap, float amount);

    private static native boolean nativeLazyBeauty_bitmap(Bitmap bitmap, float amount);

    private static native boolean nativeAutoContrast(long nativeBitmap, float alpha, long faceDetect);

    private static native boolean nativeAutoContrast_bitmap(Bitmap bitmap, float alpha, long faceDetect);

    private static native boolean nativeSimpleBeauty(long nativeBitmap, int level);

    private static native boolean nativeSimpleBeautyLevel(long nativeBitmap, float level);

    private static native boolean nativeSimpleBeautyLevel_Bitmap(Bitmap bitmap, float level);

    private static native boolean nativeSimpleBeauty_Bitmap(Bitmap bitmap, int level);

    private static native boolean nativeSimpleBeautyExt(long nativeBitmap,
                                                        int type,
                                                        int level,
                                                        float whitening_amount,
                                                        float radius_ratio);

    private static native boolean nativeSimpleBeautyExt_Bitmap(Bitmap bitmap,
                                                               int type,
                                                               int level,
                                                               float whitening_amount,
                                                               float radius_ratio);

    private static native boolean nativeAdvanceColor(long nativeBitmap, long nativeFaceDetect, float cr);

    private static native boolean nativeRemoveColorDenoise(long nativeBitmap, int max_c_thr, float cr);

    private static native boolean nativeSkinColorAdjust(long nativeBitmap, float level);

    private static native boolean nativeSkinLighten(long nativeBitmap,
                                                    long nativeFace,
                                                    int darkThreshold,/* 用户设定的亮度阀值*/
                                                    float level);

    private static native boolean nativeSkinLighten_bitmap(Bitmap bitmap,
                                                           long nativeFace,
                                                           int darkThreshold,/* 用户设定的亮度阀值*/
                                                           float level);

    private static native boolean nativeSkinWhitening(long nativeBitmap,
                                                      float level);

    /**
     * levels is expected to hold five entries in the packing order used by faceSkinSmooth: output
     * shadow, output highlight, input shadow, gamma, input highlight.
     */
    private static native boolean nativeFaceBeauty(long nativeBitmap,
                                                   long nativeFace,
                                                   long secondNativeBitmap,
                                                   long interPoint,
                                                   boolean firstSwitch,
                                                   boolean secondSwitch,
                                                   boolean thirdSwitch,
                                                   boolean fourthSwitch,
                                                   float amount,
                                                   int[] levels,
                                                   float firstFactor,
                                                   float secondFactor);

    /**
     * Parameter order is shared by the four skin routines. A change to one signature needs the
     * matching change in its private wrapper's argument list.
     */
    private static native boolean nativeSkinBeauty(long nativeBitmap,
                                                   long nativeFace,
                                                   long interPoint,
                                                   boolean ambientLight,
                                                   float skin_tune_index,
                                                   int phone_type,
                                                   boolean isShowMask,
                                                   boolean bAbroad,
                                                   boolean isForceCloseAutoContrast,
                                                   boolean isForceCloseInnerSkinTune,
                                                   boolean bAutoCleanFleck);

    private static native boolean nativeSkinBeautySameToiOS(long nativeBitmap,
                                                            long nativeFace,
                                                            long interPoint,
                                                            boolean ambientLight,
                                                            float skin_tune_index,
                                                            int phone_type,
                                                            boolean isShowMask,
                                                            boolean bAbroad,
                                                            boolean isForceCloseAutoContrast,
                                                            boolean isForceCloseInnerSkinTune,
                                                            boolean bAutoCleanFleck);

    private static native boolean nativeSkinBeauty_bitmap(Bitmap bitmap,
                                                          long nativeFace,
                                                          long interPoint,
                                                          boolean ambientLight,
                                                          float skin_tune_index,
                                                          int phone_type,
                                                          boolean isShowMask,
                                                          boolean bAbroad,
                                                          boolean isForceCloseAutoContrast,
                                                          boolean isForceCloseInnerSkinTune,
                                                          boolean bAutoCleanFleck);

    private static native boolean nativeSkinBeautySameToiOS_bitmap(Bitmap bitmap,
                                                                   long nativeFace,
                                                                   long interPoint,
                                                                   boolean ambientLight,
                                                                   float skin_tune_index,
                                                                   int phone_type,
                                                                   boolean isShowMask,
                                                                   boolean bAbroad,
                                                                   boolean isForceCloseAutoContrast,
                                                                   boolean isForceCloseInnerSkinTune,
                                                                   boolean bAutoCleanFleck);
}
