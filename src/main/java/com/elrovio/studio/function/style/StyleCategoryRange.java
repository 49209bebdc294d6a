/*
 * Immutable value that marks one category's block inside a flat list of styles: the group, its
 * index among categories, the flat index where its styles start and how many there are.
 * containsStyle tests whether a flat position falls in the half-open range from start to start
 * plus count, and a start of -1 or a count of 0 or less makes the range empty. The rest gives the
 * data-class members: positional component accessors, copy with a bit mask choosing which
 * arguments fall back to the receiver's fields, field-by-field equals with a matching hashCode,
 * and toString.
 */
package com.elrovio.studio.function.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.StylizeGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 风格所在的块
 *
 */
public final class StyleCategoryRange {

    @NonNull
    private final StylizeGroup categoryInfo; // 分组信息
    private final int categoryIndex; // 在列表中分类的index
    private final int styleStartIndex; // 该分类 在总列表中开始的index
    private final int styleCount; // 分类占总block里的数量

    public final int getIndex() {
        ANRTrace.e(38914);
        int index = this.categoryIndex;
        ANRTrace.a(38914);
        return index;
    }

    // 分类的具体信息，用作展示
    @NonNull
    public final StylizeGroup getCategory() {
        ANRTrace.e(38913);
        StylizeGroup category = this.categoryInfo;
        ANRTrace.a(38913);
        return category;
    }

    public final int getCount() {
        ANRTrace.e(38916);
        int count = this.styleCount;
        ANRTrace.a(38916);
        return count;
    }

    // 该分类下风格的起始范围
    public final int getStart() {
        ANRTrace.e(38915);
        int start = this.styleStartIndex;
        ANRTrace.a(38915);
        return start;
    }

    /**
     * Example: start 4 and count 3 accept positions 4, 5 and 6 and reject 7; start -1 rejects
     * every position; if start plus count overflows int the sum goes negative and every position
     * is rejected.
     */
    public final boolean containsStyle(int stylePosition) {
        ANRTrace.e(38912);
        boolean result;
        if (this.styleStartIndex != -1 && this.styleCount > 0 && this.styleStartIndex <= stylePosition
                && this.styleStartIndex + this.styleCount > stylePosition) {
            result = true;
        } else {
            result = false;
        }

        ANRTrace.a(38912);
        return result;
    }

    public StyleCategoryRange(@NonNull StylizeGroup categoryInfo, int categoryIndex, int styleStartIndex, int styleCount) {
        // Throws at once for a null group, so categoryInfo is non-null in every instance built
        // through this constructor.
        Intrinsics.checkNotNullParameter(categoryInfo, "categoryInfo");
        this.categoryInfo = categoryInfo;
        this.categoryIndex = categoryIndex;
        this.styleStartIndex = styleStartIndex;
        this.styleCount = styleCount;
    }

    // Bits of mask mark the arguments that take their default values
    public StyleCategoryRange(StylizeGroup categoryInfo, int categoryIndex, int styleStartIndex, int styleCount, int mask, DefaultConstructorMarker marker) {
        // Bit 2 sets index -1, bit 4 sets start -1 and bit 8 sets count 0; with mask 14 the result
        // is (group, -1, -1, 0), which containsStyle treats as empty, and the group has no
        // default.
        this(categoryInfo,
                (mask & 2) != 0 ? -1 : categoryIndex,
                (mask & 4) != 0 ? -1 : styleStartIndex,
                (mask & 8) != 0 ? 0 : styleCount);
    }

    @NonNull
    public final StylizeGroup component1() {
        ANRTrace.e(38917);
        StylizeGroup value = this.categoryInfo;
        ANRTrace.a(38917);
        return value;
    }

    public final int component2() {
        ANRTrace.e(38918);
        int value = this.categoryIndex;
        ANRTrace.a(38918);
        return value;
    }

    public final int component3() {
        ANRTrace.e(38919);
        int value = this.styleStartIndex;
        ANRTrace.a(38919);
        return value;
    }

    public final int component4() {
        ANRTrace.e(38920);
        int value = this.styleCount;
        ANRTrace.a(38920);
        return value;
    }

    @NonNull
    public final StyleCategoryRange copy(@NonNull StylizeGroup categoryInfo, int categoryIndex, int styleStartIndex, int styleCount) {
        ANRTrace.e(38921);
        Intrinsics.checkNotNullParameter(categoryInfo, "categoryInfo");
        StyleCategoryRange range = new StyleCategoryRange(categoryInfo, categoryIndex, styleStartIndex, styleCount);
        ANRTrace.a(38921);
        return range;
    }

    /**
     * Each set bit replaces that argument with the receiver's field: bit 1 the group, 2 the index,
     * 4 the start, 8 the count; mask 13 with index 2 yields a copy that differs only in its
     * category index.
     */
    public static StyleCategoryRange copy$default(StyleCategoryRange invoke, StylizeGroup categoryInfo, int categoryIndex, int styleStartIndex, int styleCount, int mask, Object marker) {
        ANRTrace.e(38922);
        if ((mask & 1) != 0) {
            categoryInfo = invoke.categoryInfo;
        }

        if ((mask & 2) != 0) {
            categoryIndex = invoke.categoryIndex;
        }

        if ((mask & 4) != 0) {
            styleStartIndex = invoke.styleStartIndex;
        }

        if ((mask & 8) != 0) {
            styleCount = invoke.styleCount;
        }

        StyleCategoryRange range = invoke.copy(categoryInfo, categoryIndex, styleStartIndex, styleCount);
        ANRTrace.a(38922);
        return range;
    }

    @NonNull
    public String toString() {
        ANRTrace.e(38923);
        StringBuilder builder = new StringBuilder();
        builder.append("StyleCategoryRange(categoryInfo=");
        builder.append(this.categoryInfo);
        builder.append(", categoryIndex=");
        builder.append(this.categoryIndex);
        builder.append(", styleStartIndex=");
        builder.append(this.styleStartIndex);
        builder.append(", styleCount=");
        builder.append(this.styleCount);
        builder.append(')');
        String result = builder.toString();
        ANRTrace.a(38923);
        return result;
    }

    /**
     * Same 31-multiplier fold as equals compares: group hash h, index 1, start 4 and count 3 give
     * ((h*31+1)*31+4)*31+3, so equal ranges always hash alike.
     */
    public int hashCode() {
        ANRTrace.e(38924);
        int result;
        if (this.categoryInfo != null) {
            result = this.categoryInfo.hashCode();
        } else {
            result = 0;
        }

        int index = this.categoryIndex;
        int start = this.styleStartIndex;
        int count = this.styleCount;
        result = ((result * 31 + index) * 31 + start) * 31 + count;
        ANRTrace.a(38924);
        return result;
    }

    /**
     * The same object returns true at once; null or any other type returns false; otherwise all
     * four fields must match, the group through null-safe equality.
     */
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(38925);
        if (this != other) {
            if (other instanceof StyleCategoryRange) {
                StyleCategoryRange that = (StyleCategoryRange) other;
                // When every field matches, this empty branch falls through to the final true.
                if (Intrinsics.areEqual(this.categoryInfo, that.categoryInfo) && this.categoryIndex == that.categoryIndex && this.styleStartIndex == that.styleStartIndex && this.styleCount == that.styleCount) {
                } else {
                    boolean ix = false;
                    ANRTrace.a(38925);
                    return ix;
                }
            } else {
                ANRTrace.a(38925);
                return false;
            }
        }

        ANRTrace.a(38925);
        return true;
    }
}
