/*
 * Static helpers that report facts about the running app: its process name, whether this is the
 * main process, whether the binder caller is the app itself, privacy-gated locale and time-zone
 * strings, version and signing data, and 64-bit status. Process-name lookup tries, in order, a
 * cached value, Application.getProcessName on API 28 and later, reflective ActivityThread calls,
 * /proc/<pid>/cmdline and then ActivityManager, and it caches the first usable hit in a static
 * field. Each reflective call goes through MethodAspect.aroundMethodInvoke with a JoinPoint built
 * from a static part that the class initializer prepares. Package data is fetched on demand and
 * kept in AppInfoCache.
 */
package com.renvozo.library.analytics.app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AppUtil {
    /**
     * Holds the process name found by resolveProcessName. Once it is non-null, it is returned with
     * no further lookup for as long as the class stays loaded.
     */
    private static String processName;
    /**
     * One static join-point part per reflective call site. preClinit builds them once, and
     * Factory.makeJP combines each with the live method, target and arguments at every call.
     */
    private static JoinPoint.StaticPart findLibraryJoinPoint;
    private static JoinPoint.StaticPart currentProcessNameJoinPoint;
    private static JoinPoint.StaticPart currentActivityThreadJoinPoint;
    private static JoinPoint.StaticPart getProcessNameJoinPoint;
    private static JoinPoint.StaticPart getSystemContextJoinPoint;

    static {
        try {
            ANRTrace.enter(54373);
            // This runs in the class initializer so the join-point statics exist before any method
            // below builds a JoinPoint from them; if it ran later, makeJP would receive null
            // static parts.
            preClinit();
        } finally {
            ANRTrace.exit(54373);
        }
    }

    // Static join points for the reflective Method.invoke calls routed through MethodAspect.
    private static void preClinit() {
        try {
            ANRTrace.enter(54379);
            // Every static part describes the same call shape, Method.invoke(Object, Object[])
            // with its three checked exceptions. The parts differ only in their final int
            // argument.
            Factory factory = new Factory("AppUtil.java", AppUtil.class);
            findLibraryJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                            "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                            "java.lang.Object"), 73);
            currentProcessNameJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                            "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                            "java.lang.Object"), 416);
            currentActivityThreadJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                            "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                            "java.lang.Object"), 427);
            getProcessNameJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                            "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                            "java.lang.Object"), 433);
            getSystemContextJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                            "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                            "java.lang.Object"), 452);
        } finally {
            ANRTrace.exit(54379);
        }
    }

    /**
     * Returns true only when the first package registered for the binder caller's uid equals this
     * app's process name or package. A null or empty package array gives false. Outside a binder
     * transaction, getCallingUid returns this process's own uid, so the check then compares the
     * app against itself.
     */
    public static boolean isCallingFromSelf(Context context) {
        try {
            ANRTrace.enter(54365);
            int uid = Binder.getCallingUid();
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            return packages != null
                    && packages.length > 0
                    && packages[0].equals(getProcessNameOrPackage(context));
        } finally {
            ANRTrace.exit(54365);
        }
    }

    /**
     * Finds the current process name through a series of fallbacks and caches the first usable
     * answer. With withContext false, the context-based fallbacks are not used and the method
     * returns null instead. Every reflective failure is swallowed and simply moves on to the next
     * fallback.
     */
    @Nullable
    @SuppressLint({"DiscouragedPrivateApi", "PrivateApi"})
    public static String resolveProcessName(@Nullable Context context, boolean withContext) {
        String currentProcessName;
        try {
            ANRTrace.enter(54370);
            if (processName != null) {
                return processName;
            } else if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                return processName;
            }
            try {
                // The class is loaded without initialization through AppUtil's own class loader.
                // If it cannot be found, the outer catch sends control straight to the context
                // fallback.
                Class activityThreadClass = Class.forName("android.app.ActivityThread", false, AppUtil.class.getClassLoader());

                try {
                    Method method = activityThreadClass.getDeclaredMethod("currentProcessName");
                    method.setAccessible(true);
                    Object[] args = new Object[0];
                    // The target is null because currentProcessName is static on ActivityThread. A
                    // non-String result or a thrown error falls through to the next attempt.
                    JoinPoint joinPoint = Factory.makeJP(currentProcessNameJoinPoint, null, method, null, args);
                    Object name = MethodAspect.aspectOf()
                            .aroundMethodInvoke(new AspectCallFirst(new Object[]{method, null, args, joinPoint})
                                    .linkClosureAndJoinPoint(16));
                    if (name instanceof String) {
                        currentProcessName = (String) name;
                        processName = currentProcessName;
                        return currentProcessName;
                    }
                } catch (Throwable ex) {
                }

                // This lookup has no try of its own. If currentActivityThread is missing or
                // throws, control jumps to the outer catch and on to the context fallback,
                // skipping the file read.
                Object currentActivityThread;
                Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
                method.setAccessible(true);
                Object[] args = new Object[0];
                JoinPoint joinPoint = Factory.makeJP(currentActivityThreadJoinPoint, null, method, null, args);
                currentActivityThread = MethodAspect.aspectOf()
                        .aroundMethodInvoke(new AspectCallSecond(new Object[]{method, null, args, joinPoint})
                                .linkClosureAndJoinPoint(16));

                try {
                    Method getProcessName = activityThreadClass.getDeclaredMethod("getProcessName");
                    getProcessName.setAccessible(true);
                    Object[] getProcessNameArgs = new Object[0];
                    // getProcessName is an instance method, so the ActivityThread obtained above
                    // serves as both the invoke target and the join point's target.
                    JoinPoint getProcessNamePoint = Factory.makeJP(getProcessNameJoinPoint, null, getProcessName, currentActivityThread, getProcessNameArgs);
                    Object name = MethodAspect.aspectOf()
                            .aroundMethodInvoke(new AspectCallThird(new Object[]{getProcessName, currentActivityThread, getProcessNameArgs, getProcessNamePoint})
                                    .linkClosureAndJoinPoint(16));
                    if (name instanceof String) {
                        currentProcessName = (String) name;
                        processName = currentProcessName;
                        return currentProcessName;
                    }
                } catch (Throwable ex) {
                }

                String fileProcessName = readProcessNameFromFile();
                // The file result is stored even when it is null or empty, so the final return of
                // processName hands back that same value if no later step replaces it.
                AppUtil.processName = fileProcessName;
                if (!TextUtils.isEmpty(fileProcessName)) {
                    return AppUtil.processName;
                }
                // With no context given, the system context from ActivityThread.getSystemContext
                // is used for the ActivityManager lookup, but only when withContext is true.
                if (context == null) {
                    if (!withContext) {
                        return null;
                    }
                    Method getSystemContext = activityThreadClass.getDeclaredMethod("getSystemContext");
                    getSystemContext.setAccessible(true);
                    Object[] getSystemContextArgs = new Object[0];
                    JoinPoint getSystemContextPoint = Factory.makeJP(getSystemContextJoinPoint, null, getSystemContext, currentActivityThread, getSystemContextArgs);
                    Object systemContext = MethodAspect.aspectOf()
                            .aroundMethodInvoke(new AspectCallFourth(new Object[]{getSystemContext, currentActivityThread, getSystemContextArgs, getSystemContextPoint})
                                    .linkClosureAndJoinPoint(16));
                    if (systemContext instanceof Context) {
                        currentProcessName = getRunningProcessName((Context) systemContext);
                        if (currentProcessName != null) {
                            processName = currentProcessName;
                            return currentProcessName;
                        }
                    }
                }
            } catch (Throwable ex) {
            }

            // Last resort: look the process up among the running processes of the given context.
            if (context != null) {
                // With withContext false, the method returns null here even though a context was
                // given.
                if (!withContext) {
                    return null;
                }
                currentProcessName = getRunningProcessName(context);
                if (currentProcessName != null) {
                    processName = currentProcessName;
                    return currentProcessName;
                }
            }
            // This is reached when every step failed. The value is null unless the file read
            // stored a non-null result such as an empty string.
            return processName;
        } finally {
            ANRTrace.exit(54370);
        }
    }

    /**
     * Calls resolveProcessName with the context fallbacks allowed, so a non-null context is
     * consulted through ActivityManager when the earlier steps fail.
     */
    public static String getProcessName(@Nullable Context context) {
        try {
            ANRTrace.enter(54369);
            return resolveProcessName(context, true);
        } finally {
            ANRTrace.exit(54369);
        }
    }

    /**
     * Scans the running app processes for the entry whose pid equals Process.myPid and returns its
     * name. It returns null if the service is unavailable, the list is null or empty, or no entry
     * matches.
     */
    private static String getRunningProcessName(Context context) {
        try {
            ANRTrace.enter(54372);
            int pid = Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (processes != null && !processes.isEmpty()) {
                    for (RunningAppProcessInfo process : processes) {
                        if (process.pid == pid) {
                            String str = process.processName;
                            return str;
                        }
                    }
                }
            }
            return null;
        } finally {
            ANRTrace.exit(54372);
        }
    }

    private static String readProcessNameFromFile() {
        try {
            ANRTrace.enter(54371);
            BufferedReader bufferedReader = null;
            long start = System.currentTimeMillis();
            try {
                // cmdline holds the process arguments separated by NUL bytes with no newline, so
                // readLine returns the whole content. trim then strips the trailing NULs, because
                // String.trim removes every char up to U+0020.
                File file = new File("/proc/" + Process.myPid() + "/cmdline");
                bufferedReader = new BufferedReader(new FileReader(file));
                return bufferedReader.readLine().trim();
            } catch (Exception e) {
                return null;
            } finally {
                StreamUtil.closeQuietly(bufferedReader);
                // This runs on every call, whether the read succeeds or fails, and logs the
                // elapsed milliseconds at error level.
                Log.e("QRT", "getCurrentProcessNameByFileUnLock " + "current time:" + (System.currentTimeMillis() - start));
            }
        } finally {
            ANRTrace.exit(54371);
        }
    }

    /**
     * Returns {language, country} from the default locale, for example {"en", "US"}. Either part
     * that is empty becomes "Non". Both parts are "Non" when there is no TeemoContext or its
     * hardware-accessories privacy control is off.
     */
    public static String[] getLocaleInfo() {
        try {
            ANRTrace.enter(54359);
            TeemoContext context = TeemoContext.getInstance();
            if (context == null || !context.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return new String[]{"Non", "Non"};
            }
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();

            if (TextUtils.isEmpty(language)) {
                language = "Non";
            }
            if (TextUtils.isEmpty(country)) {
                country = "Non";
            }
            return new String[]{language, country};
        } finally {
            ANRTrace.exit(54359);
        }
    }

    /**
     * Joins the two parts with an underscore. This gives "en_US", "zh_Non" when the country is
     * empty, or "Non_Non" when the privacy control blocks the lookup.
     */
    public static String getLocaleString() {
        try {
            ANRTrace.enter(54358);
            String[] localeInfo = getLocaleInfo();
            return localeInfo[0] + "_" + localeInfo[1];
        } finally {
            ANRTrace.exit(54358);
        }
    }

    /**
     * Returns the application's manifest process name, or the package name when that is null.
     * isMainProcess and isCallingFromSelf use it as the expected name of the main process.
     */
    @NonNull
    public static String getProcessNameOrPackage(@NonNull Context context) {
        try {
            ANRTrace.enter(54368);
            String processName = context.getApplicationInfo().processName;
            if (processName != null) {
                return processName;
            }
            return context.getPackageName();
        } finally {
            ANRTrace.exit(54368);
        }
    }

    /**
     * Fetches this package's PackageInfo with the given flags. As a side effect, it refreshes the
     * package name, version code and version name in AppInfoCache. Any exception, including a
     * missing package, yields null and leaves the cache untouched.
     */
    private static PackageInfo loadPackageInfo(@NonNull Context context, int flags) {
        try {
            ANRTrace.enter(54364);
            PackageInfo info;
            try {
                PackageManager pm = context.getPackageManager();
                info = pm.getPackageInfo(context.getPackageName(), flags);
                AppInfoCache.cachePackageInfo(info);
            } catch (Exception e) {
                return null;
            }
            return info;
        } finally {
            ANRTrace.exit(54364);
        }
    }

    /**
     * Returns the MD5 hex string of the first signing certificate. It is computed once and then
     * served from AppInfoCache.appSignature. The result is null when the package info, the
     * signatures or the hash are missing, and in that case the next call tries again.
     */
    public static String getAppSignature(Context context) {
        try {
            ANRTrace.enter(54363);
            if (!TextUtils.isEmpty(AppInfoCache.appSignature)) {
                return AppInfoCache.appSignature;
            }
            // 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures to
            // be filled in.
            PackageInfo packageInfo = loadPackageInfo(context, 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] sigs = packageInfo.signatures;
            if (sigs == null || sigs.length < 1) {
                return null;
            }

            String sig = Md5Util.md5HexBytes(sigs[0].toByteArray());
            if (TextUtils.isEmpty(sig)) {
                return null;
            }

            AppInfoCache.appSignature = sig;
            return sig;
        } finally {
            ANRTrace.exit(54363);
        }
    }

    /**
     * Builds "GMT" plus a sign and the whole-hour raw offset, or returns null when there is no
     * TeemoContext or the time-zone privacy control is off. The raw offset ignores daylight
     * saving, and the conversion truncates toward zero, dropping minutes. For example, +5:30 is
     * 19,800,000 ms, giving 5 and "GMT+5"; -3:30 gives -3 and "GMT-3"; UTC gives "GMT+0".
     */
    public static String getTimeZoneOffset() {
        try {
            ANRTrace.enter(54360);
            TeemoContext context = TeemoContext.getInstance();
            if (context == null || !context.isPrivacyControlEnabled(PrivacyControl.C_TIMEZONE)) {
                return null;
            }
            TimeZone timeZone = TimeZone.getDefault();
            if (timeZone != null) {
                char sign;
                int offsetMillis = timeZone.getRawOffset();
                int offsetHour = (int) TimeUnit.HOURS.convert(offsetMillis, TimeUnit.MILLISECONDS);
                if (offsetHour < 0) {
                    sign = '-';
                    offsetHour = -offsetHour;
                } else {
                    sign = '+';
                }
                return "GMT" + sign + offsetHour;
            }
            return null;
        } finally {
            ANRTrace.exit(54360);
        }
    }

    /**
     * A cached version code of 0 counts as not yet loaded and triggers a PackageInfo fetch. If
     * that fetch fails, 0 is returned and the next call tries again.
     */
    public static int getVersionCode(@NonNull Context context) {
        try {
            ANRTrace.enter(54362);
            if (AppInfoCache.versionCode == 0) {
                loadPackageInfo(context, 0);
            }
            return AppInfoCache.versionCode;
        } finally {
            ANRTrace.exit(54362);
        }
    }

    /**
     * Loads PackageInfo only while the cached name is null or empty, then returns the cache. The
     * cache stays null if loading failed.
     */
    public static String getVersionName(@NonNull Context context) {
        try {
            ANRTrace.enter(54361);
            if (TextUtils.isEmpty(AppInfoCache.versionName)) {
                loadPackageInfo(context, 0);
            }
            return AppInfoCache.versionName;
        } finally {
            ANRTrace.exit(54361);
        }
    }

    /**
     * This helper and the four below hold the actual reflective calls. Each calls Method.invoke on
     * the given target and arguments and lets IllegalAccessException, InvocationTargetException
     * and the like propagate to its caller.
     */
    static final Object invokeFindLibrary(Method method, Object target, Object[] args, JoinPoint joinPoint) throws Exception {
        try {
            ANRTrace.enter(54374);
            return method.invoke(target, args);
        } finally {
            ANRTrace.exit(54374);
        }
    }

    static final Object invokeCurrentProcessName(Method method, Object target, Object[] args, JoinPoint joinPoint) throws Exception {
        try {
            ANRTrace.enter(54375);
            return method.invoke(target, args);
        } finally {
            ANRTrace.exit(54375);
        }
    }

    static final Object invokeCurrentActivityThread(Method method, Object target, Object[] args, JoinPoint joinPoint) throws Exception {
        try {
            ANRTrace.enter(54376);
            return method.invoke(target, args);
        } finally {
            ANRTrace.exit(54376);
        }
    }

    static final Object invokeGetProcessName(Method method, Object target, Object[] args, JoinPoint joinPoint) throws Exception {
        try {
            ANRTrace.enter(54377);
            return method.invoke(target, args);
        } finally {
            ANRTrace.exit(54377);
        }
    }

    static final Object invokeGetSystemContext(Method method, Object target, Object[] args, JoinPoint joinPoint) throws Exception {
        try {
            ANRTrace.enter(54378);
            return method.invoke(target, args);
        } finally {
            ANRTrace.exit(54378);
        }
    }

    /**
     * Calls isMainProcess with the context fallbacks allowed.
     */
    public static boolean isCurrentProcess(Context context) {
        try {
            ANRTrace.enter(54366);
            return isMainProcess(context, true);
        } finally {
            ANRTrace.exit(54366);
        }
    }

    /**
     * Compares the resolved process name with the application's manifest process name or package.
     * For example, "app" against "app" gives true, and "app:remote" against "app" gives false. A
     * null or empty resolved name counts as the main process, so the method returns true when
     * lookup fails.
     */
    public static boolean isMainProcess(Context context, boolean withContext) {
        try {
            ANRTrace.enter(54367);
            String processName = resolveProcessName(context, withContext);
            if (processName == null || processName.length() <= 0) {
                return true;
            }

            String selfProcessNameOrPackageName = getProcessNameOrPackage(context);
            return selfProcessNameOrPackageName.equals(processName);
        } finally {
            ANRTrace.exit(54367);
        }
    }

    /**
     * Returns a tri-state Boolean: Process.is64Bit from API 23, otherwise the ABI probe. It
     * returns null only if an Exception escapes either path.
     */
    public static Boolean is64Bit(@Nullable Context context) {
        try {
            ANRTrace.enter(54356);
            if (Build.VERSION.SDK_INT >= 23) {
                return Process.is64Bit();
            } else {
                return hasArm64Abi(context);
            }
        } catch (Exception exception) {
            return null;
        } finally {
            ANRTrace.exit(54356);
        }
    }

    /**
     * Asks the app class loader, through the aspect-routed findLibrary("art") call, where the
     * runtime library lives. A path containing "lib64" counts as 64-bit, and any other result,
     * including null, returns false without reaching the ABI checks. A null context or a
     * reflective failure is caught and falls back to the ABI list.
     */
    private static boolean hasArm64Abi(@Nullable Context context) {
        try {
            ANRTrace.enter(54357);
            try {
                ClassLoader classLoader = context.getApplicationContext()
                        .getClassLoader();
                Method findLibrary = ClassLoader.class
                        .getDeclaredMethod("findLibrary", String.class);
                Object[] args = new Object[]{"art"};
                JoinPoint joinPoint = Factory.makeJP(findLibraryJoinPoint, null, findLibrary, classLoader, args);
                Object library = MethodAspect.aspectOf()
                        .aroundMethodInvoke(new AspectCallFifth(new Object[]{findLibrary, classLoader, args, joinPoint})
                                .linkClosureAndJoinPoint(16));

                return library instanceof String && ((String) library).contains("lib64");
            } catch (Exception exception) {
            }
            // SUPPORTED_ABIS exists from API 21, and the method returns true if any entry contains
            // "arm64". Older releases check the single Build.CPU_ABI string instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] abis = Build.SUPPORTED_ABIS;
                for (String abi : abis) {
                    if (abi != null && abi.contains("arm64")) {
                        return true;
                    }
                }
                return false;
            }
            return Build.CPU_ABI.contains("arm64");
        } finally {
            ANRTrace.exit(54357);
        }
    }

    /**
     * A process-wide cache for package data. cachePackageInfo fills packageName, versionCode and
     * versionName from each successful PackageInfo fetch, and getAppSignature fills appSignature.
     */
    private static class AppInfoCache {
        static String packageName;
        static int versionCode;
        static String versionName;
        static String appSignature;
        static String appLabel;

        static void cachePackageInfo(PackageInfo info) {
            try {
                ANRTrace.enter(54320);
                // A null PackageInfo leaves the previously cached values in place.
                if (info == null) {
                    return;
                }
                packageName = info.packageName;
                versionCode = info.versionCode;
                versionName = info.versionName;
            } finally {
                ANRTrace.exit(54320);
            }
        }
    }
}
