/*
 * Orders materials by ascending hotSort and puts internal materials first among ties; compare only
 * delegates to compareByHotSort, which callers can also use directly.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

object HotSortComparator : Comparator<DoodleMaterial> {
    override fun compare(p0: DoodleMaterial, p1: DoodleMaterial): Int {
        ANRTrace.begin(8476)
        return compareByHotSort(p0, p1).apply { ANRTrace.end(8476) }
    }

    fun compareByHotSort(p0: DoodleMaterial, p1: DoodleMaterial): Int {
        ANRTrace.begin(8477)
        // Example: hotSort 1 and 4 give a negative result, so hotSort 1 comes first.
        if (p0.hotSort != p1.hotSort) {
            return p0.hotSort.compareTo(p1.hotSort).apply { ANRTrace.end(8477) }
        }
        return when {
            p0.isInternal && p1.isInternal -> 0
            p0.isInternal -> -1
            p1.isInternal -> 1
            else -> 0
        }.apply { ANRTrace.end(8477) }

    }
}
