/*
 * Static factory that builds either a cache that stores nothing or a disk-backed cache from an
 * Android Context, returning a new instance on every call.
 */
package com.renvozo.common.video.videocache.cache;

import android.content.Context;

import com.res.ANRTrace;

public class PageCacheFactory {

    /**
     * Create a page cache that stores nothing
     */
    public static PageCache createNoOpCache() {
        ANRTrace.begin(62286);
        PageCache cache = new NoOpPageCache();
        ANRTrace.end(62286);
        return cache;
    }

    public static PageCache createCache(Context context) {
        ANRTrace.begin(62285);
        // Nothing is shared between calls, so callers that want one disk cache must keep the
        // returned instance.
        PageCache cache = new DiskPageCache(context);
        ANRTrace.end(62285);
        return cache;
    }
}
