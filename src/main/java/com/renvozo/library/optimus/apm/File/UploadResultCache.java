/*
 * Keeps up to 20 string-to-string results and evicts the oldest insertion once a put pushes the
 * count past 20. Every public method locks on the instance.
 */
package com.renvozo.library.optimus.apm.File;

import com.res.ANRTrace;

import java.util.LinkedHashMap;
import java.util.Map;

public class UploadResultCache {

    private static final int MAX_ENTRIES = 20;

    /**
     * The map keeps insertion order, so get does not refresh an entry and putting an existing key
     * again keeps its old position. For example, the 21st distinct key drops the first one
     * inserted.
     */
    private LinkedHashMap<String, String> cache = new LinkedHashMap<String, String>(MAX_ENTRIES) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            ANRTrace.begin(55553);
            boolean remove = size() > MAX_ENTRIES;
            ANRTrace.end(55553);
            return remove;
        }
    };

    public void clear() {
        synchronized (this) {
            ANRTrace.begin(55574);
            cache.clear();
            ANRTrace.end(55574);
        }
    }

    public String get(String key) {
        synchronized (this) {
            ANRTrace.begin(55573);
            String value = cache.get(key);
            ANRTrace.end(55573);
            return value;
        }
    }

    public void put(String key, String value) {
        synchronized (this) {
            ANRTrace.begin(55572);
            cache.put(key, value);
            ANRTrace.end(55572);
        }
    }
}
