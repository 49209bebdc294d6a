/*
 * Abstract base for downloadable materials. Subclasses supply the remote file URL, the local save
 * path and an id, and this class holds the download bookkeeping. Download state and internal state
 * map to Room columns. Progress and the unzipping flag are marked @Ignore, so they live only in
 * memory and return to 0 and false whenever a row is loaded.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public abstract class BaseMaterial {
    @ColumnInfo(name = "DownloadState")
    private int downloadState;
    @ColumnInfo(name = "InternalState")
    private int internalState;
    /**
     * Not persisted, so a material read from the database reports progress 0 until something sets
     * it again.
     */
    @Ignore
    private int downloadProgress;
    @Ignore
    private boolean isUnZipping;

    /**
     * The accessors are final, so subclasses can add state but cannot change how this bookkeeping
     * is read or written.
     */
    public final int getDownloadState() {
        return downloadState;
    }

    public final void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public final int getDownloadProgress() {
        return downloadProgress;
    }

    public final void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public final boolean isUnZipping() {
        return isUnZipping;
    }

    public final void setUnZipping(boolean unZipping) {
        isUnZipping = unZipping;
    }

    public final int getInternalState() {
        return internalState;
    }

    public final void setInternalState(int internalState) {
        this.internalState = internalState;
    }

    /**
     * 获取当前素材的文件下载链接
     */
    @Nullable
    public abstract String getFileUrl();

    /**
     * 获取当前素材的文件下载后本地保存的路径
     */
    @NonNull
    public abstract String getDownloadPath();

    /**
     * Nullable and typed as Object, so each subclass may use whatever id type it has.
     */
    @Nullable
    public abstract Object getMaterialId();
}
