/*
 * Orders materials by ascending paidSort, with internal materials first among ties; compare
 * delegates to comparePaidSort.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

object PaidSortComparator : Comparator<DoodleMaterial> {
    override fun compare(p0: DoodleMaterial, p1: DoodleMaterial): Int {
        ANRTrace.begin(1734)
        return comparePaidSort(p0, p1).apply { ANRTrace.end(1734) }
    }

    fun comparePaidSort(p0: DoodleMaterial, p1: DoodleMaterial): Int {
        ANRTrace.begin(1735)
        // Example: paidSort 2 and 5 give a negative result, so paidSort 2 comes first.
        if(p0.paidSort != p1.paidSort) return p0.paidSort.compareTo(p1.paidSort).apply { ANRTrace.end(1735) }
        return when {
            p0.isInternal && p1.isInternal -> 0
            p0.isInternal -> -1
            p1.isInternal -> 1
            else -> 0
        }.apply { ANRTrace.end(1735) }
    }
}
