/*
 * Wraps one app-private SharedPreferences file, opened once by the protected constructor, so each
 * subclass decides which file it uses. Reads return the stored value or the caller's default when
 * the key is absent. Each write or remove opens its own editor and calls apply(), so several puts
 * are not grouped into one change.
 */
package com.renvozo.hwbusinesskit.core.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference file of the ad kit: typed reads with defaults, and one putValue for each type.
 * Writes are applied in the background.
 */
public class SPConfig {

    private final SharedPreferences preferences;

    protected SPConfig(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A key that was stored with another type, such as a String read here as an int, makes
     * SharedPreferences throw ClassCastException instead of returning the default.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once, so a get right after this put already sees the
     * new value.
     */
    public void putValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
