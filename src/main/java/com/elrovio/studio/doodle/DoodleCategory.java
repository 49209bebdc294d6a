/*
 * Holds one doodle material category, read from JSON through the Gson names and stored in the
 * NEW_DOODLE_CATEGORY Room table; the material list and end time come only from JSON because Room
 * ignores them. Identity rests on the category id alone: equals, hashCode, keys, getTagId and the
 * sort comparison all use it. The SortableEntity hooks hand off to refreshFrom, which copies the
 * stored internal state onto this instance and reports whether name and sort still match, and to
 * compareSortOrder.
 */
package com.elrovio.studio.doodle;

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

/**
 * 涂鸦素材分类
 */
@Entity(
        tableName = "NEW_DOODLE_CATEGORY"
)
public final class DoodleCategory implements SortableEntity<DoodleCategory>, ShopTag {

    /**
     * Primary key and the only basis of equality; it starts as an empty string so the non-null
     * column has a value before Gson or a setter fills it.
     */
    @ColumnInfo(name = "CategoryId")
    @PrimaryKey
    @NonNull
    @SerializedName("m_id")
    private String categoryId = "";

    @Nullable
    @ColumnInfo(name = "CategoryName")
    @SerializedName("name")
    private String categoryName;

    /**
     * Stored order value that refreshFrom compares, though compareSortOrder ignores it and orders
     * by id.
     */
    @ColumnInfo(name = "CategorySort")
    private int categorySort;

    /**
     * Ignored by Room, so a category loaded from the table has null materials until setMaterials
     * is called.
     */
    @SerializedName("beautyplus_brush")
    @Ignore
    @Nullable
    private List<DoodleMaterial> materials;

    /**
     * Also ignored by Room, so a category loaded from the table reports 0 until setEndedAt is
     * called.
     */
    @SerializedName("ended_at")
    @Ignore
    private long endedAt;

    // 内部状态
    @ColumnInfo(name = "InternalState")
    private int internalState;

    @NonNull
    public final String getCategoryId() {
        ANRTrace.e(33170);
        try {
            return this.categoryId;
        } finally {
            ANRTrace.a(33170);
        }
    }

    @Nullable
    public final String getCategoryName() {
        ANRTrace.e(33172);
        try {
            return this.categoryName;
        } finally {
            ANRTrace.a(33172);
        }
    }

    public final int getCategorySort() {
        ANRTrace.e(33176);
        try {
            return this.categorySort;
        } finally {
            ANRTrace.a(33176);
        }
    }

    @Nullable
    public final List<DoodleMaterial> getMaterials() {
        ANRTrace.e(33180);
        try {
            return this.materials;
        } finally {
            ANRTrace.a(33180);
        }
    }

    public final long getEndedAt() {
        ANRTrace.e(33174);
        try {
            return this.endedAt;
        } finally {
            ANRTrace.a(33174);
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(33188);
        try {
            // Another DoodleCategory is equal when the ids match, whatever its name, sort or
            // state. Any other object, null included, falls back to Object identity and compares
            // false.
            return other instanceof DoodleCategory ? Intrinsics.areEqual(((DoodleCategory) other).categoryId, this.categoryId) : super.equals(other);
        } finally {
            ANRTrace.a(33188);
        }
    }

    public final int getInternalState() {
        ANRTrace.e(33178);
        try {
            return this.internalState;
        } finally {
            ANRTrace.a(33178);
        }
    }

    /** The key the category is looked up and compared by: its id. */
    @NonNull
    public final String keys() {
        return this.categoryId;
    }

    public final boolean isBuiltIn() {
        ANRTrace.e(33191);
        try {
            // Only state 1 counts as built in, while isNeedRemove uses state 0, so any other value
            // is neither.
            return this.internalState == 1;
        } finally {
            ANRTrace.a(33191);
        }
    }

    @Override
    @NonNull
    public String getTagId() {
        ANRTrace.e(33189);
        try {
            return this.categoryId;
        } finally {
            ANRTrace.a(33189);
        }
    }

    @Override
    @NonNull
    public String getTagName() {
        ANRTrace.e(33190);
        try {
            String cn2;
            // A missing name becomes an empty string, so the tag name is never null.
            if (this.categoryName == null) {
                cn2 = "";
            } else {
                cn2 = this.categoryName;
            }

            return cn2;
        } finally {
            ANRTrace.a(33190);
        }
    }

    public boolean refreshFrom(@NonNull DoodleCategory localEntity) {
        ANRTrace.e(33182);
        try {
            // The state is copied before the comparison, so it is carried over whatever the
            // result.
            this.internalState = localEntity.internalState;
            // The non-short-circuit & evaluates both checks, and areEqual treats two null names as
            // equal; sort 3 against a stored 4 gives false even when the names match.
            return Intrinsics.areEqual(this.categoryName, localEntity.categoryName)
                    & (this.categorySort == localEntity.categorySort);
        } finally {
            ANRTrace.a(33182);
        }
    }

    /**
     * Hashes the category id only, so two categories equal by id give the same hash.
     */
    @Override
    public int hashCode() {
        ANRTrace.e(33187);
        try {
            return java.util.Objects.hashCode(this.categoryId);
        } finally {
            ANRTrace.a(33187);
        }
    }

    public int compareSortOrder(@NonNull DoodleCategory nextEntity) {
        ANRTrace.e(33184);
        try {
            // Equal ids return 0 here, so the id comparison below only sees differing ids and
            // yields -1 or 1, never 0.
            if (this.equals(nextEntity)) {
                return 0;
            }

            // Ordering goes by id string, not by categorySort: ids "a1" and "b2" give -1, and
            // reversed they give 1.
            return this.categoryId.compareTo(nextEntity.categoryId) < 0 ? -1 : 1;
        } finally {
            ANRTrace.a(33184);
        }
    }

    @Override
    public boolean isNeedRemove() {
        ANRTrace.e(33186);
        try {
            // True only for state 0; built-in categories and all other states are kept.
            return this.internalState == 0;
        } finally {
            ANRTrace.a(33186);
        }
    }

    public final void setCategoryId(@NonNull String s) {
        ANRTrace.e(33171);
        try {
            this.categoryId = s;
        } finally {
            ANRTrace.a(33171);
        }
    }

    public final void setCategoryName(@Nullable String s) {
        ANRTrace.e(33173);
        try {
            this.categoryName = s;
        } finally {
            ANRTrace.a(33173);
        }
    }

    public final void setCategorySort(int i) {
        ANRTrace.e(33177);
        try {
            this.categorySort = i;
        } finally {
            ANRTrace.a(33177);
        }
    }

    public final void setMaterials(@Nullable List<DoodleMaterial> list) {
        ANRTrace.e(33181);
        try {
            this.materials = list;
        } finally {
            ANRTrace.a(33181);
        }
    }

    public final void setEndedAt(long j) {
        ANRTrace.e(33175);
        try {
            this.endedAt = j;
        } finally {
            ANRTrace.a(33175);
        }
    }

    public final void setInternalState(int i) {
        ANRTrace.e(33179);
        try {
            this.internalState = i;
        } finally {
            ANRTrace.a(33179);
        }
    }

    @Override
    public boolean onCompareLocal(DoodleCategory localEntity) {
        ANRTrace.e(33183);
        try {
            // Because this passes to refreshFrom, it also overwrites this instance's internal
            // state with the one from localEntity.
            return this.refreshFrom((DoodleCategory) localEntity);
        } finally {
            ANRTrace.a(33183);
        }
    }

    @Override
    public int onSortCompare(DoodleCategory nextEntity) {
        ANRTrace.e(33185);
        try {
            // Passes to compareSortOrder, so the sort order comes from the ids.
            return this.compareSortOrder((DoodleCategory) nextEntity);
        } finally {
            ANRTrace.a(33185);
        }
    }
}
