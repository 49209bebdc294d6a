package com.elrovio.studio

class ValueAscComparator : Comparator<AnimationWrapper?> {
    override fun compare(o1: AnimationWrapper?, o2: AnimationWrapper?): Int {
        // Nulls sort before non-null items; two nulls count as equal.
        if (o1 == null) return if (o2 == null) 0 else -1
        if (o2 == null) return 1
        // Items with equal sortValue compare as equal.
        return o1.sortValue().compareTo(o2.sortValue())
    }
}
