package com.renvozo.common.video.videocache.cache;

import android.content.Context;

import com.renvozo.common.video.videocache.CacheEntry;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The page cache of the video cache: each url's entry is kept until release, which also empties
 * the cache folder under the app's cache directory that the cached pages are written into.
 */
public class DiskPageCache implements PageCache {

    private final File directory;
    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public DiskPageCache(Context context) {
        // A fixed folder under the app's cache directory. Built from the application context, so
        // no activity is held.
        directory = new File(context.getApplicationContext().getCacheDir(), "video-page-cache");
    }

    @Override
    public void put(String url, CacheEntry entry) {
        // Null urls or entries are dropped, because ConcurrentHashMap holds no nulls.
        if (url == null || entry == null) {
            return;
        }
        entries.put(url, entry);
    }

    @Override
    public CacheEntry get(String url) {
        return url == null ? null : entries.get(url);
    }

    @Override
    public void release() {
        entries.clear();
        // listFiles gives null when the folder does not exist. Only direct children are deleted; a
        // non-empty subfolder stays.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
