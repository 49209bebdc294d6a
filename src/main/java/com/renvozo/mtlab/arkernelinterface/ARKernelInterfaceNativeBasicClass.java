/*
 * Loads the native library set at most once per process, using a static flag checked under a lock.
 * setContext stores the context, hands it to GLXBitmap and then triggers loading, and every
 * constructor triggers loading too. With a context, ReLinker loads each library; without one,
 * System.loadLibrary does. The first four libraries are optional, and any failure among the rest
 * propagates and leaves the flag false, so the next call tries again.
 */
package com.renvozo.mtlab.arkernelinterface;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.mtlab.arkernelinterface.freetype.GLXBitmap;
import com.res.ANRTrace;

public class ARKernelInterfaceNativeBasicClass {
    /**
     * Null until setContext, so loads triggered earlier go through System.loadLibrary.
     */
    private static Context sContext;
    private static boolean sIsLoadedLibrary;
    private static final Object sSyncLock;

    static {
        ANRTrace.e(59618);
        sSyncLock = new Object();
        sContext = null;
        sIsLoadedLibrary = false;
        ANRTrace.a(59618);
    }

    private static void loadARKernelInterfaceLibrary(Context context) {
        try {
            ANRTrace.e(59616);
            // The outer check skips the lock once loading has succeeded; the inner one stops a
            // thread that waited on the lock from loading again.
            if (!sIsLoadedLibrary) {
                synchronized (sSyncLock) {
                    if (!sIsLoadedLibrary) {
                        // optional dependencies: a missing one is only reported
                        try {
                            loadLibrary(context, "gnustl_shared");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        try {
                            loadLibrary(context, "c++_shared");
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                        try {
                            loadLibrary(context, "ffmpeg");
                        } catch (Throwable e3) {
                            e3.printStackTrace();
                        }
                        try {
                            loadLibrary(context, "fftw3");
                        } catch (Throwable e4) {
                            e4.printStackTrace();
                        }
                        // Required libraries load in this order; a failure throws out of the
                        // method before the flag is set.
                        loadLibrary(context, "aicodec");
                        loadLibrary(context, "yuv");
                        loadLibrary(context, "Manis");
                        loadLibrary(context, "MTAiInterface");
                        loadLibrary(context, "MTARMPM");
                        loadLibrary(context, "mtrteffectcore");
                        loadLibrary(context, "ARKernelInterface");
                        // Set only after every required library has loaded.
                        sIsLoadedLibrary = true;
                    }
                }
            }
            ANRTrace.a(59616);
        } catch (Throwable th) {
            ANRTrace.a(59616);
            throw th;
        }
    }

    private static void loadLibrary(Context context, String libName) {
        ANRTrace.e(59615);
        if (context != null) {
            ReLinker.loadLibrary(context, libName);
        } else {
            System.loadLibrary(libName);
        }
        ANRTrace.a(59615);
    }

    public static void setContext(Context context) {
        ANRTrace.e(59614);
        sContext = context;
        // GLXBitmap gets the context before loading, and if loading already succeeded without a
        // context it is not repeated.
        GLXBitmap.setContext(context);
        tryLoadLibrary();
        ANRTrace.a(59614);
    }

    public static void tryLoadLibrary() {
        ANRTrace.e(59617);
        loadARKernelInterfaceLibrary(sContext);
        ANRTrace.a(59617);
    }

    public ARKernelInterfaceNativeBasicClass() {
        tryLoadLibrary();
    }
}
