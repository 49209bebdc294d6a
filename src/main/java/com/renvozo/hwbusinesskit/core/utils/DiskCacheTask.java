/*
 * Writes one entry into the shared DiskLruCache on a worker thread. It opens the cache through
 * DiskCacheUtil, hashes the caller's key and gets an editor for it. It then lets the supplied
 * processor write the data and flushes.
 */
package com.renvozo.hwbusinesskit.core.utils;

import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.res.ANRTrace;

import java.io.IOException;

import com.jakewharton.disklrucache.DiskLruCache;

class DiskCacheTask extends AbsNamedRunnable {

    final boolean versionClear;
    final String asKey;
    final DiskCacheUtil.ICacheProcessor cache;

    DiskCacheTask(String name, boolean versionClear, String asKey, DiskCacheUtil.ICacheProcessor cache) {
        super(name);
        this.versionClear = versionClear;
        this.asKey = asKey;
        this.cache = cache;
    }

    @Override
    public void execute() {
        ANRTrace.e(60738);
        DiskCacheUtil.openDiskLruCache(versionClear, "file");
        // If opening left no cache, nothing is written.
        if (DiskCacheUtil.diskLruCache == null) {
            ANRTrace.a(60738);
            return;
        }
        String key = DiskCacheUtil.hashKeyForDisk(asKey);
        try {
            DiskLruCache.Editor entry = DiskCacheUtil.diskLruCache.edit(key);
            // DiskLruCache.edit returns null while another edit of the same key is open; the
            // processor is then skipped, but the flush still runs.
            if (entry != null) {
                cache.doCache(entry);
            }
            DiskCacheUtil.diskLruCache.flush();
        } catch (IOException e) {
            TestLog.log(e);
        }
        ANRTrace.a(60738);
    }
}
