/*
 * Keeps all state in statics shared by every caller. configure() sets the mode, traffic rules and
 * debug flag, and attachApplication() keeps the app context. The first cacheOf() call loads the
 * codes from preferences or seeds them from the rule assignment. Requests go through AbTestApi; a
 * good answer updates the cache, merges the assignment back in, saves the cache and announces the
 * new codes by broadcast and to the callback. Queries read the same cache, and a counted hit saves
 * it again and broadcasts the join.
 */
package com.renvozo.library.abtest;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.SparseBooleanArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.abtest.broadcast.ABTestingBroadcastReceiver;
import com.renvozo.library.abtest.broadcast.ABTestingBroadcastSender;
import com.renvozo.library.abtest.cache.AbAssignment;
import com.renvozo.library.abtest.cache.AbCodeCache;
import com.renvozo.library.abtest.cache.AbTrafficRule;
import com.renvozo.library.abtest.callback.ABTestingCallback;
import com.renvozo.library.abtest.http.AbTestApi;
import com.renvozo.library.abtest.http.AbTestResponse;
import com.renvozo.library.abtest.http.HttpCallback;
import com.renvozo.library.abtest.log.Logger;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The A/B test SDK's entry: asks the allot server of ABTestCore's settings which test codes this
 * device is in, keeps them with their use counts in the app's preferences, and answers whether
 * the user is in a test. Until the server has answered, the codes that the configured traffic
 * rules assign from the device id stand in.
 */
public class ABTestingManager {
    private static final String TAG = "ABTestingManager";
    /**
     * The preferences file and key under which the cache's bytes are kept as unwrapped Base64
     * text.
     */
    private static final String PREFS = "TeemoABTest";
    private static final String KEY_CODES = "ab_codes";

    public enum INIT_MODES {
        /** Codes are requested in the background; the kept ones answer meanwhile. */
        NON_BLOCK,
        /** The kept codes are loaded on the calling thread while the SDK starts. */
        BLOCK_IN_MAIN
    }

    /**
     * Volatile, so values set by configure() or setCallback() on one thread are seen by calls on
     * other threads.
     */
    private static volatile INIT_MODES initMode = INIT_MODES.NON_BLOCK;
    private static volatile AbTrafficRule[] trafficRules;
    private static volatile boolean debug;
    private static volatile Context appContext;
    private static volatile ABTestingCallback callback;
    /**
     * Created once by cacheOf() under the class lock and reused afterwards; every read and update
     * of codes goes through this one object.
     */
    private static volatile AbCodeCache cache;
    /**
     * Built lazily from ABTestCore and the traffic rules. configure() clears it, so the next use
     * picks up the new rules.
     */
    private static volatile AbAssignment assignment;
    private static final AbTestApi api = new AbTestApi();
    /**
     * Guarded by the class lock in registerReceiver(); a non-null value means the receiver is
     * already registered.
     */
    private static ABTestingBroadcastReceiver receiver;

    public static ABTestCore.Builder newBuilder() {
        return new ABTestCore.Builder(ABTestCore.getInstance());
    }

    public static ABTestCore getABContext() {
        return ABTestCore.getInstance();
    }

    public static void configure(INIT_MODES mode, AbTrafficRule[] rules, boolean debugMode) {
        // A null mode falls back to NON_BLOCK.
        initMode = mode == null ? INIT_MODES.NON_BLOCK : mode;
        trafficRules = rules;
        debug = debugMode;
        // A cache that is already loaded is left as it is; only the rule assignment is rebuilt.
        assignment = null;
    }

    /** The kept codes load at once when blocking; the request goes out on ABTestCore's request broadcast. */
    public static void attachApplication(Application application) {
        appContext = application.getApplicationContext();
        if (initMode == INIT_MODES.BLOCK_IN_MAIN) {
            // Loads the cache on this thread now. In NON_BLOCK mode it loads on first use instead.
            cacheOf(appContext);
        }
    }

    /** The SDK's receiver of the get and request broadcasts, registered once before ABTestCore first sends them. */
    static synchronized void registerReceiver(Context context) {
        // The receiver is registered at most once, through LocalBroadcastManager, so only
        // broadcasts sent within the app reach it.
        if (receiver == null) {
            receiver = new ABTestingBroadcastReceiver();
            IntentFilter filter = new IntentFilter("com.renvozo.library.abtesting2.newVersion.ACTION_REQUEST_ABTESTING_CODE");
            filter.addAction("com.renvozo.library.abtesting2.newVersion.ACTION_GET_ABTESTING_CODE");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    public static void setCallback(ABTestingCallback abCallback) {
        callback = abCallback;
    }

    public static boolean isConfigValid() {
        ABTestCore core = ABTestCore.getInstance();
        // Both the app key and the allot url must be non-empty; null counts as empty.
        return !TextUtils.isEmpty(core.getAppKey()) && !TextUtils.isEmpty(core.getAllotUrl());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads that race on first use load only one cache. A fresh cache built
     * from the rule assignment is used when nothing is stored, when the text is not valid Base64,
     * or when fromBytes gives null.
     */
    private static synchronized AbCodeCache cacheOf(Context context) {
        if (cache == null) {
            String stored = prefs(context).getString(KEY_CODES, null);
            AbCodeCache loaded = null;
            if (stored != null) {
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input, and the
                    // catch turns that into an empty start.
                    loaded = AbCodeCache.fromBytes(Base64.decode(stored, Base64.NO_WRAP));
                } catch (IllegalArgumentException e) {
                    Logger.error(TAG, "Stored codes unreadable, starting empty.");
                }
            }
            if (loaded == null) {
                loaded = new AbCodeCache();
                // Seeds the cache with the rule-assigned codes, so tests can be answered before
                // the server's first reply.
                loaded.copyFrom(assignmentOf());
            }
            cache = loaded;
        }
        return cache;
    }

    /**
     * Shares the class lock with cacheOf(), which calls this method while holding that lock. Java
     * monitors are reentrant, so the nested call does not block.
     */
    private static synchronized AbAssignment assignmentOf() {
        if (assignment == null) {
            assignment = new AbAssignment(ABTestCore.getInstance(), trafficRules);
        }
        return assignment;
    }

    private static void save(Context context, AbCodeCache abCache) {
        // A null from toBytes skips the write and leaves the previously stored text in place.
        // apply() writes asynchronously.
        byte[] bytes = abCache.toBytes();
        if (bytes != null) {
            prefs(context).edit().putString(KEY_CODES, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        }
    }

    /** Requests the codes when none are kept yet or the kept ones went stale. */
    public static void requestABTestingCode(Context context, boolean block) {
        // needsRequest() decides. When it says no, no request is made and the block flag is
        // ignored.
        if (cacheOf(context).needsRequest()) {
            fetch(context, block);
        }
    }

    public static void forceRequestABTestingCode(Context context) {
        // Skips the staleness check and never blocks.
        fetch(context, false);
    }

    public static void requestABTestingCodeOnNetworkAvailable(Context context) {
        requestABTestingCode(context, false);
    }

    public static void refreshABTesting(Context context) {
        forceRequestABTestingCode(context);
    }

    public static void onAdvertisingIdChanged(Context context) {
        forceRequestABTestingCode(context);
    }

    private static void fetch(Context context, boolean block) {
        // The callback captures only the application context, not the caller's context.
        final Context app = context.getApplicationContext();
        api.fetch(new HttpCallback() {
            @Override
            public void onResponse(ResponseData data) {
                AbTestResponse response = api.parseResponse(data.getBody());
                // Read once into a local, so a concurrent setCallback cannot swap the callback
                // between the check and the call.
                ABTestingCallback abCallback = callback;
                // A status other than STATUS_SUCCESS, or null content, ends with a failure report
                // and leaves the cache as it was.
                if (response.getStatusCode() != AbTestResponse.STATUS_SUCCESS || response.getContent() == null) {
                    Logger.error(TAG, "AB request answered with status " + response.getStatusCode());
                    if (abCallback != null) {
                        abCallback.onFailure("status " + response.getStatusCode());
                    }
                    return;
                }
                try {
                    AbCodeCache abCache = cacheOf(app);
                    // The server's codes go in first, stamped with the current time, and are then
                    // merged with the rule assignment. Only after that is the cache saved and
                    // broadcast, so receivers and the callback see the same codes that are stored.
                    abCache.updateFrom(new JSONObject(response.getContent()), System.currentTimeMillis());
                    abCache.mergeFrom(assignmentOf());
                    save(app, abCache);
                    String codes = getABTestingCodes(app, false);
                    ABTestingBroadcastSender.sendABTestingCode(app, codes);
                    if (abCallback != null) {
                        abCallback.onResult(true, codes);
                    }
                } catch (JSONException e) {
                    // Malformed content is reported through the same path as a transport error.
                    onError(e);
                }
            }

            @Override
            public void onError(Exception e) {
                Logger.error(TAG, "AB request failed: " + e.getMessage());
                ABTestingCallback abCallback = callback;
                if (abCallback != null) {
                    abCallback.onFailure(e.getMessage());
                }
            }
        }, block);
    }

    /** The kept codes as JSON; openOnly leaves out the blocked ones. */
    public static String getABTestingCodes(Context context, boolean openOnly) {
        String[] values = cacheOf(context).getValues();
        // Index 0 holds all codes and index 1 the open ones; the result is null when the cache has
        // no values.
        return values == null ? null : values[openOnly ? 1 : 0];
    }

    public static String getABTestCodes(Context context) {
        return getABTestingCodes(context, false);
    }

    /** The codes as JSON: with withAssignment the rule-assigned codes are merged in first. */
    public static String getABTestCodesJson(Context context, boolean withAssignment, boolean openOnly) {
        AbCodeCache abCache = cacheOf(context);
        if (withAssignment) {
            // The merge changes the shared cache in memory but is not saved here; the next save
            // writes it.
            abCache.mergeFrom(assignmentOf());
        }
        return getABTestingCodes(context, openOnly);
    }

    public static String t(Context context) {
        // Gives the same result as getABTestCodes.
        return getABTestingCodes(context, false);
    }

    public static String getAbInfo(Context context) {
        return getABTestCodes(context);
    }

    /** Whether the user is in the test of this code; unless dryRun the use is counted and kept. */
    public static boolean isInABTesting(Context context, int code, boolean dryRun) {
        AbCodeCache abCache = cacheOf(context);
        if (dryRun) {
            // A dry run only looks: nothing is counted, saved or broadcast.
            return abCache.contains(code);
        }
        boolean inTest = abCache.hit(code);
        // Only a hit is saved and announced. The broadcast carries the full code list, the code,
        // and the fixed flags true and false.
        if (inTest) {
            save(context, abCache);
            ABTestingBroadcastSender.sendNewJoiningABTesting(context, getABTestCodes(context), code, true, false);
        }
        return inTest;
    }

    /** The first of the codes the user is in, or defaultCode. */
    public static int getEnteredCode(Context context, int[] codes, int defaultCode, boolean dryRun) {
        if (codes != null) {
            // Codes are tried in array order and the first one the user is in wins; later codes
            // are never checked. For example, codes {5, 9} with the user in both returns 5, and
            // with dryRun false, 9 is never counted. Null codes give defaultCode.
            for (int code : codes) {
                if (isInABTesting(context, code, dryRun)) {
                    return code;
                }
            }
        }
        return defaultCode;
    }

    /** Puts the given codes in force (test settings) in place of the kept ones. */
    public static void setABTestingCodes(Context context, SparseBooleanArray codes) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < codes.size(); i++) {
                // Only true entries are kept: {12: true, 15: false} becomes
                // {"ab_codes":[{"ab_code":12}]}.
                if (codes.valueAt(i)) {
                    array.put(new JSONObject().put("ab_code", codes.keyAt(i)));
                }
            }
            AbCodeCache abCache = cacheOf(context);
            // Goes through the same update as a server answer, stamped with the current time, but
            // without merging the rule assignment.
            abCache.updateFrom(new JSONObject().put("ab_codes", array), System.currentTimeMillis());
            save(context, abCache);
            ABTestingBroadcastSender.sendABTestingCode(context.getApplicationContext(), getABTestCodes(context));
        } catch (JSONException e) {
            Logger.error(TAG, "Failed to set codes: " + e.getMessage());
        }
    }
}
