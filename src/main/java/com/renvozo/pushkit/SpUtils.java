package com.renvozo.pushkit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Thin wrappers over private SharedPreferences files named by name. Writes use apply(), so they
 * persist asynchronously and report no failure to the caller.
 */
public class SpUtils {
    // 字符串
    public static String getString(final Context context, final String name, final String key, String def) {
        // def covers only an absent key. SharedPreferences getters throw ClassCastException when
        // the key holds another type.
        String res = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, def);
        return res;
    }

    public static void putString(final Context context, final String name, final String key, final String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(final Context context, final String name, final String key, boolean def) {
        boolean res = context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, def);
        return res;
    }


    public static void putBoolean(final Context context, final String name, final String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static int getInt(final Context context, final String name, final String key, int def) {
        int res = context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, def);
        return res;
    }

    public static void putInt(final Context context, final String name, final String key, int value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static long getLong(final Context context, final String name, final String key, long def) {
        long res = context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, def);
        return res;
    }

    public static void putLong(final Context context, final String name, final String key, long value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static Map<String, ?> getAll(final Context context, final String name) {
        Map<String, ?> ret = context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
        return ret;
    }

    public static void clearPrefs(final Context context, final String name) {
        // clear() removes every key in the named file.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void removeKey(final Context context, final String prefsName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns early for an absent key, so no editor is opened or applied.
        if (!sharedPreferences.contains(key)) {
            return;
        }
        sharedPreferences.edit().remove(key).apply();
    }
}
