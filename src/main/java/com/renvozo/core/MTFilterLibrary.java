/*
 * Loads the native libraries that the filter wrappers call into and holds the process-wide state
 * they share: the application context, an integer abCode and the log tag. The static initializer
 * loads the libraries the first time the class is used. ndkInit stores the application context so
 * that later calls to loadMTFilterLibrary try ReLinker first and fall back to System.loadLibrary.
 * Subclasses call loadMTFilterLibrary after an UnsatisfiedLinkError, and trySyncRunNativeMethod
 * runs a task with one reload and retry.
 */
package com.renvozo.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.Keep;

import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.core.filtergl.linkertest.LinkerTest;
import com.res.ANRTrace;

@Keep
public class MTFilterLibrary extends MTFilterGLNativeBaseClass {

    protected static final String FILTERGL_TAG = "Lier_filterGL";

    /**
     * Set only by ndkInit. When it is non-null, library loading goes through ReLinker and
     * getAssetManager uses it first.
     */
    protected static Context applicationContext;
    /**
     * Starts at 0 and is only read and written through getAbCode and setAbCode.
     */
    private static int abCode = 0;

    static {
        // The static initializer runs before ndkInit can store a context, so this first load takes
        // the System.loadLibrary branch.
        ANRTrace.enter(48934);
        MTFilterLibrary.loadMTFilterLibrary();
        ANRTrace.exit(48934);
    }

    /**
     * Prefers the stored application context, falls back to the MteApplication context, and
     * returns null when neither is available.
     */
    public static AssetManager getAssetManager() {
        ANRTrace.enter(48932);
        if (applicationContext == null) {
            if (MteApplication.getInstance().getContext() == null) {
                ANRTrace.exit(48932);
                return null;
            }
            AssetManager assets = MteApplication.getInstance().getContext().getAssets();
            ANRTrace.exit(48932);
            return assets;
        } else {
            AssetManager assets = applicationContext.getAssets();
            ANRTrace.exit(48932);
            return assets;
        }
    }

    public static int getAbCode(){
        ANRTrace.enter(48931);
        int code = abCode;
        ANRTrace.exit(48931);
        return code;
    }

    public static void setAbCode(int code){
        ANRTrace.enter(48930);
        abCode = code;
        ANRTrace.exit(48930);
    }

    /**
     * A null context does nothing. Otherwise the application context is stored and the package's
     * ApplicationInfo is looked up, and a NameNotFoundException is turned into a RuntimeException.
     * Every path that returns gives false.
     */
    public static boolean ndkInit(Context context) {
        ANRTrace.enter(48929);
        if (context != null) {
            applicationContext = context.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                String sourceDir = null;
                if (appInfo != null) {
                    sourceDir = appInfo.sourceDir;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                ANRTrace.exit(48929);
                throw new RuntimeException("Unable to locate assets, aborting...");
            }
        }
        ANRTrace.exit(48929);
        return false;
    }

    /**
     * Libraries load in a fixed order: gnustl_shared, c++_shared, mttypes with android-skia, then
     * filtergl. Each group's failure is only logged, so the later groups are still attempted.
     */
    public static void loadMTFilterLibrary() {
        ANRTrace.enter(48928);
        if (applicationContext != null) {

            try {
                ReLinker.loadLibrary(applicationContext, "gnustl_shared");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, "Relink load gnustl_shared Fail !");
                try {
                    System.loadLibrary("gnustl_shared");
                } catch (Throwable ex2) {
                    Log.e(FILTERGL_TAG, "Relink load gnustl_shared fail , System load fail again");
                }
            }

            try {
                ReLinker.loadLibrary(applicationContext, "c++_shared");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, "Relink load c++_shared Fail !");
                try {
                    System.loadLibrary("c++_shared");
                } catch (Throwable ex2) {
                    Log.e(FILTERGL_TAG, "Relink load c++_shared fail , System load fail again");
                }
            }

            // Both libraries share one try, so if mttypes fails through ReLinker, android-skia is
            // not tried that way and the fallback loads both with System.loadLibrary.
            try {
                ReLinker.loadLibrary(applicationContext, "mttypes");
                ReLinker.loadLibrary(applicationContext, "android-skia");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, "Relink load mttypes&skia Fail !");
                try {
                    System.loadLibrary("mttypes");
                    System.loadLibrary("android-skia");
                } catch (Throwable ex2) {
                    Log.e(FILTERGL_TAG, "Relink load mttypes&skia fail , System load fail again");
                }
            }

            try {
                ReLinker.loadLibrary(applicationContext, "filtergl");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, "Relink load filtergl Fail !");
                try {
                    System.loadLibrary("filtergl");
                } catch (Throwable ex2) {
                    Log.e(FILTERGL_TAG, "Relink load filtergl fail , System load fail again");
                }
            }
        } else {
            // Without a context only System.loadLibrary is available, and each failure is logged
            // with its stack trace.
            try {
                System.loadLibrary("gnustl_shared");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, " System load gnustl_shared Fail !");
                ex.printStackTrace();
            }

            try {
                System.loadLibrary("c++_shared");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, " System load gnustl_shared Fail !");
                ex.printStackTrace();
            }

            try {
                System.loadLibrary("mttypes");
                System.loadLibrary("android-skia");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, " System load mttypes Fail !");
                ex.printStackTrace();
            }

            try {
                System.loadLibrary("filtergl");
            } catch (Throwable ex) {
                Log.e(FILTERGL_TAG, " System loadMTFilterLibrary Fail !");
                ex.printStackTrace();
            }

        }
        ANRTrace.exit(48928);
    }

    /**
     * Runs the task once. On UnsatisfiedLinkError it reloads the libraries and runs the task
     * again, and throws IllegalStateException if that run fails the same way. With a context, that exception carries the
     * LinkerTest result for filtergl.
     */
    public static void trySyncRunNativeMethod(Runnable run) {
        ANRTrace.enter(48933);
        try {
            run.run();
        } catch (UnsatisfiedLinkError e) {
            //load so,try again
            MTFilterLibrary.loadMTFilterLibrary();
            try {
                run.run();
                ANRTrace.exit(48933);
                return;
            } catch (UnsatisfiedLinkError e2) {
                // The second failure is logged instead of rethrown, so control falls through to
                // the IllegalStateException below.
                Log.e(FILTERGL_TAG, "retry after reload failed", e2);
            }

            if (applicationContext != null) {
                IllegalStateException ex = new IllegalStateException(LinkerTest.findAPKWithLibrary(applicationContext, "filtergl"));
                ANRTrace.exit(48933);
                throw ex;
            } else {
                Log.e(FILTERGL_TAG, "ToolMtEncode, applicationContext == null");
                ANRTrace.exit(48933);
                throw new IllegalStateException();
            }

        }
        ANRTrace.exit(48933);
    }
}
