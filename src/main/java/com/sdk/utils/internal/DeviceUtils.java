/*
 * Reports whether the app's process is out of the foreground by finding it, by package name, among
 * the running processes the ActivityManager lists.
 */
package com.sdk.utils.internal;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Device state the ad players check.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the app's process is not in the foreground now. */
    public static boolean getBackgroundFlag(Context context) {
        if (context == null) {
            // A missing context, service or process list reports foreground (false).
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Visible or service importance also counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Own process absent from the list counts as background.
        return true;
    }
}
