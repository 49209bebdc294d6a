/*
 * Holds the style the user picked and where it sat in the list, as a Serializable value. The item
 * and group objects are @Transient, so only the ID, the two positions and the group ID survive
 * serialization.
 */
package com.elrovio.studio.function.style

import com.elrovio.studio.bean.StylizeGroup
import com.elrovio.studio.bean.StylizeItem
import java.io.Serializable
import kotlin.jvm.Transient

data class StyleIndex(
    var styleId: String? = null,                    //样式ID
    var recommendIndex: Int = -1,      //推荐分组选样式时记录位置 -1为其分组内的样式index
    var index: Int = -1,               //样式分组或所有样式分组选样式时记录位置
    var categoryIdWhenSelect: String? = null,       //记录客户选中样式时样式分组ID
    @Transient var style: StylizeItem? = null,       //样式信息
    @Transient var styleCategory: StylizeGroup? = null  //样式分组，选样式时记录
) : Serializable {

    fun clear() {
        styleId = null
        style = null
        categoryIdWhenSelect = null
        styleCategory = null
        setSelectPosition(-1, -1)
    }

    /**样式是否来自于推荐*/
    fun isInRecommends() = recommendIndex != -1

    fun setSelectPosition(recommendIndex: Int, index: Int) {
        this.recommendIndex = recommendIndex
        this.index = index
    }

    /**
     * recommendIndex wins when set, then index, and with both at -1 the result is 0. For example,
     * (-1, 4) gives 4, (2, 4) gives 2 and (-1, -1) gives 0.
     */
    fun getSelectPosition(): Int {
        return if (recommendIndex == -1) {
            if (index == -1) {
                0
            } else {
                index
            }
        } else {
            recommendIndex
        }
    }
}
