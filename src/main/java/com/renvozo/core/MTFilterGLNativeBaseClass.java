/*
 * Loads the filter's native libraries when the class is first initialized and offers a retry
 * wrapper for native calls. trySyncRunNativeMethod runs a method on the current thread. On
 * UnsatisfiedLinkError it reloads the libraries and runs the method once more, letting a second
 * failure propagate.
 */
package com.renvozo.core;

import android.util.Log;

import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class MTFilterGLNativeBaseClass {

    static {
        ANRTrace.begin(48979);
        loadFilterGLLibrary();
        ANRTrace.end(48979);
    }

    protected static void loadFilterGLLibrary(){
        ANRTrace.begin(48977);
        try {
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable t) {
            Log.w("native", "Load error: " + t);
        }
        // The two C++ runtimes are tried separately, so a missing one does not stop the other. In
        // the last group, the first failure skips the remaining loads and is only logged.
        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable t) {
            Log.w("native", "Load error: " + t);
        }
        try {
            NativeLibLoader.loadLibrary("yuv");
            NativeLibLoader.loadLibrary("mttypes");
            NativeLibLoader.loadLibrary("mtimageloader");
            NativeLibLoader.loadLibrary("filtergl");
        } catch (Throwable t) {
            Log.w("native", "Load error: " + t);
        }
        ANRTrace.end(48977);
    }
    public static void trySyncRunNativeMethod(final Runnable method) {
        ANRTrace.begin(48978);
        try {
            method.run();
        } catch (final UnsatisfiedLinkError ignore) {
            loadFilterGLLibrary();
            method.run();
        }
        ANRTrace.end(48978);
    }
}
