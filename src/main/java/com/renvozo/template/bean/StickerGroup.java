/*
 * Models one sticker material group both as a Room row in STICKER_MATERIAL_GROUP and as a
 * Gson-mapped object, with its stickers held only in memory. The persisted and JSON-mapped fields
 * carry the group's content, while the @Ignore and transient fields hold per-session UI and
 * download state. onCompareLocal merges that local state from a stored copy into a freshly parsed
 * one and reports whether the content differs. calculateGroupProgress and updateGroupDownloadState
 * derive progress and status from stickerList, and updateGroupDownloadState calls
 * calculateGroupProgress first. Equality, hashing, sort order and toString all rest on groupId
 * alone, and most methods wrap their body in ANRTrace.e and ANRTrace.a calls with a matching
 * number.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.material.DownloadLimiters;
import com.elrovio.studio.sticker.StickerConfig;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

@Entity(tableName = "STICKER_MATERIAL_GROUP")
public final class StickerGroup implements SortableEntity, Serializable, Cloneable {

    /**
     * Six-entry palette shared by every instance and filled once in the static initializer;
     * getRandomBgColor picks from it.
     */
    @NonNull
    private static final int[] BG_COLOR;
    /**
     * Single static holder created in the static initializer, giving access to BG_COLOR.
     */
    public static final Companion Companion;

    /**
     * 下载类型
     */
    @SerializedName("download_type")
    @ColumnInfo(name = "DownloadType")
    private int downloadType = 1;
    /**
     * 是否可以使用颜色
     */
    @SerializedName("is_variable_color")
    @ColumnInfo(name = "StickerEnableTint")
    private int enableTint;
    /**
     * 素材包封面
     */
    @SerializedName("cover_icon")
    @Nullable
    @ColumnInfo(name = "GroupCoverImage")
    private String groupCoverImage;
    /**
     * Compared as a string in onCompareLocal; getRandomBgColor does not read it, so it does not
     * feed groupBgColor.
     */
    @SerializedName("background_color")
    @Nullable
    @ColumnInfo(name = "StickerBg")
    private String stickerBg;
    @SerializedName("scene_icon")
    @Nullable
    @ColumnInfo(name = "GroupSceneImage")
    private String groupSceneImage;
    /**
     * 素材包id
     */
    @SerializedName("m_id")
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "GroupId")
    private int groupId;
    /**
     * 素材包名称
     */
    @SerializedName("name")
    @Nullable
    @ColumnInfo(name = "GroupName")
    private String groupName;
    /**
     * 0:素材包不付费下载，1:素材包付费下载
     */
    @SerializedName("is_paid")
    @ColumnInfo(name = "GroupPaidState")
    private int groupPaidState;
    /**
     * 素材包类型
     */
    @SerializedName("tag")
    @ColumnInfo(name = "GroupTag")
    private int groupTag;
    /**
     * 是否是内置素材
     */
    @SerializedName("is_inside")
    @ColumnInfo(name = "InternalState")
    private int internalState;
    @SerializedName("icon")
    @Nullable
    @ColumnInfo(name = "GroupThumbnail")
    private String groupThumbnail;
    /**
     * 更新时间
     */
    @SerializedName("updated_at")
    @ColumnInfo(name = "updateAt")
    private long updateAt;
    /**
     * Stored and mapped from JSON but left out of onCompareLocal, so a change to this icon alone
     * still reports the content as the same.
     */
    @SerializedName("display_icon")
    @Nullable
    @ColumnInfo(name = "displayIcon")
    private String displayIcon;

    @ColumnInfo(name = "GroupSort")
    private int groupSort;

    /**
     * 素材的分类
     */
    @ColumnInfo(name = "CategoryId")
    private int categoryId;

    /**
     * 本地插入时间
     */
    @ColumnInfo(name = "localInsertTime")
    private long localInsertTime;

    /**
     * 数据清理用来判断清理状态的
     */
    @ColumnInfo(name = "LockLocalState")
    private int lockLocalState;

    /**
     * 是否显示
     */
    @ColumnInfo(name = "NeedShow")
    private int needShow;

    /**
     * 全部下载变量
     */
    @Ignore
    private transient boolean isDownloadAllState;

    /**
     * 是否处于删除状态
     */
    @Ignore
    private transient boolean isDeleteState;

    /**
     * 素材包
     * -1: 处于下载错误状态
     * 0: 下载中状态
     * 1：下载完成
     */
    @Ignore
    private transient int groupDownloadStatus;
    /**
     * 素材包下载进度
     */
    @Ignore
    private int groupProgress;
    /**
     * 背景色，未设置时随机一个背景色
     */
    @Ignore
    private transient int groupBgColor;

    /**
     * Copies the local-only fields (lock state, visibility, delete and download-all flags,
     * download status and background color) from the stored entity onto this one before comparing,
     * so they survive even when the content changed. Returns true only when every listed content
     * field matches; groupId, downloadType, displayIcon, needShow and lockLocalState are not part
     * of the check. A null argument fails on the first field read.
     */
    public boolean onCompareLocal(@NonNull StickerGroup localEntity) {
        ANRTrace.e(10112);
        this.lockLocalState = localEntity.lockLocalState;
        this.needShow = localEntity.needShow;
        this.isDeleteState = localEntity.isDeleteState;
        this.isDownloadAllState = localEntity.isDownloadAllState;
        this.groupDownloadStatus = localEntity.groupDownloadStatus;
        this.groupBgColor = localEntity.groupBgColor;

        //判断两个素材包的内容是否一致
        boolean isSameSticker = (internalState == localEntity.internalState) &&
                (Intrinsics.areEqual(groupName, localEntity.groupName)) &&
                (Intrinsics.areEqual(groupCoverImage, localEntity.groupCoverImage)) &&
                (Intrinsics.areEqual(groupSceneImage, localEntity.groupSceneImage)) &&
                (Intrinsics.areEqual(groupThumbnail, localEntity.groupThumbnail)) &&
                (groupSort == localEntity.groupSort) &&
                (groupTag == localEntity.groupTag) &&
                (groupSort == localEntity.groupSort) &&
                (enableTint == localEntity.enableTint) &&
                (Intrinsics.areEqual(stickerBg, localEntity.stickerBg)) &&
                (Intrinsics.areEqual(stickerCreator, localEntity.stickerCreator)) &&
                (available == localEntity.available) &&
                (updateAt == localEntity.updateAt) &&
                (categoryId == localEntity.categoryId) &&
                (groupPaidState == localEntity.groupPaidState);

        // equals compares only groupId, so the stored insert time is kept for the same group even
        // when its content differs.
        if (Intrinsics.areEqual(this, localEntity)) {
            this.localInsertTime = localEntity.localInsertTime;
        }

        ANRTrace.a(10112);
        return isSameSticker;
    }

    /**
     * Bridges the SortableEntity interface to the typed overload; an argument of another
     * SortableEntity type fails with ClassCastException at the cast.
     */
    @Override
    public boolean onCompareLocal(SortableEntity localEntity) {
        ANRTrace.e(10113);
        boolean result = onCompareLocal((StickerGroup) localEntity);
        ANRTrace.a(10113);
        return result;
    }

    /**
     * Any lockLocalState other than 1, including the default 0, marks the group for removal; only
     * the value 1 keeps it.
     */
    @Override
    public boolean isNeedRemove() {
        ANRTrace.e(10116);
        boolean result = this.lockLocalState != 1;
        ANRTrace.a(10116);
        return result;
    }

    /**
     * 是否时付费素材包
     *
     * @return true付费，false免费
     */
    public final boolean isPaidMaterial() {
        ANRTrace.e(10118);
        // Only the value 1 counts as paid; 0 and any other value read as free.
        boolean result = this.groupPaidState == 1;
        ANRTrace.a(10118);
        return result;
    }

    /**
     * Orders by ascending groupId and returns 0 only when the ids match. For ids 3 and 7 the
     * result is -1, for 7 and 3 it is 1, so results are only -1, 0 or 1.
     */
    public int onSortCompare(@NonNull StickerGroup nextEntity) {
        ANRTrace.e(10114);
        if (equals(nextEntity)) {
            ANRTrace.a(10114);
            return 0;
        }
        int result = (this.groupId < nextEntity.groupId) ? -1 : 1;
        ANRTrace.a(10114);
        return result;
    }

    /**
     * Same bridging as the onCompareLocal overload: the cast throws ClassCastException for any
     * other SortableEntity type.
     */
    @Override
    public int onSortCompare(SortableEntity nextEntity) {
        ANRTrace.e(10115);
        int result = onSortCompare((StickerGroup) nextEntity);
        ANRTrace.a(10115);
        return result;
    }

    /**
     * 计算整个素材包的下载比例
     */
    public final void calculateGroupProgress() {
        // Averages each sticker's progress as a fraction: a finished sticker (download state 1)
        // counts 1.0, a downloading one its percent divided by 100, and any other 0. Example: four
        // stickers, one finished, one at 50 percent and two idle give 1.5 / 4 * 100 = 37.5, stored
        // as 37 because the int cast truncates.
        ANRTrace.e(10107);
        // A null or empty list returns early and leaves groupProgress at its previous value.
        if (stickerList == null || stickerList.isEmpty()) {
            ANRTrace.a(10107);
            return;
        }
        // Past the early return the list is non-null and non-empty, so size is set and throwNpe is
        // not reached.
        Integer size = stickerList != null ? stickerList.size() : null;
        if (size == null) {
            Intrinsics.throwNpe();
        }
        float totalProgress = 0;
        if (stickerList != null) {
            Iterator<Sticker> it = stickerList.iterator();
            while (it.hasNext()) {
                final Sticker sticker = it.next();
                float progress;
                // Download state 1 is checked first, so a finished sticker counts as complete
                // whatever isDownloading reports.
                if (sticker.getDownloadState() == 1) {
                    progress = 1.0F;
                } else {
                    if (sticker.isDownloading()) {
                        progress = sticker.getDownloadProgress() / 100F;
                    } else {
                        progress = 0;
                    }
                }

                totalProgress += progress;
            }
        }
        // Dividing by size cannot hit zero here, since an empty list already returned above.
        groupProgress = (int) (totalProgress / size * 100);
        ANRTrace.a(10107);
    }

    /**
     * The plain accessors from here on, apart from getDownloadPath, only read or write their field
     * between the trace calls; none of them validates its value or copies it.
     */
    public final int getGroupId() {
        ANRTrace.e(10055);
        int groupId = this.groupId;
        ANRTrace.a(10055);
        return groupId;
    }

    /**
     * Changing groupId changes equals, hashCode, toString, sort order and the download path, so a
     * group already held in a hash set or map stays filed under its old hash.
     */
    public final void setGroupId(int groupId) {
        ANRTrace.e(10056);
        this.groupId = groupId;
        ANRTrace.a(10056);
    }

    @Nullable
    public final String getGroupName() {
        ANRTrace.e(10057);
        String groupName = this.groupName;
        ANRTrace.a(10057);
        return groupName;
    }

    public final void setGroupName(@Nullable String groupName) {
        ANRTrace.e(10058);
        this.groupName = groupName;
        ANRTrace.a(10058);
    }

    public final int getGroupPaidState() {
        ANRTrace.e(10059);
        int groupPaidState = this.groupPaidState;
        ANRTrace.a(10059);
        return groupPaidState;
    }

    public final void setGroupPaidState(int state) {
        ANRTrace.e(10060);
        groupPaidState = state;
        ANRTrace.a(10060);
    }

    public final int getGroupTag() {
        ANRTrace.e(10061);
        int groupTag = this.groupTag;
        ANRTrace.a(10061);
        return groupTag;
    }

    public final void setGroupTag(int groupTag) {
        ANRTrace.e(10062);
        this.groupTag = groupTag;
        ANRTrace.a(10062);
    }

    public final int getInternalState() {
        ANRTrace.e(10063);
        int internalState = this.internalState;
        ANRTrace.a(10063);
        return internalState;
    }

    public final void setInternalState(int internalState) {
        ANRTrace.e(10064);
        this.internalState = internalState;
        ANRTrace.a(10064);
    }

    public final int getDownloadType() {
        ANRTrace.e(10065);
        int downloadType = this.downloadType;
        ANRTrace.a(10065);
        return downloadType;
    }

    public final void setDownloadType(int downloadType) {
        ANRTrace.e(10066);
        this.downloadType = downloadType;
        ANRTrace.a(10066);
    }

    @Nullable
    public final String getGroupSceneImage() {
        ANRTrace.e(10067);
        String groupSceneImage = this.groupSceneImage;
        ANRTrace.a(10067);
        return groupSceneImage;
    }

    public final void setGroupSceneImage(@Nullable String groupSceneImage) {
        ANRTrace.e(10068);
        this.groupSceneImage = groupSceneImage;
        ANRTrace.a(10068);
    }

    public final int getEnableTint() {
        ANRTrace.e(10071);
        int enableTint = this.enableTint;
        ANRTrace.a(10071);
        return enableTint;
    }

    public final void setEnableTint(int enableTint) {
        ANRTrace.e(10072);
        this.enableTint = enableTint;
        ANRTrace.a(10072);
    }

    @Nullable
    public final String getGroupThumbnail() {
        ANRTrace.e(10069);
        String groupThumbnail = this.groupThumbnail;
        ANRTrace.a(10069);
        return groupThumbnail;
    }

    public final void setGroupThumbnail(@Nullable String groupThumbnail) {
        ANRTrace.e(10070);
        this.groupThumbnail = groupThumbnail;
        ANRTrace.a(10070);
    }

    @Nullable
    public final String getGroupCoverImage() {
        ANRTrace.e(10077);
        String groupCoverImage = this.groupCoverImage;
        ANRTrace.a(10077);
        return groupCoverImage;
    }

    public final void setGroupCoverImage(@Nullable String groupCoverImage) {
        ANRTrace.e(10078);
        this.groupCoverImage = groupCoverImage;
        ANRTrace.a(10078);
    }

    @Nullable
    public final String getStickerCreator() {
        ANRTrace.e(10073);
        String stickerCreator = this.stickerCreator;
        ANRTrace.a(10073);
        return stickerCreator;
    }

    public final void setStickerCreator(@Nullable String stickerCreator) {
        ANRTrace.e(10074);
        this.stickerCreator = stickerCreator;
        ANRTrace.a(10074);
    }

    @Nullable
    public final String getStickerBg() {
        ANRTrace.e(10075);
        String stickerBg = this.stickerBg;
        ANRTrace.a(10075);
        return stickerBg;
    }

    public final void setStickerBg(@Nullable String stickerBg) {
        ANRTrace.e(10076);
        this.stickerBg = stickerBg;
        ANRTrace.a(10076);
    }

    public final long getUpdateAt() {
        ANRTrace.e(10079);
        long updateAt = this.updateAt;
        ANRTrace.a(10079);
        return updateAt;
    }

    public final void setUpdateAt(long updateAt) {
        ANRTrace.e(10080);
        this.updateAt = updateAt;
        ANRTrace.a(10080);
    }

    /**
     * Concatenates the sticker root path, the group id and a separator with nothing between root
     * and id: a root of R and id 42 give R42 followed by File.separator, so the root must end in a
     * separator for the id to form its own folder.
     */
    @NonNull
    public final String getDownloadPath() {
        ANRTrace.e(10117);
        StringBuilder builder = new StringBuilder();
        builder.append(StickerConfig.INSTANCE.getStickerRootPath());
        builder.append(this.groupId);
        builder.append(File.separator);
        String path = builder.toString();
        ANRTrace.a(10117);
        return path;
    }

    @Nullable
    public final String getDisplayIcon() {
        ANRTrace.e(10083);
        String displayIcon = this.displayIcon;
        ANRTrace.a(10083);
        return displayIcon;
    }

    public final void setDisplayIcon(@Nullable String displayIcon) {
        ANRTrace.e(10084);
        this.displayIcon = displayIcon;
        ANRTrace.a(10084);
    }

    public final int getGroupSort() {
        ANRTrace.e(10085);
        int groupSort = this.groupSort;
        ANRTrace.a(10085);
        return groupSort;
    }

    public final void setGroupSort(int groupSort) {
        ANRTrace.e(10086);
        this.groupSort = groupSort;
        ANRTrace.a(10086);
    }

    public final int getCategoryId() {
        ANRTrace.e(10087);
        int categoryId = this.categoryId;
        ANRTrace.a(10087);
        return categoryId;
    }

    public final void setCategoryId(int categoryId) {
        ANRTrace.e(10088);
        this.categoryId = categoryId;
        ANRTrace.a(10088);
    }

    public final long getLocalInsertTime() {
        ANRTrace.e(10081);
        long localInsertTime = this.localInsertTime;
        ANRTrace.a(10081);
        return localInsertTime;
    }

    public final void setLocalInsertTime(long localInsertTime) {
        ANRTrace.e(10082);
        this.localInsertTime = localInsertTime;
        ANRTrace.a(10082);
    }

    public final int getAvailable() {
        ANRTrace.e(10089);
        int available = this.available;
        ANRTrace.a(10089);
        return available;
    }

    public final void setAvailable(int available) {
        ANRTrace.e(10090);
        this.available = available;
        ANRTrace.a(10090);
    }

    public final int getLockLocalState() {
        ANRTrace.e(10091);
        int lockLocalState = this.lockLocalState;
        ANRTrace.a(10091);
        return lockLocalState;
    }

    public final void setLockLocalState(int lockLocalState) {
        ANRTrace.e(10092);
        this.lockLocalState = lockLocalState;
        ANRTrace.a(10092);
    }

    public final int getNeedShow() {
        ANRTrace.e(10093);
        int needShow = this.needShow;
        ANRTrace.a(10093);
        return needShow;
    }

    public final void setNeedShow(int needShow) {
        ANRTrace.e(10094);
        this.needShow = needShow;
        ANRTrace.a(10094);
    }

    /**
     * Returns the live list itself, so edits made by callers change this group's stickers and the
     * progress later computed from them.
     */
    @Nullable
    public final ArrayList<Sticker> getStickerList() {
        ANRTrace.e(10095);
        ArrayList<Sticker> stickerList = this.stickerList;
        ANRTrace.a(10095);
        return stickerList;
    }

    public final void setStickerList(@Nullable ArrayList<Sticker> stickerList) {
        ANRTrace.e(10096);
        this.stickerList = stickerList;
        ANRTrace.a(10096);
    }

    public final int getGroupDownloadStatus() {
        ANRTrace.e(10097);
        int groupDownloadStatus = this.groupDownloadStatus;
        ANRTrace.a(10097);
        return groupDownloadStatus;
    }

    public final void setGroupDownloadStatus(int groupDownloadStatus) {
        ANRTrace.e(10098);
        this.groupDownloadStatus = groupDownloadStatus;
        ANRTrace.a(10098);
    }

    public final boolean isDownloadAllState() {
        ANRTrace.e(10099);
        boolean isDownloadAllState = this.isDownloadAllState;
        ANRTrace.a(10099);
        return isDownloadAllState;
    }

    public final void setDownloadAllState(boolean isDownloadAllState) {
        ANRTrace.e(10100);
        this.isDownloadAllState = isDownloadAllState;
        ANRTrace.a(10100);
    }

    public final boolean isDeleteState() {
        ANRTrace.e(10101);
        boolean isDeleteState = this.isDeleteState;
        ANRTrace.a(10101);
        return isDeleteState;
    }

    public final void setDeleteState(boolean isDeleteState) {
        ANRTrace.e(10102);
        this.isDeleteState = isDeleteState;
        ANRTrace.a(10102);
    }

    /**
     * Returns the raw field, which stays 0 until getRandomBgColor or setGroupBgColor assigns it.
     */
    public final int getGroupBgColor() {
        ANRTrace.e(10103);
        int groupBgColor = this.groupBgColor;
        ANRTrace.a(10103);
        return groupBgColor;
    }

    public final void setGroupBgColor(int groupBgColor) {
        ANRTrace.e(10104);
        this.groupBgColor = groupBgColor;
        ANRTrace.a(10104);
    }

    /**
     * Holds whatever calculateGroupProgress or setGroupProgress last stored; reading it does not
     * recompute anything.
     */
    public final int getGroupProgress() {
        ANRTrace.e(10105);
        int groupProgress = this.groupProgress;
        ANRTrace.a(10105);
        return groupProgress;
    }

    public final void setGroupProgress(int groupProgress) {
        ANRTrace.e(10106);
        this.groupProgress = groupProgress;
        ANRTrace.a(10106);
    }

    /**
     * 根据各贴纸的下载状态更新素材包的下载状态
     */
    public final void updateGroupDownloadState() {
        // Recomputes progress first, then derives the status: 1 when the count of finished
        // stickers equals the list size, otherwise -1 or 0 depending on isFailed as the loop
        // leaves it.
        ANRTrace.e(10108);
        calculateGroupProgress();
        int completeCount = 0;
        boolean isFailed = false;
        if (stickerList != null) {
            Iterator<Sticker> it = stickerList.iterator();
            while (it.hasNext()) {
                Sticker sticker = it.next();
                // Finished stickers are only counted; the failure lookup runs just for unfinished
                // ones.
                if (sticker.getDownloadState() == 1) {
                    ++completeCount;
                    continue;
                }
                // Asks the shared file download limiter whether this sticker's file URL is marked
                // as failed.
                isFailed = DownloadLimiters.INSTANCE.getFileLimiter().isDownloadFailed(sticker.getFileUrl());
            }
        }

        Integer size = stickerList != null ? stickerList.size() : null;
        // Example: a list of three stickers with all three finished gives status 1, while two
        // finished gives -1 or 0 depending on isFailed.
        groupDownloadStatus = (completeCount == ViewUtils.orDefault(size, -1))
                ? 1
                : ((isFailed)
                        ? -1
                        : 0
                   );
        ANRTrace.a(10108);
    }

    @Override
    public int hashCode() {
        ANRTrace.e(10110);
        // Based on groupId, matching equals, so equal groups hash alike in hash-based collections.
        int hashCode = this.groupId;
        ANRTrace.a(10110);
        return hashCode;
    }

    /**
     * Only groupId is compared, so two groups with different names or content are equal when their
     * ids match; null and objects of other types give false.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(10111);
        boolean result = other instanceof StickerGroup && ((StickerGroup) other).groupId == this.groupId;
        ANRTrace.a(10111);
        return result;
    }

    /**
     * Returns only the id as text, for example "42", so logs and string joins show no other field.
     */
    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(10109);
        int groupId = this.groupId;
        ANRTrace.a(10109);
        return String.valueOf(groupId);
    }

    @Override
    @NonNull
    public Object clone() {
        try {
            ANRTrace.e(10121);
            Object copy = super.clone();
            ANRTrace.a(10121);
            return copy;
        } catch (CloneNotSupportedException e) {
            // 异常原样抛出，不做包装
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so the checked exception is thrown unwrapped without a
     * throws clause; the RuntimeException return type only lets callers write throw so the
     * compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Initialized to 1, which Gson keeps when the key is missing because the class has an implicit
     * no-arg constructor; it takes part in the onCompareLocal content check.
     */
    @SerializedName("is_available")
    @ColumnInfo(name = "isAvailable")
    private int available = 1;

    @SerializedName("sticker")
    @Nullable
    @Ignore
    private ArrayList<Sticker> stickerList;

    /**
     * 作者信息
     */
    @SerializedName("pack_creator")
    @Nullable
    @ColumnInfo(name = "StickerCreator")
    private String stickerCreator;

    /**
     * Picks a color from BG_COLOR with Random only while groupBgColor is 0, then returns the
     * cached value on later calls; onCompareLocal copies this cached color, so a refreshed group
     * keeps the same one.
     */
    public final int getRandomBgColor() {
        ANRTrace.e(10119);
        if (groupBgColor == 0) {
            int index = new Random().nextInt(BG_COLOR.length - 1);
            groupBgColor = BG_COLOR[index];
        }
        int color = groupBgColor;
        ANRTrace.a(10119);
        return color;
    }

    static {
        // Runs once when the class loads, so BG_COLOR is filled before any instance or the
        // Companion reads it.
        ANRTrace.e(10120);
        Companion = new Companion(null);
        BG_COLOR = new int[]{
                2131099951,
                2131099900,
                2131099950,
                2131099909,
                2131099917,
                2131099946
        };
        ANRTrace.a(10120);
    }

    /**
     * Only the constructor taking a DefaultConstructorMarker is public, and it ignores its
     * argument and delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared array itself rather than a copy, so a write through it changes the
         * palette that every group picks from.
         */
        @NonNull
        public final int[] getBgColor() {
            ANRTrace.e(10131);
            int[] colors = StickerGroup.BG_COLOR;
            ANRTrace.a(10131);
            return colors;
        }

    }
}
