/*
 * Orders FilterCategoryEntity values by ascending categorySort, through one shared stateless
 * instance. compare delegates to compareCategorySort, which returns Intrinsics.compare of the two
 * sort values, -1, 0 or 1.
 */
package com.elrovio.beautyfilter;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class CategorySortComparator<T> implements Comparator<FilterCategoryEntity> {
    /**
     * Created once in the static block and safe to reuse, since the comparator keeps no fields.
     */
    public static final CategorySortComparator instance;

    static {
        ANRTrace.e(5482);
        instance = new CategorySortComparator();
        ANRTrace.a(5482);
    }

    public final int compareCategorySort(FilterCategoryEntity first, FilterCategoryEntity second) {
        ANRTrace.e(5481);
        // Equal sort values give 0, so the order of ties depends on the sorting algorithm, for
        // example a stable sort keeps input order.
        int result = Intrinsics.compare(first.getCategorySort(), second.getCategorySort());
        ANRTrace.a(5481);
        return result;
    }

    @Override
    public int compare(FilterCategoryEntity first, FilterCategoryEntity second) {
        ANRTrace.e(5480);
        int result = this.compareCategorySort(first, second);
        ANRTrace.a(5480);
        return result;
    }
}
