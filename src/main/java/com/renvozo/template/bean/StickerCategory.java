/*
 * Holds a sticker category as both a Room row in STICKER_CATEGORY and a Gson-mapped JSON object,
 * whose sticker_pack list is parsed but not stored. As a SortableEntity it orders, equates and
 * hashes by categoryId. Its onCompareLocal takes the lock state from the other instance and
 * matches on name and sort order, and isNeedRemove keeps categories whose lock state is 1. As a
 * ShopTag it exposes the id and a non-null name as strings.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.store.ShopTag;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Entity(tableName = "STICKER_CATEGORY")
public final class StickerCategory implements SortableEntity, ShopTag {

    /**
     * The JSON m_id is the primary key as given, and it is the only field equals, hashCode and
     * compareForSort use.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "CategoryId")
    @SerializedName("m_id")
    private int categoryId;

    @ColumnInfo(name = "CategoryName")
    @SerializedName("name")
    @Nullable
    private String categoryName;

    @ColumnInfo(name = "CategorySort")
    private int categorySort;

    /**
     * isNeedRemove returns false when this is 1; compareWithLocal copies it from the other
     * instance.
     */
    @ColumnInfo(name = "LockLocalState")
    private int lockLocalState;

    /**
     * Parsed from JSON but ignored by Room, so a category loaded from the database has null packs
     * until setStickerPacks runs.
     */
    @Ignore
    @Nullable
    @SerializedName("sticker_pack")
    private List<StickerGroup> stickerPacks;

    public final int getCategoryId() {
        ANRTrace.enter(8912);
        int i = this.categoryId;
        ANRTrace.exit(8912);
        return i;
    }

    @Nullable
    public final String getCategoryName() {
        ANRTrace.enter(8914);
        String str = this.categoryName;
        ANRTrace.exit(8914);
        return str;
    }

    public final int getCategorySort() {
        ANRTrace.enter(8916);
        int i = this.categorySort;
        ANRTrace.exit(8916);
        return i;
    }

    public final int getLockLocalState() {
        ANRTrace.enter(8918);
        int i = this.lockLocalState;
        ANRTrace.exit(8918);
        return i;
    }

    @Nullable
    public final List<StickerGroup> getStickerPacks() {
        ANRTrace.enter(8920);
        List<StickerGroup> list = this.stickerPacks;
        ANRTrace.exit(8920);
        return list;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.enter(8926);
        // Equality uses categoryId alone, matching hashCode.
        boolean z = (obj instanceof StickerCategory) && ((StickerCategory) obj).categoryId == this.categoryId;
        ANRTrace.exit(8926);
        return z;
    }

    public boolean compareWithLocal(@NonNull StickerCategory stickerCategory) {
        ANRTrace.enter(8927);
        // The lock state is copied before comparing and is not part of the result, so a differing
        // lock never causes a mismatch.
        this.lockLocalState = stickerCategory.lockLocalState;
        // True only when the names match null-safely and the sort values are equal; & evaluates
        // both sides.
        boolean same = Intrinsics.areEqual(this.categoryName, stickerCategory.categoryName) & (this.categorySort == stickerCategory.categorySort);
        ANRTrace.exit(8927);
        return same;
    }

    public int compareForSort(@NonNull StickerCategory stickerCategory) {
        ANRTrace.enter(8929);
        if (equals(stickerCategory)) {
            ANRTrace.exit(8929);
            return 0;
        }
        // Distinct ids never return 0: 2 against 5 gives -1, and 5 against 2 gives 1.
        int i = this.categoryId < stickerCategory.categoryId ? -1 : 1;
        ANRTrace.exit(8929);
        return i;
    }

    @Override
    @NonNull
    public String getTagId() {
        ANRTrace.enter(8924);
        // The id as decimal text, for example 42 becomes "42".
        String valueOf = String.valueOf(this.categoryId);
        ANRTrace.exit(8924);
        return valueOf;
    }

    @Override
    @NonNull
    public String getTagName() {
        String str;
        ANRTrace.enter(8925);
        String name = this.categoryName;
        // A null name becomes an empty string, so the @NonNull return holds.
        if (name == null) {
            str = "";
        } else {
            str = name;
        }
        ANRTrace.exit(8925);
        return str;
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(8923);
        int hashCode = this.categoryId;
        ANRTrace.exit(8923);
        return hashCode;
    }

    @Override
    public boolean isNeedRemove() {
        ANRTrace.enter(8931);
        // A lock state of 1 keeps the category by returning false; every other value, including
        // the int default 0, allows removal.
        if (this.lockLocalState == 1) {
            ANRTrace.exit(8931);
            return false;
        }
        ANRTrace.exit(8931);
        return true;
    }

    @Override
    public boolean onCompareLocal(SortableEntity entity) {
        ANRTrace.enter(8928);
        // The cast is unchecked, so any other SortableEntity type throws ClassCastException.
        boolean compareWithLocal = compareWithLocal((StickerCategory) entity);
        ANRTrace.exit(8928);
        return compareWithLocal;
    }

    @Override
    public int onSortCompare(SortableEntity entity) {
        ANRTrace.enter(8930);
        int compareForSort = compareForSort((StickerCategory) entity);
        ANRTrace.exit(8930);
        return compareForSort;
    }

    public final void setCategoryId(int i) {
        ANRTrace.enter(8913);
        this.categoryId = i;
        ANRTrace.exit(8913);
    }

    public final void setCategoryName(@Nullable String str) {
        ANRTrace.enter(8915);
        this.categoryName = str;
        ANRTrace.exit(8915);
    }

    public final void setCategorySort(int i) {
        ANRTrace.enter(8917);
        this.categorySort = i;
        ANRTrace.exit(8917);
    }

    public final void setLockLocalState(int i) {
        ANRTrace.enter(8919);
        this.lockLocalState = i;
        ANRTrace.exit(8919);
    }

    public final void setStickerPacks(@Nullable List<StickerGroup> list) {
        ANRTrace.enter(8921);
        this.stickerPacks = list;
        ANRTrace.exit(8921);
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(8922);
        // Prints only the id, unlike getTagName, which gives the name.
        String valueOf = String.valueOf(this.categoryId);
        ANRTrace.exit(8922);
        return valueOf;
    }
}
