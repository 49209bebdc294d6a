/*
 * Binds a mask Bitmap onto a NativeBitmap through one of two native routines, passing a matrix
 * array, an anchor array and a mask mode, plus an area id in the six-argument form. Both public
 * methods return false if either image is null, and otherwise return the native boolean and report
 * the elapsed time through NDebug.i. The float arrays reach native code without any check.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class ImageBindingProcessor extends NativeBaseClass {
    /**
     * This five-argument overload calls nativeBindingBitmapScale, not the Svg routine, and its
     * timing message names bindingBitmapScale.
     */
    public static boolean bindingBitmapSvg(NativeBitmap iBitmap, Bitmap mask, float[] matrixValue, float[] anchors, int maskmode) {
        String str;
        StringBuilder stringBuilder;
        ANRTrace.enter(48152);
        // t1 is read before the null checks, but a null input returns before any report, so only
        // calls that reach native code are timed.
        long t1 = System.currentTimeMillis();
        if (iBitmap == null) {
            ANRTrace.exit(48152);
            return false;
        } else if (mask == null) {
            ANRTrace.exit(48152);
            return false;
        } else {
            // iBitmap goes down as its native handle, while mask stays a Java Bitmap object.
            boolean result = nativeBindingBitmapScale(iBitmap.nativeInstance(), mask, matrixValue, anchors, maskmode);
            long t2 = System.currentTimeMillis();
            str = NDebug.TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("ImageBindingProcessor bindingBitmapScale(");
            stringBuilder.append(iBitmap.getWidth());
            stringBuilder.append("*");
            stringBuilder.append(iBitmap.getHeight());
            stringBuilder.append(") use");
            stringBuilder.append(t2 - t1);
            stringBuilder.append(" ms");
            NDebug.i(str, stringBuilder.toString());
            ANRTrace.exit(48152);
            return result;
        }
    }

    /**
     * Adds areaID and calls nativeBindingBitmapSvg; its null checks, trace id and timing match the
     * five-argument form.
     */
    public static boolean bindingBitmapSvg(NativeBitmap iBitmap, Bitmap mask, float[] matrixValue, float[] anchors, int maskmode, int areaID) {
        String str;
        StringBuilder stringBuilder;
        ANRTrace.enter(48152);
        long t1 = System.currentTimeMillis();
        if (iBitmap == null) {
            ANRTrace.exit(48152);
            return false;
        } else if (mask == null) {
            ANRTrace.exit(48152);
            return false;
        } else {
            boolean result = nativeBindingBitmapSvg(iBitmap.nativeInstance(), mask, matrixValue, anchors, maskmode, areaID);
            long t2 = System.currentTimeMillis();
            str = NDebug.TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("ImageBindingProcessor bindingBitmapSvg(");
            stringBuilder.append(iBitmap.getWidth());
            stringBuilder.append("*");
            stringBuilder.append(iBitmap.getHeight());
            stringBuilder.append(") use");
            stringBuilder.append(t2 - t1);
            stringBuilder.append(" ms");
            NDebug.i(str, stringBuilder.toString());
            ANRTrace.exit(48152);
            return result;
        }
    }

    private static native boolean nativeBindingBitmapScale(long bitmap, Bitmap mask, float[] matrixValue, float[] anchors, int maskmode);

    private static native boolean nativeBindingBitmapSvg(long bitmap, Bitmap mask, float[] matrixValue, float[] anchors, int maskmode, int areaID);
}
