/*
 * Skin tone adjustment and whitening for both NativeBitmap and Android Bitmap inputs. Each is a
 * static wrapper over a native routine or, for the wheat tone, a LUT render through
 * FilterProcessor. Every public method follows one pattern: reject a null image with an error log
 * and false, run the effect, then log the image size and elapsed milliseconds. Optional face and
 * interpolation-point data go to native code as handles, sent as 0 when null, and each method
 * brackets its work with a trace begin/end pair.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class AdjustSkinProcessor extends NativeBaseClass {

    /**
     * Asset path of the lookup table used by both wheatColorProc overloads.
     */
    private static final String lut_wheat = "assets/style/wheatB.png";

    /**
     * Blends the wheat LUT into the image at strength alpha through FilterProcessor.renderLutProc
     * and returns that call's result.
     */
    public static boolean wheatColorProc(NativeBitmap image, float alpha) {
        ANRTrace.begin(47723);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = FilterProcessor.renderLutProc(image, lut_wheat, alpha);
            // Timing stops before the size is read, so the logged duration covers only the render
            // call.
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore wheatColorProc(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor wheatColorProc,input image is null");
            result = false;
        }
        ANRTrace.end(47723);
        return result;
    }

    /**
     * Bitmap overload of the wheat LUT step; overload resolution picks FilterProcessor's Bitmap
     * variant.
     */
    public static boolean wheatColorProc(Bitmap image, float alpha) {
        ANRTrace.begin(47724);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = FilterProcessor.renderLutProc(image, lut_wheat, alpha);
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore wheatColorProc(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor wheatColorProc,input image is null");
            result = false;
        }
        ANRTrace.end(47724);
        return result;
    }

    /**
     * A null face_data is allowed and sent as handle 0, so the skin adjustment can run without
     * face information; only a null image is rejected.
     */
    public static boolean adjustSkin(NativeBitmap image, FaceData face_data, float alpha) {
        ANRTrace.begin(47725);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = nativeAdjustSkin(image.nativeInstance(), face_data != null ? face_data.nativeInstance() : 0, alpha);
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore adjustSkin(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor adjustSkin,input image is null");
            result = false;
        }
        ANRTrace.end(47725);
        return result;
    }

    /**
     * Runs a skin adjustment driven by the LUT at lutPath. face and interPoint may each be null
     * and are then sent as 0, and mixFaceRender reaches native code as its skinToneEnable flag.
     * Its log line uses the adjustSkin label.
     */
    public static boolean adjustSkinByLutBitmapAndMixFace(NativeBitmap image, FaceData face_data, InterPoint interPoint, String lutPath, float alpha, boolean mixFaceRender) {
        ANRTrace.begin(47726);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = nativeAdjustSkinByLutBitmapAndMixFace(image.nativeInstance(), lutPath, alpha, face_data == null ? 0 : face_data.nativeInstance(), interPoint == null ? 0 : interPoint.nativeInstance(), mixFaceRender);
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore adjustSkin(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor adjustSkin,input image is null");
            result = false;
        }
        ANRTrace.end(47726);
        return result;
    }

    /**
     * Bitmap overload of adjustSkin that hands the Bitmap itself to a separate native entry point
     * instead of a NativeBitmap handle.
     */
    public static boolean adjustSkin(Bitmap image, FaceData face_data, float alpha) {
        ANRTrace.begin(47727);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = nativeAdjustSkin_bitmap(image, face_data != null ? face_data.nativeInstance() : 0, alpha);
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore adjustSkin(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor adjustSkin,input image is null");
            result = false;
        }
        ANRTrace.end(47727);
        return result;
    }

    /**
     * Whitens skin at strength alpha on the NativeBitmap's native handle; this method takes no
     * face data.
     */
    public static boolean skinWhitening(NativeBitmap image, float alpha) {
        ANRTrace.begin(47728);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = nativeSkinWhitening(image.nativeInstance(), alpha);
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore skinWhitening(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor skinWhitening,input image is null");
            result = false;
        }
        ANRTrace.end(47728);
        return result;
    }

    /**
     * Bitmap overload of skinWhitening, calling the native variant that accepts a Bitmap.
     */
    public static boolean skinWhitening(Bitmap image, float alpha) {
        ANRTrace.begin(47729);
        long start = System.currentTimeMillis();
        boolean result;
        if (image != null) {
            result = nativeSkinWhitening_bitmap(image, alpha);
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();
            NDebug.i(NDebug.TAG, "effectcore skinWhitening(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        } else {
            NDebug.e(NDebug.TAG, "ERROR:AdjustSkinProcessor skinWhitening,input image is null");
            result = false;
        }
        ANRTrace.end(47729);
        return result;
    }


    /**
     * Native entry points take either a long handle from nativeInstance() or an Android Bitmap
     * directly; the _bitmap suffix marks the latter.
     */
    private static native boolean nativeAdjustSkin(long bitmap, long face_data, float alpha);

    /**
     * The native parameter order differs from the Java wrapper: lutPath and alpha come before the
     * face and interpoint handles.
     */
    private static native boolean nativeAdjustSkinByLutBitmapAndMixFace(long bitmap, String lutPath, float alpha, long face_data, long interpoint, boolean skinToneEnable);

    private static native boolean nativeAdjustSkin_bitmap(Bitmap bitmap, long face_data, float alpha);

    private static native boolean nativeSkinWhitening(long bitmap, float alpha);

    private static native boolean nativeSkinWhitening_bitmap(Bitmap bitmap, float alpha);
}
