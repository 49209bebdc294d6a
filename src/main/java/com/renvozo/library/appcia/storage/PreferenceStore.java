/*
 * Gives typed key-value access to one private SharedPreferences file named app_cia, held in a
 * lazily created singleton. get and put pick the SharedPreferences getter or editor method from
 * the runtime type of the default or of the value.
 */
package com.renvozo.library.appcia.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {


    private static final String PREFS_NAME = "app_cia";

    private static PreferenceStore instance;

    private static SharedPreferences prefs;

    public static final String FLAG_PRIMARY = "ssdlt";
    public static final String FLAG_SECONDARY = "asdlt";

    private PreferenceStore() {

    }

    /**
     * The Context is read only while prefs is still null, so later calls may pass any Context; the
     * file handle is then kept in a static field.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public Object get(String key, Object defObj) {
        Object ret = null;
        // Boolean, Float, Integer, Long and String are handled; any other default, including null,
        // returns null. If the stored value has a different type, the SharedPreferences getter
        // throws ClassCastException.
        if (defObj instanceof Boolean) {
            ret = prefs.getBoolean(key, (Boolean) defObj);
        } else if (defObj instanceof Float) {
            ret = prefs.getFloat(key, (Float) defObj);
        } else if (defObj instanceof Integer) {
            ret = prefs.getInt(key, (Integer) defObj);
        } else if (defObj instanceof Long) {
            ret = prefs.getLong(key, (Long) defObj);
        } else if (defObj instanceof String) {
            ret = prefs.getString(key, (String) defObj);
        }
        return ret;
    }

    public void put(String key, Object obj) {
        // Values of unsupported types are skipped, but apply() still runs; it updates memory at
        // once and writes to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();

        if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else if (obj instanceof String) {
            editor.putString(key, (String) obj);
        }
        editor.apply();
    }
}
