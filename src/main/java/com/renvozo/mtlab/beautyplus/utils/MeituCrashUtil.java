/*
 * Exposes createCrash, which calls the native nCreateCrash of beautyplusJNI. The static block
 * loads the C++ runtime libraries and beautyplusJNI first and prints load failures instead of
 * throwing. A missing library therefore only surfaces when createCrash runs.
 */
package com.renvozo.mtlab.beautyplus.utils;

import android.util.Log;

import com.res.ANRTrace;

public class MeituCrashUtil {
    private static native void nCreateCrash();

    static {
        ANRTrace.e(62348);
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            System.loadLibrary("beautyplusJNI");
        } catch (Throwable e) {
            Log.e("MeituCrashUtil", "beautyplusJNI load fail");
            e.printStackTrace();
        }
        ANRTrace.a(62348);
    }

    public static void createCrash() {
        ANRTrace.e(62347);
        nCreateCrash();
        ANRTrace.a(62347);
    }
}
