/*
 * Splits skin beautification into two native passes that share a native tool handle held in static
 * fields. preSkinBeauty creates the tool, runs the first pass and stores the ambient-light flag
 * that pass returns. skinBeautyAfterPreBeauty then runs the second pass with that tool and flag,
 * releases the tool and resets the handle to 0. The calls must come in that order on the same
 * image, and because the state is static, all callers share one handle.
 */
package com.renvozo.core.processor;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class BeautySubfunctionProcessor extends NativeBaseClass {

    /**
     * Result of the first native pass, used in the second pass in place of the caller's
     * ambientLight setting.
     */
    private static boolean gAmbientLight;
    /**
     * Native tool handle; 0 means no first pass is pending, and the second pass refuses to run in
     * that case.
     */
    private static long gBeautyTool;

    static {
        ANRTrace.begin(48091);
        gAmbientLight = false;
        gBeautyTool = 0;
        ANRTrace.end(48091);
    }

    /**
     * Reads ambientLight, phoneType and bAbroad from the dictionary and delegates; a null
     * dictionary returns false without creating a tool.
     */
    public static boolean preSkinBeauty(NativeBitmap image, FaceData face, InterPoint interPoint, MteDict params) {
        ANRTrace.begin(48089);
        if (params == null) {
            ANRTrace.end(48089);
            return false;
        } else {
            boolean ambientLight = params.booleanValueForKey("ambientLight");
            int phoneType = params.intValueForKey("phoneType");
            boolean bAbroad = params.booleanValueForKey("bAbroad");
            boolean result = preSkinBeauty(image, face, interPoint, ambientLight, phoneType, bAbroad);
            ANRTrace.end(48089);
            return result;
        }
    }

    public static boolean preSkinBeauty(NativeBitmap image, FaceData face, InterPoint interPoint, boolean ambientLight, int phoneType, boolean bAbroad) {
        ANRTrace.begin(48089);
        if (image == null) {
            NDebug.i(NDebug.TAG, "effectcore preSkinBeauty bitmap is null.");
            ANRTrace.end(48089);
            return false;
        }
        boolean result = false;
        long start = System.currentTimeMillis();
        // A new tool is created for each first pass and kept until skinBeautyAfterPreBeauty
        // releases it.
        gBeautyTool = nativeCreateProxyTool();
        gAmbientLight = nativePreSkinBeauty(gBeautyTool, image.nativeInstance(),
                face == null ? 0 : face.nativeInstance(), interPoint == null ? 0 : interPoint.nativeInstance(),
                ambientLight, phoneType, bAbroad);
        long endd = System.currentTimeMillis();
        int image_width = image.getWidth();
        int image_height = image.getHeight();

        NDebug.i(NDebug.TAG, "effectcore preSkinBeauty(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
        ANRTrace.end(48089);
        return result;
    }

    /**
     * Reads only bAbroad from the dictionary; alpha comes from the argument, and the ambient flag
     * comes from the stored first-pass result.
     */
    public static boolean skinBeautyAfterPreBeauty(NativeBitmap image, FaceData face, InterPoint interPoint, MteDict params, float alpha) {
        ANRTrace.begin(48090);
        if (params == null) {
            ANRTrace.end(48090);
            return false;
        } else {
            boolean bAbroad = params.booleanValueForKey("bAbroad");
            boolean result = skinBeautyAfterPreBeauty(image, face, interPoint, alpha, bAbroad);
            ANRTrace.end(48090);
            return result;
        }
    }

    public static boolean skinBeautyAfterPreBeauty(NativeBitmap image, FaceData face, InterPoint interPoint, float alpha, boolean bAbroad) {
        ANRTrace.begin(48090);
        if (image == null) {
            NDebug.i(NDebug.TAG, "effectcore preSkinBeauty bitmap is null.");
            ANRTrace.end(48090);
            return false;
        } else if (gBeautyTool == 0) {
            ANRTrace.end(48090);
            return false;
        } else {
            long start = System.currentTimeMillis();
            boolean ret = nativeSkinBeautyAfterPreBeuaty(gBeautyTool, image.nativeInstance(),
                    face == null ? 0 : face.nativeInstance(), interPoint == null ? 0 : interPoint.nativeInstance(),
                    gAmbientLight, alpha, bAbroad);
            // Release and reset happen right after the native pass and before logging, so a later
            // call without a new first pass returns false.
            nativeReleaseProxyTool(gBeautyTool);
            gBeautyTool = 0;
            long endd = System.currentTimeMillis();
            int image_width = image.getWidth();
            int image_height = image.getHeight();

            NDebug.i(NDebug.TAG, "effectcore preSkinBeauty(" + image_width + "*" + image_height + ") use" + (endd - start) + " ms");
            ANRTrace.end(48090);
            return ret;
        }
    }

    private static native long nativeCreateProxyTool();

    private static native boolean nativePreSkinBeauty(long tool, long bitmap, long face_data, long interpoint,
                                                      boolean en_ambient, int phoneType, boolean bAbroad);

    private static native boolean nativeSkinBeautyAfterPreBeuaty(long tool, long bitmap, long face_data, long interpoint,
                                                                 boolean en_ambient, float strength, boolean bAbroad);

    private static native void nativeReleaseProxyTool(long tool);
}
