/*
 * Serves tuning values, a debug event allow list and app package black and white lists from a
 * Base64 encoded JSON blob that StorageManager keeps under KEY_CLOUD_CONTROL. Every getter goes
 * through loadConfig, which decodes and parses the blob only when the stored string differs from
 * the one parsed last, so repeated calls reuse one JsonStore editor. cachedConfigJson and cache
 * are the state shared between calls, and they carry no locking. Session and upload times are read
 * in seconds from the JSON and returned in milliseconds.
 */
package com.renvozo.library.analytics.applist;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.core.api.Tracker;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.StringUtil;
import com.res.ANRTrace;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class CloudControlReader implements Tracker {
    private static final int SET_DEFAULT_CAPACITY = 8;
    private static final int SET_INITIAL_CAPACITY = 8;
    private static final String SESSION_TIME = "session_time";
    private static final String SDK_DEBUG_EVENT = "sdk_debug_event";
    private static final String APP_WL = "app_wl";
    private static final String APP_BL = "app_bl";
    private static final String APPLIST_SWITCH = "applist_switch";
    private static final String UP_TIME = "up_time";
    private static final String UP_NUMBER = "up_number";
    private static final String TRACE_INFO_INFO_NUM = "trace_info_info_num";
    /**
     * Raw Base64 string behind cache; it starts null and is compared with the stored value on each
     * loadConfig call.
     */
    private String cachedConfigJson;
    private final StorageManager config;
    private JsonStore.JsonStoreEditor cache;


    public CloudControlReader(StorageManager config) {
        this.config = config;
        // Gives cache a non-null editor from construction, which loadConfig's @NonNull return
        // depends on until a stored value is first parsed.
        this.cache = JsonStore.parse("");
    }

    // Re-parses the Base64 encoded cloud control only when the stored value changed.
    @NonNull
    private JsonStore.JsonStoreEditor loadConfig() {
        ANRTrace.e(54683);
        String cloudControl = config.getValue(StorageKey.KEY_CLOUD_CONTROL);
        if (!StringUtil.equalsIgnoreEmpty(cloudControl, cachedConfigJson)) {
            cachedConfigJson = cloudControl;
            cache = JsonStore.parse(new String(Base64.decode(cloudControl, Base64.DEFAULT)));
        }
        JsonStore.JsonStoreEditor cloudControlCache = cache;
        ANRTrace.a(54683);
        return cloudControlCache;
    }

    @Override
    public int getSessionTime(int defSessionTime) {
        ANRTrace.e(54684);
        // The millisecond default becomes whole seconds for the lookup and the result is scaled
        // back, so fractions are lost: defSessionTime 30500 with no session_time key gives 30 and
        // then 30000.
        int time = loadConfig().getInt(SESSION_TIME, (int) (defSessionTime / 1e3f));
        ANRTrace.a(54684);
        return time * 1000;
    }

    @Override
    public int getUploadTime(int defUploadTime) {
        ANRTrace.e(54685);
        // Uses the same seconds conversion as getSessionTime, so a stored up_time of 60 returns
        // 60000.
        int time = loadConfig().getInt(UP_TIME, (int) (defUploadTime / 1e3f));
        ANRTrace.a(54685);
        return time * 1000;
    }

    @Override
    public int getUploadNumber(int defUploadNumber) {
        ANRTrace.e(54686);
        int number = loadConfig().getInt(UP_NUMBER, defUploadNumber);
        ANRTrace.a(54686);
        return number;
    }

    @Override
    public boolean isDebugEventAllowed(String eventId) {
        ANRTrace.e(54687);
        String debugString = loadConfig().getString(SDK_DEBUG_EVENT, null);
        // The raw sdk_debug_event text is searched for the id wrapped in double quotes, so for
        // text like ["crash","anr"] the id crash matches and a fragment like cra does not.
        boolean result = !TextUtils.isEmpty(debugString) && debugString.contains(String.format("\"%s\"", eventId));
        ANRTrace.a(54687);
        return result;
    }

    @Override
    public boolean isAppListEnabled() {
        ANRTrace.e(54688);
        JsonStore.JsonStoreEditor config = loadConfig();
        // Any non-zero applist_switch enables the list, and a missing key reads as 0.
        boolean newApp = config.getInt(APPLIST_SWITCH, 0) != 0;
        ANRTrace.a(54688);
        return newApp;
    }

    @Override
    public Set<String> getAppBlackList() {
        ANRTrace.e(54689);
        Set<String> blackList = new HashSet<>(8);
        try {
            // A disabled switch returns null instead of an empty set, so callers can tell disabled
            // apart from enabled with no entries.
            if (loadConfig().getInt(APPLIST_SWITCH, 0) == 0) {
                // Each return path calls ANRTrace.a with the number passed to ANRTrace.e on entry,
                // and a new early return needs the same pairing.
                ANRTrace.a(54689);
                return null;
            }
            JSONArray array = new JSONArray(this.loadConfig().getString(APP_BL, "[]"));
            int N = array.length();
            for (int i = 0; i < N; i++) {
                blackList.add(array.getString(i));
            }
        } catch (Exception e) {
            // JSON errors are only logged, and entries added before the failing one stay in the
            // returned set.
            AnalyticsLog.errorFormat("CloudControl", "", e);
        }
        ANRTrace.a(54689);
        return blackList;
    }

    @Override
    public Set<String> getAppWhiteList() {
        ANRTrace.e(54690);
        Set<String> whiteList = new HashSet<>(8);
        try {
            // As in getAppBlackList, null means the switch is off and a missing app_wl key yields
            // an empty set.
            if (loadConfig().getInt(APPLIST_SWITCH, 0) == 0) {
                ANRTrace.a(54690);
                return null;
            }
            JSONArray array = new JSONArray(this.loadConfig().getString(APP_WL, "[]"));
            int N = array.length();
            for (int i = 0; i < N; i++) {
                whiteList.add(array.getString(i));
            }
        } catch (Exception e) {
            AnalyticsLog.errorFormat("CloudControl", "", e);
        }
        ANRTrace.a(54690);
        return whiteList;
    }

    @Override
    public int getTraceInfoNum(int defValue) {
        ANRTrace.e(54691);
        int num = loadConfig().getInt(TRACE_INFO_INFO_NUM, defValue);
        ANRTrace.a(54691);
        return num;
    }
}
