/*
 * A formula category that is read from JSON by Gson, stored as a row of the FORMULA_CATEGORY table
 * by Room, and used as a shop tag and sortable entity. Its identity is categoryId alone: equals,
 * hashCode, getTagId and onSortCompare all use it, while name and sort order are compared in
 * onCompareLocal, which also copies the local internalState onto this instance. The formula lists
 * come only from JSON or callers and are never stored.
 */
package com.elrovio.studio.formula;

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

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "FORMULA_CATEGORY")
public final class FormulaCategory implements SortableEntity<FormulaCategory>, Serializable, Cloneable, ShopTag {
    @SerializedName("items")
    @Ignore
    @Nullable
    private List<JsFormula> allFormulaList;
    /**
     * Primary key and the only field equals and hashCode use, so two categories with the same id
     * are equal even if their names differ.
     */
    @SerializedName("m_id")
    @ColumnInfo(name = "CategoryId")
    @PrimaryKey
    @NonNull
    private String categoryId = "";
    @SerializedName("name")
    @ColumnInfo(name = "CategoryName")
    @Nullable
    private String categoryName;
    @ColumnInfo(name = "CategorySort")
    private int categorySort;
    /**
     * Neither stored nor mapped from JSON; callers set it.
     */
    @Ignore
    @Nullable
    private List<JsFormula> displayFormulaList;
    /**
     * Value 1 marks the category as internal; any other value makes isNeedRemove true.
     */
    @ColumnInfo(name = "InternalState")
    private int internalState;

    @Override
    @NonNull
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares both formula lists; any throwable
        // is rethrown unchecked via sneakyThrow.
        try {
            ANRTrace.enter(6574);
            Object clone = super.clone();
            ANRTrace.exit(6574);
            return clone;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.enter(6569);
        boolean z = (obj instanceof FormulaCategory) && Intrinsics.areEqual(((FormulaCategory) obj).categoryId, this.categoryId);
        ANRTrace.exit(6569);
        return z;
    }

    @Nullable
    public final List<JsFormula> getAllFormulaList() {
        ANRTrace.enter(6560);
        List<JsFormula> list = this.allFormulaList;
        ANRTrace.exit(6560);
        return list;
    }

    @NonNull
    public final String getCategoryId() {
        ANRTrace.enter(6552);
        String str = this.categoryId;
        ANRTrace.exit(6552);
        return str;
    }

    @Nullable
    public final String getCategoryName() {
        ANRTrace.enter(6554);
        String str = this.categoryName;
        ANRTrace.exit(6554);
        return str;
    }

    public final int getCategorySort() {
        ANRTrace.enter(6556);
        int i = this.categorySort;
        ANRTrace.exit(6556);
        return i;
    }

    @Nullable
    public final List<JsFormula> getDisplayFormulaList() {
        ANRTrace.enter(6562);
        List<JsFormula> list = this.displayFormulaList;
        ANRTrace.exit(6562);
        return list;
    }

    public final int getInternalState() {
        ANRTrace.enter(6558);
        int i = this.internalState;
        ANRTrace.exit(6558);
        return i;
    }

    @Override
    @NonNull
    public String getTagId() {
        ANRTrace.enter(6570);
        String str = this.categoryId;
        ANRTrace.exit(6570);
        return str;
    }

    @Override
    @NonNull
    public String getTagName() {
        ANRTrace.enter(6571);
        String str = this.categoryName;
        // A null name becomes an empty tag name.
        if (str == null) {
            str = "";
        }
        ANRTrace.exit(6571);
        return str;
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(6568);
        int hashCode = this.categoryId.hashCode();
        ANRTrace.exit(6568);
        return hashCode;
    }

    public final boolean isInternal() {
        ANRTrace.enter(6573);
        boolean z = this.internalState == 1;
        ANRTrace.exit(6573);
        return z;
    }

    /**
     * True for every internalState other than 1, the exact inverse of isInternal.
     */
    @Override
    public boolean isNeedRemove() {
        ANRTrace.enter(6572);
        boolean z = this.internalState != 1;
        ANRTrace.exit(6572);
        return z;
    }

    /**
     * Overwrites this instance's internalState with the local one's, then returns true only when
     * name and sort order both match.
     */
    public boolean onCompareLocal(@NonNull FormulaCategory formulaCategory) {
        ANRTrace.enter(6564);
        Intrinsics.checkNotNullParameter(formulaCategory, "localEntity");
        this.internalState = formulaCategory.internalState;
        boolean g = Intrinsics.areEqual(this.categoryName, formulaCategory.categoryName) & (this.categorySort == formulaCategory.categorySort);
        ANRTrace.exit(6564);
        return g;
    }


    /**
     * Returns 0 only for equal ids; otherwise -1 or 1 by String.compareTo of the ids, so "a"
     * against "b" gives -1 and "b" against "a" gives 1.
     */
    public int onSortCompare(@NonNull FormulaCategory formulaCategory) {
        ANRTrace.enter(6566);
        Intrinsics.checkNotNullParameter(formulaCategory, "nextEntity");
        if (equals(formulaCategory)) {
            ANRTrace.exit(6566);
            return 0;
        }
        int i = this.categoryId.compareTo(formulaCategory.categoryId) < 0 ? -1 : 1;
        ANRTrace.exit(6566);
        return i;
    }


    public final void setAllFormulaList(@Nullable List<JsFormula> list) {
        ANRTrace.enter(6561);
        this.allFormulaList = list;
        ANRTrace.exit(6561);
    }

    public final void setCategoryId(@NonNull String str) {
        ANRTrace.enter(6553);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.categoryId = str;
        ANRTrace.exit(6553);
    }

    public final void setCategoryName(@Nullable String str) {
        ANRTrace.enter(6555);
        this.categoryName = str;
        ANRTrace.exit(6555);
    }

    public final void setCategorySort(int i) {
        ANRTrace.enter(6557);
        this.categorySort = i;
        ANRTrace.exit(6557);
    }

    public final void setDisplayFormulaList(@Nullable List<JsFormula> list) {
        ANRTrace.enter(6563);
        this.displayFormulaList = list;
        ANRTrace.exit(6563);
    }

    public final void setInternalState(int i) {
        ANRTrace.enter(6559);
        this.internalState = i;
        ANRTrace.exit(6559);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
