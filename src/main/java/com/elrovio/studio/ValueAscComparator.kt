package com.elrovio.studio

class ValueAscComparator : Comparator<AnimationWrapper?> {
    override fun compare(o1: AnimationWrapper?, o2: AnimationWrapper?): Int {
        // A null on either side counts as equal.
        if (o1 == null || o2 == null) return 0
        // Never returns 0 for non-null items, so equal sortValue items keep no stable order.
        return if (o1.sortValue() < o2.sortValue()) -1 else 1
    }
}
