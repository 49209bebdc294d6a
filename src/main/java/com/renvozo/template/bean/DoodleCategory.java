/*
 * Doodle category stored in the Room table DOODLE_CATEGORY and filled by Gson from server data;
 * its doodle list is kept only in memory. Identity is the category id alone: equals, hashCode,
 * getTagId and compareSortOrder all key on it. Through SortableEntity, onCompareLocal checks
 * whether a server copy matches the stored one and carries over the local lock state, and
 * onSortCompare orders by id. isNeedRemove keeps only entries whose lock state is 1, and ShopTag
 * exposes the id and name as strings.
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

@Entity(tableName = "DOODLE_CATEGORY")
public final class DoodleCategory implements SortableEntity, ShopTag {
    /**
     * Primary key and the only value used for equality, hashing and ordering; it reads 0 when m_id
     * is absent from the JSON.
     */
    @NonNull
    @PrimaryKey
    @SerializedName("m_id") //服务器下发的数据中对应m_id字段
    @ColumnInfo(name = "CategoryId")
    private int categoryId;
    @SerializedName("name")  //服务器下发的数据中对应name字段
    @Nullable
    @ColumnInfo(name = "CategoryName")
    private String categoryName;

    /**
     * Compared in isLocalEqual but not used for ordering, which goes by categoryId.
     */
    @ColumnInfo(name = "CategorySort")
    private int categorySort;
    //锁的本地状态
    @ColumnInfo(name = "LockLocalState")
    private int lockLocalState;
    //当前分类下的道具子类
    @SerializedName("doodle_pen") //服务器下发的数据中对应doodle_pen字段
    @Ignore
    @Nullable
    private List<Doodle> doodleList;

    /**
     * Each accessor runs between ANRTrace.e and ANRTrace.a calls with a per-method number; the
     * methods with early returns also call ANRTrace.a before each return.
     */
    public final int getCategoryId() {
        ANRTrace.e(10582);
        int value = categoryId;
        ANRTrace.a(10582);
        return value;
    }

    public final void setCategoryId(int id) {
        ANRTrace.e(10583);
        this.categoryId = id;
        ANRTrace.a(10583);
    }

    @Nullable
    public final String getCategoryName() {
        ANRTrace.e(10584);
        String value = categoryName;
        ANRTrace.a(10584);
        return value;
    }

    public final void setCategoryName(@Nullable String name) {
        ANRTrace.e(10585);
        this.categoryName = name;
        ANRTrace.a(10585);
    }

    public final int getCategorySort() {
        ANRTrace.e(10586);
        int value = categorySort;
        ANRTrace.a(10586);
        return value;
    }

    public final void setCategorySort(int sort) {
        ANRTrace.e(10587);
        this.categorySort = sort;
        ANRTrace.a(10587);
    }

    @Nullable
    public final List<Doodle> getDoodleList() {
        ANRTrace.e(10590);
        List<Doodle> value = doodleList;
        ANRTrace.a(10590);
        return value;
    }

    public final void setDoodleList(@Nullable List<Doodle> doodleList) {
        ANRTrace.e(10591);
        this.doodleList = doodleList;
        ANRTrace.a(10591);
    }

    public final int getLockLocalState() {
        ANRTrace.e(10588);
        int value = lockLocalState;
        ANRTrace.a(10588);
        return value;
    }

    public final void setLockLocalState(int lockLocalState) {
        ANRTrace.e(10589);
        this.lockLocalState = lockLocalState;
        ANRTrace.a(10589);
    }

    /**
     * Only categoryId is compared; name, sort and lock state are ignored, which matches hashCode
     * returning the id.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(10596);
        boolean result = other instanceof DoodleCategory && ((DoodleCategory) other).categoryId == this.categoryId;
        ANRTrace.a(10596);
        return result;
    }

    /**
     * This has a side effect: lockLocalState is overwritten with the stored entity's value even
     * when the result is false. The name comparison is null-safe through Intrinsics.areEqual, and
     * both name and sort must match. The non-short-circuit & evaluates both flags but gives the
     * same result as &&.
     */
    public boolean isLocalEqual(@NonNull DoodleCategory localEntity) {
        ANRTrace.e(10597);
        lockLocalState = localEntity.lockLocalState;
        boolean isThemeNameEqual = Intrinsics.areEqual(categoryName, localEntity.categoryName);
        boolean isThemeSortEqual = categorySort == localEntity.categorySort;
        ANRTrace.a(10597);
        return isThemeNameEqual & isThemeSortEqual;
    }

    /**
     * Orders by ascending categoryId and returns 0 for equal ids. Example: ids 3 and 7 give -1
     * from 3's side and 1 from 7's side.
     */
    public int compareSortOrder(@NonNull DoodleCategory nextEntity) {
        ANRTrace.e(10599);
        if (equals(nextEntity)) {
            ANRTrace.a(10599);
            return 0;
        }
        int result = categoryId < nextEntity.categoryId ? -1 : 1;
        ANRTrace.a(10599);
        return result;
    }

    /**
     * Casts to DoodleCategory, so another SortableEntity type here throws ClassCastException.
     */
    @Override
    public boolean onCompareLocal(SortableEntity entity) {
        ANRTrace.e(10598);
        boolean result = isLocalEqual((DoodleCategory) entity);
        ANRTrace.a(10598);
        return result;
    }

    @Override
    public int onSortCompare(SortableEntity entity) {
        ANRTrace.e(10600);
        int result = compareSortOrder((DoodleCategory) entity);
        ANRTrace.a(10600);
        return result;
    }

    @NonNull
    @Override
    public String getTagId() {
        // The id as a decimal string, e.g. 12 gives "12".
        ANRTrace.e(10594);
        int id = categoryId;
        ANRTrace.a(10594);
        return String.valueOf(id);
    }

    @NonNull
    @Override
    public String getTagName() {
        // A null name becomes an empty string so the @NonNull contract holds.
        ANRTrace.e(10595);
        String str = categoryName;
        if (str == null) {
            str = "";
        }
        ANRTrace.a(10595);
        return str;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(10593);
        int result = categoryId;
        ANRTrace.a(10593);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(10592);
        // Example: id 5 with no list gives "5--doodleList-->null".
        String result = String.valueOf(categoryId) + "--doodleList-->" + doodleList;
        ANRTrace.a(10592);
        return result;
    }

    /**
     * 判断当前实体是否需要移除
     */
    @Override
    public boolean isNeedRemove() {
        // Lock state 1 keeps the entity; any other value, including the default 0, marks it for
        // removal.
        ANRTrace.e(10601);
        if (lockLocalState == 1) {
            ANRTrace.a(10601);
            return false;
        }
        ANRTrace.a(10601);
        return true;
    }
}
