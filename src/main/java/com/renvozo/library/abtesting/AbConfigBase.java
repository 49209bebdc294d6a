/*
 * Holds a set of A/B code items with an access timestamp and an optional timeout, and turns them
 * into JSON. Each query method locks on the instance. It first resets every item through
 * refreshAll when the timeout has passed, or else just stamps the access time. It then matches
 * items by code, bumps their hit counts and reports status and new-hour flags. Every state change
 * also sets needsRefresh, which subclasses check in getJsonCodes to rebuild the cached strings
 * with the static encodeCodes, which can merge a cache config and a device config into one output.
 */
package com.renvozo.library.abtesting;

import android.util.SparseBooleanArray;

import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.log.AnalyticsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

abstract class AbConfigBase {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int STATUS_NONE = 0;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int STATUS_ACTIVE = 1;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int STATUS_PENDING = 2;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int STATUS_DISABLED = 3;

    protected static final String CODES_KEY = "ab_codes";
    protected static final String LAST_ACCESS_KEY = "last_access";
    protected static final String TIMEOUT_KEY = "timeout";
    protected static final String VERSION_KEY = "version";

    /**
     * Length of the array returned by encodeCodes and by checkCodeStates.
     */
    protected static final int RESULT_COUNT = 4;
    protected final String version;

    /**
     * True when cachedJsonCodes may be stale. Subclasses clear it when they re-encode, and every
     * access, refresh or markDirty sets it again.
     */
    protected boolean needsRefresh = true;
    /**
     * Starts as two nulls and is replaced by the four-entry array from encodeCodes on the first
     * encode.
     */
    protected String[] cachedJsonCodes = new String[2];

    /**
     * Stays null until a subclass assigns items; every query method treats null or empty as no
     * data and returns early.
     */
    protected AbCodeItem[] codes = null;
    protected long lastAccessTime = 0L;
    /**
     * Zero or a negative value disables expiry in isExpired.
     */
    protected long timeoutMillis = 0L;

    AbConfigBase() {
        this.version = "5.3.0-beta-1";
    }

    /**
     * Builds four JSON strings: [0] all items of both configs, [1] those whose isActive() returns
     * false, [2] cache items of experiment type 3, and [3] type-3 cache items whose isActive()
     * returns false. Either argument may be null.
     */
    protected static String[] encodeCodes(final AbTestingCache config, final DeviceAbConfig dab) {
        String[] result = new String[RESULT_COUNT];
        JSONStringer jsCodes = new JSONStringer();
        JSONStringer jsCodesActive = new JSONStringer();
        JSONStringer jsCodesType3 = new JSONStringer();
        JSONStringer jsCodesType3Active = new JSONStringer();

        try {
            // Each stringer opens {"ab_codes":[ so items can be appended to it.
            jsCodes.object().key(CODES_KEY).array();
            jsCodesActive.object().key(CODES_KEY).array();
            jsCodesType3.object().key(CODES_KEY).array();
            jsCodesType3Active.object().key(CODES_KEY).array();

            if (config != null && config.codes != null) {
                for (int i = 0; i < config.codes.length; i++) {
                    AbCodeItem testKey = config.codes[i];
                    testKey.writeTo(jsCodes);
                    // Only cache items are split out by type 3; device items in the loop below
                    // reach result[0] and result[1] only.
                    if (testKey.getExperimentType() == 3) {
                        testKey.writeTo(jsCodesType3);
                    }
                    if (!testKey.isActive()) {
                        testKey.writeTo(jsCodesActive);
                        if (testKey.getExperimentType() == 3) {
                            testKey.writeTo(jsCodesType3Active);
                        }
                    }
                }
            }
            if (dab != null && dab.codes != null) {
                for (int i = 0; i < dab.codes.length; i++) {
                    dab.codes[i].writeTo(jsCodes);
                    if (!dab.codes[i].isActive()) {
                        dab.codes[i].writeTo(jsCodesActive);
                    }
                }
            }


            // The arrays must be closed before the metadata keys are written, because those keys
            // belong to the enclosing object.
            jsCodes.endArray();
            jsCodesActive.endArray();
            jsCodesType3.endArray();
            jsCodesType3Active.endArray();
            // The cache config supplies the metadata when both are given. With neither, each
            // object holds only the empty ab_codes array.
            if (config != null) {
                writeCacheMetadata(config, jsCodes, jsCodesActive, jsCodesType3, jsCodesType3Active);
            } else if (dab != null) {
                writeDeviceMetadata(dab, jsCodes, jsCodesActive, jsCodesType3, jsCodesType3Active);
            }
            jsCodes.endObject();
            jsCodesActive.endObject();
            jsCodesType3.endObject();
            jsCodesType3Active.endObject();
            // Results are stored only after every write has succeeded, so a JSONException leaves
            // all four entries null.
            result[0] = jsCodes.toString();
            result[1] = jsCodesActive.toString();
            result[2] = jsCodesType3.toString();
            result[3] = jsCodesType3Active.toString();
        } catch (JSONException e) {
            AnalyticsLog.errorFormat("AD", "", e);
        }

        return result;
    }

    /**
     * Appends last_access, timeout and version to each stringer. A failure on one stringer is
     * swallowed: that stringer keeps partial keys while the others continue.
     */
    private static void writeDeviceMetadata(DeviceAbConfig config, JSONStringer... stringers) {
        for (JSONStringer jsonStringer : stringers) {
            if (jsonStringer != null) {
                try {
                    jsonStringer.key(LAST_ACCESS_KEY).value(config.lastAccessTime);
                    jsonStringer.key(TIMEOUT_KEY).value(config.timeoutMillis);
                    jsonStringer.key(VERSION_KEY).value(config.version);
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }

    private static void writeCacheMetadata(AbTestingCache config, JSONStringer... stringers) {
        for (JSONStringer jsonStringer : stringers) {
            if (jsonStringer != null) {
                try {
                    jsonStringer.key(LAST_ACCESS_KEY).value(config.lastAccessTime);
                    jsonStringer.key(TIMEOUT_KEY).value(config.timeoutMillis);
                    jsonStringer.key(VERSION_KEY).value(config.version);
                } catch (JSONException e) {
                    //ignore
                }
            }
        }
    }

    public abstract String[] getJsonCodes();


    /**
     * A positive timeout is the only case in which isExpired can return true.
     */
    public boolean isTimeoutEnabled() {
        synchronized (this) {
            return (timeoutMillis > 0L);
        }
    }

    /**
     * For each required key, finds the first item whose code matches the key's primary or
     * secondary code. It counts a hit and records the key as TRUE in result. For items whose
     * isActive() is false, it also ORs status and new-hour flags into the arrays at the key's
     * index. updated[0] becomes true on any match or on expiry.
     */
    public void collectCodeStates(List<AbTestKey> requiredKeys, boolean useSecondKey, boolean[] refActive, boolean[] refPending, boolean[] changed, Map<AbTestKey, Boolean> result) {
        synchronized (this) {
            if (result == null) {
                result = new HashMap<AbTestKey, Boolean>();
            }
            // These exits come before the expiry check, so the access time is not touched when
            // there is nothing to match.
            if (requiredKeys == null || requiredKeys.size() == 0) {
                return;
            }
            if (codes == null || codes.length == 0) {
                return;
            }

            int size = requiredKeys.size();
            // Caller arrays are reused only when they are long enough for one slot per key;
            // shorter or null ones are replaced by local arrays.
            boolean[] statuses = refActive;
            if (statuses == null || statuses.length < size) {
                statuses = new boolean[size];
            }
            boolean[] pendings = refPending;
            if (pendings == null || pendings.length < size) {
                pendings = new boolean[size];
            }
            boolean[] updated = changed;
            if (updated == null || updated.length < 1) {
                updated = new boolean[1];
            }

            // Both branches set needsRefresh; an expired config first resets every item.
            if (isExpired()) {
                refreshAll();
                updated[0] |= true;
            } else {
                lastAccessTime = System.currentTimeMillis();
                needsRefresh = true;
            }

            for (int i = 0; i < size; i++) {
                AbTestKey key = requiredKeys.get(i);
                for (int j = 0; j < codes.length; j++) {
                    int targetCode = codes[j].getCode();
                    // For example, a key with primary 7 and secondary 12 matches an item with code
                    // 12 only when useSecondKey is true.
                    if (targetCode != (useSecondKey ? key.getSecondaryCode() : key.getPrimaryCode())) {
                        continue;
                    }

                    codes[j].incrementHitCount();
                    updated[0] |= true;

                    if (!codes[j].isActive()) {
                        // The flags are OR-ed, so slots that are already true stay true; status 1
                        // is the value of STATUS_ACTIVE.
                        statuses[i] = statuses[i] | (codes[j].getStatus() == 1);
                        pendings[i] = pendings[i] | codes[j].isNewHour();
                    }

                    result.put(key, Boolean.TRUE);
                    // Only the first matching code is counted for each key
                    break;
                }

            }
        }
    }

    /**
     * Returns four flags: [0] a matching item was found, [1] its status is 1, [2] it was counted
     * (with no match, the config was just refreshed), and [3] its isNewHour(). Flags [1] and [3]
     * are set only when isActive() is false. The matched code goes into affectedCodes[0].
     * requiredCodes must not be null.
     */
    public boolean[] checkCodeStates(final int[] requiredCodes, int codeToCheck, int[] refAffectedCodes, boolean forceCheck) {
        synchronized (this) {
            int[] affectedCodes = refAffectedCodes;
            // A missing or empty caller array is replaced by a local one, so the caller then
            // receives no affected code.
            if (affectedCodes == null || affectedCodes.length < 1) {
                affectedCodes = new int[1];
                affectedCodes[0] = codeToCheck;
            }
            if (codes == null || codes.length == 0) {
                return new boolean[RESULT_COUNT];
            }

            boolean refreshed = false;
            // A forced check skips expiry, the access stamp and hit counting, and only reports
            // whether the code is present.
            if (!forceCheck) {
                if (isExpired()) {
                    refreshAll();
                    refreshed = true;
                } else {
                    lastAccessTime = System.currentTimeMillis();
                    needsRefresh = true;
                }
            }

            // A matching required code takes precedence over the code being checked
            for (int i = 0; i < requiredCodes.length; i++) {
                // For example, with requiredCodes {5, 8}, codeToCheck 3 and items 8 and 3: 5
                // matches nothing, 8 matches, affectedCodes[0] becomes 8, and item 3 is never
                // examined.
                for (int j = 0; j < codes.length; j++) {
                    if (codes[j].getCode() != requiredCodes[i]) {
                        continue;
                    }

                    affectedCodes[0] = requiredCodes[i];
                    if (forceCheck) {
                        return new boolean[]{true, false, false, false};
                    }

                    codes[j].incrementHitCount();
                    if (codes[j].isActive()) {
                        return new boolean[]{true, false, true, false};
                    } else {
                        return new boolean[]{true, codes[j].getStatus() == 1, true, codes[j].isNewHour()};
                    }
                }
            }

            for (int i = 0; i < codes.length; i++) {
                if (codes[i].getCode() != codeToCheck) {
                    continue;
                }

                affectedCodes[0] = codeToCheck;
                if (forceCheck) {
                    return new boolean[]{true, false, false, false};
                }

                codes[i].incrementHitCount();
                if (codes[i].isActive()) {
                    return new boolean[]{true, false, true, false};
                }

                return new boolean[]{true, codes[i].getStatus() == 1, true, codes[i].isNewHour()};
            }

            // No matching code was found
            return new boolean[]{false, false, refreshed, false};
        }
    }

    /**
     * For every item whose code is flagged true in outChanged, counts a hit. If the item's
     * isActive() is false, adds its code to out when its status is 1 and to outPendingNewHours
     * when it is a new hour. Returns true if any item was flagged or the config expired and was
     * reset.
     */
    public boolean collectChangedCodes(SparseBooleanArray outChanged, ArrayList<Integer> out, ArrayList<Integer> outPendingNewHours) {
        synchronized (this) {
            if (codes == null || codes.length == 0) {
                return false;
            }
            ArrayList<Integer> output = out;
            if (output == null) {
                output = new ArrayList<Integer>();
            }
            ArrayList<Integer> outputPendingNewHours = outPendingNewHours;
            if (outputPendingNewHours == null) {
                outputPendingNewHours = new ArrayList<Integer>();
            }

            boolean hasChanges = false;

            if (isExpired()) {
                refreshAll();
                hasChanges = true;
            } else {
                lastAccessTime = System.currentTimeMillis();
                needsRefresh = true;
            }

            for (int j = 0; j < codes.length; j++) {
                int fullCode = codes[j].getCode();
                // outChanged must not be null once items exist; codes absent from it read as false
                // and are skipped.
                if (!outChanged.get(fullCode)) {
                    continue;
                }

                hasChanges = true;

                codes[j].incrementHitCount();

                if (!codes[j].isActive()) {
                    if (codes[j].getStatus() == 1) {
                        output.add(codes[j].getCode());
                    }
                    if (codes[j].isNewHour()) {
                        outputPendingNewHours.add(codes[j].getCode());
                    }
                }
            }

            return hasChanges;
        }
    }

    /**
     * The comparison is strict. With a timeout of 60000 and a last access at 1000, the config is
     * not expired at 61000 (difference 60000) but is expired at 62000 (difference 61000).
     */
    public boolean isExpired() {
        synchronized (this) {
            return (timeoutMillis > 0L && (System.currentTimeMillis() - lastAccessTime) > timeoutMillis);
        }
    }

    /**
     * Resets every item and restarts the timeout window from now, so the next check cannot find
     * the config expired again at once.
     */
    public void refreshAll() {
        synchronized (this) {
            if (codes != null) {
                for (int i = 0; i < codes.length; i++) {
                    codes[i].reset();
                }
            }
            lastAccessTime = System.currentTimeMillis();
            needsRefresh = true;
        }
    }

    /**
     * Restarts the timeout window and marks the JSON stale without resetting any item.
     */
    public void markDirty() {
        synchronized (this) {
            lastAccessTime = System.currentTimeMillis();
            needsRefresh = true;
        }
    }
}
