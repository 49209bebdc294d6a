package com.renvozo.library.optimus.apm.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Upload payloads kept after a failed upload, to be sent again later. The default store is the
 * database one.
 */
public abstract class CacheStore {
    private static volatile CacheStore instance;

    /**
     * Double-checked locking; this is correct only because instance is volatile.
     */
    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    // The first caller creates the database store; later callers get the same one.
                    instance = new DatabaseCacheStore();
                }
            }
        }
        return instance;
    }

    public abstract boolean save(String tag, byte[] data);

    public abstract List<CacheEntry> loadByTag(@Nullable String tag);

    public abstract List<CacheEntry> loadByTagLimit(@Nullable String tag, int count);

    public abstract void remove(@NonNull CacheEntry entry);

    public abstract List<CacheEntry> loadRecent();

    /** The entries waiting to be sent again, most recent first. */
    public List<CacheEntry> getEntries() {
        return loadRecent();
    }

    /** One kept payload: its log type (tag), when it was kept and its bytes. */
    public static class CacheEntry {
        /**
         * Unlike the other fields, the id is not final.
         */
        public int id;
        public final byte[] data;
        public final long time;
        public final String tag;

        public CacheEntry(long id, byte[] data, long time, String tag) {
            // Narrowed to int, which keeps the low 32 bits of the id.
            this.id = (int) id;
            this.data = data;
            this.time = time;
            this.tag = tag;
        }

        public CacheEntry(byte[] data, long time, String tag) {
            // An entry made without an id gets 0.
            this(0, data, time, tag);
        }
    }
}
