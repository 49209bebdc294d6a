/*
 * Keeps the device's list of A/B code items and the JSON text built from them, in state fields
 * inherited from AbConfigBase. Items are loaded from stored JSON text or from a binary JSON
 * encoding, copied from a DeviceAbConfig, or merged with a fresh server list. Each of these paths
 * sets needsRefresh, so the next getJsonCodes or toString call rebuilds cachedJsonCodes through
 * encodeCodes. Methods that read or replace the items of an existing instance lock on that
 * instance, which keeps a rebuild from interleaving with a merge or a copy.
 */
package com.renvozo.library.abtesting;

import android.text.TextUtils;

import com.renvozo.library.analytics.binary.BinaryJsonParser;
import com.renvozo.library.analytics.binary.BinaryJsonWriter;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AbTestingCache extends AbConfigBase {
    private static final String KEY_AB_CODES = "ab_codes";
    private static final String KEY_SESSION = "session";

    public AbTestingCache() {
    }

    /**
     * Returns null for null or empty text, or when the text is not a JSON object with an ab_codes
     * array. A single item that fails to parse is dropped instead of failing the whole load.
     */
    public static AbTestingCache fromJson(String json) {
        ANRTrace.enter(51780);
        if (TextUtils.isEmpty(json)) {
            ANRTrace.exit(51780);
            return null;
        }

        AbTestingCache result = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = new AbTestingCache();
            JSONArray jsonCodes = jsonObject.getJSONArray(KEY_AB_CODES);
            int count = jsonCodes.length();
            List<AbCodeItem> abCodes = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                JSONObject jsonObject1 = jsonCodes.getJSONObject(i);
                AbCodeItem abCode = AbCodeItem.fromJson(jsonObject1, true);

                if (abCode != null) {
                    abCodes.add(abCode);
                }
            }

            result.codes = abCodes.toArray(new AbCodeItem[abCodes.size()]);
            // The stored timeout is taken as-is, whereas mergeFromJson multiplies the session
            // value in seconds by 1000.
            result.timeoutMillis = jsonObject.optInt("timeout", 0);
            // A missing last_access counts as accessed now.
            result.lastAccessTime = jsonObject.optLong("last_access", System.currentTimeMillis());
            // The input text is kept as the cached string, but needsRefresh is still set, so the
            // next read rebuilds it from the parsed items.
            result.cachedJsonCodes[0] = json;
            result.needsRefresh = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        ANRTrace.exit(51780);
        return result;
    }

    /**
     * Performs the same load as fromJson, but from the binary form produced by BinaryJsonWriter,
     * as toBytes does. No cached string is kept here, so the first getJsonCodes call builds one.
     */
    public static AbTestingCache fromBytes(byte[] data) {
        ANRTrace.enter(51781);
        if (data == null) {
            ANRTrace.exit(51781);
            return null;
        }

        AbTestingCache result = null;
        try {
            JSONObject jsonObject = BinaryJsonParser.parseObject(
                    new ByteArrayInputStream(data),
                    new BinaryJsonParser.Options()
            );
            result = new AbTestingCache();
            JSONArray jsonCodes = jsonObject.getJSONArray(KEY_AB_CODES);
            int count = jsonCodes.length();
            List<AbCodeItem> abCodes = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                JSONObject jsonObject1 = jsonCodes.getJSONObject(i);
                AbCodeItem abCode = AbCodeItem.fromJson(jsonObject1, true);

                if (abCode != null) {
                    abCodes.add(abCode);
                }
            }

            result.codes = abCodes.toArray(new AbCodeItem[abCodes.size()]);
            result.timeoutMillis = jsonObject.optInt("timeout", 0);
            result.lastAccessTime = jsonObject.optLong("last_access",
                    System.currentTimeMillis());
            result.needsRefresh = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        ANRTrace.exit(51781);
        return result;
    }

    /**
     * Replaces the items with fresh copies of other's items, so hits counted later on this cache
     * do not change other. lastHitTime is not carried over and starts at 0 in each copy. A null
     * other, or one with no items, leaves this cache unchanged.
     */
    protected void copyFrom(final DeviceAbConfig other) {
        synchronized (this) {
            ANRTrace.enter(51782);
            if (other != null && other.codes != null && other.codes.length > 0) {
                this.codes = new AbCodeItem[other.codes.length];
                for (int i = 0; i < this.codes.length; i++) {
                    this.codes[i] = new AbCodeItem(other.codes[i].getCode(),
                            other.codes[i].getHitCount(),
                            other.codes[i].getStatus(),
                            other.codes[i].getExperimentType());
                }
                this.needsRefresh = true;
            }
            ANRTrace.exit(51782);
        }
    }

    /**
     * @return the cached JSON codes, rebuilt first if the cache expired or was modified.
     */
    @Override
    public String[] getJsonCodes() {
        synchronized(this) {
            ANRTrace.enter(51786);
            // Expiry is checked first so that the strings rebuilt below reflect any change made by
            // refreshAll.
            if (isExpired()) {
                refreshAll();
            }

            // generate the cached JSON codes if needed
            if (this.needsRefresh) {
                // The flag is cleared here so that later reads reuse the same array until
                // something sets it again.
                this.needsRefresh = false;
                this.cachedJsonCodes = encodeCodes(this, null);
            }
            ANRTrace.exit(51786);
            return cachedJsonCodes;
        }
    }

    /**
     * Intentionally hidden, should not expose this object.
     *
     * @see AbCodeItem
     */
    private AbCodeItem[] rejectItems() {
        // Always throws; the items stay private because every change to them must set needsRefresh
        // to keep the cached strings in step.
        ANRTrace.enter(51784);
        UnsupportedOperationException e = new UnsupportedOperationException("we DO NOT provide such method " +
                "that can expose the item, since we need to build cache on any time the item and its " +
                "fields (code, hits) is modified.");
        ANRTrace.exit(51784);
        throw e;
    }

    /**
     * Return the cached codes as a json string, rebuilt first if the cache
     * expired or was modified.
     */
    @Override
    public String toString() {
        synchronized(this) {
            ANRTrace.enter(51785);
            if (isExpired()) {
                refreshAll();
            }

            if (this.needsRefresh) {   // generate the cached object string
                this.needsRefresh = false;
                this.cachedJsonCodes = encodeCodes(this, null);
            }

            ANRTrace.exit(51785);
            // Only the first cached string is returned.
            return this.cachedJsonCodes[0];
        }
    }

    /**
     * Goes through getJsonCodes, so it takes the lock and may rebuild first. Returns null when
     * there is no cached string or when that string cannot be parsed back into a JSON object.
     */
    public byte[] toBytes() {
        ANRTrace.enter(51787);
        String json = getJsonCodes()[0];
        if (json == null) {
            ANRTrace.exit(51787);
            return null;
        }

        byte[] result = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = BinaryJsonWriter.encodeObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRTrace.exit(51787);
        return result;
    }

    /**
     * Merges a server list given in the incoming shape. The result holds exactly the codes listed
     * in object, in its order. A code already present keeps its item, and with it the hit count
     * and last hit time, but takes the new status and experiment type. A new code is added with
     * its parsed values, and codes absent from the list are dropped.
     */
    public void mergeFromJson(JSONObject object, long lastAccess) {
        synchronized(this) {
            ANRTrace.enter(51783);
            try {
                JSONArray jsonCodes = object.getJSONArray(KEY_AB_CODES);
                int count = jsonCodes.length();
                List<AbCodeItem> abCodes = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    JSONObject jsonObject = jsonCodes.getJSONObject(i);

                    AbCodeItem abCode = AbCodeItem.fromJson(jsonObject,
                            false);
                    if (abCode != null) {
                        int j = 0;
                        // linear search for an existing item with the same code
                        if (this.codes != null && this.codes.length != 0) {
                            for (; j < this.codes.length; j++) {
                                if (this.codes[j].getCode() == abCode.getCode()) {
                                    this.codes[j].setStatus(abCode.getStatus());
                                    this.codes[j].setExperimentType(abCode.getExperimentType());
                                    abCodes.add(this.codes[j]);
                                    break;
                                }
                            }

                            // j is below the length only when the loop broke on a match; that item
                            // is already added, so the parsed one is skipped.
                            if (j < this.codes.length) {
                                continue;
                            }
                        }

                        abCodes.add(abCode);
                    }
                }

                this.codes = abCodes.toArray(new AbCodeItem[abCodes.size()]);
                // session is in seconds: 1800 gives a timeout of 1,800,000 ms, and a missing value
                // gives 0.
                this.timeoutMillis = object.optInt(KEY_SESSION, 0) * 1000L;
                this.lastAccessTime = lastAccess;
            } catch (Exception e) {
                // If parsing fails part way, the item array, timeout and access time keep their
                // old values, while items matched earlier already hold their new status and type.
                e.printStackTrace();
                AnalyticsLog.error("SD", e.toString());
            }

            // Set even after a failure, so the next read re-encodes whatever items are current.
            this.needsRefresh = true;
            ANRTrace.exit(51783);
        }
    }
}
