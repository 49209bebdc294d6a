package com.elrovio.studio

class PriorityComparator : Comparator<AnimationWrapper?> {
    override fun compare(o1: AnimationWrapper?, o2: AnimationWrapper?): Int {
        if (o1 == null || o2 == null) return 0
        // Orders by layerIndex first, then by subIndex within the same layer; full ties return 0.
        return if (o1.layerIndex == o2.layerIndex) {
            if (o1.subIndex() < o2.subIndex()) -1 else if (o1.subIndex() > o2.subIndex()) 1 else 0
        } else {
            if (o1.layerIndex < o2.layerIndex) -1 else 1
        }
    }
}
