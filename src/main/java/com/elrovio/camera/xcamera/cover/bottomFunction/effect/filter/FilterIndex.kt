/*
 * Serializable record of the chosen filter: its id, the group id active when it was chosen, and
 * its positions in the collection, recommended and full lists, where -1 means not present. The
 * filter and category objects are transient, so they are not serialized and come back null after
 * deserialization. getSelectPosition reads the three positions in a fixed order of precedence, and
 * clear resets every field.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.FilterCategoryEntity
import com.renvozo.template.bean.Filter
import com.res.ANRTrace
import java.io.Serializable

/**
 * 滤镜index
 */
data class FilterIndex(
    var filterId:Int = 0,
    var collectionIndex: Int = -1,
    var recommendIndex: Int = -1,
    var index: Int = -1,
    var categoryIdWhenSelect: Int = 0,//选择的分组Id
    //非持久化
    @Transient
    var filter: Filter? = null,
    @Transient
    var categoryInfo: FilterCategoryEntity? = null
) : Serializable {

    /**
     * Sets filterId and categoryIdWhenSelect to -1, where the defaults are 0, so a cleared
     * instance does not equal a new one.
     */
    fun clear() {
        ANRTrace.e(27314)

        filterId = -1
        filter = null
        categoryInfo = null
        categoryIdWhenSelect = -1
        setSelectPosition(-1, -1, -1)

        ANRTrace.a(27314)
    }

    //返回可以在分类里选择到得位置，按顺序为精选推荐所有
    fun getSelectPosition(): Int {

        // For example, collectionIndex -1, recommendIndex 4 and index 10 returns 4. If all three
        // are -1, it returns 0.
        ANRTrace.e(27313)

        if (collectionIndex != -1) {
            ANRTrace.a(27313)
            return collectionIndex
        }
        if (recommendIndex != -1) {
            ANRTrace.a(27313)
            return recommendIndex
        }
        if (index != -1) {
            ANRTrace.a(27313)
            return index
        }

        ANRTrace.a(27313)
        return 0
    }

    fun isInCollections(): Boolean {
        ANRTrace.e(27310)

        val lhs = collectionIndex != -1
        ANRTrace.a(27310)
        return lhs
    }

    fun isInRecommends(): Boolean {
        ANRTrace.e(27311)

        val lhs = recommendIndex != -1
        ANRTrace.a(27311)
        return lhs
    }

    /**
     * Writes all three positions together without checking them. Pass -1 for any list that does
     * not contain the filter.
     */
    fun setSelectPosition(collectionIndex: Int, recommendIndex: Int, index: Int) {
        ANRTrace.e(27312)

        this.collectionIndex = collectionIndex
        this.recommendIndex = recommendIndex
        this.index = index
        ANRTrace.a(27312)
    }


}
