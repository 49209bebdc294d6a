/*
 * Describes one downloadable look material that is both a Room row in the `LOOK_MATERIAL` table
 * and a Gson-mapped JSON item, plus runtime-only download and effect state marked `@Ignore`. Its
 * `SortableEntity` methods pair a fetched copy with a stored one. `equals` and `onSortCompare`
 * identify and order items by `onlineId` alone. `onCompareLocal` copies the stored `id`,
 * `isInside` and sometimes `isDownloaded` onto the fetched copy and reports whether it is
 * unchanged, and `isNeedRemove` flags items whose `isInside` is 0. Other methods turn integer
 * flags and `endedAt` into booleans or a statistics id, and all but `isDownloadingNow` wrap their
 * work in `ANRTrace.e`/`ANRTrace.a` calls with one shared number.
 */
package com.renvozo.template.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;

import java.util.Map;

@Keep
@Entity(tableName = "LOOK_MATERIAL")
public final class LookMaterial extends BaseBean implements SortableEntity {

    @ColumnInfo(name = "id")
    @SerializedName(value = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private long id;

    /**
     * Not stored, so it is 0 on every object Room loads.
     */
    @Ignore
    private int downloadProgress;

    /**
     * Taken from JSON key `m_id`; the only field `equals` and `onSortCompare` look at.
     */
    @SerializedName("m_id")
    @ColumnInfo(name = "onlineId")
    private long onlineId;
    @SerializedName("sort")
    @ColumnInfo(name = "sort")
    private int sort;
    @SerializedName("title")
    @ColumnInfo(name = "title")
    @Nullable
    private String title;

    @SerializedName("is_inside")
    @ColumnInfo(name = "isInside")
    private int isInside;

    /**
     * The JSON key `package` feeds the `url` column; a change here stops `onCompareLocal` from
     * carrying the stored `isDownloaded` flag over unless `isInside` is 1.
     */
    @SerializedName("package")
    @ColumnInfo(name = "url")
    @Nullable
    private String url;

    @SerializedName("package_size")
    @ColumnInfo(name = "packageSize")
    private long packageSize;

    @SerializedName("icon")
    @ColumnInfo(name = "icon")
    @Nullable
    private String icon;

    @SerializedName("ui_color")
    @ColumnInfo(name = "uiColor")
    @Nullable
    private String uiColor;

    /**
     * Starts at 1; the short constructor overwrites it but leaves `isAvailable` and `status` at
     * their initial 1.
     */
    @SerializedName("download_mode")
    @ColumnInfo(name = "downloadMode")
    private int downloadMode = 1;

    @SerializedName("sex")
    @ColumnInfo(name = "sex")
    private int sex;

    @SerializedName("material_md5")
    @ColumnInfo(name = "materialMd5")
    @Nullable
    private String materialMd5;

    @SerializedName("is_available")
    @ColumnInfo(name = "isAvailable")
    private int isAvailable = 1;

    @SerializedName("status")
    @ColumnInfo(name = "status")
    private int status = 1;

    //是否下载，1：已下载，0每下载
    @ColumnInfo(name = "isDownloaded")
    private int isDownloaded;

    //是否new,1:是，0否
    @SerializedName("red_dot")
    @ColumnInfo(name = "isNew")
    private int isNew;

    //付费类型 1-付费
    @SerializedName("paid_type")
    @ColumnInfo(name = "paidType")
    private int paidType;

    /**
     * Not checked by any method here; only `endedAt` limits use time.
     */
    @SerializedName("started_at")
    @ColumnInfo(name = "startedAt")
    private long startedAt;
    /**
     * Milliseconds, compared against `System.currentTimeMillis()`; 0 means no end time.
     */
    @SerializedName("ended_at")
    @ColumnInfo(name = "endedAt")
    private long endedAt;

    /**
     * The fields from here to `effectBean` are runtime state only and are never read from or
     * written to the table.
     */
    @Ignore
    private boolean isDefaultLook;

    @Ignore
    private int isDownloading;

    @Ignore
    @Nullable
    private MakeupFilterState effectBean;

    /**
     * Nullable: if either side's map is null, `onCompareLocal` reports the item as changed.
     */
    @SerializedName("single_makeup_tag")
    @ColumnInfo(name = "singleMakeup")
    @Nullable
    private Map<String, IconInfo> singleMakeup;

    /**
     * Ignored by Room. It leaves `id` at 0 for auto-generation, `isAvailable` and `status` at 1,
     * `startedAt` and `endedAt` at 0 (no end time), and `singleMakeup` null.
     */
    @Ignore
    public LookMaterial(long onlineId, int sort, @Nullable String title, int isInside, @Nullable String url, long packageSize, @Nullable String icon, @Nullable String uiColor, int downloadMode, int sex, @Nullable String materialMd5, int isDownloaded, int isNew, int paidType) {
        this.onlineId = onlineId;
        this.sort = sort;
        this.title = title;
        this.isInside = isInside;
        this.url = url;
        this.packageSize = packageSize;
        this.icon = icon;
        this.uiColor = uiColor;
        this.downloadMode = downloadMode;
        this.sex = sex;
        this.materialMd5 = materialMd5;
        this.isDownloaded = isDownloaded;
        this.isNew = isNew;
        this.paidType = paidType;
    }

    public LookMaterial(long id, long onlineId, int sort, @Nullable String title, int isInside, @Nullable String url, long packageSize, @Nullable String icon, @Nullable String uiColor, int downloadMode, int sex, @Nullable String materialMd5, int isAvailable, int status, int isDownloaded, int isNew, int paidType, long startedAt, long endedAt,@Nullable  Map<String, IconInfo> singleMakeup) {
        this.id = id;
        this.onlineId = onlineId;
        this.sort = sort;
        this.title = title;
        this.isInside = isInside;
        this.url = url;
        this.packageSize = packageSize;
        this.icon = icon;
        this.uiColor = uiColor;
        this.downloadMode = downloadMode;
        this.sex = sex;
        this.materialMd5 = materialMd5;
        this.isAvailable = isAvailable;
        this.status = status;
        this.isDownloaded = isDownloaded;
        this.isNew = isNew;
        this.paidType = paidType;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.singleMakeup = singleMakeup;
    }

    public final long getId() {
        ANRTrace.e(15992);
        long id = this.id;
        ANRTrace.a(15992);
        return id;
    }

    public final long getOnlineId() {
        ANRTrace.e(15994);
        long onlineId = this.onlineId;
        ANRTrace.a(15994);
        return onlineId;
    }

    public final void setOnlineId(long onlineId) {
        ANRTrace.e(15995);
        this.onlineId = onlineId;
        ANRTrace.a(15995);
    }

    public final void setId(long id) {
        ANRTrace.e(15993);
        this.id = id;
        ANRTrace.a(15993);
    }

    public final int getSort() {
        ANRTrace.e(15996);
        int sort = this.sort;
        ANRTrace.a(15996);
        return sort;
    }

    public final void setSort(int sort) {
        ANRTrace.e(15997);
        this.sort = sort;
        ANRTrace.a(15997);
    }

    @Nullable
    public final String getTitle() {
        ANRTrace.e(15998);
        String title = this.title;
        ANRTrace.a(15998);
        return title;
    }

    public final void setTitle(@Nullable String title) {
        ANRTrace.e(15999);
        this.title = title;
        ANRTrace.a(15999);
    }

    /**
     * Returns the raw int; `isNeedRemove` and `onCompareLocal` treat 1 and 0 specially.
     */
    public final int isInside() {
        ANRTrace.e(16000);
        int isInside = this.isInside;
        ANRTrace.a(16000);
        return isInside;
    }

    public final void setInside(int isInside) {
        ANRTrace.e(16001);
        this.isInside = isInside;
        ANRTrace.a(16001);
    }

    @Nullable
    public final String getUrl() {
        ANRTrace.e(16002);
        String url = this.url;
        ANRTrace.a(16002);
        return url;
    }

    public final void setUrl(@Nullable String url) {
        ANRTrace.e(16003);
        this.url = url;
        ANRTrace.a(16003);
    }

    public final long getPackageSize() {
        ANRTrace.e(16004);
        long packageSize = this.packageSize;
        ANRTrace.a(16004);
        return packageSize;
    }

    public final void setPackageSize(long packageSize) {
        ANRTrace.e(16005);
        this.packageSize = packageSize;
        ANRTrace.a(16005);
    }

    @Nullable
    public final String getIcon() {
        ANRTrace.e(16006);
        String icon = this.icon;
        ANRTrace.a(16006);
        return icon;
    }

    public final void setIcon(@Nullable String icon) {
        ANRTrace.e(16007);
        this.icon = icon;
        ANRTrace.a(16007);
    }

    @Nullable
    public final String getUiColor() {
        ANRTrace.e(16008);
        String uiColor = this.uiColor;
        ANRTrace.a(16008);
        return uiColor;
    }

    public final void setUiColor(@Nullable String uiColor) {
        ANRTrace.e(16009);
        this.uiColor = uiColor;
        ANRTrace.a(16009);
    }

    public final int getDownloadMode() {
        ANRTrace.e(16010);
        int downloadMode = this.downloadMode;
        ANRTrace.a(16010);
        return downloadMode;
    }

    public final void setDownloadMode(int downloadMode) {
        ANRTrace.e(16011);
        this.downloadMode = downloadMode;
        ANRTrace.a(16011);
    }

    public final int getSex() {
        ANRTrace.e(16012);
        int sex = this.sex;
        ANRTrace.a(16012);
        return sex;
    }

    public final void setSex(int sex) {
        ANRTrace.e(16013);
        this.sex = sex;
        ANRTrace.a(16013);
    }

    @Nullable
    public final String getMaterialMd5() {
        ANRTrace.e(16014);
        String materialMd5 = this.materialMd5;
        ANRTrace.a(16014);
        return materialMd5;
    }

    public final void setMaterialMd5(@Nullable String materialMd5) {
        ANRTrace.e(16015);
        this.materialMd5 = materialMd5;
        ANRTrace.a(16015);
    }

    public final int isAvailable() {
        ANRTrace.e(16016);
        int isAvailable = this.isAvailable;
        ANRTrace.a(16016);
        return isAvailable;
    }

    public final void setAvailable(int isAvailable) {
        ANRTrace.e(16017);
        this.isAvailable = isAvailable;
        ANRTrace.a(16017);
    }

    public final int getStatus() {
        ANRTrace.e(16018);
        int status = this.status;
        ANRTrace.a(16018);
        return status;
    }

    public final void setStatus(int status) {
        ANRTrace.e(16019);
        this.status = status;
        ANRTrace.a(16019);
    }

    public final int isDownloaded() {
        ANRTrace.e(16020);
        int isDownloaded = this.isDownloaded;
        ANRTrace.a(16020);
        return isDownloaded;
    }

    public final void setDownloaded(int isDownloaded) {
        ANRTrace.e(16021);
        this.isDownloaded = isDownloaded;
        ANRTrace.a(16021);
    }

    public final int isNew() {
        ANRTrace.e(16022);
        int isNew = this.isNew;
        ANRTrace.a(16022);
        return isNew;
    }

    public final void setNew(int isNew) {
        ANRTrace.e(16023);
        this.isNew = isNew;
        ANRTrace.a(16023);
    }

    public final long getStartedAt() {
        ANRTrace.e(16024);
        long startedAt = this.startedAt;
        ANRTrace.a(16024);
        return startedAt;
    }

    public final void setStartedAt(long startedAt) {
        ANRTrace.e(16025);
        this.startedAt = startedAt;
        ANRTrace.a(16025);
    }

    public final long getEndedAt() {
        ANRTrace.e(16026);
        long endedAt = this.endedAt;
        ANRTrace.a(16026);
        return endedAt;
    }

    public final void setEndedAt(long endedAt) {
        ANRTrace.e(16027);
        this.endedAt = endedAt;
        ANRTrace.a(16027);
    }

    @Nullable
    public final Map<String, IconInfo> getSingleMakeup() {
        ANRTrace.e(16028);
        Map<String, IconInfo> map = this.singleMakeup;
        ANRTrace.a(16028);
        return map;
    }

    public final void setSingleMakeup(@Nullable Map<String, IconInfo> map) {
        ANRTrace.e(16029);
        this.singleMakeup = map;
        ANRTrace.a(16029);
    }

    public final int getPaidType() {
        ANRTrace.e(16030);
        int paidType = this.paidType;
        ANRTrace.a(16030);
        return paidType;
    }

    public final void setPaidType(int paidType) {
        ANRTrace.e(16031);
        this.paidType = paidType;
        ANRTrace.a(16031);
    }

    public final int isDownloading() {
        ANRTrace.e(16032);
        int isDownloading = this.isDownloading;
        ANRTrace.a(16032);
        return isDownloading;
    }

    public final void setDownloading(int isDownloading) {
        ANRTrace.e(16033);
        this.isDownloading = isDownloading;
        ANRTrace.a(16033);
    }

    public final int getDownloadProgress() {
        ANRTrace.e(16034);
        int downloadProgress = this.downloadProgress;
        ANRTrace.a(16034);
        return downloadProgress;
    }

    public final void setDownloadProgress(int downloadProgress) {
        ANRTrace.e(16035);
        this.downloadProgress = downloadProgress;
        ANRTrace.a(16035);
    }

    @Nullable
    public final MakeupFilterState getEffectBean() {
        ANRTrace.e(16036);
        MakeupFilterState makeupFilterState = this.effectBean;
        ANRTrace.a(16036);
        return makeupFilterState;
    }

    public final void setEffectBean(@Nullable MakeupFilterState makeupFilterState) {
        ANRTrace.e(16037);
        this.effectBean = makeupFilterState;
        ANRTrace.a(16037);
    }

    public final boolean isDefaultLook() {
        ANRTrace.e(16038);
        boolean isDefaultLook = this.isDefaultLook;
        ANRTrace.a(16038);
        return isDefaultLook;
    }

    public final void setDefaultLook(boolean isDefaultLook) {
        ANRTrace.e(16039);
        this.isDefaultLook = isDefaultLook;
        ANRTrace.a(16039);
    }

    @Override
    public boolean onCompareLocal(SortableEntity entity) {
        ANRTrace.e(16041);
        boolean result = onCompareLocal((LookMaterial) entity);
        ANRTrace.a(16041);
        return result;
    }

    /**
     * `this` is the fetched copy and the argument is the stored one. It returns true only when all
     * 13 shown fields match and both `singleMakeup` maps exist with equal entries. `onlineId`,
     * `packageSize`, `materialMd5` and `isInside` are not compared.
     */
    public boolean onCompareLocal(@NonNull LookMaterial lookMaterial) {
        ANRTrace.e(16040);
        Intrinsics.checkNotNullParameter(lookMaterial, "localEntity");
        // Done before any comparison, so the `id` is copied even when the method returns false.
        this.id = lookMaterial.id;
        boolean result = false;
        boolean fieldsEqual = Intrinsics.areEqual((Object) this.title, (Object) lookMaterial.title) && Intrinsics.areEqual((Object) this.url, (Object) lookMaterial.url) && Intrinsics.areEqual((Object) this.uiColor, (Object) lookMaterial.uiColor) && this.sort == lookMaterial.sort && Intrinsics.areEqual((Object) this.icon, (Object) lookMaterial.icon) && this.sex == lookMaterial.sex && this.status == lookMaterial.status && this.isNew == lookMaterial.isNew && this.paidType == lookMaterial.paidType && this.startedAt == lookMaterial.startedAt && this.endedAt == lookMaterial.endedAt && this.downloadMode == lookMaterial.downloadMode && this.isAvailable == lookMaterial.isAvailable;
        // Only counts as unchanged when both single makeup maps are present and hold equal entries
        if (this.singleMakeup != null && lookMaterial.singleMakeup != null) {
            // With sizes equal, checking each stored key is enough; a key missing on this side
            // reads as null and fails unless the stored value is also null.
            if (this.singleMakeup.size() == lookMaterial.singleMakeup.size()) {
                boolean allMatch = true;
                for (String it : lookMaterial.singleMakeup.keySet()) {
                    IconInfo iconInfo = this.singleMakeup.get(it);
                    if (!(Intrinsics.areEqual(iconInfo, lookMaterial.singleMakeup.get(it)))) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) {
                    result = fieldsEqual;
                }
            }
        }
        // `isInside` is overwritten first, so the test below uses the stored value. Example:
        // stored `isInside` 1 with a changed `url` still keeps the stored `isDownloaded`; with
        // `isInside` 0 and a new `url`, this copy keeps its own flag.
        this.isInside = lookMaterial.isInside;
        if (this.isInside == 1 || Intrinsics.areEqual((Object) this.url, (Object) lookMaterial.url)) {
            this.isDownloaded = lookMaterial.isDownloaded;
        }
        ANRTrace.a(16040);
        return result;
    }

    @Override
    public boolean isNeedRemove() {
        ANRTrace.e(16044);
        if (this.isInside == 1) {
            this.sort = Integer.MAX_VALUE;
        }
        if (this.isInside == 0) {
            ANRTrace.a(16044);
            return true;
        }
        ANRTrace.a(16044);
        return false;
    }

    @Override
    public int onSortCompare(SortableEntity entity) {
        ANRTrace.e(16043);
        int result = onSortCompare((LookMaterial) entity);
        ANRTrace.a(16043);
        return result;
    }

    /**
     * Orders ascending by `onlineId` and ignores `sort`. Example: `onlineId` 5 against 9 gives -1,
     * 9 against 5 gives 1, and equal ids give 0 through `equals`.
     */
    public int onSortCompare(@NonNull LookMaterial lookMaterial) {
        ANRTrace.e(16042);
        Intrinsics.checkNotNullParameter(lookMaterial, "nextEntity");
        if (equals(lookMaterial)) {
            ANRTrace.a(16042);
            return 0;
        } else if (this.onlineId < lookMaterial.onlineId) {
            ANRTrace.a(16042);
            return -1;
        } else {
            ANRTrace.a(16042);
            return 1;
        }
    }

    @Override
    @SuppressLint("HashCodeAndEquals")
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(16048);
        if (obj == null) {
            ANRTrace.a(16048);
            return false;
        } else if (obj instanceof LookMaterial) {
            boolean sameOnlineId = this.onlineId == ((LookMaterial) obj).onlineId;
            ANRTrace.a(16048);
            return sameOnlineId;
        } else {
            boolean equals = super.equals(obj);
            ANRTrace.a(16048);
            return equals;
        }
    }

    /**
     * Only a value of exactly 1 counts; 0 or any other number gives false.
     */
    public final boolean isDownload() {
        ANRTrace.e(16045);
        boolean downloaded = this.isDownloaded == 1;
        ANRTrace.a(16045);
        return downloaded;
    }

    public final boolean isDownloading_2() {
        ANRTrace.e(16046);
        boolean downloading = this.isDownloading == 1;
        ANRTrace.a(16046);
        return downloading;
    }

    @NonNull
    public final String getStatisticId() {
        ANRTrace.e(16047);
        String valueOf = this.onlineId == 0 ? "00000" : String.valueOf(this.onlineId);
        ANRTrace.a(16047);
        return valueOf;
    }

    /**
     * Returns true for any item without an end time. Otherwise it is true only while the current
     * time is strictly before `endedAt`, and `startedAt` plays no part.
     */
    public final boolean isInUseTime() {
        ANRTrace.e(16049);
        if (this.endedAt == 0) {
            ANRTrace.a(16049);
            return true;
        }
        boolean inUse = System.currentTimeMillis() < this.endedAt;
        ANRTrace.a(16049);
        return inUse;
    }

    /**
     * True whenever an end time is set, even after it has passed, so it may be true while
     * `isInUseTime` is false.
     */
    public final boolean isNeedShowTime() {
        ANRTrace.e(16050);
        boolean showTime = this.endedAt != 0;
        ANRTrace.a(16050);
        return showTime;
    }

    /**
     * Only exactly 1 counts, so a value of 2 also gives false; `isPayLook` uses the same rule for
     * `paidType`.
     */
    public final boolean isNeedShowNew() {
        ANRTrace.e(16051);
        boolean showNew = this.isNew == 1;
        ANRTrace.a(16051);
        return showNew;
    }

    public final boolean isPayLook() {
        ANRTrace.e(16052);
        boolean paid = this.paidType == 1;
        ANRTrace.a(16052);
        return paid;
    }

    /** True while the material's download runs (the downloading flag is 1), as isDownload is for done. */
    public final boolean isDownloadingNow() {
        // Reads the same field as `isDownloading_2` without trace calls; after a Room load it is
        // always false, because the field is not stored.
        return this.isDownloading == 1;
    }
}
