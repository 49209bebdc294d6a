/*
 * Passes a source image and a destination Bitmap to native pen-elimination code. There is one
 * entry point for a NativeBitmap source and one for a Bitmap source. Each returns false without a
 * native call if either image is null.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MteEliminatePenProcessor extends NativeBaseClass {

    private static native boolean nativeEliminatePen(long srcBmp, Bitmap dstBmp);

    /**
     * The source goes as its nativeInstance() handle. The result is whatever native code returns.
     */
    public static boolean eliminatePen(NativeBitmap srcBmp, Bitmap dstBmp) {
        ANRTrace.e(48150);
        if (srcBmp == null || dstBmp == null) {
            ANRTrace.a(48150);
            return false;
        }
        boolean r = nativeEliminatePen(srcBmp.nativeInstance(), dstBmp);
        ANRTrace.a(48150);
        return r;
    }

    private static native boolean nativeEliminatePen_bitmap(Bitmap srcBmp, Bitmap dstBmp);

    /**
     * Bitmap-source variant with the same null rule. Both Bitmaps are passed to native code as
     * objects.
     */
    public static boolean eliminatePen_bitmap(Bitmap srcBmp, Bitmap dstBmp) {
        ANRTrace.e(48151);
        if (srcBmp == null || dstBmp == null) {
            ANRTrace.a(48151);
            return false;
        }
        boolean r = nativeEliminatePen_bitmap(srcBmp, dstBmp);
        ANRTrace.a(48151);
        return r;
    }
}
