/*
 * Orders Filter values by collectedTime, largest timestamp first, through one shared stateless
 * instance. compare delegates to compareCollectedTime, which builds an ascending three-way result
 * and then flips its sign.
 */
package com.elrovio.beautyfilter;

import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import java.util.Comparator;

final class CollectedTimeComparator<T> implements Comparator<Filter> {
    public static final CollectedTimeComparator instance;

    static {
        ANRTrace.e(25860);
        instance = new CollectedTimeComparator();
        ANRTrace.a(25860);
    }

    // Most recently collected first.
    public final int compareCollectedTime(Filter first, Filter second) {
        ANRTrace.e(25859);
        long firstTime = first.getCollectedTime();
        long secondTime = second.getCollectedTime();
        int result;
        // Branching instead of subtracting the two longs keeps the result in -1..1 and avoids long
        // overflow and int truncation.
        if (firstTime < secondTime) {
            result = -1;
        } else if (firstTime == secondTime) {
            result = 0;
        } else {
            result = 1;
        }

        // Negation reverses the order: first=100, second=200 gives -1, then 1, so the older filter
        // sorts after the newer one.
        result = -result;
        ANRTrace.a(25859);
        return result;
    }

    @Override
    public int compare(Filter first, Filter second) {
        ANRTrace.e(25858);
        int result = this.compareCollectedTime(first, second);
        ANRTrace.a(25858);
        return result;
    }
}
