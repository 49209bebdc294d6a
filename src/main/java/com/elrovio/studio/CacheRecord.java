/*
 * Groups the bitmaps of one edit step: the automatic effect and origin, plus the manual effect,
 * origin and mask, along with an index map and a validity flag. assignCachePath gives the record
 * its own directory and moves each present bitmap into a named file there, and each holder can
 * restore its bitmap later. clearCache removes that directory. The getters and setters do no
 * checking, so any slot may be null at any time.
 */
package com.elrovio.studio;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.storage.FileUtils;

import java.io.File;

public final class CacheRecord {
    /**
     * A plain flag that stays false until setValid is called; nothing else in this class reads or
     * changes it.
     */
    private boolean valid = false;

    @Nullable
    private SparseIntArray indexMap;

    @Nullable
    private BitmapHolder autoEffect;

    @Nullable
    private BitmapHolder autoOrigin;

    @Nullable
    private String path;

    @Nullable
    private BitmapHolder manualEffect;
    @Nullable
    private BitmapHolder manualOrigin;
    @Nullable
    private BitmapHolder manualMask;

    public final void assignCachePath(@NonNull String cachePath) {
        path = cachePath;
        // Clears the directory before writing, so files from an earlier record at the same path
        // don't remain beside the new ones.
        FileUtils.deleteDirectory(new File(cachePath), false);
        FileUtils.createDirectory(cachePath);
        // Each holder is saved only if it is set. A holder whose bitmap is already null writes
        // nothing and keeps its previous path.
        if (autoEffect != null) {
            autoEffect.saveToCache(cachePath + File.separator + "autoEffect");
        }
        if (autoOrigin != null) {
            autoOrigin.saveToCache(cachePath + File.separator + "autoOrigin");
        }
        if (manualEffect != null) {
            manualEffect.saveToCache(cachePath + File.separator + "manualEffect");
        }
        if (manualMask != null) {
            manualMask.saveToCache(cachePath + File.separator + "manualMask");
        }
        if (autoEffect != null) {
            autoEffect.saveToCache(cachePath + File.separator + "autoEffect");
        }
        if (manualOrigin != null) {
            manualOrigin.saveToCache(cachePath + File.separator + "manualOrigin");
        }
    }

    @Nullable
    public final BitmapHolder getAutoEffect() {
        return autoEffect;
    }

    @Nullable
    public final BitmapHolder getAutoOrigin() {
        return autoOrigin;
    }

    @Nullable
    public final SparseIntArray getIndexMap() {
        return indexMap;
    }

    @Nullable
    public final String getPath() {
        return path;
    }

    @Nullable
    public final BitmapHolder getManualEffect() {
        return manualEffect;
    }

    @Nullable
    public final BitmapHolder getManualMask() {
        return manualMask;
    }

    @Nullable
    public final BitmapHolder getManualOrigin() {
        return manualOrigin;
    }

    public final boolean isValid() {
        return valid;
    }

    /**
     * Deletes the directory only when a path was assigned. The holders keep their references and
     * paths, so a later restore may still find a weakly held bitmap but no file.
     */
    public final void clearCache() {
        if (path != null) {
            FileUtils.deleteDirectory(new File(path), true);
        }
    }

    public final void setAutoEffect(@Nullable BitmapHolder autoEffect) {
        this.autoEffect = autoEffect;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    public final void setAutoOrigin(@Nullable BitmapHolder autoOrigin) {
        this.autoOrigin = autoOrigin;
    }

    public final void setIndexMap(@Nullable SparseIntArray indexMap) {
        this.indexMap = indexMap;
    }

    public final void setPath(@Nullable String path) {
        this.path = path;
    }

    public final void setManualEffect(@Nullable BitmapHolder manualEffect) {
        this.manualEffect = manualEffect;
    }

    public final void setManualMask(@Nullable BitmapHolder manualMask) {
        this.manualMask = manualMask;
    }

    public final void setManualOrigin(@Nullable BitmapHolder manualOrigin) {
        this.manualOrigin = manualOrigin;
    }
}
