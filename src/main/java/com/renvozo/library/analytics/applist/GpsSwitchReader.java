/*
 * Reports whether the gps_switch flag is non-zero in a Base64 encoded JSON blob under
 * KEY_EMERGENCY_CLOUD_CONTROL; a missing key means off. loadConfig caches the parsed blob as
 * CloudControlReader does, but any call made more than CACHE_VALID_MILLIS after the last parse
 * re-reads it even when the stored string is unchanged.
 */
package com.renvozo.library.analytics.applist;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.core.api.NetworkHelper;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.StringUtil;
import com.res.ANRTrace;

public class GpsSwitchReader implements NetworkHelper {
    private static final String GPS_SWITCH_KEY = "gps_switch";
    private static final long CACHE_VALID_MILLIS = 7200000L;
    private final StorageManager config;
    private JsonStore.JsonStoreEditor cache;
    private String cachedConfigJson = null;
    /**
     * Starting at 0 makes the age check pass on the first call, so the blob is always parsed on
     * first use.
     */
    private long lastLoadTime = 0L;

    public GpsSwitchReader(StorageManager config) {
        this.config = config;
        this.cache = JsonStore.parse("");
    }

    // Re-parses when the stored value changed or the cached copy is older than two hours.
    @NonNull
    private JsonStore.JsonStoreEditor loadConfig() {
        ANRTrace.e(55018);
        String cloudControl = config.getValue(StorageKey.KEY_EMERGENCY_CLOUD_CONTROL);
        long now = System.currentTimeMillis();
        if (!StringUtil.equalsIgnoreEmpty(cloudControl, cachedConfigJson) || (now - lastLoadTime) > CACHE_VALID_MILLIS) {
            cachedConfigJson = cloudControl;
            cache = JsonStore.parse(new String(Base64.decode(cachedConfigJson, Base64.DEFAULT)));
            // Taken after parsing, so the window counts from the end of the last parse.
            lastLoadTime = System.currentTimeMillis();
        }
        JsonStore.JsonStoreEditor cloudControlCache = cache;
        ANRTrace.a(55018);

        return cloudControlCache;
    }

    @Override
    public boolean isGpsEnabled() {
        ANRTrace.e(55019);
        JsonStore.JsonStoreEditor config = loadConfig();
        boolean result = config.getInt(GPS_SWITCH_KEY, 0) != 0;
        ANRTrace.a(55019);
        return result;
    }
}
