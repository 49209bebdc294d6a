/*
 * Orders doodle materials with the newest insert time first. Ties are broken by the ascending
 * categorySort of their categories, then by ascending material sort. Built-in categories and
 * internal materials win the remaining ties. Categories are looked up by categoryId in the map
 * passed to the constructor.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

/**
 * ### 先比较doodle 插入时间
 * ### 如果时间相同，比较tab 排序
 * ### 如果tab相同，比较doodle 排序
 * ### 如果doodle排序相同，比较是否内置
 */
class CategoryMaterialComparator(private val categoryMap: HashMap<String, DoodleCategory>) :
    Comparator<DoodleMaterial> {
    override fun compare(p0: DoodleMaterial?, p1: DoodleMaterial?): Int {
        ANRTrace.begin(6863)
        if (p0 == null || p1 == null) return 0.apply { ANRTrace.end(6863) }
        if (p0.localInsertTime != p1.localInsertTime) {
            // The minus reverses the order: insert times 200 and 100 compare to 1, which becomes
            // -1, so the later material comes first.
            return -p0.localInsertTime.compareTo(p1.localInsertTime).apply { ANRTrace.end(6863) }
        }

        val category0 = categoryMap[p0.categoryId]
        val category1 = categoryMap[p1.categoryId]
        // A material whose categoryId is not in the map compares as equal to any material with the
        // same insert time.
        if (category0 == null || category1 == null) return 0.apply { ANRTrace.end(6863) }
        // Materials from different categories are ordered by their categories alone; material sort
        // is only consulted inside one category.
        if (category0.keys() != category1.keys()) {
            if (category0.categorySort != category1.categorySort) {
                return category0.categorySort.compareTo(category1.categorySort).apply { ANRTrace.end(6863) }
            }
            return when {
                category0.isBuiltIn && category1.isBuiltIn -> 0
                category0.isBuiltIn -> -1
                category1.isBuiltIn -> 1
                else -> 0
            }.apply { ANRTrace.end(6863) }
        }
        if (p0.sort != p1.sort) return p0.sort.compareTo(p1.sort).apply { ANRTrace.end(6863) }
        return when {
            p0.isInternal && p1.isInternal -> 0
            p0.isInternal -> -1
            p1.isInternal -> 1
            else -> 0
        }.apply { ANRTrace.end(6863) }
    }
}
