/*
 * Shares one cache object and the listener across all callers as statics. configure() picks the
 * mode and local groups, and start() keeps the app context and registers the broadcast receiver.
 * cacheOf() loads the cache from preferences on first use, or seeds it from the local groups.
 * fetch() asks AbTestingApi, merges a good answer into the cache, saves it and announces the codes
 * by broadcast and to the listener. Queries run the cache's checkCodeStates and, through enter(),
 * save and announce only the hits that changed something.
 */
package com.renvozo.library.abtesting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseBooleanArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.abtesting.broadcast.ABTestingBroadcastReceiver;
import com.renvozo.library.abtesting.broadcast.ABTestingBroadcastSender;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's A/B tests: asks the allot server (the address TeemoContext's settings name) which
 * test codes this device is in, keeps them with their hit counts in the app's preferences, and
 * answers which code of a test the user is in. Codes from the local groups given to configure()
 * stand in until the server has answered.
 */
public class ABTestingManager {
    private static final String TAG = "ABTestingManager";
    /**
     * The preferences file and key that hold the cache's bytes as unwrapped Base64 text.
     */
    private static final String PREFS = "TeemoABTesting";
    private static final String KEY_CACHE = "ab_cache";

    public enum INIT_MODES {
        /** Codes are requested in the background; the cached ones answer meanwhile. */
        NON_BLOCK,
        /** The cached codes are loaded on the calling thread before start() returns. */
        BLOCK_IN_MAIN
    }

    private static volatile INIT_MODES initMode = INIT_MODES.NON_BLOCK;
    /**
     * Volatile, so values set on one thread are seen by calls on other threads. The receiver field
     * is not volatile and is only touched in start().
     */
    private static volatile AbGroup[] localGroups;
    private static volatile Context appContext;
    private static volatile AbTestingListener listener;
    private static ABTestingBroadcastReceiver receiver;
    /**
     * Created once by cacheOf() and then shared; all reads and updates of codes go through it.
     */
    private static volatile AbTestingCache cache;
    private static final AbTestingApi api = new AbTestingApi();

    public static void configure(INIT_MODES mode, AbGroup[] groups) {
        // A null mode falls back to NON_BLOCK.
        initMode = mode == null ? INIT_MODES.NON_BLOCK : mode;
        localGroups = groups;
    }

    /**
     * Starts the SDK: the kept codes load (at once when blocking) and the SDK's receiver hears the
     * analytics side's get and request broadcasts from here on (the request goes out on them).
     */
    public static void start(Application application) {
        appContext = application.getApplicationContext();
        if (initMode == INIT_MODES.BLOCK_IN_MAIN) {
            // With BLOCK_IN_MAIN, the cache is read from preferences on this thread now; otherwise
            // it is read on first use.
            cacheOf(appContext);
        }
        // The null check keeps repeated start() calls from registering a second receiver.
        if (receiver == null) {
            receiver = new ABTestingBroadcastReceiver();
            IntentFilter filter = new IntentFilter("com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE");
            filter.addAction("com.renvozo.library.abtesting.ACTION_GET_ABTESTING_CODE");
            LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, filter);
        }
    }

    /** Sets who hears of request results. */
    public static void setListener(AbTestingListener abListener) {
        listener = abListener;
    }

    /** Start-up request of the codes. */
    public static void requestABTestingCodeOnStartup(Context context) {
        // Also keeps the caller's application context.
        appContext = context.getApplicationContext();
        requestABTestingCode(context);
    }

    public static boolean isAbConfigValid() {
        TeemoContext teemo = TeemoContext.getInstance();
        // Needs a TeemoContext instance with a non-empty allot url and server key; null counts as
        // empty.
        return teemo != null && !TextUtils.isEmpty(teemo.getAbAllotUrl()) && !TextUtils.isEmpty(teemo.getServerKey());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls build only one cache. A fresh cache is used when
     * nothing is stored, when the text is not valid Base64, or when fromBytes gives null.
     */
    private static synchronized AbTestingCache cacheOf(Context context) {
        if (cache == null) {
            String stored = prefs(context).getString(KEY_CACHE, null);
            AbTestingCache loaded = null;
            if (stored != null) {
                try {
                    loaded = AbTestingCache.fromBytes(Base64.decode(stored, Base64.NO_WRAP));
                } catch (IllegalArgumentException e) {
                    AnalyticsLog.error(TAG, "Stored codes unreadable, starting empty.");
                }
            }
            if (loaded == null) {
                loaded = new AbTestingCache();
                TeemoContext teemo = TeemoContext.getInstance();
                AbGroup[] groups = localGroups;
                // Local groups are copied in only when TeemoContext exists and at least one group
                // was configured; otherwise the fresh cache starts empty.
                if (teemo != null && groups != null && groups.length > 0) {
                    loaded.copyFrom(new DeviceAbConfig(teemo, groups));
                }
            }
            cache = loaded;
        }
        return cache;
    }

    private static void save(Context context, AbTestingCache abCache) {
        // A null from toBytes keeps the older stored text. apply() writes asynchronously.
        byte[] bytes = abCache.toBytes();
        if (bytes != null) {
            prefs(context).edit().putString(KEY_CACHE, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        }
    }

    public static void requestABTestingCode(Context context) {
        requestABTestingCodeNonForced(context, false);
    }

    /** Requests the codes only when the kept ones have expired (or were never fetched). */
    public static void requestABTestingCodeNonForced(Context context, boolean block) {
        AbTestingCache abCache = cacheOf(context);
        // Returns early only when there are codes and they have not expired. An empty code list
        // always triggers a request, even right after a fetch that returned none.
        if (abCache.codes != null && abCache.codes.length > 0 && !abCache.isExpired()) {
            return;
        }
        fetch(context, block);
    }

    public static void forceRequestABTestingCode(Context context) {
        fetch(context, false);
    }

    public static void onAppForeground(Activity activity, boolean block) {
        requestABTestingCodeNonForced(activity, block);
    }

    private static void fetch(final Context context, boolean block) {
        // The callback keeps only the application context.
        final Context app = context.getApplicationContext();
        api.fetch(new AbTestingCallback() {
            @Override
            public void onResponse(ResponseData data) {
                AbTestingResponse response = api.createResponse(data.getBody());
                // Read once, so the same listener is used for this whole response.
                AbTestingListener abListener = listener;
                // A status other than STATUS_OK, or null data, ends with a failure report and
                // leaves the cache untouched.
                if (response.getStatusCode() != AbTestingResponse.STATUS_OK || response.getData() == null) {
                    AnalyticsLog.error(TAG, "AB request answered with status " + response.getStatusCode());
                    if (abListener != null) {
                        abListener.onFailure("status " + response.getStatusCode());
                    }
                    return;
                }
                try {
                    AbTestingCache abCache = cacheOf(app);
                    // The cache is merged and stamped with the current time, then saved, then
                    // broadcast, so receivers and the listener get the codes as stored.
                    abCache.mergeFromJson(new JSONObject(response.getData()), System.currentTimeMillis());
                    save(app, abCache);
                    String codes = getABTestingCode(app, false);
                    ABTestingBroadcastSender.broadcastCode(app, codes);
                    if (abListener != null) {
                        abListener.onSuccess(true, codes);
                    }
                } catch (JSONException e) {
                    // A malformed JSON body is reported like a transport error.
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                AnalyticsLog.error(TAG, "AB request failed: " + e.getMessage());
                AbTestingListener abListener = listener;
                if (abListener != null) {
                    // String.valueOf turns a null message into "null".
                    abListener.onFailure(String.valueOf(e.getMessage()));
                }
            }
        }, block);
    }

    /**
     * The kept codes as JSON: type3 picks the codes of experiment type 3 only, inactiveOnly the
     * codes that are not yet active.
     */
    public static String getABTestingCode(Context context, boolean type3, boolean inactiveOnly) {
        String[] codes = cacheOf(context).getJsonCodes();
        // Indexes a four-slot array: 0 for all codes, 1 for inactive, 2 for type 3, and 3 for
        // inactive type 3. For example, type3 and inactiveOnly both true give index 3. A null or
        // shorter array gives null.
        int index = (type3 ? 2 : 0) + (inactiveOnly ? 1 : 0);
        return codes == null || codes.length <= index ? null : codes[index];
    }

    public static String getABTestingCode(Context context, boolean inactiveOnly) {
        return getABTestingCode(context, false, inactiveOnly);
    }

    /** All kept codes as JSON. */
    public static String getABTestCodes(Context context) {
        return getABTestingCode(context, false);
    }

    public static String getAbInfo(Context context) {
        return getABTestCodes(context);
    }

    /**
     * The code of the test (one of codes) the user is in, or defaultCode. Unless dryRun, the hit
     * is counted and kept, and a first entry is announced.
     */
    public static int getEnteredCode(Context context, int[] codes, int defaultCode, boolean dryRun) {
        // Null or empty codes return defaultCode without touching the cache.
        if (codes == null || codes.length == 0) {
            return defaultCode;
        }
        AbTestingCache abCache = cacheOf(context);
        // A one-slot out parameter: checkCodeStates writes the matched code into affected[0].
        int[] affected = new int[1];
        boolean[] states = abCache.checkCodeStates(codes, defaultCode, affected, dryRun);
        // A false states[0] means the user is in none of the codes.
        if (!states[0]) {
            return defaultCode;
        }
        // The matched code is returned even on a dry run; enter() then does nothing.
        enter(context, abCache, affected[0], states, dryRun);
        return affected[0];
    }

    public static int E(Context context, int[] codes, int defaultCode, boolean dryRun) {
        // Gives the same result as getEnteredCode.
        return getEnteredCode(context, codes, defaultCode, dryRun);
    }

    /** Whether the user is in the test of this code; unless dryRun, the hit is counted. */
    public static boolean isInABTesting(Context context, int code, boolean dryRun) {
        AbTestingCache abCache = cacheOf(context);
        // Passes an empty list, this code in the default slot, and no out slot, since the code is
        // already known.
        boolean[] states = abCache.checkCodeStates(new int[0], code, null, dryRun);
        if (states[0]) {
            enter(context, abCache, code, states, dryRun);
        }
        return states[0];
    }

    private static void enter(Context context, AbTestingCache abCache, int code, boolean[] states, boolean dryRun) {
        // Nothing is saved or sent on a dry run, or when states[2] is false.
        if (dryRun || !states[2]) {
            return;
        }
        save(context, abCache);
        // states[1]: the code's status says the user joins now; states[3]: a new hour of use.
        if (states[1] || states[3]) {
            // The broadcast carries the full code list, the code and both flags.
            ABTestingBroadcastSender.sendNewJoining(context, getABTestCodes(context), code, states[1], states[3]);
        }
    }

    /** Puts the given codes in force (test settings): they replace the kept ones. */
    public static void setABTestingCodes(Context context, SparseBooleanArray codes) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < codes.size(); i++) {
                // Only true entries are sent: {12: true, 15: false} becomes
                // {"ab_codes":[{"ab_code":12}]}.
                if (codes.valueAt(i)) {
                    array.put(new JSONObject().put("ab_code", codes.keyAt(i)));
                }
            }
            AbTestingCache abCache = cacheOf(context);
            // Uses the same merge as a server answer, stamped with the current time, and then
            // saves the cache and broadcasts all codes.
            abCache.mergeFromJson(new JSONObject().put("ab_codes", array), System.currentTimeMillis());
            save(context, abCache);
            ABTestingBroadcastSender.broadcastCode(context.getApplicationContext(), getABTestCodes(context));
        } catch (JSONException e) {
            AnalyticsLog.error(TAG, "Failed to set codes: " + e.getMessage());
        }
    }
}
