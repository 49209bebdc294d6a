/*
 * A url-keyed store of cache entries that release empties.
 */
package com.renvozo.common.video.videocache.cache;

import com.renvozo.common.video.videocache.CacheEntry;

public interface PageCache {

    void put(String url, CacheEntry entry);

    CacheEntry get(String url);

    void release();
}
