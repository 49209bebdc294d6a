/*
 * Holds one group of filters as both a Room row in FILTER_GROUP_INFO and a Gson-mapped JSON
 * object: fields marked transient stay out of JSON, and fields marked @Ignore stay out of the
 * table. Through SortableEntity, onSortCompare orders groups by ascending groupId, and
 * onCompareLocal takes runtime state from another instance and reports whether their stored fields
 * match. computeProgress and checkDownloadStatus read per-filter download state from filterList
 * and cache their results in progress and downloadStatus, so both need filterList set first.
 * Equality, hashing and sorting all rest on groupId alone.
 */
package com.renvozo.template.bean;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.material.DownloadLimiters;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * The SortableEntity methods at the end cast their argument to FilterGroup, so passing another
 * entity type to them throws ClassCastException.
 */
@Entity(tableName = "FILTER_GROUP_INFO")
public class FilterGroup implements SortableEntity {

    /**
     * The JSON m_id is used as the primary key as given, with no autoGenerate, and it is the only
     * field equals, hashCode and compareForSort look at.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "GroupId")
    @SerializedName("m_id")
    private int groupId;

    @ColumnInfo(name = "FilterCount")
    @SerializedName("count")
    private int filterCount;

    @ColumnInfo(name = "GroupName")
    @SerializedName("title")
    @Nullable
    private String groupName;

    @ColumnInfo(name = "GroupDesc")
    @SerializedName("desc")
    @Nullable
    private String groupDesc;

    @ColumnInfo(name = "GroupPaidState")
    @SerializedName("is_paid")
    private int groupPaidState;

    @ColumnInfo(name = "GroupThumbnail")
    @SerializedName("icon")
    @Nullable
    private String groupThumbnail;

    @ColumnInfo(name = "GroupPaidInfo")
    @SerializedName("product_id")
    @Nullable
    private String groupPaidInfo;

    /**
     * Initialized to 1, so an object built by the no-argument constructor reads 1 rather than 0,
     * including one Gson fills from JSON that omits is_available.
     */
    @ColumnInfo(name = "isAvailable")
    @SerializedName("is_available")
    private int available = 1;

    /**
     * Starts at 1 for the same reason as available, so JSON without download_type leaves it at 1.
     */
    @ColumnInfo(name = "DownloadType")
    @SerializedName("download_type")
    private int downloadType = 1;

    /**
     * Parsed from JSON but not stored by Room, so a group loaded from the database has a null list
     * until setFilterList runs, and computeProgress and checkDownloadStatus then have no filters
     * to read.
     */
    @Nullable
    @Ignore
    @SerializedName("filter_list")
    private List<Filter> filterList;

    /**
     * transient hides it from Gson while Room still stores it, so its value comes from
     * setCategoryId rather than from JSON.
     */
    @ColumnInfo(name = "CategoryId")
    private transient int categoryId;

    /**
     * Neither stored nor parsed; checkDownloadStatus writes -1, -2 or -3 here, and
     * compareWithLocal copies it from the compared instance.
     */
    @Ignore
    private transient int downloadStatus;

    /**
     * Like categoryId, stored by Room but skipped by Gson, and compared in compareWithLocal.
     */
    @ColumnInfo(name = "GroupSort")
    private transient int groupSort;

    @ColumnInfo(name = "GroupTag")
    @SerializedName("tag")
    private int groupTag;

    /**
     * Runtime-only and public as well as behind accessors; compareWithLocal overwrites it with the
     * compared instance's value.
     */
    @Ignore
    public transient boolean needUpdate;

    /**
     * Stored in the table but never read from or written to JSON, because it is transient.
     */
    @Nullable
    @ColumnInfo(name = "GroupPrice")
    private transient String groupPrice;

    @ColumnInfo(name = "InternalState")
    @SerializedName("is_inside")
    private int internalState;


    @ColumnInfo(name = "GroupColor")
    @SerializedName("ui_color")
    @Nullable
    private String groupColor;

    /**
     * Kept out of the table; its value comes from computeProgress or setProgress.
     */
    @Ignore
    private int progress;

    @ColumnInfo(name = "updateAt")
    @SerializedName("updated_at")
    private long updatedAt;

    /**
     * Room column with no JSON key; compareWithLocal copies it from an instance with the same
     * groupId, so a freshly parsed group can carry the stored value.
     */
    @ColumnInfo(name = "localInsertTime")
    private long localInsertTime;

    public final int getProgress() {
        ANRTrace.enter(29862);
        int i = this.progress;
        ANRTrace.exit(29862);
        return i;
    }

    public final void setProgress(int i) {
        ANRTrace.enter(29863);
        this.progress = i;
        ANRTrace.exit(29863);
    }

    /**
     * Returns the value cached by the last checkDownloadStatus or setDownloadStatus call, or 0
     * before either runs.
     */
    public final int getDownloadStatus() {
        ANRTrace.enter(29857);
        int i = this.downloadStatus;
        ANRTrace.exit(29857);
        return i;
    }

    public final long getLocalInsertTime() {
        ANRTrace.enter(29855);
        long j = this.localInsertTime;
        ANRTrace.exit(29855);
        return j;
    }

    public final long getUpdatedAt() {
        ANRTrace.enter(29853);
        long j = this.updatedAt;
        ANRTrace.exit(29853);
        return j;
    }

    public final boolean isNeedUpdate() {
        ANRTrace.enter(29859);
        boolean z = this.needUpdate;
        ANRTrace.exit(29859);
        return z;
    }

    public final int getAvailable() {
        ANRTrace.enter(29835);
        int i = this.available;
        ANRTrace.exit(29835);
        return i;
    }

    public final int getCategoryId() {
        ANRTrace.enter(29847);
        int i = this.categoryId;
        ANRTrace.exit(29847);
        return i;
    }

    public final int getDownloadType() {
        ANRTrace.enter(29843);
        int i = this.downloadType;
        ANRTrace.exit(29843);
        return i;
    }

    public final void setAvailable(int i) {
        ANRTrace.enter(29836);
        this.available = i;
        ANRTrace.exit(29836);
    }

    public final void setCategoryId(int i) {
        ANRTrace.enter(29848);
        this.categoryId = i;
        ANRTrace.exit(29848);
    }

    public final void setLocalInsertTime(long j) {
        ANRTrace.enter(29856);
        this.localInsertTime = j;
        ANRTrace.exit(29856);
    }

    public final void setUpdatedAt(long j) {
        ANRTrace.enter(29854);
        this.updatedAt = j;
        ANRTrace.exit(29854);
    }

    public final void setNeedUpdate(boolean z) {
        ANRTrace.enter(29860);
        this.needUpdate = z;
        ANRTrace.exit(29860);
    }

    public final void setDownloadType(int i) {
        ANRTrace.enter(29844);
        this.downloadType = i;
        ANRTrace.exit(29844);
    }

    public final int getFilterCount() {
        ANRTrace.enter(29823);
        int i = this.filterCount;
        ANRTrace.exit(29823);
        return i;
    }

    @Nullable
    public final List<Filter> getFilterList() {
        ANRTrace.enter(29849);
        List<Filter> list = this.filterList;
        ANRTrace.exit(29849);
        return list;
    }

    @Nullable
    public final String getGroupColor() {
        ANRTrace.enter(29851);
        String str = this.groupColor;
        ANRTrace.exit(29851);
        return str;
    }

    @Nullable
    public final String getGroupDesc() {
        ANRTrace.enter(29827);
        String str = this.groupDesc;
        ANRTrace.exit(29827);
        return str;
    }

    public final int getGroupId() {
        ANRTrace.enter(29821);
        int i = this.groupId;
        ANRTrace.exit(29821);
        return i;
    }

    @Nullable
    public final String getGroupName() {
        ANRTrace.enter(29825);
        String str = this.groupName;
        ANRTrace.exit(29825);
        return str;
    }

    @Nullable
    public final String getGroupPaidInfo() {
        ANRTrace.enter(29833);
        String str = this.groupPaidInfo;
        ANRTrace.exit(29833);
        return str;
    }

    public final int getGroupPaidState() {
        ANRTrace.enter(29829);
        int i = this.groupPaidState;
        ANRTrace.exit(29829);
        return i;
    }

    @Nullable
    public final String getGroupPrice() {
        ANRTrace.enter(29845);
        String str = this.groupPrice;
        ANRTrace.exit(29845);
        return str;
    }

    public final int getGroupSort() {
        ANRTrace.enter(29837);
        int i = this.groupSort;
        ANRTrace.exit(29837);
        return i;
    }

    public final int getGroupTag() {
        ANRTrace.enter(29839);
        int i = this.groupTag;
        ANRTrace.exit(29839);
        return i;
    }

    @Nullable
    public final String getGroupThumbnail() {
        ANRTrace.enter(29831);
        String str = this.groupThumbnail;
        ANRTrace.exit(29831);
        return str;
    }

    public final int getInternalState() {
        ANRTrace.enter(29841);
        int i = this.internalState;
        ANRTrace.exit(29841);
        return i;
    }

    public final void setDownloadStatus(int i) {
        ANRTrace.enter(29858);
        this.downloadStatus = i;
        ANRTrace.exit(29858);
    }

    public final void setFilterCount(int i) {
        ANRTrace.enter(29824);
        this.filterCount = i;
        ANRTrace.exit(29824);
    }

    public final void setFilterList(@Nullable List<Filter> list) {
        ANRTrace.enter(29850);
        this.filterList = list;
        ANRTrace.exit(29850);
    }

    public final void setGroupColor(@Nullable String str) {
        ANRTrace.enter(29852);
        this.groupColor = str;
        ANRTrace.exit(29852);
    }

    public final void setGroupDesc(@Nullable String str) {
        ANRTrace.enter(29828);
        this.groupDesc = str;
        ANRTrace.exit(29828);
    }

    public final void setGroupId(int i) {
        ANRTrace.enter(29822);
        this.groupId = i;
        ANRTrace.exit(29822);
    }

    public final void setGroupName(@Nullable String str) {
        ANRTrace.enter(29826);
        this.groupName = str;
        ANRTrace.exit(29826);
    }

    public final void setGroupPaidInfo(@Nullable String str) {
        ANRTrace.enter(29834);
        this.groupPaidInfo = str;
        ANRTrace.exit(29834);
    }

    public final void setGroupPaidState(int i) {
        ANRTrace.enter(29830);
        this.groupPaidState = i;
        ANRTrace.exit(29830);
    }

    public final void setGroupPrice(@Nullable String str) {
        ANRTrace.enter(29846);
        this.groupPrice = str;
        ANRTrace.exit(29846);
    }

    public final void setGroupSort(int i) {
        ANRTrace.enter(29838);
        this.groupSort = i;
        ANRTrace.exit(29838);
    }

    public final void setGroupTag(int i) {
        ANRTrace.enter(29840);
        this.groupTag = i;
        ANRTrace.exit(29840);
    }

    public final void setGroupThumbnail(@Nullable String str) {
        ANRTrace.enter(29832);
        this.groupThumbnail = str;
        ANRTrace.exit(29832);
    }

    public final void setInternalState(int i) {
        ANRTrace.enter(29842);
        this.internalState = i;
        ANRTrace.exit(29842);
    }

    // Average download progress of all filters in the group, in percent.
    public final void computeProgress() {
        float f;
        ANRTrace.enter(29864);
        List<Filter> list = this.filterList;
        // A null or empty list leaves progress unchanged, which also avoids dividing by a count of
        // zero.
        if (list != null && !list.isEmpty()) {
            int count = list.size();
            List<Filter> filters = this.filterList;
            if (filters != null) {
                Iterator it = filters.iterator();
                f = 0.0f;
                while (it.hasNext()) {
                    Filter filter = (Filter) it.next();
                    // A downloaded filter counts as 1, a downloading one as getDownloadProgress()
                    // divided by 100, and any other filter as 0.
                    f += filter.isDownloaded() ? 1.0f : filter.isDownloading() ? filter.getDownloadProgress() / 100.0f : 0.0f;
                }
            } else {
                f = 0.0f;
            }
            // Example: 4 filters, 2 downloaded and 1 downloading at 50, give f = 2.5, then 2.5 / 4
            // = 0.625, stored as 62 because the int cast truncates rather than rounds.
            progress = (int) ((f / count) * 100.0f);
        }
        ANRTrace.exit(29864);
    }

    // -1 while any filter is downloading, -2 when all are downloaded, otherwise -3.
    public final int checkDownloadStatus() {
        ANRTrace.enter(29865);
        List<Filter> list = this.filterList;
        int downloaded = 0;
        if (list != null) {
            Iterator it = list.iterator();
            int counted = 0;
            while (true) {
                if (!it.hasNext()) {
                    downloaded = counted;
                    break;
                }
                Filter filter = (Filter) it.next();
                // A filter in state 1 counts as downloaded. Any other filter whose file URL is
                // running in the background limiter ends the scan at once with -1, so filters
                // after it are not counted.
                if (filter.getDownloadState() == 1) {
                    counted++;
                } else if (DownloadLimiters.INSTANCE.getBackgroundLimiter().isUrlRunning(filter.getFilterFileUrl())) {
                    downloadStatus = -1;
                    ANRTrace.exit(29865);
                    return -1;
                }
            }
        }
        List<Filter> filters = this.filterList;
        // A null list hands null to ViewUtils.orDefault with -1 as the default. An empty list
        // gives a total of 0, which equals the count of 0 and so yields -2.
        int total = ViewUtils.orDefault(filters != null ? Integer.valueOf(filters.size()) : null, -1);
        // Example: 3 filters with 2 in state 1 and none running give 2 against 3, so -3; all 3 in
        // state 1 give -2.
        int status = downloaded == total ? -2 : -3;
        // The result is cached in downloadStatus on every path, as it is on the early -1 return.
        downloadStatus = status;
        ANRTrace.exit(29865);
        return status;
    }

    public int compareForSort(@NonNull FilterGroup filterGroup) {
        ANRTrace.enter(29871);
        if (equals(filterGroup)) {
            ANRTrace.exit(29871);
            return 0;
        }
        // Distinct groups never compare as 0: ids 3 and 7 give -1 one way round and 1 the other,
        // which sorts by ascending groupId.
        int i = this.groupId < filterGroup.groupId ? -1 : 1;
        ANRTrace.exit(29871);
        return i;
    }

    public boolean compareWithLocal(@NonNull FilterGroup filterGroup) {
        ANRTrace.enter(29869);
        // Download status and the update flag come from the argument before any comparison, so
        // this instance holds them whatever the result.
        this.downloadStatus = filterGroup.downloadStatus;
        this.needUpdate = filterGroup.needUpdate;
        boolean paidStateEqual = true;
        // Non-short-circuit & evaluates every comparison, and strings use the null-safe
        // Intrinsics.areEqual. downloadType, groupPrice, filterList, progress and localInsertTime
        // are not part of the result.
        boolean same = (this.filterCount == filterGroup.filterCount) & (this.internalState == filterGroup.internalState) & Intrinsics.areEqual(this.groupName, filterGroup.groupName) & Intrinsics.areEqual(this.groupDesc, filterGroup.groupDesc) & Intrinsics.areEqual(this.groupThumbnail, filterGroup.groupThumbnail) & Intrinsics.areEqual(this.groupPaidInfo, filterGroup.groupPaidInfo) & (this.groupSort == filterGroup.groupSort) & (this.groupTag == filterGroup.groupTag) & Intrinsics.areEqual(this.groupColor, filterGroup.groupColor) & (this.groupSort == filterGroup.groupSort) & (this.available == filterGroup.available) & (this.updatedAt == filterGroup.updatedAt) & (this.categoryId == filterGroup.categoryId);
        // When the argument's paid state is 2, this instance takes 2 and paid state drops out of
        // the result; otherwise a differing paid state makes the result false.
        if (filterGroup.groupPaidState != 2) {
            if (this.groupPaidState != filterGroup.groupPaidState) {
                paidStateEqual = false;
            }
            same &= paidStateEqual;
        } else {
            this.groupPaidState = 2;
        }
        // Intrinsics.areEqual ends in equals, so this holds only when both groupIds match; only
        // then is the argument's localInsertTime kept.
        if (Intrinsics.areEqual(this, filterGroup)) {
            this.localInsertTime = filterGroup.localInsertTime;
        }
        ANRTrace.exit(29869);
        return same;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.enter(29868);
        // Only groupId is compared, so two groups with the same id but different names or filters
        // are equal.
        boolean z = (obj instanceof FilterGroup) && ((FilterGroup) obj).groupId == this.groupId;
        ANRTrace.exit(29868);
        return z;
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(29867);
        // Uses the groupId itself as the hash, which keeps hashCode consistent with equals.
        int hashCode = this.groupId;
        ANRTrace.exit(29867);
        return hashCode;
    }

    @Override
    public boolean isNeedRemove() {
        ANRTrace.enter(29873);
        ANRTrace.exit(29873);
        // Every FilterGroup reports true, unlike StickerCategory, which returns false for one lock
        // state.
        return true;
    }

    @Override
    public boolean onCompareLocal(SortableEntity entity) {
        ANRTrace.enter(29870);
        // The cast is unchecked, so an entity of another type throws ClassCastException here.
        boolean compareWithLocal = compareWithLocal((FilterGroup) entity);
        ANRTrace.exit(29870);
        return compareWithLocal;
    }

    @Override
    public int onSortCompare(SortableEntity entity) {
        ANRTrace.enter(29872);
        // Same unchecked cast as onCompareLocal, then ordering by groupId.
        int compareForSort = compareForSort((FilterGroup) entity);
        ANRTrace.exit(29872);
        return compareForSort;
    }

    // Falls back to blue when the color can't be parsed.
    public final int parseGroupColor() {
        int i;
        ANRTrace.enter(29861);
        try {
            // Color.parseColor throws on a null or unrecognized string; catching Exception turns
            // any such failure into the fallback value.
            i = Color.parseColor(this.groupColor);
        } catch (Exception unused) {
            i = -16776961;
        }
        ANRTrace.exit(29861);
        return i;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(29866);
        StringBuilder sb = new StringBuilder();
        // Produces groupId->categoryId, for example 12->3.
        sb.append(String.valueOf(this.groupId));
        sb.append("->");
        sb.append(this.categoryId);
        String result = sb.toString();
        ANRTrace.exit(29866);
        return result;
    }

    /** The group's state for the filter panel: its availability (is_available), 1 when usable. */
    public final int getState() {
        // Returns the availability field unchanged, so a group whose JSON omits is_available reads
        // 1 from the field initializer.
        return getAvailable();
    }
}
