/*
 * Wraps native blur effects (film focus, defocus, stack, flare, motion, mosaic, Gaussian and zoom
 * blur) as static methods that take either a NativeBitmap, handed to native code as its
 * nativeInstance handle, or an Android Bitmap passed as an object. Most methods that take an image
 * return false for a null one, derive any radii or shape values the native call needs, call the
 * native method, and log the image size and elapsed milliseconds. The filmFocus overloads fill in
 * defaults and funnel into two core methods, one per image type; the mask variant calls its own
 * native overload instead. Every method brackets its work with ANRTrace enter and exit under one
 * id, on every return path. The only shared state is the static field that carries the stack-blur
 * result out of its Runnable.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class BlurProcessor extends NativeBaseClass {
    public static final int DEFAULT_FLARE_VALUE = 0;
    public static final int DEFAULT_MOTION_DEGREE = 0;
    /**
     * The values 0, 1 and 2 of the TYPE_FOCUS constants match the default, case 1 and case 2
     * branches of the blurType switch in filmFocus(NativeBitmap, FaceData, int, boolean).
     */
    public static final int TYPE_FOCUS_1 = 1;
    public static final int TYPE_FOCUS_BEAUTYPLUS = 2;
    public static final int TYPE_FOCUS_NORMAL = 0;

    // Result of the last bitmap stack blur, written by the runnable handed to trySyncRunNativeMethod
    private static boolean nativeStackBlur_bitmap_ret;

    /**
     * Face and mask are native handles, and the wrappers pass 0 when the object is absent.
     */
    private static native boolean nativeDefocus(long src, long face, long mask, String modelDir, String maskDir, int blurType, float alpha, int beta);

    private static native boolean nativeFilmFocus(long src, long face, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius, boolean isOnlySupportSingleFace);

    private static native boolean nativeFilmFocus(long src, long face, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius, boolean isOnlySupportSingleFace, int blurType, int maskExtraType, long mask);

    private static native boolean nativeFilmFocus_bitmap(Bitmap bitmap, long face, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius, boolean isOnlySupportSingleFace);

    private static native boolean nativeFlareBlur(long src, Bitmap bitmap, int smallRadius, int largeRadius, float flare);

    private static native boolean nativeFlareBlurOptim(long src, Bitmap bitmap, float strength, float flare, int mode);

    private static native boolean nativeGaussianBlurGL(long src, float radius);

    private static native boolean nativeGaussianBlurGL_bitmap(Bitmap bitmap, float radius);

    private static native int nativeGetStackBlurRadius(int width, int height, int strength);

    private static native boolean nativeMosaic(long src, int blockSize);

    private static native boolean nativeMotionBlur(long src, float degree, int distance, boolean flag);

    private static native boolean nativeRadiusZoomBlur(long src, int radius);

    private static native boolean nativeStackBlur(long src, int radius, boolean isIgnoreAlphaChannel);

    private static native boolean nativeStackBlur_bitmap(Bitmap bitmap, int radius, boolean isIgnoreAlphaChannel);

    static {
        ANRTrace.enter(47855);
        // Starts the shared stack-blur result at false before any blur has run.
        nativeStackBlur_bitmap_ret = false;
        ANRTrace.exit(47855);
    }

    /**
     * Needs src, mask, modelDir and maskDir to be non-null, or it returns false without calling
     * native code; face alone is optional and becomes handle 0.
     */
    public static boolean defocus(NativeBitmap src, FaceData face, NativeBitmap mask, String modelDir, String maskDir, int blurType, float alpha, int beta) {
        ANRTrace.enter(47851);
        boolean isRun = false;
        if (!(src == null || modelDir == null || maskDir == null || mask == null)) {
            isRun = nativeDefocus(src.nativeInstance(), face == null ? 0 : face.nativeInstance(), mask.nativeInstance(), modelDir, maskDir, blurType, alpha, beta);
        }
        ANRTrace.exit(47851);
        return isRun;
    }

    /**
     * Same as the full defocus but with no face or mask, so both handles go to native code as 0;
     * only src and the two directory strings are checked.
     */
    public static boolean defocus(NativeBitmap src, String modelDir, String maskDir, int blurType, float alpha, int beta) {
        ANRTrace.enter(47852);
        boolean isRun = false;
        if (!(src == null || modelDir == null || maskDir == null)) {
            isRun = nativeDefocus(src.nativeInstance(), 0, 0, modelDir, maskDir, blurType, alpha, beta);
        }
        ANRTrace.exit(47852);
        return isRun;
    }

    /**
     * Chooses a preset from whether faces were found: with at least one face the ellipse is 0.1
     * with inner 0.28 and outer 0.15, otherwise 0.28, 0.3 and 0.35. ellipseHeight 1.85, div 0.3
     * and heightOffset 0.3 stay fixed.
     */
    public static boolean filmFocus(NativeBitmap nativeBitmap, FaceData faceData, boolean isOnlySupportSingleFace) {
        ANRTrace.enter(47834);
        if (nativeBitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus bitmap is null.");
            ANRTrace.exit(47834);
            return false;
        }
        // Scales the radius as 10 per 1280 pixels of the longest side and truncates to int:
        // 1920x1080 gives 15, 640x480 gives 5, and a 100-pixel image gives 0.78, raised to the
        // floor of 1.
        int maxBlurRadius = (int) Math.max(1.0f, (Math.max(nativeBitmap.getWidth(), nativeBitmap.getHeight()) * 10) / 1280.0f);
        float ellipse = 0.28f;
        float innerValue;
        float outerValue;
        // A non-null FaceData reporting zero faces takes the no-face preset, the same as null.
        if (faceData != null && faceData.getFaceCount() > 0) {
            ellipse = 0.1f;
            innerValue = 0.28f;
            outerValue = 0.15f;
        } else {
            innerValue = 0.3f;
            outerValue = 0.35f;
        }
        boolean isRun = filmFocus(nativeBitmap, faceData, ellipse, 1.85f, 0.3f, 0.3f, innerValue, outerValue, maxBlurRadius, isOnlySupportSingleFace);
        ANRTrace.exit(47834);
        return isRun;
    }

    /**
     * Never passes face data and never restricts to a single face; it uses the same fixed
     * ellipseHeight, div and heightOffset as the face-preset overload, and the caller supplies the
     * rest.
     */
    public static boolean filmFocus(NativeBitmap nativeBitmap, float ellipse, float innerValue, float outerValue, float maxBlurRadius) {
        ANRTrace.enter(47832);
        if (nativeBitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus bitmap is null.");
            ANRTrace.exit(47832);
            return false;
        }
        boolean isRun = filmFocus(nativeBitmap, (FaceData) null, ellipse, 1.85f, 0.3f, 0.3f, innerValue, outerValue, maxBlurRadius, false);
        ANRTrace.exit(47832);
        return isRun;
    }

    /**
     * isOnlySupportSingleFace defaults to false; the null check happens in the overload it calls.
     */
    public static boolean filmFocus(NativeBitmap nativeBitmap, FaceData faceData) {
        ANRTrace.enter(47833);
        boolean isRun = filmFocus(nativeBitmap, faceData, false);
        ANRTrace.exit(47833);
        return isRun;
    }

    public static boolean filmFocus(NativeBitmap nativeBitmap, FaceData faceData, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius) {
        ANRTrace.enter(47828);
        boolean isRun = filmFocus(nativeBitmap, faceData, ellipse, ellipseHeight, div, heightOffset, innerValue, outerValue, maxBlurRadius, false);
        ANRTrace.exit(47828);
        return isRun;
    }

    /**
     * Core NativeBitmap film-focus path that every other NativeBitmap filmFocus overload ends in,
     * except the mask variant. A null faceData becomes handle 0.
     */
    public static boolean filmFocus(NativeBitmap src, FaceData faceData, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius, boolean isOnlySupportSingleFace) {
        ANRTrace.enter(47829);
        if (src == null) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus bitmap is null.");
            ANRTrace.exit(47829);
            return false;
        }
        // Only the native call is timed, so the logged milliseconds leave out the Java-side work.
        long ts = System.currentTimeMillis();
        boolean isRun = nativeFilmFocus(src.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), ellipse, ellipseHeight, div, heightOffset, innerValue, outerValue, maxBlurRadius, isOnlySupportSingleFace);
        NDebug.i(NDebug.TAG, "effectcore filmFocus(" + src.getWidth() + "*" + src.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47829);
        return isRun;
    }

    public static boolean filmFocus(NativeBitmap src, FaceData faceData, int blurType) {
        ANRTrace.enter(47826);
        boolean isRun = filmFocus(src, faceData, blurType, false);
        ANRTrace.exit(47826);
        return isRun;
    }

    /**
     * Picks a preset by blurType over fixed ellipseHeight 1.35, div 0.8 and heightOffset 0.5. The
     * default is ellipse 0.12, inner 0.25, outer 0.18 and scale 8. Type 1 raises the scale to 11
     * and uses ellipse 0.14, inner 0.28 and outer 0.15. Type 2 changes only inner to 0.3 and outer
     * to 0.2. Any other value keeps the defaults.
     */
    public static boolean filmFocus(NativeBitmap src, FaceData faceData, int blurType, boolean isOnlySupportSingleFace) {
        ANRTrace.enter(47827);
        if (src == null) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus bitmap is null.");
            ANRTrace.exit(47827);
            return false;
        }
        float innerValue = 0.25f;
        float outerValue = 0.18f;
        float ellipse = 0.12f;
        float radiusScale = 8.0f;
        switch (blurType) {
            case 1:
                radiusScale = 11.0f;
                ellipse = 0.14f;
                innerValue = 0.28f;
                outerValue = 0.15f;
                break;
            case 2:
                innerValue = 0.3f;
                outerValue = 0.2f;
                break;
        }
        // Unlike the face-preset overload, this maxBlurRadius stays a float: a 1920-pixel longest
        // side gives 1920*8/1280 = 12.0 by default and 1920*11/1280 = 16.5 for type 1.
        boolean isRun = filmFocus(src, faceData, ellipse, 1.35f, 0.8f, 0.5f, innerValue, outerValue, Math.max(1.0f, (Math.max(src.getWidth(), src.getHeight()) * radiusScale) / 1280.0f), isOnlySupportSingleFace);
        ANRTrace.exit(47827);
        return isRun;
    }

    public static boolean filmFocus(Bitmap bitmap, FaceData faceData, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius) {
        ANRTrace.enter(47830);
        boolean isRun = filmFocus(bitmap, faceData, ellipse, ellipseHeight, div, heightOffset, innerValue, outerValue, maxBlurRadius, false);
        ANRTrace.exit(47830);
        return isRun;
    }

    /**
     * Core Bitmap film-focus path; it passes the Bitmap object itself to the native call instead
     * of a handle, with face handle 0L when faceData is null.
     */
    public static boolean filmFocus(Bitmap bitmap, FaceData faceData, float ellipse, float ellipseHeight, float div, float heightOffset, float innerValue, float outerValue, float maxBlurRadius, boolean isOnlySupportSingleFace) {
        ANRTrace.enter(47831);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus bitmap is null.");
            ANRTrace.exit(47831);
            return false;
        }
        long ts = System.currentTimeMillis();
        boolean isRun = nativeFilmFocus_bitmap(bitmap, faceData == null ? 0L : faceData.nativeInstance(), ellipse, ellipseHeight, div, heightOffset, innerValue, outerValue, maxBlurRadius, isOnlySupportSingleFace);
        NDebug.i(NDebug.TAG, "effectcore filmFocus(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47831);
        return isRun;
    }

    public static boolean filmFocus(Bitmap src, FaceData faceData) {
        ANRTrace.enter(47835);
        boolean isRun = filmFocus(src, faceData, false);
        ANRTrace.exit(47835);
        return isRun;
    }

    /**
     * Bitmap counterpart of the NativeBitmap face-preset overload, with the same presets and the
     * same truncated 10-per-1280 radius.
     */
    public static boolean filmFocus(Bitmap bitmap, FaceData faceData, boolean isOnlySupportSingleFace) {
        ANRTrace.enter(47836);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore filmFocus bitmap is null.");
            ANRTrace.exit(47836);
            return false;
        }
        int maxBlurRadius = (int) Math.max(1.0f, (Math.max(bitmap.getWidth(), bitmap.getHeight()) * 10) / 1280.0f);
        float ellipse = 0.28f;
        float innerValue;
        float outerValue;
        if (faceData != null && faceData.getFaceCount() > 0) {
            ellipse = 0.1f;
            innerValue = 0.28f;
            outerValue = 0.15f;
        } else {
            innerValue = 0.3f;
            outerValue = 0.35f;
        }
        boolean isRun = filmFocus(bitmap, faceData, ellipse, 1.85f, 0.3f, 0.3f, innerValue, outerValue, maxBlurRadius, isOnlySupportSingleFace);
        ANRTrace.exit(47836);
        return isRun;
    }

    /**
     * Passes width, height and strength straight through with no checks, so any range rules are
     * the native side's.
     */
    public static int getStackBlurRaiuds(int width, int height, int strength) {
        ANRTrace.enter(47837);
        int stackBlurRadius = nativeGetStackBlurRadius(width, height, strength);
        ANRTrace.exit(47837);
        return stackBlurRadius;
    }

    /**
     * isIgnoreAlphaChannel defaults to false.
     */
    public static boolean stackBlur(NativeBitmap nativeBitmap, int radius) {
        ANRTrace.enter(47838);
        boolean isRun = stackBlur(nativeBitmap, radius, false);
        ANRTrace.exit(47838);
        return isRun;
    }

    public static boolean stackBlur(NativeBitmap nativeBitmap, int radius, boolean isIgnoreAlphaChannel) {
        ANRTrace.enter(47839);
        if (nativeBitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore stackBlur bitmap is null.");
            ANRTrace.exit(47839);
            return false;
        }
        long ts = System.currentTimeMillis();
        boolean isRun = nativeStackBlur(nativeBitmap.nativeInstance(), radius, isIgnoreAlphaChannel);
        NDebug.i(NDebug.TAG, "effectcore stackBlur(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47839);
        return isRun;
    }

    public static boolean stackBlur_bitmap(Bitmap bitmap, int radius) {
        ANRTrace.enter(47840);
        boolean isRun = stackBlur_bitmap(bitmap, radius, false);
        ANRTrace.exit(47840);
        return isRun;
    }

    /**
     * Unlike the other wrappers, the native call runs inside a Runnable given to
     * trySyncRunNativeMethod, and its result comes back through the static field.
     */
    public static boolean stackBlur_bitmap(Bitmap bitmap, int radius, boolean isIgnoreAlphaChannel) {
        ANRTrace.enter(47841);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore stackBlur bitmap is null.");
            ANRTrace.exit(47841);
            return false;
        }
        long ts = System.currentTimeMillis();
        // bitmap, radius and isIgnoreAlphaChannel are captured by the anonymous class, so they
        // must stay effectively final.
        trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(48149);
                nativeStackBlur_bitmap_ret = nativeStackBlur_bitmap(bitmap, radius, isIgnoreAlphaChannel);
                ANRTrace.exit(48149);
            }
        });
        NDebug.i(NDebug.TAG, "effectcore stackBlur(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        // Reads the shared field after trySyncRunNativeMethod returns, so the value is whatever
        // the Runnable last stored there.
        boolean isRun = nativeStackBlur_bitmap_ret;
        ANRTrace.exit(47841);
        return isRun;
    }

    /**
     * Strength 0 gives radius 0, which the odd-value rounding in the four-argument overload turns
     * into small and large radii of 1; flare is 0, equal to DEFAULT_FLARE_VALUE.
     */
    public static boolean flareBlur(NativeBitmap nativeBitmap, Bitmap bitmap) {
        ANRTrace.enter(47845);
        boolean isRun = flareBlur(nativeBitmap, bitmap, 0.0f);
        ANRTrace.exit(47845);
        return isRun;
    }

    public static boolean flareBlur(NativeBitmap nativeBitmap, Bitmap bitmap, float strength) {
        ANRTrace.enter(47842);
        boolean isRun = flareBlur(nativeBitmap, bitmap, strength, 0.0f);
        ANRTrace.exit(47842);
        return isRun;
    }

    public static boolean flareBlur(NativeBitmap nativeBitmap, Bitmap bitmap, float strength, float flare) {
        ANRTrace.enter(47843);
        if (nativeBitmap == null) {
            NDebug.e(NDebug.TAG, "effectcore flareBlur bitmap is null.");
            ANRTrace.exit(47843);
            return false;
        }
        // Scales with the longest side over 480, held between 1 and about 2.846, times 13 and
        // truncated, then capped at 37: 480 pixels or fewer give 13, 960 gives 26, and large
        // images stop at the cap.
        int maxRadius = Math.min((int) (Math.min(Math.max(Math.max(nativeBitmap.getWidth(), nativeBitmap.getHeight()) / 480.0f, 1.0f), 2.8461537f) * 13.0f), 37);
        // Clamps strength to 0..100 and drops the fraction, so 55.7 becomes 55.0 and -5 becomes 0.
        float clampedStrength = (int) (Math.max(0.0f, Math.min(strength, 100.0f)));
        // With maxRadius 26 and strength 55, radius is 26*55/100 = 14.3, truncated to 14.
        int radius = (int) ((maxRadius * clampedStrength) / 100.0f);
        // Both radii are forced to odd values
        int smallRadius = (int) Math.max(1.0f, radius - (clampedStrength / 10.0f));
        if (smallRadius % 2 == 0) {
            smallRadius = Math.max(1, smallRadius - 1);
        }
        // Continuing the example, 14 is even and gives 13; radius 0 gives max(1, -1) = 1, so large
        // is never below 1.
        int largeRadius = radius % 2 == 0 ? Math.max(1, radius - 1) : radius;
        long ts = System.currentTimeMillis();
        boolean isRun = nativeFlareBlur(nativeBitmap.nativeInstance(), bitmap, smallRadius, largeRadius, flare);
        NDebug.i(NDebug.TAG, "effectcore flareBlur(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47843);
        return isRun;
    }

    /**
     * Only nativeBitmap is checked; strength and flare go to native code as given, without the
     * clamping and radius work of flareBlur, along with the mode value.
     */
    public static boolean flareBlurOptim(NativeBitmap nativeBitmap, Bitmap bitmap, float strength, float flare, int mode) {
        ANRTrace.enter(47844);
        if (nativeBitmap == null) {
            NDebug.e(NDebug.TAG, "effectcore flareBlur bitmap is null.");
            ANRTrace.exit(47844);
            return false;
        }
        long ts = System.currentTimeMillis();
        boolean isRun = nativeFlareBlurOptim(nativeBitmap.nativeInstance(), bitmap, strength, flare, mode);
        NDebug.i(NDebug.TAG, "effectcore flareBlurOptim(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47844);
        return isRun;
    }

    /**
     * The fourth native argument is always true here, and degree and distance are passed
     * unchanged.
     */
    public static boolean motionBlur(NativeBitmap nativeBitmap, float degree, int distance) {
        ANRTrace.enter(47846);
        if (nativeBitmap == null) {
            NDebug.e(NDebug.TAG, "effectcore motionBlur bitmap is null.");
            ANRTrace.exit(47846);
            return false;
        }
        long ts = System.currentTimeMillis();
        boolean isRun = nativeMotionBlur(nativeBitmap.nativeInstance(), degree, distance, true);
        NDebug.i(NDebug.TAG, "effectcore motionBlur(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47846);
        return isRun;
    }

    /**
     * blockSize goes to native code unchecked.
     */
    public static boolean mosaicBlock(NativeBitmap nativeBitmap, int blockSize) {
        ANRTrace.enter(47847);
        if (nativeBitmap == null) {
            NDebug.e(NDebug.TAG, "effectcore mosaicBlock bitmap is null.");
            ANRTrace.exit(47847);
            return false;
        }
        long ts = System.currentTimeMillis();
        boolean isRun = nativeMosaic(nativeBitmap.nativeInstance(), blockSize);
        NDebug.i(NDebug.TAG, "effectcore mosaicBlock(" + nativeBitmap.getWidth() + "*" + nativeBitmap.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47847);
        return isRun;
    }

    /**
     * A null image returns false quietly, and this wrapper neither logs nor times the call.
     */
    public static boolean gaussianBlurGL(NativeBitmap nativeBitmap, float radius) {
        ANRTrace.enter(47849);
        boolean isRun = nativeBitmap != null ? nativeGaussianBlurGL(nativeBitmap.nativeInstance(), radius) : false;
        ANRTrace.exit(47849);
        return isRun;
    }

    /**
     * Bitmap counterpart with the same silent false on null.
     */
    public static boolean gaussianBlurGL(Bitmap bitmap, float radius) {
        ANRTrace.enter(47850);
        boolean isRun = bitmap != null ? nativeGaussianBlurGL_bitmap(bitmap, radius) : false;
        ANRTrace.exit(47850);
        return isRun;
    }

    /**
     * Reads the shape values and the single-face flag from the dictionary by key, and derives
     * maxBlurRadius from the longest side times scaleToWidth over 1280, floored at 1: scaleToWidth
     * 10 on a 1280-pixel side gives 10. The bitmap's size is read here, so nativeBitmap must be
     * non-null.
     */
    public static boolean filmFocus(NativeBitmap nativeBitmap, FaceData faceData, MteDict mteDict, float scaleToWidth) {
        ANRTrace.enter(47825);
        if (mteDict == null) {
            ANRTrace.exit(47825);
            return false;
        }
        // All dictionary lookups run before the call, and the bitmap's dimensions are read before
        // the core overload's null check.
        boolean isRun = filmFocus(nativeBitmap, faceData, mteDict.floatValueForKey("ellipse"), mteDict.floatValueForKey("ellipseHeight"), mteDict.floatValueForKey("div"), mteDict.floatValueForKey("heightOffset"), mteDict.floatValueForKey("innerValue"), mteDict.floatValueForKey("outerValue"), Math.max(1.0f, (Math.max(nativeBitmap.getWidth(), nativeBitmap.getHeight()) * scaleToWidth) / 1280.0f), mteDict.booleanValueForKey("isOnlySupportSingleFace"));
        ANRTrace.exit(47825);
        return isRun;
    }

    /**
     * Bitmap counterpart of the dictionary overload with the same keys and radius rule; bitmap
     * must be non-null because its size is read here.
     */
    public static boolean filmFocus(Bitmap bitmap, FaceData faceData, MteDict mteDict, float scaleToWidth) {
        ANRTrace.enter(47825);
        if (mteDict == null) {
            ANRTrace.exit(47825);
            return false;
        }
        boolean isRun = filmFocus(bitmap, faceData, mteDict.floatValueForKey("ellipse"), mteDict.floatValueForKey("ellipseHeight"), mteDict.floatValueForKey("div"), mteDict.floatValueForKey("heightOffset"), mteDict.floatValueForKey("innerValue"), mteDict.floatValueForKey("outerValue"), Math.max(1.0f, (Math.max(bitmap.getWidth(), bitmap.getHeight()) * scaleToWidth) / 1280.0f), mteDict.booleanValueForKey("isOnlySupportSingleFace"));
        ANRTrace.exit(47825);
        return isRun;
    }

    public static boolean radiusZoomBlur(NativeBitmap src, int radius) {
        ANRTrace.enter(47848);
        // A null source logs an error and returns false before anything is timed.
        if (src == null) {
            NDebug.e(NDebug.TAG, "effectcore radiusZoomBlur bitmap is null.");
            ANRTrace.exit(47848);
            return false;
        }
        long ts = System.currentTimeMillis();
        boolean isRun = nativeRadiusZoomBlur(src.nativeInstance(), radius);
        NDebug.i(NDebug.TAG, "effectcore radiusZoomBlur(" + src.getWidth() + "*" + src.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47848);
        return isRun;
    }

    /**
     * Reads the same dictionary keys as the other dictionary overloads but calls the native
     * overload that also takes blurType, maskExtraType and a mask, bypassing the core NativeBitmap
     * method. src and dict are checked, face and mask are optional and become handle 0, and
     * nothing is logged on the early return.
     */
    public static boolean filmFocus(NativeBitmap src, FaceData faceData, MteDict dict, float scaleToWidth, int blurType, int maskExtraType, NativeBitmap mask) {
        ANRTrace.enter(47825);
        if (src == null || dict == null) {
            ANRTrace.exit(47825);
            return false;
        }
        float ellipse = dict.floatValueForKey("ellipse");
        float ellipseHeight = dict.floatValueForKey("ellipseHeight");
        float div = dict.floatValueForKey("div");
        float heightOffset = dict.floatValueForKey("heightOffset");
        float innerValue = dict.floatValueForKey("innerValue");
        float outerValue = dict.floatValueForKey("outerValue");
        boolean isOnlySupportSingleFace = dict.booleanValueForKey("isOnlySupportSingleFace");
        // Same floor-of-1 rule: a 2560-pixel side with scaleToWidth 5 gives 2560*5/1280 = 10.0.
        float maxBlurRadius = Math.max(1.0f, (Math.max(src.getWidth(), src.getHeight()) * scaleToWidth) / 1280.0f);
        long ts = System.currentTimeMillis();
        boolean isRun = nativeFilmFocus(src.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), ellipse, ellipseHeight, div, heightOffset, innerValue, outerValue, maxBlurRadius, isOnlySupportSingleFace, blurType, maskExtraType, mask == null ? 0 : mask.nativeInstance());
        NDebug.i(NDebug.TAG, "effectcore filmFocus(" + src.getWidth() + "*" + src.getHeight() + ") use" + (System.currentTimeMillis() - ts) + " ms");
        ANRTrace.exit(47825);
        return isRun;
    }
}
