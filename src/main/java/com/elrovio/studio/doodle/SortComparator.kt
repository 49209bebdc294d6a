/*
 * Orders materials by ascending sort, with internal materials first among ties; a null on either
 * side compares as equal.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

class SortComparator : Comparator<DoodleMaterial?> {
    override fun compare(p0: DoodleMaterial?, p1: DoodleMaterial?): Int {
        ANRTrace.begin(39485)
        if (p0 == null || p1 == null) return 0.apply { ANRTrace.end(39485) }
        // Example: sort 0 and 3 give a negative result, so sort 0 comes first.
        if (p0.sort != p1.sort) return p0.sort.compareTo(p1.sort).apply { ANRTrace.end(39485) }
        return when {
            p0.isInternal && p1.isInternal -> 0
            p0.isInternal -> -1
            p1.isInternal -> 1
            else -> 0
        }.apply { ANRTrace.end(39485) }
    }
}
