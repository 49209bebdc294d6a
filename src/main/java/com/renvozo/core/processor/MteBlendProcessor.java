/*
 * Blends a material, named by a path string, onto an image using one of the mode constants. The
 * two blendDraw overloads take either a NativeBitmap handle or an Android Bitmap. Each logs an
 * error and returns false on a null image or material. Otherwise it returns the native result and
 * logs the elapsed milliseconds with the image size.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MteBlendProcessor extends NativeBaseClass {

    /**
     * These values are passed to native code unchanged.
     */
    public final static int SCREEN = 0;
    public final static int SOFTLIGHT = 1;
    /**
     * Values do not follow declaration order: LINEARBURN is 11 yet is declared between 1 and 2.
     * Look up modes by value, not by position.
     */
    public final static int LINEARBURN = 11;
    public final static int MULTIPLY = 2;
    public final static int NORMAL = 3;
    public final static int OVERLAY = 4;
    public final static int COLORBURN = 5;
    public final static int COLORDODGE = 6;
    public final static int EXCLUSION = 7;
    public final static int DARKEN = 8;
    public final static int LIGHTEN = 9;
    public final static int PINLIGHT = 10;
    public final static int LINEARDODGE = 12;
    public final static int LINEARLIGHT = 13;
    public final static int VIVIDLIGHT = 14;
    public final static int HARDLIGHT = 15;


    private static native boolean nativeBlendDraw(long bitmap, String filepath, int blendmode);

    /**
     * The material string is handed to native code as its filepath argument. The image goes as its
     * nativeInstance() handle.
     */
    public static boolean blendDraw(NativeBitmap bitmap, String material, int blendmode) {
        boolean result = false;
        ANRTrace.e(47973);
        if (bitmap == null || material == null) {
            NDebug.e(NDebug.TAG, "ERROR: bitmap or material == null");
        } else {
            // The timing covers only the native call. The width and height in the log are read
            // from the bitmap after the call.
            long t = System.currentTimeMillis();
            result = nativeBlendDraw(bitmap.nativeInstance(), material, blendmode);
            t = System.currentTimeMillis() - t;
            NDebug.i(NDebug.TAG, "effectcore blendDraw(" + bitmap.getWidth()
                    + "*" + bitmap.getHeight() + ") use" + t + " ms");
        }
        ANRTrace.a(47973);
        return result;
    }

    private static native boolean nativeBlendDrawBitmap(Bitmap bitmap, String filepath, int blendmode);

    /**
     * Bitmap overload with the same checks, timing and logging. The Bitmap object itself is passed
     * to native code instead of a handle.
     */
    public static boolean blendDraw(Bitmap bitmap, String material, int blendmode) {
        boolean result = false;
        ANRTrace.e(47974);
        if (bitmap == null || material == null) {
            NDebug.e(NDebug.TAG, "ERROR: bitmap or material == null");
        } else {
            long t = System.currentTimeMillis();
            result = nativeBlendDrawBitmap(bitmap, material, blendmode);
            t = System.currentTimeMillis() - t;
            NDebug.i(NDebug.TAG, "effectcore blendDraw(" + bitmap.getWidth()
                    + "*" + bitmap.getHeight() + ") use" + t + " ms");
        }
        ANRTrace.a(47974);
        return result;
    }

}
