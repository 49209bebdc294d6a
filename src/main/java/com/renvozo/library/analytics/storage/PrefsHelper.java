/*
 * Thin wrapper over SharedPreferences whose calls do nothing, or return "", when no preferences
 * object was supplied.
 */
package com.renvozo.library.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.res.ANRTrace;

public class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public PrefsHelper(String domain, Context applicationContext) {
        prefs = applicationContext.getSharedPreferences(domain, Context.MODE_PRIVATE);
    }

    public void putString4(String key, String value) {
        ANRTrace.e(54869);
        if (prefs == null) {
            ANRTrace.a(54869);
            return;
        }
        // commit writes synchronously and blocks the caller until the write finishes; its success
        // result is ignored.
        prefs.edit().putString(key, value).commit();
        ANRTrace.a(54869);
    }

    public void remove3(String key) {
        ANRTrace.e(54870);
        if (prefs == null) {
            ANRTrace.a(54870);
            return;
        }
        prefs.edit().remove(key).commit();
        ANRTrace.a(54870);
    }

    public String getString(String key, String defaultValue) {
        ANRTrace.e(54871);
        if (prefs == null) {
            ANRTrace.a(54871);
            // Returns "" rather than the caller's defaultValue when prefs is null.
            return "";
        }
        String value = prefs.getString(key, defaultValue);
        ANRTrace.a(54871);
        return value;
    }
}
