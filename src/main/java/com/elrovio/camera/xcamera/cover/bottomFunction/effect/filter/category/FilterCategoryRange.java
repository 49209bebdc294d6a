/*
 * Immutable value holding a filter category together with its position and the slice of the flat
 * filter list it covers, given as a start index and a count. Equality, hashing and toString use
 * all four fields. copy and copyWithDefaults build new instances with some fields replaced, and
 * containsFilterIndex tests whether a flat filter index lies inside the slice. A start index of -1
 * or a count of 0 marks a category that covers no filters.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述了某一个分类和原始滤镜顺序的关系
 */
public final class FilterCategoryRange {
    @NonNull
    private final FilterCategoryEntity categoryInfo;
    
    /**
     * Set to -1 by the defaulting constructor when no position is supplied.
     */
    private final int categoryIndex;
    
    private final int filterStartIndex;
    
    private final int filterCount;
    
    /**
     * Only categoryInfo is checked for null. The three ints are stored as given with no range or
     * sign validation.
     */
    public FilterCategoryRange(@NonNull FilterCategoryEntity categoryInfo, int categoryIndex,
                               int filterStartIndex, int filterCount) {
        Intrinsics.checkNotNullParameter(categoryInfo,"categoryInfo");
        this.categoryInfo = categoryInfo;
        this.categoryIndex = categoryIndex;
        this.filterStartIndex = filterStartIndex;
        this.filterCount = filterCount;
    }
    
    // Defaults: categoryIndex = -1, filterStartIndex = -1, filterCount = 0
    public FilterCategoryRange(FilterCategoryEntity categoryInfo, int categoryIndex,
                               int filterStartIndex, int filterCount, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 of mask each replace one argument with its default, and categoryInfo has
        // no default. For example, mask 12 keeps the given categoryIndex but forces
        // filterStartIndex to -1 and filterCount to 0.
        this(categoryInfo,
                (mask & 2) != 0 ? -1 : categoryIndex,
                (mask & 4) != 0 ? -1 : filterStartIndex,
                (mask & 8) != 0 ? 0 : filterCount);
    }
    
    @NonNull
    public final FilterCategoryEntity getCategoryInfo() {
        ANRTrace.begin(41561);
        FilterCategoryEntity info = this.categoryInfo;
        ANRTrace.end(41561);
        return info;
    }
    
    public final int getCategoryIndex() {
        ANRTrace.begin(41562);
        int index = this.categoryIndex;
        ANRTrace.end(41562);
        return index;
    }
    
    public final int getFilterStartIndex() {
        ANRTrace.begin(41563);
        int startIndex = this.filterStartIndex;
        ANRTrace.end(41563);
        return startIndex;
    }
    
    public final int getFilterCount() {
        ANRTrace.begin(41564);
        int count = this.filterCount;
        ANRTrace.end(41564);
        return count;
    }
    
    /**
     * Builds a new instance from the arguments alone. Nothing is taken from this instance.
     */
    @NonNull
    public final FilterCategoryRange copy(@NonNull FilterCategoryEntity categoryInfo,
                                          int categoryIndex, int filterStartIndex, int filterCount) {
        ANRTrace.begin(41565);
        Intrinsics.checkNotNullParameter(categoryInfo,"categoryInfo");
        FilterCategoryRange range = new FilterCategoryRange(categoryInfo, categoryIndex, filterStartIndex, filterCount);
        ANRTrace.end(41565);
        return range;
    }
    
    /**
     * Each set bit of mask makes the result keep the matching field of range and ignore the
     * argument: 1 for categoryInfo, 2 for categoryIndex, 4 for filterStartIndex, 8 for
     * filterCount. For example, mask 14 with a new entity yields a copy that differs only in
     * categoryInfo. range must not be null, because copy is called on it.
     */
    public static FilterCategoryRange copyWithDefaults(FilterCategoryRange range,
                                                       FilterCategoryEntity categoryInfo, int categoryIndex, int filterStartIndex, int filterCount, int mask, Object marker) {
        ANRTrace.begin(41566);
        if ((mask & 1) != 0) {
            categoryInfo = range.categoryInfo;
        }
        
        if ((mask & 2) != 0) {
            categoryIndex = range.categoryIndex;
        }
        
        if ((mask & 4) != 0) {
            filterStartIndex = range.filterStartIndex;
        }
        
        if ((mask & 8) != 0) {
            filterCount = range.filterCount;
        }
        
        range = range.copy(categoryInfo, categoryIndex, filterStartIndex, filterCount);
        ANRTrace.end(41566);
        return range;
    }
    
    @Override
    @NonNull
    public String toString() {
        ANRTrace.begin(41567);
        StringBuilder builder = new StringBuilder();
        builder.append("FilterCategoryRange(categoryInfo=");
        builder.append(this.categoryInfo);
        builder.append(", categoryIndex=");
        builder.append(this.categoryIndex);
        builder.append(", filterStartIndex=");
        builder.append(this.filterStartIndex);
        builder.append(", filterCount=");
        builder.append(this.filterCount);
        builder.append(")");
        String result = builder.toString();
        ANRTrace.end(41567);
        return result;
    }
    
    @Override
    public int hashCode() {
        ANRTrace.begin(41568);
        FilterCategoryEntity info = this.categoryInfo;
        // categoryInfo is declared non-null, so the 0 branch only matters if a null reached the
        // field without passing the constructor check.
        int hash = info != null ? info.hashCode() : 0;
        int index = this.categoryIndex;
        int startIndex = this.filterStartIndex;
        int count = this.filterCount;
        // Hash of categoryInfo first, then each int folded in with multiplier 31 in field order.
        // Two ranges that are equal under equals therefore produce the same value.
        hash = ((hash * 31 + index) * 31 + startIndex) * 31 + count;
        ANRTrace.end(41568);
        return hash;
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.begin(41569);
        boolean result;
        // Same instance short-circuits to true. Otherwise the other object must be a
        // FilterCategoryRange with an equal categoryInfo and identical ints.
        if (this != other) {
            if (other instanceof FilterCategoryRange) {
                FilterCategoryRange range = (FilterCategoryRange) other;
                if (Intrinsics.areEqual(this.categoryInfo, range.categoryInfo) && this.categoryIndex == range.categoryIndex && this.filterStartIndex == range.filterStartIndex && this.filterCount == range.filterCount) {
                    result = true;
                    ANRTrace.end(41569);
                    return result;
                }
            }
            
            result = false;
        } else {
            result = true;
        }
        
        ANRTrace.end(41569);
        return result;
    }
    
    /**
     * Positional accessors: component1 through component4 return the fields in constructor order,
     * matching the getters.
     */
    public final int component2() {
        ANRTrace.begin(41558);
        int index = this.categoryIndex;
        ANRTrace.end(41558);
        return index;
    }
    
    public final int component3() {
        ANRTrace.begin(41559);
        int startIndex = this.filterStartIndex;
        ANRTrace.end(41559);
        return startIndex;
    }
    
    public final int component4() {
        ANRTrace.begin(41560);
        int count = this.filterCount;
        ANRTrace.end(41560);
        return count;
    }
    
    @NonNull
    public final FilterCategoryEntity component1() {
        ANRTrace.begin(41557);
        FilterCategoryEntity info = this.categoryInfo;
        ANRTrace.end(41557);
        return info;
    }
    
    
    public final boolean containsFilterIndex(int filterIndex) {
        ANRTrace.begin(41556);
        boolean result;
        // The slice is half-open. With start 5 and count 3, indexes 5, 6 and 7 return true, while
        // 4 and 8 return false. A start of -1 or a count of 0 or less always returns false.
        if (this.filterStartIndex != -1 && this.filterCount > 0 && this.filterStartIndex <= filterIndex && this.filterCount + this.filterStartIndex > filterIndex) {
            result = true;
            ANRTrace.end(41556);
            return result;
        }
        
        result = false;
        ANRTrace.end(41556);
        return result;
    }
    
}
