/*
 * Sends one analytics event per app version, the first time report runs with that version code. It
 * then stores the code in private preferences, so repeat calls with the same code return early.
 */
package com.elrovio.beautyplus;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrovio.statistics.AnalyticsAgent2;

import java.util.HashMap;

/**
 * Reports the first launch of each installed version: a fresh install or an update, with its
 * channel. Later launches of the same version report nothing.
 */
public final class AppLaunchReporter {

    private static final String PREFS = "app_launch_report";
    private static final String KEY_VERSION = "reported_version";

    private static final AppLaunchReporter INSTANCE = new AppLaunchReporter();

    private AppLaunchReporter() {
    }

    public static AppLaunchReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, int versionCode, String channel) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing value reads as 0, which marks the event as an install. For example, a stored 0
        // with version 120 gives type install, while a stored 110 gives update.
        int lastVersion = prefs.getInt(KEY_VERSION, 0);
        if (lastVersion == versionCode) {
            return;
        }
        HashMap<String, String> params = new HashMap<>(4);
        params.put("version", String.valueOf(versionCode));
        params.put("type", lastVersion == 0 ? "install" : "update");
        if (channel != null) {
            params.put("channel", channel);
        }
        AnalyticsAgent2.logMapEvent("app_version_launch", params);
        // The code is stored only after the event is logged, and apply writes it asynchronously.
        prefs.edit().putInt(KEY_VERSION, versionCode).apply();
    }
}
