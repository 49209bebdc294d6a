/*
 * Wraps one private SharedPreferences file named by the ReportConfig app key, so each app key has
 * its own store. Reads return the caller's default for a missing key. Writes open a new editor per
 * call and use apply(), which updates memory at once, writes to disk later and reports no result.
 */
package com.renvozo.library.analytics.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.analytics.config.ReportConfig;
import com.res.ANRTrace;

public class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(ReportConfig reportConfig) {
        prefs = reportConfig.getContext().getSharedPreferences(reportConfig.getAppKey(), Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        ANRTrace.enter(54129);
        // SharedPreferences throws ClassCastException when the key holds a value of another type.
        long l = prefs.getLong(key, defaultValue);
        ANRTrace.exit(54129);
        return l;
    }

    public String getString(String key, String defaultValue) {
        ANRTrace.enter(54131);
        String string = prefs.getString(key, defaultValue);
        ANRTrace.exit(54131);
        return string;
    }

    public void putLong(String key, long value) {
        ANRTrace.enter(54128);
        prefs.edit().putLong(key, value).apply();
        ANRTrace.exit(54128);
    }

    public void putString(String key, String value) {
        ANRTrace.enter(54130);
        prefs.edit().putString(key, value).apply();
        ANRTrace.exit(54130);
    }

    public void remove(String key) {
        ANRTrace.enter(54127);
        prefs.edit().remove(key).apply();
        ANRTrace.exit(54127);
    }
}
