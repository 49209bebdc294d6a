/*
 * Static helpers that report app and device facts: locale, GMT offset, version code and name,
 * signing-certificate MD5, a main-process check and 64-bit detection. Package lookups go through
 * getPackageInfo3, which refreshes the AppInfoCache fields as a side effect, so the version
 * getters and getSignatureHash read from that cache after the first successful lookup. isArm64
 * reaches ClassLoader.findLibrary by reflection and routes the Method.invoke call through
 * MethodAspect, using a join point static part built once in the static initializer.
 */
package com.renvozo.library.gid.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class AppUtil {

    /**
     * Returns {language, country} from the default locale and substitutes "Non" for either part
     * that is empty, so the two-element array never holds an empty entry.
     */
    public static String[] getLocaleInfo() {
        ANRTrace.e(49848);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(language)) {
            language = "Non";
        }
        if (TextUtils.isEmpty(country)) {
            country = "Non";
        }
        ANRTrace.a(49848);
        return new String[]{language, country};
    }

    public static String getSignatureHash(Context context) {
        ANRTrace.e(49852);
        // A non-empty cached hash skips the lookup; null results are not cached, so a failed
        // lookup is retried on the next call.
        if (!TextUtils.isEmpty(AppInfoCache.signatureHash)) {
            ANRTrace.a(49852);
            return AppInfoCache.signatureHash;
        }
        // GET_SIGNATURES fills packageInfo.signatures, and this call also refreshes the cached
        // version fields.
        PackageInfo packageInfo = getPackageInfo3(context, PackageManager.GET_SIGNATURES);
        if (packageInfo == null) {
            ANRTrace.a(49852);
            return null;
        }
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null || signatures.length < 1) {
            ANRTrace.a(49852);
            return null;
        }
        // Only the first signature is hashed, as MD5 hex of its encoded bytes; an empty hash
        // counts as failure and returns null.
        String hex = Md5Util.md5Hex(signatures[0].toByteArray());
        if (TextUtils.isEmpty(hex)) {
            ANRTrace.a(49852);
            return null;
        }
        AppInfoCache.signatureHash = hex;
        ANRTrace.a(49852);
        return hex;
    }

    public static String getGmtOffset() {
        ANRTrace.e(49849);
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone != null) {
            // Uses the raw offset, so daylight saving is not included. TimeUnit.convert truncates
            // toward zero: +19800000 ms (5.5 h) gives "GMT+5", and -12600000 ms (-3.5 h) gives
            // hour -3, which is flipped to "GMT-3".
            int rawOffset = timeZone.getRawOffset();
            int hour = (int) TimeUnit.HOURS.convert(rawOffset, TimeUnit.MILLISECONDS);
            char op = '+';
            if (hour < 0) {
                op = '-';
                hour = -hour;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("GMT");
            sb.append(op);
            sb.append(hour);
            String result = sb.toString();
            ANRTrace.a(49849);
            return result;
        }
        ANRTrace.a(49849);
        return null;
    }

    public static int getVersionCode(@NonNull Context context) {
        ANRTrace.e(49851);
        // Zero means not yet cached; a failed lookup leaves it at 0, so the caller gets 0 and the
        // lookup repeats on the next call.
        if (AppInfoCache.versionCode == 0) {
            getPackageInfo3(context, 0);
        }
        ANRTrace.a(49851);
        return AppInfoCache.versionCode;
    }

    public static String getVersionName(@NonNull Context context) {
        ANRTrace.e(49850);
        // Same lazy pattern as getVersionCode; the result is null while no lookup has succeeded.
        if (TextUtils.isEmpty(AppInfoCache.versionName)) {
            getPackageInfo3(context, 0);
        }
        ANRTrace.a(49850);
        return AppInfoCache.versionName;
    }

    /**
     * 缓存 PackageInfo 中部分字段值，以及当前进程名和签名摘要
     */
    private static class AppInfoCache {
        static int versionCode;
        static String versionName;
        static String packageName;
        /**
         * 当前进程名
         */
        static String processName;
        static String signatureHash;

        /**
         * Copies package name, version code and version name; a null PackageInfo leaves the
         * previous values in place.
         */
        static void cacheInfo(PackageInfo packageInfo) {
            ANRTrace.e(49972);
            if (packageInfo == null) {
                ANRTrace.a(49972);
                return;
            }
            packageName = packageInfo.packageName;
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            ANRTrace.a(49972);
        }
    }

    /**
     * Looks up this app's own package; any exception, such as NameNotFoundException, yields null
     * and leaves the cache untouched, while on success the cache is updated before returning.
     */
    private static PackageInfo getPackageInfo3(@NonNull Context context, int flags) {
        ANRTrace.e(49854);
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context
                    .getPackageName(), flags);
            AppInfoCache.cacheInfo(packageInfo);
        } catch (Exception e) {
            ANRTrace.a(49854);
            return null;
        }
        ANRTrace.a(49854);
        return packageInfo;
    }

    /**
     * 判断当前是否是主进程
     *
     * @param context context
     * @return 当且仅当当前为主进程时，返回 true
     */
    public static boolean isMainProcess(@NonNull Context context) {
        ANRTrace.e(49853);
        // The process name is resolved by matching this pid against the running app processes; if
        // no entry matches, it stays empty and the search repeats on the next call.
        if (TextUtils.isEmpty(AppInfoCache.processName)) {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // A missing ActivityManager or process list reports false rather than throwing.
            if (am == null) {
                ANRTrace.a(49853);
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                    .getRunningAppProcesses();
            if (appProcesses == null) {
                ANRTrace.a(49853);
                return false;
            }

            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo ai : appProcesses) {
                if (ai.pid == pid) {
                    AppInfoCache.processName = ai.processName;
                    break;
                }
            }
        }

        // Fills the package name from the context when no PackageInfo has been cached yet. The
        // main process is the one whose name equals the package name.
        if (TextUtils.isEmpty(AppInfoCache.packageName)) {
            AppInfoCache.packageName = context.getPackageName();
        }
        boolean same = StringUtil.isSame(AppInfoCache.packageName, AppInfoCache.processName);
        ANRTrace.a(49853);
        return same;
    }

    /**
     * Returns a boxed Boolean so that null can signal that detection threw; on API 23 and later
     * Process.is64Bit answers directly, while older versions fall back to isArm64.
     */
    public static Boolean is64Bit(@Nullable Context context) {
        ANRTrace.e(49846);
        boolean result;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = android.os.Process.is64Bit();
            } else {
                result = isArm64(context);
            }
        } catch (Exception e) {
            ANRTrace.a(49846);
            return null;
        }
        ANRTrace.a(49846);
        return result;
    }

    /**
     * 判断 ART 库文件是否为 64 位
     */
    private static boolean isArm64(@Nullable Context context) {
        ANRTrace.e(49847);
        try {
            // A null context throws here and is caught, so the method falls through to the ABI
            // check.
            final ClassLoader classLoader = context.getApplicationContext().getClassLoader();
            final Method findLibraryMethod = ClassLoader.class
                    .getDeclaredMethod("findLibrary", String.class);
            final Object[] args = new Object[]{"art"};

            // Builds a call join point for Method.invoke from the static part prepared in
            // initJoinPoints, with the Method as target and the class loader and {"art"} as the
            // call's two arguments, then lets MethodAspect run the call through a
            // MethodInvocationRunner closure.
            final JoinPoint invokePointCut = Factory.makeJP(invokeJoinPoint, null,
                    findLibraryMethod, classLoader, args);
            Object result = MethodAspect.getInstance().aroundReflectInvoke(
                    new MethodInvocationRunner(new Object[]{findLibraryMethod, classLoader, args, invokePointCut})
                            .linkClosureAndJoinPoint(16));
            // findLibrary returns the library path, and a path containing "lib64" means the
            // runtime came from the 64-bit library directory. A non-String result returns false
            // without trying the ABI fallback.
            if (result instanceof String) {
                boolean contains = ((String) result).contains("lib64");
                ANRTrace.a(49847);
                return contains;
            }
            ANRTrace.a(49847);
            return false;

        } catch (Exception e) {
            // 反射失败时改为根据 ABI 判断
        }

        // Reached only when reflection threw. On API 21 and later, any supported ABI containing
        // "arm64" counts as 64-bit; earlier versions check the single CPU_ABI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (String abi : Build.SUPPORTED_ABIS) {
                if (abi != null && abi.contains("arm64")) {
                    ANRTrace.a(49847);
                    return true;
                }
            }
            ANRTrace.a(49847);
            return false;
        } else {
            boolean contains = Build.CPU_ABI.contains("arm64");
            ANRTrace.a(49847);
            return contains;
        }
    }

    /**
     * Static part describing the Method.invoke call made in isArm64, set by the static initializer
     * below when the class loads.
     */
    private static JoinPoint.StaticPart invokeJoinPoint;

    static {
        ANRTrace.e(49855);
        initJoinPoints();
        ANRTrace.a(49855);
    }

    /**
     * Performs the reflective call itself; an exception thrown by the invoked method surfaces as
     * InvocationTargetException.
     */
    static final Object invokeMethod(Method method, Object obj, Object[] args, JoinPoint joinPoint)
            throws IllegalAccessException, InvocationTargetException {
        ANRTrace.e(49856);
        Object result = method.invoke(obj, args);
        ANRTrace.a(49856);
        return result;
    }

    private static void initJoinPoints() {
        ANRTrace.e(49857);
        Factory factory = new Factory("AppUtil.java", AppUtil.class);
        // The signature string lists Method.invoke's declaring type, its parameter types (Object,
        // Object[]), parameter names, declared exceptions and Object return type.
        invokeJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 55);
        ANRTrace.a(49857);
    }

}
