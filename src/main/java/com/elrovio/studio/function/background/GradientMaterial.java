/*
 * Holds one gradient background material, both as a row in the Room table GRADIENT_MATERIAL and as
 * a Gson-mapped record, with converters for the file and config columns. Identity rests on id
 * alone: equals, hashCode and onSortCompare all use it. onCompareLocal is called on a fresh copy
 * with the stored one, carrying its local state (download state, config, internal state) across
 * and reporting whether the other fields still match. The predicates isDownloading, needDownload,
 * needPaid and needShowNew turn the int flags into the badge and progress choices the list row
 * shows.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrovio.repository.FileObject;
import com.elrovio.repository.FileObjectConverter;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "GRADIENT_MATERIAL")
@TypeConverters({FileObjectConverter.class, GradientConfigConverter.class})
public final class GradientMaterial implements SortableEntity<GradientMaterial>, Serializable {

    // Primary key; starts as an empty string so the non-null contract holds before Room or Gson
    // fills it, and setId rejects null.
    @PrimaryKey
    @ColumnInfo(name = "m_id")
    @SerializedName("m_id")
    @NonNull
    private String id = "";

    @ColumnInfo(name = "icon")
    @SerializedName("icon")
    @Nullable
    private String icon;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    @Nullable
    private String name;

    @ColumnInfo(name = "file")
    @SerializedName("file")
    @Nullable
    private FileObject file;

    // Zero turns the new badge off whatever newTime holds; see needShowNew.
    @ColumnInfo(name = "is_new")
    @SerializedName("is_new")
    private int newState;

    @ColumnInfo(name = "is_new_time")
    @SerializedName("is_new_time")
    private long newTime;

    @ColumnInfo(name = "ended_at")
    @SerializedName("ended_at")
    private long endedAt;

    // New instances start at 1, so a JSON record without this key keeps that value.
    @ColumnInfo(name = "download_type")
    @SerializedName("download_type")
    private int downloadType = 1;

    @ColumnInfo(name = "paid_type")
    @SerializedName("paid_type")
    private int paidType;

    @ColumnInfo(name = "sort")
    private int sort;

    // Value 1 counts as downloaded in both isDownloading and needDownload.
    @ColumnInfo(name = "downloadState")
    private int downloadState;

    @ColumnInfo(name = "config")
    @Nullable
    private GradientConfig config;

    // Room does not store this, so progress lives only in memory, read by isDownloading and the
    // row's progress view.
    @Ignore
    private int downloadProgress;

    // 1 marks a built-in material (isInternal), 0 marks one for removal (isNeedRemove).
    @ColumnInfo(name = "internalState")
    private int internalState;


    public final int getInternalState() {
        return internalState;
    }

    public final void setInternalState(int internalState) {
        this.internalState = internalState;
    }

    public final int getDownloadProgress() {
        return downloadProgress;
    }

    public final void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    @Nullable
    public final GradientConfig getConfig() {
        return config;
    }

    public final void setConfig(@Nullable GradientConfig config) {
        this.config = config;
    }

    public final int getDownloadState() {
        return downloadState;
    }

    public final void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public final int getSort() {
        return sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final int getPaidType() {
        return paidType;
    }

    public final void setPaidType(int paidType) {
        this.paidType = paidType;
    }

    public final int getDownloadType() {
        return downloadType;
    }

    public final void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public final long getEndedAt() {
        return endedAt;
    }

    public final void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }

    public final long getNewTime() {
        return newTime;
    }

    public final void setNewTime(long newTime) {
        this.newTime = newTime;
    }

    public final int getNewState() {
        return newState;
    }

    public final void setNewState(int newState) {
        this.newState = newState;
    }

    @Nullable
    public final FileObject getFile() {
        return file;
    }

    public final void setFile(@Nullable FileObject file) {
        this.file = file;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    public final void setId(@NonNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    // Null when there is no file object; otherwise whatever URL the file object holds.
    @Nullable
    public final String getUrl() {
        FileObject file = this.file;
        if (file != null) {
            return file.getUrl();
        }
        return null;
    }

    // Based on id alone, matching equals, so equal instances hash the same in hash-based sets
    // or maps keyed by this type.
    @Override // java.lang.Object
    public int hashCode() {
        return id.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        // Only ids are compared, so a refreshed copy with changed fields still equals the stored
        // one.
        return (obj instanceof GradientMaterial) && Intrinsics.areEqual(((GradientMaterial) obj).id, this.id);
    }

    public final boolean isDownloading() {
        // Both conditions are needed. State 0 with progress 40 gives true; state 1 with progress
        // 40 gives false, as does state 0 with progress 0.
        return this.downloadState != 1 && this.downloadProgress > 0;
    }

    public final boolean isInternal() {
        return this.internalState == 1;
    }

    @Override // com.elrovio.util.common.SortableEntity
    public boolean isNeedRemove() {
        return this.internalState == 0;
    }

    public final boolean needDownload() {
        // No download is needed once the state is 1 or the material is built in.
        return !(this.downloadState == 1 || isInternal());
    }

    public final boolean needPaid() {
        // Any non-zero paid type counts as paid.
        return this.paidType != 0;
    }

    // A newTime of 0 means the badge never expires; otherwise it shows until that epoch
    // millisecond passes. For example newState 1 with newTime 0 gives true, and with a past
    // newTime gives false.
    public final boolean needShowNew() {
        if (this.newState == 0) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long newTime = this.newTime;
        return newTime == 0 || newTime > currentTimeMillis;
    }

    public boolean onCompareLocal(@NonNull GradientMaterial gradientMaterial) {
        Intrinsics.checkNotNullParameter(gradientMaterial, "localEntity");
        boolean same = Intrinsics.areEqual(this.icon, gradientMaterial.icon);
        // When the local copy is not internal, its download state and config are kept only if the
        // file is unchanged. A changed file leaves this instance's own download state and makes
        // the result false.
        if (gradientMaterial.internalState == 0) {
            if (Intrinsics.areEqual(this.file, gradientMaterial.file)) {
                this.downloadState = gradientMaterial.downloadState;
                this.config = gradientMaterial.config;
                this.downloadState = gradientMaterial.downloadState;
            }
            same &= Intrinsics.areEqual(this.file, gradientMaterial.file);
        } else {
            // Internal local copies always pass their download state and config across.
            this.downloadState = gradientMaterial.downloadState;
            this.config = gradientMaterial.config;
        }

        // The internal flag always comes from the local copy, whatever branch ran.
        this.internalState = gradientMaterial.internalState;

        // True only when every listed field matches the local copy; the copied fields were
        // overwritten above, so they are not compared.
        return same & Intrinsics.areEqual(this.name, gradientMaterial.name) & Intrinsics.areEqual(this.file, gradientMaterial.file) & (this.newTime == gradientMaterial.newTime) & (this.newState == gradientMaterial.newState) & (this.endedAt == gradientMaterial.endedAt) & (this.downloadType == gradientMaterial.downloadType) & (this.paidType == gradientMaterial.paidType) & (this.sort == gradientMaterial.sort);
    }


    public int onSortCompare(@NonNull GradientMaterial gradientMaterial) {
        Intrinsics.checkNotNullParameter(gradientMaterial, "nextEntity");
        // Equal ids give 0; otherwise the sign of the string comparison is reduced to -1 or 1, so
        // ids "a" and "b" give -1.
        if (equals(gradientMaterial)) {
            return 0;
        }
        return this.id.compareTo(gradientMaterial.id) < 0 ? -1 : 1;
    }

}
