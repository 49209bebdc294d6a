/*
 * Orders doodle categories by ascending categorySort, and among equal sorts puts built-in
 * categories before the others; a null on either side compares as equal.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

class CategoryComparator : Comparator<DoodleCategory> {
    override fun compare(p0: DoodleCategory?, p1: DoodleCategory?): Int {
        ANRTrace.begin(22998)
        if (p0 == null || p1 == null) return 0.apply { ANRTrace.end(22998) }
        // Example: sorts 0 and 2 give a negative result, so the category with sort 0 comes first.
        if (p0.categorySort != p1.categorySort) return p0.categorySort.compareTo(p1.categorySort).apply { ANRTrace.end(22998) }
        return when {
            p0.isBuiltIn && p1.isBuiltIn -> 0
            p0.isBuiltIn -> -1
            p1.isBuiltIn -> 1
            else -> 0
        }.apply { ANRTrace.end(22998) }
    }
}
