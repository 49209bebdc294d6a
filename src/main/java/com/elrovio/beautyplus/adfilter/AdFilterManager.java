/*
 * Holds one process-wide registry, created lazily by getInstance, that maps string keys to filter
 * instances; putting under an existing key replaces the earlier filter.
 */
package com.elrovio.beautyplus.adfilter;

import java.util.concurrent.ConcurrentHashMap;

public class AdFilterManager {
    /**
     * ConcurrentHashMap lets threads put, remove and look up filters without extra locking;
     * getCache returns null for an unknown key.
     */
    private ConcurrentHashMap<String, AdFilterBase> caches = new ConcurrentHashMap<>();
    public static AdFilterManager instance;

    public AdFilterManager() {
    }

    public static AdFilterManager getInstance() {
        if (instance == null) {
            synchronized (AdFilterManager.class) {
                if (instance == null) {
                    instance = new AdFilterManager();
                }
            }
        }
        return instance;
    }


    public void putCache(String key, AdFilterBase value) {
        caches.put(key, value);
    }

    public void removeCache(String key) {
        caches.remove(key);
    }

    public AdFilterBase getCache(String key) {
        return caches.get(key);
    }
}
