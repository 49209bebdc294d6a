/*
 * Starts the native effects library and queries it. ndkInit initializes BPEffectCoreLibrary, loads
 * the image-effects library and runs the native security check. It then creates the temp
 * directory, resolves the installed APK path and passes the context, assets, APK path and temp
 * path to nInit, returning that result. setMaterialDir likewise creates its directory before
 * handing it to native code. A single instance is created lazily on the first call to instance().
 */
package com.renvozo.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.renvozo.beautypluseffecttools.BPEffectCoreLibrary;
import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

import java.io.File;

/**
 * native方法初始化类 全局唯一
 *
 */
public class JNIConfig extends NativeBaseClass {
    private static final String TAG = "JNIConfig";

    /**
     * Stays null until the first instance() call creates it.
     */
    private static JNIConfig makeupJNIConfig;

    static {
        ANRTrace.begin(47909);
        makeupJNIConfig = null;
        ANRTrace.end(47909);
    }

    /**
     * C++库最新版本号
     */
    public static final String NATIVE_VERSION = "1.1";
    public static final String NATIVE_MIN_REVISION_VERSION = "1";

    public static JNIConfig instance() {
        ANRTrace.begin(47902);
        if (makeupJNIConfig == null) {
            makeupJNIConfig = new JNIConfig();
        }
        JNIConfig config = makeupJNIConfig;
        ANRTrace.end(47902);
        return config;
    }

    public String getNativeVersion() {
        ANRTrace.begin(47906);
        String version = nGetNativeVersion();
        ANRTrace.end(47906);
        return version;
    }

    public static AssetManager getAssetManager() {
        ANRTrace.begin(47907);
        AssetManager assets = MteApplication.getInstance().getContext().getAssets();
        ANRTrace.end(47907);
        return assets;
    }

    private static native boolean nInit(Context context, AssetManager mgr, String apkPath, String cachePath);

    private static native boolean nSetMaterialDir(String path);

    private static native boolean nCheckSecurity();

    private static native boolean nCheckDebug(Context context);

    private static native String nGetNativeVersion();

    /**
     * 添加安全验证
     */
    public static boolean isApplicationLegal() {
        ANRTrace.begin(47908);
        boolean legal = nCheckSecurity();
        ANRTrace.end(47908);
        return legal;
    }

    public boolean ndkInit(Context context, String tempPath) {
        ANRTrace.begin(47903);
        BPEffectCoreLibrary.ndkInit(context);
        loadImageEffectsLibrary();
        AssetManager mgr = null;
        if (context == null) {
            NDebug.e(TAG, "ndkInit error: context is null");
        } else {
            mgr = context.getAssets();
        }
        //安全校验
        boolean isLegal = false;
        // nCheckDebug runs only when the security check fails, and any Throwable it raises is
        // swallowed; neither result feeds isLegal, which comes solely from nInit.
        if (!nCheckSecurity()) {
            try {
                nCheckDebug(context);
            } catch (Throwable ignored) {
            }
        }
        // A null tempPath ends in a RuntimeException rather than a false return, so callers must
        // pass a directory path.
        if (tempPath != null) {
            File tempFile = new File(tempPath);
            if (!tempFile.exists()) {
                // mkdirs also creates any missing parent directories.
                tempFile.mkdirs();
            }
            PackageManager pkgManager = context.getPackageManager();
            String apkPath = null;
            try {
                // sourceDir is the path of the installed base APK, which native code receives
                // along with the asset manager; flag 0 requests no extra fields.
                ApplicationInfo appInfo = pkgManager.getApplicationInfo(
                        context.getPackageName(), 0);
                if (appInfo != null) {
                    apkPath = appInfo.sourceDir;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // With no finally block, every exit path ends the trace section itself before
                // returning or throwing.
                ANRTrace.end(47903);
                throw new RuntimeException("Unable to locate assets, aborting...");
            }
            try {
                // Only Exception is caught, so an Error such as UnsatisfiedLinkError from the
                // native call propagates to the caller.
                isLegal = nInit(context, mgr, apkPath, tempPath);
            } catch (Exception e) {
                isLegal = false;
                e.printStackTrace();
            }
            ANRTrace.end(47903);
            return isLegal;
        } else {
            ANRTrace.end(47903);
            throw new RuntimeException("ndkInit error: tempPath is null");
        }
    }

    /**
     * Creates the directory if it is missing, then returns whatever nSetMaterialDir reports; a
     * null path throws instead of returning false.
     */
    public boolean setMaterialDir(String path) {
        ANRTrace.begin(47904);
        if (path != null) {
            File tempFile = new File(path);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            boolean result = nSetMaterialDir(path);
            ANRTrace.end(47904);
            return result;
        } else {
            ANRTrace.end(47904);
            throw new RuntimeException("ndkInit error: dir is null");
        }
    }

    /**
     * Expects a native string with three '|'-separated fields: for example "1.1|3|x" passes
     * because the first field equals "1.1" and 3 >= 1, while "1.1|0|x" or "1.2|5|x" throws. Fewer
     * than three fields, or a non-numeric second field, throws from indexing or parseInt instead.
     */
    private static void checkNativeVersion() {
        ANRTrace.begin(47905);
        String version = nGetNativeVersion();
        // split takes a regular expression, so the pipe must be escaped; unescaped, it would act
        // as an empty alternation and split between characters.
        String[] nativeVersion = version.split("\\|");
        // The first field is compared as a string, so "1.10" would not match "1.1".
        boolean ret = nativeVersion[0].equals(NATIVE_VERSION)
                && (Integer.parseInt(nativeVersion[1]) >= Integer.parseInt(NATIVE_MIN_REVISION_VERSION));
        if (ret) {
            NDebug.i(NDebug.TAG, "Native Version: " + nativeVersion[0] + "." + nativeVersion[1] + "[" + nativeVersion[2] + "]");
            ANRTrace.end(47905);
        } else {
            RuntimeException error = new RuntimeException("Native Version ERROR:require min version:" + NATIVE_VERSION + "." + NATIVE_MIN_REVISION_VERSION + " ,current is " + nativeVersion[0] + "." + nativeVersion[1] + "[" + nativeVersion[2] + "]");
            ANRTrace.end(47905);
            throw error;
        }
    }
}
