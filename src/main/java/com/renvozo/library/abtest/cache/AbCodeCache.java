/*
 * Keeps the device's list of experiment codes along with a session timeout and a last-access time.
 * It loads that list from stored JSON text or binary JSON, and changes it from a local assignment
 * or a server response. Every mutator runs under the object's lock and marks the cache dirty.
 * getValues and toString first call refreshStale when isStale reports true, then rebuild the
 * values through buildValues with this object as the first argument. Codes are never handed out
 * directly, so every change goes through these methods and sets the dirty flag.
 */
package com.renvozo.library.abtest.cache;

import android.text.TextUtils;

import com.renvozo.library.abtest.util.BinaryJsonParser;
import com.renvozo.library.analytics.binary.BinaryJsonWriter;
import com.res.ANRTrace;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbCodeCache extends AbCacheBase {
    private static final String SESSION_KEY = "session";
    private static final String AB_CODES_KEY = "ab_codes";
    
    public AbCodeCache() {
    }

    public AbCodeCache(long timeout) {
        this.timeout = timeout;
    }
    
    /**
     * Returns null for null or empty text, for text that cannot be parsed, or for a missing
     * ab_codes array. Entries that AbCode.fromJson rejects are skipped rather than failing the
     * load. A missing timeout reads as 0, and a missing last_access reads as the current time.
     */
    public static AbCodeCache fromJson(String json) {
        ANRTrace.e(50597);
        if (TextUtils.isEmpty(json)) {
            ANRTrace.a(50597);
            return null;
        }
        AbCodeCache acc = null;
        try {
            JSONObject jo = new JSONObject(json);
            acc = new AbCodeCache ();
            // ab_code 
            JSONArray array = jo.getJSONArray(AB_CODES_KEY);
            int length = array.length();
            ArrayList<AbCode> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                AbCode c = AbCode.fromJson(array.getJSONObject(i), true);
                if (c != null) {
                    list.add(c);
                }
            }
            acc.codes = list.toArray(new AbCode[list.size()]);
            acc.timeout = jo.optLong("timeout", 0);
            acc.lastAccess = jo.optLong("last_access", System.currentTimeMillis());
            
            // Keeps the source text as the first value, but dirty is still set, so the next read
            // rebuilds it.
            acc.values[0] = json;
            acc.dirty = true;
        } catch (Exception e) {
            e.printStackTrace();
            acc = null;
        }
        ANRTrace.a(50597);
        return acc;
    }
    
    /**
     * Works like fromJson but decodes binary JSON, and it leaves the values array untouched.
     */
    public static AbCodeCache fromBytes(byte[] bytes) {
        ANRTrace.e(50598);
        if (bytes == null) {
            ANRTrace.a(50598);
            return null;
        }
        AbCodeCache acc = null;
        try {
            // ab_code
            BinaryJsonParser.ParseOptions parseOptions = new BinaryJsonParser.ParseOptions();
            JSONObject jo = BinaryJsonParser.parseObject(new ByteArrayInputStream(bytes), parseOptions);
            acc = new AbCodeCache ();
            JSONArray array = jo.getJSONArray(AB_CODES_KEY);
            int length = array.length();
            ArrayList<AbCode> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                AbCode c = AbCode.fromJson(array.getJSONObject(i), true);
                if (c != null) {
                    list.add(c);
                }
            }
            acc.codes = list.toArray(new AbCode[list.size()]);
            acc.timeout = jo.optLong("timeout", 0);
            acc.lastAccess = jo.optLong("last_access", System.currentTimeMillis());

            acc.dirty = true;
        } catch (Exception e) {
            e.printStackTrace();
            acc = null;
        }
        ANRTrace.a(50598);
        return acc;
    }
    
    /**
     * Always throws, because reading or editing codes from outside would skip setting dirty and
     * leave the cached values out of date.
     */
    private AbCode[] getCodes() {
        ANRTrace.e(50601);
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("we DO NOT provide such method that can expose the item, since we need to build cache on any time the item and its fields (code, hits) is modified."); 
        ANRTrace.a(50601);
        throw unsupportedOperationException;
    }

    @Override
    public String[] getValues() {
        synchronized(this) {
            ANRTrace.e(50603);
            // Staleness is handled before the dirty check, so if refreshStale marks the cache
            // dirty, this same call rebuilds the values.
            if (isStale()) {
                refreshStale();
            }
            if (dirty) {
                dirty = false;
                values = buildValues(this, null);
            }
            ANRTrace.a(50603);
            return values;
        }
    }
    
    /**
     * Replaces every code with a new AbCode that carries the code, count and status; lastAccess
     * starts at 0. Later changes to the cache do not reach the assignment's objects. A null or
     * empty assignment leaves the cache unchanged and not dirty.
     */
    public void copyFrom(AbAssignment assignment) {
        synchronized(this) {
            ANRTrace.e(50599);
            if (assignment != null && assignment.codes != null && assignment.codes.length > 0) {
                codes = new AbCode[assignment.codes.length];
                for (int i = 0; i < codes.length; i++) {
                    codes[i] = new AbCode(assignment.codes[i].getCode(), assignment.codes[i].getCount(), assignment.codes[i].getStatus());
                }
                dirty = true;
            }
            ANRTrace.a(50599);
        }
    }
    
    /**
     * Appends the assignment codes whose numbers are not yet present, and keeps existing entries
     * with their counts and statuses; for example, cache 3,5 merged with assignment 5,7 gives
     * 3,5,7. New entries are the assignment's own objects, not copies. If codes is null,
     * Arrays.asList throws, the exception is printed and nothing is merged, but the cache is still
     * marked dirty.
     */
    public void mergeFrom(AbAssignment assignment) {
        synchronized(this) {
            ANRTrace.e(50596);
            try {
                List<AbCode> cache = new ArrayList<>(Arrays.asList(codes));
                if (assignment != null && assignment.codes != null && assignment.codes.length > 0) {
                    for (int i = 0; i < assignment.codes.length; i++) {
                        boolean isNew = true;
                        // Each number is compared against the original codes rather than the
                        // growing cache list, so two assignment entries with the same number are
                        // both added.
                        for (AbCode code: codes) {
                            if (code.getCode() == assignment.codes[i].getCode()) {
                                isNew = false;
                                break;
                            }
                        }
                        if (isNew) {
                            cache.add(assignment.codes[i]);
                        }
                    }
                    codes = cache.toArray(new AbCode[cache.size()]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dirty = true;
            ANRTrace.a(50596);
        }
    }

    /**
     * Re-parses the JSON text from getValues and encodes it as binary JSON. Returns null when that
     * text is null or cannot be parsed.
     */
    public byte[] toBytes() {
        ANRTrace.e(50604);
        String bson = getValues()[0];
        if (bson == null) {
            ANRTrace.a(50604);
            return null;
        }
        byte[] result = null;
        try {
            JSONObject jo = new JSONObject(bson);
            result = BinaryJsonWriter.encodeObject(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRTrace.a(50604);
        return result;
    }
    
    /**
     * Rebuilds the list in the server's order from a response in the server layout. A code that is
     * already cached keeps its object, count and last-access time and takes only the new status.
     * An unknown code is added, and cached codes that the response omits are dropped.
     */
    public void updateFrom(JSONObject jo, long serverTime) {
        synchronized(this) {
            ANRTrace.e(50600);
            try {
                // ab_code 
                JSONArray array = jo.getJSONArray(AB_CODES_KEY);
                int length = array.length();
                ArrayList<AbCode> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    AbCode code = AbCode.fromJson(array.getJSONObject(i), false);
                    if (code != null) {
                        boolean isExists = false;
                        
                        if (codes != null && codes.length != 0) {
                            for (int j = 0; j < codes.length; j++) {
                                if (codes[j].getCode() == code.getCode()) {
                                    codes[j].setStatus(code.getStatus());
                                    list.add(codes[j]);
                                    
                                    isExists = true;
                                    break;
                                }
                            }
                            
                            if (isExists) {
                                continue;
                            }
                            
                            list.add(code);
                        } else {
                            list.add(code);
                        }
                    }
                }
                codes = list.toArray(new AbCode[list.size()]);
                // The session value is in seconds, so for example 1800 gives a timeout of
                // 1,800,000 ms; a missing session gives 0.
                timeout = jo.optLong(SESSION_KEY, 0) * 1000;
                lastAccess = serverTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
            dirty = true;
            ANRTrace.a(50600);
        }
    }

    /**
     * Does the same refresh as getValues but returns only the first value.
     */
    @Override
    public String toString() {
        synchronized (this) {
            ANRTrace.e(50602);
            if (isStale()) {
                refreshStale();
            }
            if (dirty) {
                dirty = false;
                values = buildValues(this, null);
            }
            ANRTrace.a(50602);
            return values[0];
        }
    }
}
