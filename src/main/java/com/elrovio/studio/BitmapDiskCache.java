/*
 * Keeps ring-buffer entries as bitmap files in a per-name studio cache directory, one file for
 * each absolute index (start plus offset). Inserts write the bitmap and removals delete the file.
 * Every read decodes the file again from disk, so no bitmap is held in memory.
 */
package com.elrovio.studio;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.StoragePaths;
import com.renvozo.core.util.CacheUtil;
import com.renvozo.library.storage.FileUtils;

import app.core.context.AppContext;

/**
 * 编辑历史记录磁盘缓存
 */
public final class BitmapDiskCache extends RingBuffer<Bitmap> {

    @NonNull
    private final String cacheName;

    private String cachePath;

    public BitmapDiskCache(@NonNull String name, int capacity) {
        super(capacity);
        this.cacheName = name;
    }

    /**
     * Resolves and creates the directory on first use, then reuses the stored path. The trailing
     * slash lets callers append the index as the file name.
     */
    private final String getDirectory() {
        if ((cachePath == null)) {
            cachePath = StoragePaths.getStudioCacheDir(AppContext.getContext(), cacheName);
            FileUtils.createDirectory(cachePath);
        }
        return cachePath + '/';
    }

    @Override
    public void onInsert(int start, int offset, Bitmap element) {
        saveBitmap(start, offset, element);
    }

    @Override
    public void onRemove(int start, int offset) {
        FileUtils.deleteFile(getDirectory() + (start + offset));
    }

    @Nullable
    @Override
    public Bitmap getItem(int start, int position) {
        return loadBitmap(start, position);
    }

    public void saveBitmap(int start, int position, @Nullable Bitmap bitmap) {
        if ((bitmap == null)) {
            return;
        }
        // The file name is the absolute index: with start 3 and position 2 the file is named 5,
        // the same name that onRemove(3, 2) deletes. A null bitmap returns early, so no file is
        // written for that index.
        CacheUtil.androidBitmap2Cache(bitmap, getDirectory() + (start + position));
    }

    @Nullable
    public Bitmap loadBitmap(int start, int position) {
        return CacheUtil.cache2AndroidBitmap(getDirectory() + (start + position));
    }

    @NonNull
    public final String getCacheName() {
        return cacheName;
    }
}
