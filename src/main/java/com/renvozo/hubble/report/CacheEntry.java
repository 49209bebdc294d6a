/*
 * Wraps a request record for queuing: its JSON form, the size paired with it, and a flag set when
 * the record's error code is nonzero.
 */
package com.renvozo.hubble.report;

import android.util.Pair;

import com.renvozo.hubble.metrics.RequestRecord;

import org.json.JSONObject;

public class CacheEntry {
    public final JSONObject info;
    public final boolean fromCache;
    public final long size;

    public CacheEntry(RequestRecord record) {
        fromCache = (record.errorCode != 0);
        Pair<Long, JSONObject> json = record.toJsonPair();
        size = json.first;
        info = json.second;
    }
}
