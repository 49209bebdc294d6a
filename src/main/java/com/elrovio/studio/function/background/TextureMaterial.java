/*
 * A downloadable texture, stored as a row of the TEXTURE_MATERIAL Room table and read from JSON
 * through its SerializedName fields. Server fields sit beside locally kept ones: sort,
 * downloadState, config, internalState, and downloadProgress, which is held only in memory.
 * Identity is the id alone: equals, hashCode, toString and onSortCompare all use it.
 * onCompareLocal merges the stored row's local state into a freshly received copy and reports
 * whether the synced fields match. Status helpers derive the download, paid, new and internal
 * flags from the integer fields.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrovio.repository.FileObjectConverter;
import com.elrovio.repository.FileObject;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "TEXTURE_MATERIAL")
@TypeConverters({FileObjectConverter.class, TextureConfigConverter.class})
public final class TextureMaterial implements SortableEntity<TextureMaterial>, Serializable {
    // Primary key. It defaults to an empty string and is the only field equality and hashing look
    // at.
    @NonNull
    @SerializedName("m_id")
    @PrimaryKey
    @ColumnInfo(name = "m_id")
    private String id = "";

    @SerializedName("icon")
    @ColumnInfo(name = "icon")
    @Nullable
    private String icon;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    @Nullable
    private String name;

    @SerializedName("file")
    @ColumnInfo(name = "file")
    @Nullable
    private FileObject file;

    /**
     * 是否为NEW 标记
     */
    @SerializedName("is_new")
    @ColumnInfo(name = "is_new")
    private int newState;

    /**
     * NEW 标记到期时间
     */
    @SerializedName("is_new_time")
    @ColumnInfo(name = "is_new_time")
    private long newTime;

    // Only compared in onCompareLocal. No status helper reads it.
    @SerializedName("ended_at")
    @ColumnInfo(name = "ended_at")
    private long endedAt;
    // Defaults to 1, and the constructor sets it to 1 again.
    @SerializedName("download_type")
    @ColumnInfo(name = "download_type")
    private int downloadType = 1;

    @ColumnInfo(name = "sort")
    private int sort;

    @SerializedName("paid_type")
    @ColumnInfo(name = "paid_type")
    private int paidType;

    // The value 1 means the file is present: needDownload and isDownloading both test for it.
    @ColumnInfo(name = "downloadState")
    private int downloadState = 0;

    // Stored as JSON through TextureConfigConverter.
    @ColumnInfo(name = "config")
    @Nullable
    private TextureConfig config;

    // Not a Room column, so it resets to 0 whenever a row is loaded.
    @Ignore
    private int downloadProgress;
    // 1 marks a material as internal. 0 makes isNeedRemove return true.
    @ColumnInfo(name = "internalState")
    private int internalState;

    @NonNull
    public final String getId() {
        ANRTrace.enter(35543);
        String id = this.id;
        ANRTrace.exit(35543);
        return id;
    }

    // Rejects null with an exception, keeping the primary key non-null.
    public final void setId(@NonNull String id) {
        ANRTrace.enter(35544);
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
        ANRTrace.exit(35544);
    }

    @Nullable
    public final String getIcon() {
        ANRTrace.enter(35545);
        String icon = this.icon;
        ANRTrace.exit(35545);
        return icon;
    }

    public final void setIcon(@Nullable String icon) {
        ANRTrace.enter(35546);
        this.icon = icon;
        ANRTrace.exit(35546);
    }

    @Nullable
    public final String getName() {
        ANRTrace.enter(35547);
        String name = this.name;
        ANRTrace.exit(35547);
        return name;
    }

    public final void setName(@Nullable String name) {
        ANRTrace.enter(35548);
        this.name = name;
        ANRTrace.exit(35548);
    }

    @Nullable
    public final FileObject getFile() {
        ANRTrace.enter(35549);
        FileObject file = this.file;
        ANRTrace.exit(35549);
        return file;
    }

    public final void setFile(@Nullable FileObject file) {
        ANRTrace.enter(35550);
        this.file = file;
        ANRTrace.exit(35550);
    }

    public final int getNewState() {
        ANRTrace.enter(35551);
        int newState = this.newState;
        ANRTrace.exit(35551);
        return newState;
    }

    public final void setNewState(int newState) {
        ANRTrace.enter(35552);
        this.newState = newState;
        ANRTrace.exit(35552);
    }

    public final long getNewTime() {
        ANRTrace.enter(35553);
        long newTime = this.newTime;
        ANRTrace.exit(35553);
        return newTime;
    }

    public final void setNewTime(long newTime) {
        ANRTrace.enter(35554);
        this.newTime = newTime;
        ANRTrace.exit(35554);
    }

    public final long getEndedAt() {
        ANRTrace.enter(35555);
        long endedAt = this.endedAt;
        ANRTrace.exit(35555);
        return endedAt;
    }

    public final void setEndedAt(long endedAt) {
        ANRTrace.enter(35556);
        this.endedAt = endedAt;
        ANRTrace.exit(35556);
    }

    public final int getDownloadType() {
        ANRTrace.enter(35557);
        int downloadType = this.downloadType;
        ANRTrace.exit(35557);
        return downloadType;
    }

    public final void setDownloadType(int downloadType) {
        ANRTrace.enter(35558);
        this.downloadType = downloadType;
        ANRTrace.exit(35558);
    }

    public final int getPaidType() {
        ANRTrace.enter(35559);
        int paidType = this.paidType;
        ANRTrace.exit(35559);
        return paidType;
    }

    public final void setPaidType(int paidType) {
        ANRTrace.enter(35560);
        this.paidType = paidType;
        ANRTrace.exit(35560);
    }

    public final int getSort() {
        ANRTrace.enter(35561);
        int sort = this.sort;
        ANRTrace.exit(35561);
        return sort;
    }

    public final void setSort(int sort) {
        ANRTrace.enter(35562);
        this.sort = sort;
        ANRTrace.exit(35562);
    }

    public final int getDownloadState() {
        ANRTrace.enter(35563);
        int downloadState = this.downloadState;
        ANRTrace.exit(35563);
        return downloadState;
    }

    public final void setDownloadState(int downloadState) {
        ANRTrace.enter(35564);
        this.downloadState = downloadState;
        ANRTrace.exit(35564);
    }

    @Nullable
    public final TextureConfig getConfig() {
        ANRTrace.enter(35565);
        TextureConfig config = this.config;
        ANRTrace.exit(35565);
        return config;
    }

    public final void setConfig(@Nullable TextureConfig config) {
        ANRTrace.enter(35566);
        this.config = config;
        ANRTrace.exit(35566);
    }

    public final int getInternalState() {
        ANRTrace.enter(35567);
        int internalState = this.internalState;
        ANRTrace.exit(35567);
        return internalState;
    }

    public final void setInternalState(int internalState) {
        ANRTrace.enter(35568);
        this.internalState = internalState;
        ANRTrace.exit(35568);
    }

    public final int getDownloadProgress() {
        ANRTrace.enter(35569);
        int downloadProgress = this.downloadProgress;
        ANRTrace.exit(35569);
        return downloadProgress;
    }

    public final void setDownloadProgress(int downloadProgress) {
        ANRTrace.enter(35570);
        this.downloadProgress = downloadProgress;
        ANRTrace.exit(35570);
    }

    // Null when no file is attached.
    @Nullable
    public final String getUrl() {
        ANRTrace.enter(35571);
        FileObject file = this.file;
        String url;
        if (file != null) {
            url = file.getUrl();
        } else {
            url = null;
        }

        ANRTrace.exit(35571);
        return url;
    }

    // This is the incoming copy and localEntity the stored one, and this call mutates this. For a
    // stored row with internalState 0, downloadState and config are carried over only if the file
    // is unchanged. A new file therefore leaves this copy's own download state and config in
    // place. For any other internalState they are always carried over. internalState is always
    // copied. The result is true only when icon, name, file, newTime, newState, endedAt,
    // downloadType, paidType and sort all match.
    public boolean onCompareLocal(@NonNull TextureMaterial localEntity) {
        ANRTrace.enter(35572);
        Intrinsics.checkNotNullParameter(localEntity, "localEntity");
        boolean same = Intrinsics.areEqual(this.icon, localEntity.icon);
        same &= Intrinsics.areEqual(this.name, localEntity.name);
        if (localEntity.internalState == 0) {
            if (Intrinsics.areEqual(this.file, localEntity.file)) {
                this.downloadState = localEntity.downloadState;
                this.config = localEntity.config;
            }
            same &= Intrinsics.areEqual(this.file, localEntity.file);
        } else {
            this.downloadState = localEntity.downloadState;
            this.config = localEntity.config;
        }

        this.internalState = localEntity.internalState;
        same &= Intrinsics.areEqual(this.file, localEntity.file);
        same &= this.newTime == localEntity.newTime;
        same &= this.newState == localEntity.newState;
        same &= this.endedAt == localEntity.endedAt;
        same &= this.downloadType == localEntity.downloadType;
        same &= this.paidType == localEntity.paidType;
        boolean result = same & this.sort == localEntity.sort;
        ANRTrace.exit(35572);
        return result;
    }


    // True only for internalState 0. Values other than 0 and 1 count as neither internal nor
    // removable.
    @Override
    public boolean isNeedRemove() {
        ANRTrace.enter(35576);
        boolean needRemove = this.internalState == 0;
        ANRTrace.exit(35576);
        return needRemove;
    }

    // Equal ids give 0. Otherwise the ids are compared as strings and reduced to -1 or 1, so "a1"
    // against "b2" gives -1. The sort field plays no part.
    public int onSortCompare(@NonNull TextureMaterial nextMaterial) {
        ANRTrace.enter(35574);
        Intrinsics.checkNotNullParameter(nextMaterial, "nextMaterial");
        if (this.equals(nextMaterial)) {
            ANRTrace.exit(35574);
            return 0;
        } else {
            int comparison = this.id.compareTo(nextMaterial.id);
            int order = 1;
            if (comparison < 0) {
                order = -1;
            }

            ANRTrace.exit(35574);
            return order;
        }
    }


    // Returns the id alone.
    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(35577);
        String id = this.id;
        ANRTrace.exit(35577);
        return id;
    }

    // Only the id is compared, so two copies with different state are still equal.
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.enter(35579);
        boolean equal = other instanceof TextureMaterial && Intrinsics.areEqual(((TextureMaterial) other).id, this.id);
        ANRTrace.exit(35579);
        return equal;
    }

    // Hashes by id, as equals compares ids, so two equal materials hash alike in hash-based
    // collections.
    @Override
    public int hashCode() {
        ANRTrace.enter(35578);
        int hashCode = this.id.hashCode();
        ANRTrace.exit(35578);
        return hashCode;
    }

    // False once downloaded (state 1) or for internal materials.
    public final boolean needDownload() {
        ANRTrace.enter(35580);
        boolean need = this.downloadState != 1 && !this.isInternal();
        ANRTrace.exit(35580);
        return need;
    }

    // Progress above 0 counts only while the state is not 1, so a finished download is never
    // reported as in progress.
    public final boolean isDownloading() {
        ANRTrace.enter(35581);
        boolean downloading = this.downloadState != 1 && this.downloadProgress > 0;
        ANRTrace.exit(35581);
        return downloading;
    }

    // Any nonzero paidType counts as paid.
    public final boolean needPaid() {
        ANRTrace.enter(35582);
        boolean paid = this.paidType != 0;
        ANRTrace.exit(35582);
        return paid;
    }

    public final boolean isInternal() {
        ANRTrace.enter(35583);
        boolean internal = this.internalState == 1;
        ANRTrace.exit(35583);
        return internal;
    }

    // newState 0 never shows the mark. Otherwise a newTime of 0 means no expiry, and any other
    // value is compared as milliseconds against the current time. With newTime = now + 1000 the
    // mark shows; with a time in the past it does not.
    public final boolean needShowNew() {
        ANRTrace.enter(35584);
        if (this.newState == 0) {
            ANRTrace.exit(35584);
            return false;
        } else {
            long now = System.currentTimeMillis();
            boolean show = this.newTime == 0L || this.newTime > now;
            ANRTrace.exit(35584);
            return show;
        }
    }

    // No-argument constructor that re-applies the same defaults as the field initializers.
    public TextureMaterial() {
        this.downloadState = 0;
        this.downloadType = 1;
    }
}
