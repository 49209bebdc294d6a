/*
 * Static helpers over the application's private SharedPreferences. Each call opens the preferences
 * file named by group through BaseApplication, then reads a typed value with a fallback default or
 * writes one and commits it with apply.
 */
package com.renvozo.library.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.application.BaseApplication;

/**
 * Values kept in the application's SharedPreferences, one preferences file per group name.
 */
public class PreferenceUtils {

    public static SharedPreferences getPreferences(String group) {
        // Needs BaseApplication to hold the application already, which attachBaseContext sets or
        // which setApplication supplies.
        return BaseApplication.getApplication().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String group, String key, boolean defaultValue) {
        return getPreferences(group).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String group, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes the file in the background, so
        // reads in this process see the value immediately, but a failed disk write is not
        // reported.
        getPreferences(group).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String group, String key, int defaultValue) {
        return getPreferences(group).getInt(key, defaultValue);
    }

    public static void putInt(String group, String key, int value) {
        getPreferences(group).edit().putInt(key, value).apply();
    }

    public static long getLong(String group, String key, long defaultValue) {
        return getPreferences(group).getLong(key, defaultValue);
    }

    public static void putLong(String group, String key, long value) {
        getPreferences(group).edit().putLong(key, value).apply();
    }

    public static String getString(String group, String key, String defaultValue) {
        return getPreferences(group).getString(key, defaultValue);
    }

    public static void putString(String group, String key, String value) {
        getPreferences(group).edit().putString(key, value).apply();
    }
}
