/*
 * Orders materials by collectTime, most recent first, with no tie-breaker.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

object CollectTimeComparator : Comparator<DoodleMaterial> {
    override fun compare(p0: DoodleMaterial, p1: DoodleMaterial): Int {
        ANRTrace.begin(846)
        return compareByCollectTime(p0, p1).apply { ANRTrace.end(846) }
    }

    // most recently collected first
    fun compareByCollectTime(p0: DoodleMaterial, p1: DoodleMaterial): Int {
        ANRTrace.begin(847)
        // Collect times 500 and 300 compare to 1, which the minus turns into -1, so 500 sorts
        // first.
        return (-p0.collectTime.compareTo(p1.collectTime)).apply { ANRTrace.end(847) }
    }
}
