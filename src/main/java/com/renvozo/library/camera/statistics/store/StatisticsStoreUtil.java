/*
 * Holds the application context in a static field and uses it to resolve the app version code and
 * to persist three FPS counters in the setting_config SharedPreferences. setApplicationContext has
 * to be called before any other method does real work: without a context each getter returns 0 and
 * each setter writes nothing. Writes use apply, so they reach the in-memory preferences at once
 * and disk later, and a read right after a write already sees the new value.
 */
package com.renvozo.library.camera.statistics.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

public class StatisticsStoreUtil {
    /**
     * Cached once nonzero; while it is 0, each call to getAppVersionCode tries the package lookup
     * again.
     */
    private static int sAppVersionCode;
    /**
     * Shared by all methods; stays null until setApplicationContext gets a non-null context.
     */
    private static Context sApplicationContext;

    public static int getAppVersionCode() {
        try {
            ANRTrace.enter(43322);
            if (sAppVersionCode == 0 && sApplicationContext != null) {
                try {
                    PackageInfo packageInfo = null;
                    PackageManager pm = sApplicationContext.getPackageManager();
                    // A null PackageManager or PackageInfo leaves the cached code at 0, so the
                    // lookup is retried on the next call.
                    if (pm != null) {
                        packageInfo = pm.getPackageInfo(sApplicationContext.getPackageName(), 0);
                    }
                    if (packageInfo != null) {
                        sAppVersionCode = packageInfo.versionCode;
                    }
                } catch (NameNotFoundException e) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logException("StatisticsStoreUtil", e);
                    }
                }
            }
            return sAppVersionCode;
        } finally {
            ANRTrace.exit(43322);
        }
    }

    public static void setFinishedFpsAppVersion(int versionCode) {
        try {
            ANRTrace.enter(43323);
            SharedPreferences sharedPreferences = getSettingPreferences();
            if (sharedPreferences != null) {
                sharedPreferences.edit().putInt("Finished_Fps_App_Version", versionCode).apply();
            }
        } finally {
            ANRTrace.exit(43323);
        }
    }

    public static void setApplicationContext(Context appContext) {
        try {
            ANRTrace.enter(43320);
            // A null context is ignored, keeping whichever one was set before.
            if (appContext != null) {
                sApplicationContext = appContext;
            }
        } finally {
            ANRTrace.exit(43320);
        }
    }

    public static int getFinishedFpsAppVersion() {
        try {
            ANRTrace.enter(43324);
            int i = 0;
            SharedPreferences sharedPreferences = getSettingPreferences();
            if (sharedPreferences != null) {
                // 0 comes back when the key was never written, the same as with no context, so a
                // fresh install reads version 0 and count 0.
                i = sharedPreferences.getInt("Finished_Fps_App_Version", 0);
            }
            return i;
        } finally {
            ANRTrace.exit(43324);
        }
    }

    public static void setFinishedFpsAppVersionCount(int countInLatestVersion) {
        try {
            ANRTrace.enter(43325);
            SharedPreferences sharedPreferences = getSettingPreferences();
            if (sharedPreferences != null) {
                sharedPreferences.edit().putInt("Finished_Fps_App_Version_Count", countInLatestVersion).apply();
            }
        } finally {
            ANRTrace.exit(43325);
        }
    }

    public static int getFinishedFpsAppVersionCount() {
        try {
            ANRTrace.enter(43326);
            int i = 0;
            SharedPreferences sharedPreferences = getSettingPreferences();
            if (sharedPreferences != null) {
                i = sharedPreferences.getInt("Finished_Fps_App_Version_Count", 0);
            }
            return i;
        } finally {
            ANRTrace.exit(43326);
        }
    }

    public static void setQuitCameraCount(int quitCameraCount) {
        try {
            ANRTrace.enter(43327);
            SharedPreferences sharedPreferences = getSettingPreferences();
            if (sharedPreferences != null) {
                sharedPreferences.edit().putInt("QUIT_CAMERA_COUNT", quitCameraCount).apply();
            }
        } finally {
            ANRTrace.exit(43327);
        }
    }

    public static int getQuitCameraCount() {
        try {
            ANRTrace.enter(43328);
            int i = 0;
            SharedPreferences sharedPreferences = getSettingPreferences();
            if (sharedPreferences != null) {
                i = sharedPreferences.getInt("QUIT_CAMERA_COUNT", 0);
            }
            return i;
        } finally {
            ANRTrace.exit(43328);
        }
    }

    @Nullable
    private static SharedPreferences getSettingPreferences() {
        try {
            ANRTrace.enter(43321);
            SharedPreferences sharedPreferences = null;
            if (sApplicationContext != null) {
                // Mode 0 is Context.MODE_PRIVATE; the preferences are fetched from the context on
                // each call rather than held in a field.
                sharedPreferences = sApplicationContext.getSharedPreferences("setting_config", 0);
            } else if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError("StatisticsStoreUtil", "SharedPreferences is null,sApplicationContext may be null");
            }
            return sharedPreferences;
        } finally {
            ANRTrace.exit(43321);
        }
    }
}
