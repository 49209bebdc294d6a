/*
 * Orders Filter values by ascending filterSort through one shared stateless instance. compare
 * delegates to compareFilterSort, which returns Intrinsics.compare of the two sort values, -1, 0
 * or 1.
 */
package com.elrovio.beautyfilter;

import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class FilterSortComparator<T> implements Comparator<Filter> {
    public static final FilterSortComparator instance;

    static {
        ANRTrace.e(35818);
        instance = new FilterSortComparator();
        ANRTrace.a(35818);
    }

    public final int compareFilterSort(Filter first, Filter second) {
        ANRTrace.e(35817);
        // Ties return 0 and keep whatever order the sort algorithm leaves them in.
        int result = Intrinsics.compare(first.getFilterSort(), second.getFilterSort());
        ANRTrace.a(35817);
        return result;
    }

    @Override
    public int compare(Filter first, Filter second) {
        ANRTrace.e(35816);
        int result = this.compareFilterSort(first, second);
        ANRTrace.a(35816);
        return result;
    }
}
