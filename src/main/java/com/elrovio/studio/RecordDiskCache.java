/*
 * Keeps edit-step records in a ring buffer, holding each one in memory in a sparse array keyed by
 * absolute index (start plus offset). Each record writes its bitmaps under a subdirectory named by
 * that index. Inserting hands the record its directory, and removing deletes the directory and
 * drops the key. Reads come from the array only, not from disk.
 */
package com.elrovio.studio;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.ViewUtils;

import java.io.File;

import app.core.context.AppContext;

public final class RecordDiskCache extends RingBuffer<CacheRecord> {
    @NonNull
    private SparseArray<CacheRecord> entries = new SparseArray<>();
    
    private String cacheDir;
    
    public RecordDiskCache(int capacity, @NonNull String cacheName) {
        super(capacity);
        // Puts a null base entry at offset 0 before cacheDir is set. This works because saveToDisk
        // skips a null record. It also makes the first real edit land at offset 1, so stepping
        // back can return to an empty state.
        push(null);
        cacheDir = StoragePaths.getStudioCacheDir(AppContext.getContext(),cacheName);
    }
    
    @Override
    public void onInsert(int start, int index, CacheRecord element) {
        saveToDisk(start, index, element);
    }
    
    public void saveToDisk(int start, int index, @Nullable CacheRecord record) {
        ViewUtils.log("缓存："+start+" + "+index, "jdoe");
        if ((record != null)) {
            record.assignCachePath(cacheDir+File.separator+ (start + index));
            entries.put(start + index, record);
        }
    }
    
    @Override
    public void onRemove(int start, int index) {
        ViewUtils.log("移除："+start+" + "+index, "jdoe");
        CacheRecord record = entries.get(start + index);
        if ((record != null)) {
            record.clearCache();
            entries.remove(start + index);
        }
    }
    
    @Nullable
    public CacheRecord loadEntry(int start, int index) {
        ViewUtils.log("获取："+start+" + "+index, "jdoe");
        return entries.get(start + index);
    }
    
    @Nullable
    @Override
    public CacheRecord getItem(int start, int index) {
        return loadEntry(start, index);
    }
    
    @NonNull
    public final SparseArray<CacheRecord> getEntries() {
        return entries;
    }
    
    public final void setEntries(@NonNull SparseArray<CacheRecord> entries) {
        this.entries = entries;
    }
    
    public final String getCacheDir() {
        return cacheDir;
    }
    
    public final void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }
    
}
