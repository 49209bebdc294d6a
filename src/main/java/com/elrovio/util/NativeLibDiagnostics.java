/*
 * Builds a text report on where a named native library is present for the running app, and can
 * also log the native entries packed in its APKs. diagnoseNativeLib checks, in order: the
 * installed nativeLibraryDir, the app-private lib directory, the lib/<abi>/ folders of the base
 * and split APKs for each ABI the device supports, the files beside the base APK, the installer
 * package, and whether the VM is 64-bit. getApkPaths and getSupportedAbis supply the APK and ABI
 * lists to both diagnoseNativeLib and logApkLibs, and closeQuietly closes each ZipFile they open.
 * I/O failures while opening or reading APKs are printed, and the report carries on.
 */
package com.elrovio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Collects diagnostic information about where a native library can be found.
 */
public class NativeLibDiagnostics {
    /**
     * This is how many attempts are made to open each APK as a ZipFile before it is skipped.
     */
    private static final int MAX_RETRY_COUNT = 30;

    /**
     * Prints an IOException from close instead of throwing it, and does nothing for a null
     * argument.
     */
    private static void closeQuietly(Closeable closeable) {
        ANRTrace.e(37735);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ANRTrace.a(37735);
    }

    /**
     * Returns newline-separated lines. libName is matched as a plain substring, so "foo" also
     * matches a file such as libfoobar.so, and each match gets its own md5 line.
     */
    public static String diagnoseNativeLib(Context context, String libName) {
        ANRTrace.e(37739);
        StringBuilder builder = new StringBuilder();
        String nativeLibDir = context.getApplicationInfo().nativeLibraryDir;
        builder.append("nativeLibraryDir is ").append(nativeLibDir).append("\n");
        File nativeLibFile = new File(nativeLibDir);
        if (nativeLibFile.exists()) {
            File[] files = nativeLibFile.listFiles();
            // A directory that exists but is empty or unreadable adds no line at all, neither "has
            // lib" nor "has no lib".
            if (files != null && files.length > 0) {
                boolean hasInit = false;
                for (File eachFile : files) {
                    String eachFileName = eachFile.getAbsolutePath();
                    if (eachFileName.contains(libName)) {
                        hasInit = true;
                        builder.append("has lib ").append(libName).append(" in nativeLibraryDir md5: ").append(FileDigestUtil.getFileMd5(eachFile)).append("\n");
                    }
                }
                if (!hasInit) {
                    builder.append("has no lib ").append(libName).append(" in nativeLibraryDir\n");
                }
            }
        } else {
            builder.append("nativeLibDir no exist\n");
        }
        File libDir = getLibDir(context);
        // System.mapLibraryName turns the bare name into the platform file name, for example "foo"
        // into "libfoo.so" on Android. This check therefore looks for one exact file rather than a
        // substring match.
        File fakeLibFile = new File(libDir, System.mapLibraryName(libName));
        if (fakeLibFile.exists()) {
            builder.append(fakeLibFile.getAbsolutePath()).append(" has lib ").append(libName).append(" in nativeLibraryDir md5: ").append(FileDigestUtil.getFileMd5(fakeLibFile)).append("\n");
        } else {
            builder.append(fakeLibFile.getAbsolutePath()).append(" has no lib ").append(libName).append(" in nativeLibraryDir\n");
        }
        String[] apkPaths = getApkPaths(context);
        // Declared outside the loop and reset for each APK, so an APK that never opens is skipped
        // rather than scanning the previous APK's already closed ZipFile again.
        ZipFile apkFile = null;
        for (String apkPath : apkPaths) {
            apkFile = null;
            int count = 0;
            while (count < MAX_RETRY_COUNT) {
                try {
                    // The file-info line is appended before every attempt, so an APK that never
                    // opens leaves 30 such lines and no ABI lines.
                    builder.append(apkPath).append(",").append(FileUtils.getFileInfo(apkPath)).append("\n");
                    apkFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                ++count;
            }
            if (null != apkFile) {
                for (String abi : getSupportedAbis()) {
                    // A fresh enumeration is taken for each ABI, because an Enumeration is used up
                    // after one pass over the entries.
                    Enumeration<? extends ZipEntry> entries = apkFile.entries();
                    boolean hasInit = false;
                    if (entries != null) {
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();
                            String entryName = entry.getName();
                            // Zip entry names use '/', and File.separatorChar is '/' on Android,
                            // so for abi "arm64-v8a" this gives "lib/arm64-v8a/". Using contains
                            // rather than startsWith accepts that segment anywhere in the entry
                            // name.
                            String abiDir = "lib" + File.separatorChar + abi + File.separatorChar;
                            if (!TextUtils.isEmpty(entryName) && entryName.contains(abiDir) && entryName.contains(libName)) {
                                hasInit = true;
                                builder.append(abi).append(" has lib ").append(libName).append(" in apk");
                                InputStream inputStream = null;
                                try {
                                    inputStream = apkFile.getInputStream(entry);
                                    // If the md5 step fails, the line has no md5 part, but the
                                    // newline below is still appended so the next entry starts on
                                    // its own line.
                                    builder.append(" md5: ").append(FileDigestUtil.getStreamMd5(inputStream, false));
                                } catch (Throwable e2) {
                                    e2.printStackTrace();
                                } finally {
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (IOException e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                }
                                builder.append("\n");
                            }
                        }
                    }

                    if (!hasInit) {
                        builder.append(abi).append(" has no lib ").append(libName).append(" in apk\n");
                    }
                }
                closeQuietly(apkFile);
            }
        }

        // A null sourceDir, parent or listing makes this block throw. The catch keeps the partial
        // "sourceDir has :" text, skips the installer line, and the isVM64 line is still added
        // afterwards.
        try {
            builder.append("sourceDir has : ");
            File file = new File(context.getApplicationInfo().sourceDir);
            File parent = file.getParentFile();
            File[] subFiles = parent.listFiles();
            for (File fileLocal : subFiles) {
                builder.append(fileLocal.getName()).append(" ");
            }
            builder.append(".\n");
            String installPkg = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // A null installer name is appended as the text "null".
            builder.append("installPackageName:").append(installPkg).append("\n");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        builder.append("isVM64: ").append(is64BitVm()).append("\n");
        String resultStr = builder.toString();
        ANRTrace.a(37739);
        return resultStr;
    }

    /**
     * Logs every entry under lib/<abi>/ for each APK and supported ABI; an APK that cannot be
     * opened is skipped, as in diagnoseNativeLib.
     */
    public static void logApkLibs(Context context) {
        // Unlike diagnoseNativeLib, entries are matched with startsWith, so only names rooted at
        // lib/<abi>/ are logged. Nothing is returned.
        ANRTrace.e(37738);
        String[] apkPaths = getApkPaths(context);
        ZipFile apkFile = null;
        for (String apkPath : apkPaths) {
            apkFile = null;
            int count = 0;
            while (count < MAX_RETRY_COUNT) {
                try {
                    // This is logged before every open attempt, so the path of an APK that keeps
                    // failing is logged up to 30 times.
                    Log.e("NativeLib", "sourceDir = " + apkPath);
                    apkFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                ++count;
            }

            if (null != apkFile) {
                for (String abi : getSupportedAbis()) {
                    String abiDir = "lib" + File.separatorChar + abi + File.separatorChar;
                    Enumeration<? extends ZipEntry> entries = apkFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        String entryName = entry.getName();
                        if (entryName.startsWith(abiDir)) {
                            Log.e("NativeLib", "" + entry.getName());
                        }
                    }
                }
                closeQuietly(apkFile);
            }
        }
        ANRTrace.a(37738);
    }

    protected static File getLibDir(Context context) {
        ANRTrace.e(37736);
        // getDir creates the directory when it is absent; it sits in the app's data directory
        // under the name "app_lib".
        File d = context.getDir("lib", Context.MODE_PRIVATE);
        ANRTrace.a(37736);
        return d;
    }

    /**
     * 判断设备当前的虚拟机是否是64位虚拟机。
     */
    public static boolean is64BitVm() {
        ANRTrace.e(37740);
        // Calls VMRuntime.getRuntime() and then is64Bit() through reflection. A missing class or
        // method, a null runtime, a non-Boolean result or any thrown error all yield false.
        try {
            // VMRuntime.getRuntime()
            Class<?> clazz = Class.forName("dalvik.system.VMRuntime");

            Method m = clazz.getDeclaredMethod("getRuntime");
            Object runtime = m.invoke(null, new Object[]{});
            if (runtime == null) {
                ANRTrace.a(37740);
                return false;
            }

            // is64Bit()
            m = clazz.getDeclaredMethod("is64Bit");
            Object result = m.invoke(runtime, new Object[]{});
            if (result instanceof Boolean) {
                boolean booleanResult = (Boolean) result;
                ANRTrace.a(37740);
                return booleanResult;
            }
            ANRTrace.a(37740);
            return false;
        } catch (Throwable t) {
            t.printStackTrace();
            ANRTrace.a(37740);
            return false;
        }
    }

    /**
     * Returns the base APK first, then each split in order; for example, two splits give three
     * paths. Below API 21, or when the app has no splits, only the base path is returned.
     */
    private static String[] getApkPaths(Context context) {
        ANRTrace.e(37734);
        ApplicationInfo ai = context.getApplicationInfo();

        // On Android L (and higher), try split APKs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] splitSourceDirs = ai.splitSourceDirs;

            if (splitSourceDirs != null && splitSourceDirs.length != 0) {
                String[] apkPaths = new String[splitSourceDirs.length + 1];
                apkPaths[0] = ai.sourceDir;
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.length);
                ANRTrace.a(37734);
                return apkPaths;
            }
        }

        String sourceDir = ai.sourceDir;
        ANRTrace.a(37734);
        return new String[]{sourceDir};
    }

    private static String[] getSupportedAbis() {
        ANRTrace.e(37737);
        // On Android L (i.e API level 21+), prefer android.os.Build.SUPPORTED_ABIS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SUPPORTED_ABIS is ordered by the device's preference, so the report lists ABIs in
            // that order.
            String[] supportedAbis = Build.SUPPORTED_ABIS;

            if (supportedAbis.length > 0) {
                ANRTrace.a(37737);
                return supportedAbis;
            }
        }

        // Otherwise fall back to CPU_ABI, plus CPU_ABI2 when it is set.
        String abi = Build.CPU_ABI;
        String abi2 = Build.CPU_ABI2;
        // The fallback scans CPU_ABI alone unless CPU_ABI2 holds a non-empty second ABI.
        if (!TextUtils.isEmpty(abi2)) {
            ANRTrace.a(37737);
            return new String[]{abi, abi2};
        } else {
            ANRTrace.a(37737);
            return new String[]{abi};
        }
    }

    /**
     * The woven bodies of the reflective VMRuntime calls that the around-advice closures forward
     * to; a failure of the call goes on to the caller as it is.
     */
    static Object invokeGetRuntime(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    static Object invokeIs64Bit(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    /**
     * The RuntimeException carries the exception thrown by the invoked method itself, not the
     * InvocationTargetException wrapper. An IllegalAccessException is wrapped whole.
     */
    private static Object invokeReflective(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
