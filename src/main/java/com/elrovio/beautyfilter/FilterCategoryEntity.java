/*
 * Describes a filter category that Room stores in table FILTER_CATEGORY_INFO and Gson fills from
 * JSON, holding an id, name, sort value, lock state and a list of filter groups. Identity rests on
 * categoryId alone: equals, hashCode, toString and getTagId all use only the id. isSameContent
 * compares name and sort to spot changed content. compareToEntity orders by id. The SortableEntity
 * callbacks onCompareLocal and onSortCompare cast their argument and delegate to those two
 * methods. isNeedRemove reports removal for any entity whose lockLocalState is not 1.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.store.ShopTag;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Entity(
        tableName = "FILTER_CATEGORY_INFO"
)
public final class FilterCategoryEntity implements SortableEntity, ShopTag {
    /**
     * Primary key of the table and the JSON "m_id" value; equals, hashCode and tag ids all derive
     * from it.
     */
    @PrimaryKey
    @ColumnInfo(
            name = "CategoryId"
    )
    @SerializedName("m_id")
    @NonNull
    private int categoryId;
    @ColumnInfo(
            name = "CategoryName"
    )
    @SerializedName("name")
    @Nullable
    private String categoryName;
    /**
     * Marked transient, so Gson's default settings skip it when parsing and it stays 0 until
     * setCategorySort sets it.
     */
    @ColumnInfo(
            name = "CategorySort"
    )
    private transient int categorySort;
    @SerializedName("filter_pack_list")
    @Nullable
    @Ignore
    private List<? extends FilterGroup> filterPacks;
    /**
     * Also transient and skipped by Gson; only the value 1 makes isNeedRemove return false.
     */
    @ColumnInfo(
            name = "LockLocalState"
    )
    private transient int lockLocalState;

    public final int getCategoryId() {
        ANRTrace.e(1277);
        int id = this.categoryId;
        ANRTrace.a(1277);
        return id;
    }

    @Nullable
    public final String getCategoryName() {
        ANRTrace.e(1279);
        String name = this.categoryName;
        ANRTrace.a(1279);
        return name;
    }

    public final int getCategorySort() {
        ANRTrace.e(1281);
        int sort = this.categorySort;
        ANRTrace.a(1281);
        return sort;
    }

    @Nullable
    public final List<FilterGroup> getFilterPacks() {
        ANRTrace.e(1283);
        List packs = this.filterPacks;
        ANRTrace.a(1283);
        return packs;
    }

    public final int getLockLocalState() {
        ANRTrace.e(1285);
        int state = this.lockLocalState;
        ANRTrace.a(1285);
        return state;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(1289);
        boolean result;
        // Compares ids only, so two entities with different names or sort values are still equal;
        // a null or non-category argument fails instanceof and yields false.
        if (other instanceof FilterCategoryEntity && ((FilterCategoryEntity) other).categoryId == this.categoryId) {
            result = true;
        } else {
            result = false;
        }
        ANRTrace.a(1289);
        return result;
    }

    public boolean isSameContent(@NonNull FilterCategoryEntity localEntity) {
        ANRTrace.e(1292);
        Intrinsics.checkNotNullParameter(localEntity, "localEntity");
        // areEqual is null-safe, so two null names count as the same.
        boolean sameName = Intrinsics.areEqual(this.categoryName, localEntity.categoryName);
        boolean sameSort;
        if (this.categorySort == localEntity.categorySort) {
            sameSort = true;
        } else {
            sameSort = false;
        }

        // Both the name and the sort value must match for the content to count as unchanged.
        sameName &= sameSort;
        ANRTrace.a(1292);
        return sameName;
    }

    public int compareToEntity(@NonNull FilterCategoryEntity nextEntity) {
        ANRTrace.e(1294);
        Intrinsics.checkNotNullParameter(nextEntity, "nextEntity");
        // Equal ids return 0 before the id comparison; the early exit calls ANRTrace.a with the
        // same number as the normal path.
        if (this.equals(nextEntity)) {
            ANRTrace.a(1294);
            return 0;
        }
        int result;
        // Sorts by ascending id, so id 3 against id 7 gives -1 and id 7 against id 3 gives 1.
        if (this.categoryId < nextEntity.categoryId) {
            result = -1;
        } else {
            result = 1;
        }
        ANRTrace.a(1294);
        return result;
    }

    @Override
    @NonNull
    public String getTagId() {
        ANRTrace.e(1288);
        // The decimal id string serves as the tag id, for example id 12 gives "12".
        String tagId = String.valueOf(this.categoryId);
        ANRTrace.a(1288);
        return tagId;
    }

    @Override
    @NonNull
    public String getTagName() {
        ANRTrace.e(1287);
        String tagName = ViewUtils.orDefault(this.categoryName, "");
        ANRTrace.a(1287);
        return tagName;
    }

    public final void setCategoryId(int categoryId) {
        ANRTrace.e(1278);
        this.categoryId = categoryId;
        ANRTrace.a(1278);
    }

    @Override
    public int hashCode() {
        ANRTrace.e(1290);
        // Hash on categoryId, matching equals.
        int hash = this.categoryId;
        ANRTrace.a(1290);
        return hash;
    }

    public final void setCategoryName(@Nullable String categoryName) {
        ANRTrace.e(1280);
        this.categoryName = categoryName;
        ANRTrace.a(1280);
    }

    @Override
    public boolean isNeedRemove() {
        ANRTrace.e(1296);
        boolean needRemove;
        // Only state 1 keeps the entity; 0, 2 or any other value makes it removable.
        if (this.lockLocalState == 1) {
            needRemove = false;
        } else {
            needRemove = true;
        }
        ANRTrace.a(1296);
        return needRemove;
    }

    public final void setCategorySort(int categorySort) {
        ANRTrace.e(1282);
        this.categorySort = categorySort;
        ANRTrace.a(1282);
    }

    public final void setFilterPacks(@Nullable List<? extends FilterGroup> filterPacks) {
        ANRTrace.e(1284);
        this.filterPacks = filterPacks;
        ANRTrace.a(1284);
    }

    public final void setLockLocalState(int lockLocalState) {
        ANRTrace.e(1286);
        this.lockLocalState = lockLocalState;
        ANRTrace.a(1286);
    }

    @Override
    public boolean onCompareLocal(SortableEntity localEntity) {
        ANRTrace.e(1293);
        // The cast throws ClassCastException if another SortableEntity type is passed.
        boolean same = this.isSameContent((FilterCategoryEntity) localEntity);
        ANRTrace.a(1293);
        return same;
    }

    @Override
    public int onSortCompare(SortableEntity nextEntity) {
        ANRTrace.e(1295);
        // Same cast rule as onCompareLocal; ordering comes from compareToEntity by id.
        int result = this.compareToEntity((FilterCategoryEntity) nextEntity);
        ANRTrace.a(1295);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(1291);
        // Prints only the id, matching what equals and hashCode consider.
        String text = String.valueOf(this.categoryId);
        ANRTrace.a(1291);
        return text;
    }

    /** Same as {@link #getFilterPacks()}. */
    public final List<FilterGroup> getGroups() {
        return getFilterPacks();
    }

    /** Same as {@link #getCategorySort()}. */
    public final int getSort() {
        return getCategorySort();
    }

    /** Same as {@link #setCategorySort(int)}. */
    public final void setSort(int sort) {
        setCategorySort(sort);
    }
}
