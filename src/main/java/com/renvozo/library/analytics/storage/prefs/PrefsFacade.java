/*
 * Read-only front for PrefsHelper: it builds its helper from the ReportConfig and forwards long
 * and string lookups, which return the caller's default when the key is absent.
 */
package com.renvozo.library.analytics.storage.prefs;

import com.renvozo.library.analytics.config.ReportConfig;
import com.res.ANRTrace;

public class PrefsFacade {
    private PrefsHelper store;

    public PrefsFacade(ReportConfig reportConfig) {
        store = new PrefsHelper(reportConfig);
    }

    public long getLong(String key, long defaultValue) {
        ANRTrace.enter(54088);
        long l = store.getLong(key, defaultValue);
        ANRTrace.exit(54088);
        return l;
    }

    public String getString(String key, String defaultValue) {
        ANRTrace.enter(54089);
        String value = store.getString(key, defaultValue);
        ANRTrace.exit(54089);
        return value;
    }
}
