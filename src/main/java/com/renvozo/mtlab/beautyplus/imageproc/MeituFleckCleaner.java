/*
 * Loads the C++ runtime libraries, yuv and a JNI library when the class initializes. It then
 * exposes one static call that runs a native effect on a bitmap with a mask bitmap, a processing
 * width, a float array and a last-step flag, and it logs a debug message when the call returns
 * false.
 */
package com.renvozo.mtlab.beautyplus.imageproc;

import android.graphics.Bitmap;
import android.util.Log;

import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

public class MeituFleckCleaner {
    static {
        ANRTrace.e(62328);
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable err) {
            Log.e("MeituFleckCleaner", "gnustl_shared load fail");
            err.printStackTrace();
        }

        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable err) {
            Log.e("MeituFleckCleaner", "c++_shared load fail");
            err.printStackTrace();
        }

        // Unlike the two runtime loads above, a failure here prints the stack trace with no log
        // message. If the first of these two loads throws, the second is skipped.
        try {
            System.loadLibrary("yuv");
            System.loadLibrary("beautyplusJNI");
        } catch (Throwable err) {
            err.printStackTrace();
        }
        ANRTrace.a(62328);
    }

    public static boolean cleanFleck(Bitmap bitmap, Bitmap maskBitmap, int processWidth, float[] maskPaint, boolean isLastStep) {
        ANRTrace.e(62327);
        boolean res = nativeRunEffect(bitmap, maskBitmap, processWidth, maskPaint, isLastStep);
        if (!res) {
            NDebug.d(NDebug.TAG, "Fail to clean fleck!");
        }
        ANRTrace.a(62327);
        return res;
    }

    private static native boolean nativeRunEffect(Bitmap bitmap, Bitmap maskBitmap, int processWidth, float[] maskPaint, boolean isLastStep);
}
