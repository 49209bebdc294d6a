/*
 * Draws a source image onto a destination Bitmap at (x, y) with rotation, ratio and scale values,
 * through native code. There are four overloads, two for each source kind (NativeBitmap or
 * Bitmap). The six-argument overloads forward to the seven-argument ones. Those reject a null
 * source or destination with an error log and false. Otherwise they time the native call and log
 * the duration with the source size.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MteDrawTextProcessor extends NativeBaseClass {

    private static native boolean nativeDrawTextWithMultiply(long srcBmp, Bitmap dstBmp, int x, int y, float degrees,
                                                             float ratio, float scale);

    private static native boolean nativeDrawTextWithMultiply_bitmap(Bitmap srcBmp, Bitmap dstBmp, int x, int y,
                                                                    float degrees, float ratio, float scale);

    // The degrees value is also passed as the ratio.
    public static boolean drawTextWithMultiply(NativeBitmap srcBmp, Bitmap dstBmp, int x, int y, float degrees,
                                               float scale) {
        ANRTrace.e(47733);
        // For example, degrees 45 and scale 2 reach native code as degrees 45, ratio 45 and scale
        // 2.
        boolean r = drawTextWithMultiply(srcBmp, dstBmp, x, y, degrees, degrees, scale);
        ANRTrace.a(47733);
        return r;
    }

    /**
     * The source goes to native code as its handle, while the destination stays an Android Bitmap.
     */
    public static boolean drawTextWithMultiply(NativeBitmap srcBmp, Bitmap dstBmp, int x, int y, float degrees,
                                               float ratio, float scale) {
        boolean result = false;
        ANRTrace.e(47733);
        if (srcBmp == null || dstBmp == null) {
            NDebug.e(NDebug.TAG, "ERROR: srcBmp or dstBmp == null");
        } else {
            // The measured time covers only the native call, not the logging.
            long t = System.currentTimeMillis();
            result = nativeDrawTextWithMultiply(srcBmp.nativeInstance(), dstBmp, x, y, degrees, ratio, scale);
            t = System.currentTimeMillis() - t;
            NDebug.i(NDebug.TAG, "effectcore drawTextWithMultiply(" + srcBmp.getWidth()
                    + "*" + srcBmp.getHeight() + ") use" + t + " ms");
        }
        ANRTrace.a(47733);
        return result;
    }

    // The degrees value is also passed as the ratio.
    public static boolean drawTextWithMultiply(Bitmap srcBmp, Bitmap dstBmp, int x, int y, float degrees, float scale) {
        ANRTrace.e(47734);
        // For example, degrees 30 and scale 1 become degrees 30, ratio 30 and scale 1 in the full
        // overload.
        boolean r = drawTextWithMultiply(srcBmp, dstBmp, x, y, degrees, degrees, scale);
        ANRTrace.a(47734);
        return r;
    }

    /**
     * Both images go to native code as Bitmap objects. Null checks, timing and logging match the
     * NativeBitmap version.
     */
    public static boolean drawTextWithMultiply(Bitmap srcBmp, Bitmap dstBmp, int x, int y, float degrees, float ratio,
                                               float scale) {
        boolean result = false;
        ANRTrace.e(47735);
        if (srcBmp == null || dstBmp == null) {
            NDebug.e(NDebug.TAG, "ERROR: srcBmp or dstBmp == null");
        } else {
            long t = System.currentTimeMillis();
            result = nativeDrawTextWithMultiply_bitmap(srcBmp, dstBmp, x, y, degrees, ratio, scale);
            t = System.currentTimeMillis() - t;
            NDebug.i(NDebug.TAG, "effectcore drawTextWithMultiply(" + srcBmp.getWidth()
                    + "*" + srcBmp.getHeight() + ") use" + t + " ms");
        }
        ANRTrace.a(47735);
        return result;
    }
}
