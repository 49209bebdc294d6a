/*
 * Orders makeup materials by ascending sortOrder. compare delegates to compareMaterials, which
 * callers can also use directly.
 */
package com.elrovio.repository.child.makeup

internal object MaterialPositionComparator : Comparator<MakeupMaterial?> {

    fun compareMaterials(left: MakeupMaterial?, right: MakeupMaterial?): Int {
        when {
            // A null on either side gives 0, meaning equal.
            left == null -> return 0
            right == null -> return 0
            left.sortOrder == right.sortOrder -> return 0
            left.sortOrder < right.sortOrder -> return -1
        }
        return 1
    }

    override fun compare(p0: MakeupMaterial?, p1: MakeupMaterial?): Int = compareMaterials(p0, p1)


}
