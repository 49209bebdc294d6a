/*
 * Represents a group of layers that move and draw as one, with each child paired with a MatrixBox
 * holding its transform relative to the group. refreshGroupSizeAndPosition builds the union of the
 * children's canvas rects, resets the group matrix to a plain translation to that union's top-left
 * corner, and stores each child's relative matrix. onUpdateMatrix works the other way, rebuilding
 * each child's draw matrix from its relative matrix and the group matrix. insert and remove call
 * refreshGroupSizeAndPosition, so the relative matrices are recomputed whenever membership
 * changes. Alpha and blend mode show a value only when all children share it.
 */
package com.elrovio.studio.bean

import com.elrovio.studio.MatrixBox
import com.elrovio.util.ViewUtils
import com.renvozo.mtpasterrender.MTPasterRenderFilter
import kotlin.Pair
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("LeakingThis")
class GroupLayerInfo(canvasWidth: Int, canvasHeight: Int) : FocusLayerInfo() {

    override

    /**
     * The getter returns the children's common alpha, or 1 when any two differ or there are no
     * children. The setter writes the same value into every child.
     */
    var alpha: Float
        get() {
            var alpha = 1f
            subLayerInfos.forEachIndexed { index, pair ->
                if (index == 0) {
                    alpha = pair.first.alpha
                } else {
                    if (alpha != pair.first.alpha) {
                        return 1f
                    }
                }
            }
            return alpha
        }
        set(value) {
            subLayerInfos.forEach {
                it.first.alpha = value
            }
        }

    override

    /**
     * Same rule as alpha: the getter returns the common blend mode, or null when children differ
     * or the list is empty. The setter assigns the value to every child.
     */
    var mixMode: MTPasterRenderFilter.MtPsBlendType?
        get() {
            var mixMode: MTPasterRenderFilter.MtPsBlendType? = null
            subLayerInfos.forEachIndexed { index, pair ->
                if (index == 0) {
                    mixMode = pair.first.mixMode
                } else {
                    if (mixMode != pair.first.mixMode) {
                        return null
                    }
                }
            }
            return mixMode
        }
        set(value) {
            subLayerInfos.forEach {
                it.first.mixMode = value
            }
        }

    /**
     * True as soon as any child needs it, and false for an empty group.
     */
    override fun isNeedPro(): Boolean =
        subLayerInfos.find { it.first.isNeedPro() } != null

    var layerType = 7


    var isGroup = false

    var canvasWidth = 0

    var canvasHeight = 0

    /**
     * Each pair holds a child and its transform relative to the group. It is marked transient, so
     * serializers that honour the Java transient modifier skip it.
     */
    @Transient
    var subLayerInfos = ArrayList<Pair<FocusLayerInfo, MatrixBox>>()

    /**
     * Runs after the property initializers above, so the constructor sizes replace their 0
     * defaults.
     */
    init {
        this.canvasWidth = canvasWidth
        this.canvasHeight = canvasHeight
    }


    override fun onUpdateMatrix(canvasWidth: Int, canvasHeight: Int) {

        super.onUpdateMatrix(canvasWidth, canvasHeight)
        this.canvasWidth = canvasWidth
        this.canvasHeight = canvasHeight


        // Each child's draw matrix is rebuilt as its relative matrix followed by the group matrix,
        // and then the child updates itself. This reverses what refreshGroupSizeAndPosition
        // stored.
        subLayerInfos.forEach {
            it.first.drawMatrixBox.set(it.second)
            it.first.drawMatrixBox.postConcat(this.drawMatrixBox)
            it.first.onUpdateMatrix(canvasWidth, canvasHeight)
        }

    }


    fun contains(info: BaseLayerInfo?): Boolean {
        return subLayerInfos.find { it.first == info } != null
    }

    fun indexOf(layerInfo: BaseLayerInfo): Int {
        subLayerInfos.forEachIndexed { index, pair ->
            if (pair.first == layerInfo) {
                return index
            }
        }
        return -1
    }

    /**
     * An index of -1 appends. Any other index goes to ArrayList.add, which throws unless it is
     * between 0 and the current size. The bounds are recomputed after every insert.
     */
    fun insert(layerInfo: FocusLayerInfo, index: Int = -1) {
        if (index == -1) {
            subLayerInfos.add(Pair(layerInfo, MatrixBox()))
        } else {
            subLayerInfos.add(index, Pair(layerInfo, MatrixBox()))
        }
        refreshGroupSizeAndPosition()
    }


    fun refreshGroupSizeAndPosition() {
        // The bounds start inverted so the first child's rect replaces them. For example, rects
        // (10,20,110,70) and (50,0,150,40) give a 140 by 70 group placed at (10,0).
        var minLeft = Float.MAX_VALUE
        var minTop = Float.MAX_VALUE
        var maxRight = -Float.MAX_VALUE
        var maxBottom = -Float.MAX_VALUE

        subLayerInfos.forEach {
            val rect = it.first.getRectInCanvas()
            minLeft = min(minLeft, rect.left)
            minTop = min(minTop, rect.top)
            maxRight = max(maxRight, rect.right)
            maxBottom = max(maxBottom, rect.bottom)
        }

        var newWidth = (maxRight - minLeft).roundToInt()
        var newHeight = (maxBottom - minTop).roundToInt()
        updateSize(newWidth, newHeight)
        ViewUtils.log("refreshGroupSizeAndPosition:$width,$height", "GroupLayerInfo")
        drawMatrixBox.apply {
//            重置矩阵, 让其不要有旋转
            reset()
            postTranslate(minLeft, minTop)
        }

//          确保内部每个元素相对于group 的位置不发生变化, 即相对距离和角度不能再这个过程发生改变
        subLayerInfos.forEach {
            // The relative matrix is the child's draw matrix followed by the inverse of the group
            // matrix, which undoes the (10,0) translation in the example above.
            it.second.apply {
                set(it.first.drawMatrixBox)
                postConcat(drawMatrixBox.calculateInvertMatrixBox())
            }

        }
        // Calls the base version rather than this class's override, so the children's draw
        // matrices are left as they are.
        super.onUpdateMatrix(canvasWidth, canvasHeight)
    }

    /**
     * A layer that is not in the group is ignored, but the bounds are still recomputed.
     */
    fun remove(layerInfo: FocusLayerInfo) {
        subLayerInfos.find { it.first == layerInfo }?.let {
            subLayerInfos.remove(it)
        }
        refreshGroupSizeAndPosition()
    }


    fun getLayerInfoPair(layerInfo: FocusLayerInfo): Pair<FocusLayerInfo, MatrixBox>? {
        return subLayerInfos.find { it.first == layerInfo }
    }

    fun sortByLayerChain(layerInfoChain: List<BaseLayerInfo>) {
        // Position of each sub layer in the given chain
        val indexMap = HashMap<FocusLayerInfo, Int>(this.subLayerInfos.size)
        this.subLayerInfos.forEach {
            indexMap[it.first] = layerInfoChain.indexOf(it.first)
        }

        // Children missing from the chain get -1 from indexOf and sort first. For example, the
        // chain [A,B,C] with children [C,A] gives indices 2 and 0, so the order becomes [A,C].
        if (subLayerInfos.size > 1) {
            subLayerInfos.sortWith(object : Comparator<Pair<FocusLayerInfo, MatrixBox>> {
                override fun compare(
                    first: Pair<FocusLayerInfo, MatrixBox>,
                    second: Pair<FocusLayerInfo, MatrixBox>
                ): Int {
                    return compareValues(indexMap[first.first], indexMap[second.first])
                }

            })
        }
    }


    /**
     * Matches the exact runtime class, so subclasses of cls are not counted.
     */
    fun getLayerInfoCount(cls: Class<out BaseLayerInfo>): Int {
        var count = 0
        subLayerInfos.forEach {
            if (it.first.javaClass == cls) {
                count++
            }
        }
        return count
    }

    override fun copy(deep: Boolean): GroupLayerInfo {
        return (super.copy(deep) as GroupLayerInfo).apply copied@{
            // A fresh list keeps the copy from sharing the original's pairs. Each child is copied
            // with the same deep flag, and its relative MatrixBox is copied through the MatrixBox
            // constructor.
            subLayerInfos = ArrayList()
            this@GroupLayerInfo.subLayerInfos.forEach {
                subLayerInfos.add(Pair(it.first.copy(deep).apply {

                    // A copied child points back to the new group only if the original child had a
                    // group set.
                    if (it.first.groupLayerInfo != null) {
                        groupLayerInfo = this@copied
                    }
                }, MatrixBox(it.second)))
            }

            // Clears the cached serialized string on the copy.
            serializeString = null
        }
    }

    var serializeString: String? = null


}
