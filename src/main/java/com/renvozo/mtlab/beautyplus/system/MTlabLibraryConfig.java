/*
 * Sets up the native beautyplusJNI library. loadLibraries loads the shared native libraries in a
 * fixed order and reports whether the required ones loaded. init then runs the native signing
 * check and hands the context, its asset manager and a temp directory to native code. init needs a
 * usable context, falling back to the application singleton's context, and a non-null temp path,
 * creating the directory when it is missing. isSecure and isBlendMaxMinSupported forward to native
 * checks, so like init they need the library loaded first or their native calls fail.
 */
package com.renvozo.mtlab.beautyplus.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.util.Log;

import com.renvozo.core.MteApplication;
import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

import java.io.File;

/**
 * 基础库的初始化配置
 */
public class MTlabLibraryConfig {

    private static final String TAG = "BeautyPlus-JNI";

    /**
     * 基础库的初始化接口
     *
     * @param context     上下文
     * @param tempPath    临时目录
     * @return 是否初始化成功, true表示成功, false表示失败
     */
    public static boolean init(Context context, String tempPath) throws Exception {
        ANRTrace.e(62353);
        // A null context falls back to the application-wide context. Only when that is also null
        // does init throw a NullPointerException.
        if (context == null) {
            context = MteApplication.getInstance().getContext();
        }
        if (context == null) {
            NDebug.e(TAG, "ndkInit error: context is null");
            NullPointerException nullPointerException = new NullPointerException("ndkInit error: context is null");
            ANRTrace.a(62353);
            throw nullPointerException;
        }
        AssetManager assetMgr = context.getAssets();

        // 检查是否签名
        if (!nCheckSecurity()) {
            // Runs only when the native signing check returns false. Any Throwable from
            // nCheckDebug is printed and init carries on.
            try {
                nCheckDebug(context);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }

        // 临时目录, tempPath不能传入null
        if (tempPath != null) {
            // An existing directory is reused as is. A null tempPath goes to the else branch and
            // throws a RuntimeException before any native init.
            File tempDir = new File(tempPath);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        } else {
            RuntimeException runtimeException = new RuntimeException("ndkInit error: tempPath is null");
            ANRTrace.a(62353);
            throw runtimeException;
        }
        boolean initResult = false;
        // 获取APK路径
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        // Looks up the app's own package. If the package manager can't find it, init aborts with a
        // RuntimeException.
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            RuntimeException runtimeException = new RuntimeException("Unable to locate assets, aborting...");
            ANRTrace.a(62353);
            throw runtimeException;
        }

        String apkFilePath = null;
        if (appInfo != null) {
            apkFilePath = appInfo.sourceDir;
        }

        // An Exception from nInit is printed and init returns false. Errors outside Exception,
        // such as UnsatisfiedLinkError when the library isn't loaded, still propagate to the
        // caller.
        try {
            initResult = nInit(context, assetMgr, tempPath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ANRTrace.a(62353);
        return initResult;

    }

    /**
     * 加载JNI库
     *
     * @return 加载结果, true表示成功, false表示失败
     */
    public static boolean loadLibraries() {
        ANRTrace.e(62352);
        boolean isOk = true;
        // The two C++ runtime libraries are tried separately. Their failures are only logged and
        // never change the result.
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable ignored) {
            Log.e("MTlabLibraryConfig", "gnustl_shared load fail");
            ignored.printStackTrace();
        }

        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable ignored) {
            Log.e("MTlabLibraryConfig", "c++_shared load fail");
            ignored.printStackTrace();
        }
        // These five libraries load inside one try, so the first failure skips the rest of the
        // group and makes the result false. beautyplusJNI is still attempted below.
        try {
            System.loadLibrary("mtnn");
            System.loadLibrary("yuv");
            System.loadLibrary("mtcvlite");
            System.loadLibrary("MTDLComponent");
            System.loadLibrary("BilateralGEHNet");
        } catch (Throwable ex) {
            ex.printStackTrace();
            isOk = false;
        }

        // A failure loading beautyplusJNI is logged and makes the result false.
        try {
            System.loadLibrary("beautyplusJNI");
            isOk &= true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            isOk = false;
        }
        ANRTrace.a(62352);
        return isOk;
    }

    /**
     * 是否签名
     *
     * @return 检查结果
     */
    public static boolean isSecure() {
        ANRTrace.e(62354);
        boolean nCheckSecurity = nCheckSecurity();
        ANRTrace.a(62354);
        return nCheckSecurity;
    }

    /**
     * 是否支持blendMin/blendMax
     *
     * @return true：支持，false：不支持
     */
    public static boolean isBlendMaxMinSupported() {
        ANRTrace.e(62355);
        boolean nCheckBlendMaxMinSupport = nCheckBlendMaxMinSupport();
        ANRTrace.a(62355);
        return nCheckBlendMaxMinSupport;
    }

    private static native boolean nCheckDebug(Context context);

    private static native boolean nCheckBlendMaxMinSupport();

    private static native boolean nCheckSecurity();

    private static native boolean nInit(Context context, AssetManager assetManager, String tempPath);

    private static native boolean nSetMaterialDir(String materialPath);

    private MTlabLibraryConfig() {

    }
}
