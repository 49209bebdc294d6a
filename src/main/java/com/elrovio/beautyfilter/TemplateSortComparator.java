/*
 * Orders FilterGroup values by ascending groupSort through one shared stateless instance. compare
 * delegates to compareTemplateSort, which returns Intrinsics.compare of the two sort values, -1, 0
 * or 1.
 */
package com.elrovio.beautyfilter;

import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class TemplateSortComparator<T> implements Comparator<FilterGroup> {
    public static final TemplateSortComparator instance;

    static {
        ANRTrace.e(20628);
        instance = new TemplateSortComparator();
        ANRTrace.a(20628);
    }

    public final int compareTemplateSort(FilterGroup first, FilterGroup second) {
        ANRTrace.e(20627);
        // Groups with equal groupSort compare as 0, so their relative order is left to the sort
        // algorithm.
        int result = Intrinsics.compare(first.getGroupSort(), second.getGroupSort());
        ANRTrace.a(20627);
        return result;
    }

    @Override
    public int compare(FilterGroup first, FilterGroup second) {
        ANRTrace.e(20626);
        int result = this.compareTemplateSort(first, second);
        ANRTrace.a(20626);
        return result;
    }
}
