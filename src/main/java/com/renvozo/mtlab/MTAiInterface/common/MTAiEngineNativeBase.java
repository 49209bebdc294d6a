/*
 * Loads the native libraries when the class is first initialised. It also gives subclasses
 * handleUnsatisfiedLinkError, which runs a native task and, if that throws anything, loads the
 * libraries again and runs the task a second time.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import android.util.Log;

import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class MTAiEngineNativeBase {
    public static void handleUnsatisfiedLinkError(Runnable t) {
        ANRTrace.enter(48425);
        try {
            t.run();
        } catch (Throwable ee) {
            // A second failure is not caught and reaches the caller.
            loadLibrary();
            t.run();
        }
        ANRTrace.exit(48425);
    }

    private static String TAG = "mtai";

    private static void loadLibrary() {
        ANRTrace.enter(48424);

        try {
            // Each library is tried on its own, so one that fails to load only logs a warning and
            // the rest still load; only a failure of MTAiInterface is logged as an error.
            NativeLibLoader.load("gnustl_shared");
        } catch (Throwable e) {
            Log.w(TAG, "load error : " + e);
        }

        try {
            NativeLibLoader.load("c++_shared");
        } catch (Throwable e) {
            Log.w(TAG, "load error : " + e);
        }

        // 当使用视频编解码时需要，否则非必须
        try {
            NativeLibLoader.load("ffmpeg");
        } catch (Throwable e) {
            Log.w(TAG, "When using video codec is required, otherwise it is not required, load error : " + e);
        }

        try {
            NativeLibLoader.load("aicodec");
        } catch (Throwable e) {
            Log.w(TAG, "When using video codec is required, otherwise it is not required, load error : " + e);
        }

        try {
            NativeLibLoader.load("MTAiInterface");
        } catch (Throwable e) {
            Log.e(TAG, "load error : " + e);
        }
        ANRTrace.exit(48424);
    }

    static {
        ANRTrace.enter(48426);
        loadLibrary();
        ANRTrace.exit(48426);
    }
}
