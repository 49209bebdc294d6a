/*
 * Reads details about the running app from the system. It returns the app's own PackageInfo, or an
 * empty one if the lookup fails, and the name of the current process, found by matching this
 * process's pid against the running app processes.
 */
package com.elrovio.beautyplus.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

public class AppInfoUtil {
    /**
     * 获取PackageInfo, 失败时返回默认的PackageInfo
     */
    public static PackageInfo getPackageInfo(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            return packageManager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException, so callers get default fields, such as a null
        // versionName, instead of an exception.
        return new PackageInfo();
    }

    public static String getCurrentProcessName(Context applicationContext) {
        try {
            int pid = Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Returned when no running process has this pid, or when any throwable occurs, such as a
        // null process list.
        return null;
    }
}
