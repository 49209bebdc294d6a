/*
 * Loads the magic-pen native libraries once, when the class is initialised, and provides a retry
 * wrapper for native calls. trySyncRunNativeMethod runs the task on the calling thread. If the
 * task hits UnsatisfiedLinkError, it reloads the libraries and runs the task once more, letting a
 * second failure propagate.
 */
package com.renvozo.core.magicpen;

import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class NativeBaseClass {

    public static void trySyncRunNativeMethod(Runnable run) {
        ANRTrace.begin(56499);
        try {
            run.run();
        } catch (UnsatisfiedLinkError e) {
            loadMagicPenLibrary();
            run.run();
        }
        ANRTrace.end(56499);
    }

    private static void loadMagicPenLibrary() {
        ANRTrace.begin(56498);
        // Each C++ runtime is loaded in its own try, so a missing one does not stop the rest. In
        // the last group, a failure skips the libraries after it in order, so mttypes and
        // mtimageloader load before magicpen.
        try {
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable e) {
            android.util.Log.w("native", "Load error: " + e);
        }

        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable e) {
            android.util.Log.w("native", "Load error: " + e);
        }

        try {
            NativeLibLoader.loadLibrary("mttypes");
            NativeLibLoader.loadLibrary("mtimageloader");
            NativeLibLoader.loadLibrary("magicpen");
        } catch (Throwable e) {
            android.util.Log.w("native", "Load error: " + e);
        }
        ANRTrace.end(56498);
    }

    static {
        ANRTrace.begin(56500);
        loadMagicPenLibrary();
        ANRTrace.end(56500);
    }
}
