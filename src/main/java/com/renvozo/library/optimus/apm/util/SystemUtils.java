/*
 * Static lookups of app and device facts for the APM code: app version, locale and time-zone
 * strings, whether this process is the app's main one, a root check and a permission check.
 * Missing data mostly gives an empty string, null or false rather than an exception, and isRooted
 * only looks for su after hasPermission succeeds.
 */
package com.renvozo.library.optimus.apm.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 获取系统信息
 */
public class SystemUtils {
    /**
     * 获取APP版本
     *
     * @param context 上下文
     * @return APP版本
     */
    public static String getAppVersion(Context context) {
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Throwable t) {
            ApmLogger.error("getAppVersion errors.", t);
        }
        return appVersion;
    }

    /**
     * 获取locale
     *
     * @return locale
     */
    public static String getLocale() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Example: "en" and "US" give "en_US"; an empty country gives "en_UNKNOWN"; an empty
        // language gives null.
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        if (TextUtils.isEmpty(country)) {
            country = "UNKNOWN";
        }
        return language + "_" + country;
    }

    /**
     * 获取TimeZone名称
     *
     * @return TimeZone名称
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // daylight=false asks for the standard-time short name even during summer time, e.g. "CET"
        // rather than "CEST", shown in the default locale.
        return tz != null ? tz.getDisplayName(false, TimeZone.SHORT) : null;
    }

    /**
     * 获取GMT偏移量
     *
     * @return GMT偏移量
     */
    public static String getGmtOffset() {
        TimeZone tz = TimeZone.getDefault();
        if (tz == null) {
            return null;
        }

        // Integer division truncates toward zero, so the sign is taken from the hour after
        // truncation.
        int minute = tz.getRawOffset() / 60000;
        // Only whole hours survive and daylight saving is not included, since getRawOffset leaves
        // it out: +5:30 (330 minutes) gives "GMT+5", and -3:30 (-210 minutes) gives "GMT-3".
        int hour = minute / 60;
        char sign = '+';
        if (hour < 0) {
            sign = '-';
            hour = -hour;
        }

        return "GMT" + sign + hour;
    }

    /**
     * 是否是主进程
     *
     * @param context 上下文
     * @return true, 是主进程; false, 不是主进程
     */
    public static boolean isMainProcess(Context context) {
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
            // When no process list is available, this is treated as not the main process.
            if (processInfos == null) {
                return false;
            }

            int pid = android.os.Process.myPid();
            // The main process normally carries the package name itself; a process declared with
            // android:process such as ":push" gets a suffixed name and fails the comparison.
            String packageName = context.getApplicationContext().getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : processInfos) {
                if (process.pid == pid) {
                    // Stops at the first entry with this pid; if none matches, the result is
                    // false.
                    return process.processName.equals(packageName);
                }
            }
        }
        return false;
    }

    /**
     * 判断是否Root
     *
     * @param context 上下文
     * @return true，Root；false，未Root
     */
    public static boolean isRooted(Context context) {
        // Without WRITE_EXTERNAL_STORAGE granted, the su paths are not checked and the result is
        // false.
        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }

        File file1 = new File("/system/bin/su");
        File file2 = new File("/system/xbin/su");
        // Only these two su locations are looked at, and a file merely existing there counts.
        return file1.exists() || file2.exists();
    }


    /**
     * 判断是否有相应的权限
     *
     * @param context    上下文
     * @param permission 要申请的权限
     * @return true，允许；false，不允许
     */
    public static boolean hasPermission(Context context, String permission) {
        // A null context or empty permission name is treated as not granted.
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }

        // From Android M on, permissions are granted at runtime, so checkSelfPermission reflects
        // the current grant; older releases check the manifest grant through PackageManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager
                    .PERMISSION_GRANTED;
        }
    }
}
