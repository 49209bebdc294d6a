/*
 * Wraps the native magic-pen configuration calls behind a lazily created singleton and a few
 * static helpers. ndkInit is the main entry point. It takes the asset manager from the context and
 * runs the native debug check only when the native security check fails. It then makes sure the
 * temp directory exists, looks up the installed package's source path, and passes all four values
 * to the native init. checkNativeVersion compares a pipe-separated native version string against
 * the required version and minimum revision. The native methods come from the libraries that the
 * base class loads in its static initializer.
 */
package com.renvozo.core.magicpen;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;

import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

import java.io.File;

public class MagicPenJNIConfig extends NativeBaseClass {

    private static final String TAG = "MagicPen-JNIConfig";

    /**
     * NATIVE_VERSION must equal the first field of the native version string exactly, as a string,
     * while NATIVE_MIN_REVISION_VERSION is compared as an integer against the second field.
     */
    public final static String NATIVE_VERSION = "1.1";
    public final static String NATIVE_MIN_REVISION_VERSION = "1";

    private static MagicPenJNIConfig magicpenJNIConfig;

    static {
        ANRTrace.begin(56608);
        magicpenJNIConfig = null;
        ANRTrace.end(56608);
    }

    private MagicPenJNIConfig() {
    }

    public static boolean checkBlendMaxMinSupport() {
        ANRTrace.begin(56606);
        boolean supported = nCheckBlendMaxMinSupport();
        ANRTrace.end(56606);
        return supported;
    }

    private static void checkNativeVersion() {
        ANRTrace.begin(56607);
        String mNativeVersion = nGetNativeVersion();
        // The native string must hold at least three '|'-separated fields. For "1.1|3|x", temp[0]
        // "1.1" matches and 3 >= 1 passes. Fewer fields raise ArrayIndexOutOfBoundsException, and
        // a non-numeric second field raises NumberFormatException.
        String[] temp = mNativeVersion.split("\\|");
        boolean valid = temp[0].equals(NATIVE_VERSION) && Integer.parseInt(temp[1]) >= Integer
            .parseInt
                (NATIVE_MIN_REVISION_VERSION);
        if (valid) {
            NDebug.i(NDebug.TAG, "Native Version: " + temp[0] + "." + temp[1] + "[" + temp[2] + "]");
            ANRTrace.end(56607);
        } else {
            RuntimeException e = new RuntimeException("Native Version ERROR:require min version:" + NATIVE_VERSION +
                " . " + NATIVE_MIN_REVISION_VERSION + " ,current is " + temp[0] + "." + temp[1] + "[" +
                temp[2] + "]");
            // The trace is closed before throwing so begin and end stay paired on the failure path
            // too.
            ANRTrace.end(56607);
            throw e;
        }
    }

    /**
     * Creation is lazy and unsynchronized: the object is built on the first call and the same one
     * is returned afterwards.
     */
    public static MagicPenJNIConfig instance() {
        ANRTrace.begin(56603);
        if (magicpenJNIConfig == null) {
            magicpenJNIConfig = new MagicPenJNIConfig();
        }
        MagicPenJNIConfig config = magicpenJNIConfig;
        ANRTrace.end(56603);
        return config;
    }

    public static boolean isApplicationLegal() {
        ANRTrace.begin(56605);
        boolean legal = nCheckSecurity();
        ANRTrace.end(56605);
        return legal;
    }

    public boolean ndkInit(Context context, String tempPath) {
        ANRTrace.begin(56604);
        AssetManager mngr = null;
        // A null context is only logged here, and mngr stays null for the native init.
        if (null == context) {
            NDebug.e(TAG, "ndkInit error: context is null");
        } else {
            mngr = context.getAssets();
        }
        // The debug check runs only when the security check returns false, and any Throwable it
        // raises is printed and ignored so initialisation continues.
        if (!nCheckSecurity()) {
            try {
                nCheckDebug(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (null != tempPath) {
            File tempFile = new File(tempPath);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }

            // get class path
            PackageManager packageManager = context.getPackageManager();
            String classPath = null;
            ApplicationInfo info = null;
            try {
                // Flag 0 requests no extra metadata; sourceDir is the path of the installed
                // package file, which is handed to native code as classPath.
                info = packageManager.getApplicationInfo(context.getPackageName(), 0);
                if (null != info) {
                    classPath = info.sourceDir;
                }
            } catch (NameNotFoundException e) {
                e.printStackTrace();
                ANRTrace.end(56604);
                throw new RuntimeException("Unable to locate assets, aborting...");
            }

            boolean ret = false;
            // Exceptions from the native init are printed and reported as a false result, but
            // Errors still propagate to the caller.
            try {
                ret = nInit(context, mngr, classPath, tempPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ANRTrace.end(56604);
            return ret;
        } else {
            // A null tempPath is rejected outright, since native init needs a writable directory
            // path.
            ANRTrace.end(56604);
            throw new RuntimeException("ndkInit error: tempPath is null");
        }
    }

    private static native boolean nCheckDebug(Context context);

    private static native boolean nCheckSecurity();

    private static native boolean nCheckBlendMaxMinSupport();

    private static native String nGetNativeVersion();

    private static native boolean nInit(Context context, AssetManager mngr, String classPath, String
        tempPath);

}
