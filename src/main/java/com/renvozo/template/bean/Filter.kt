/*
 * Filter describes one filter both as a Room row in table NEW_FILTER and as a Gson-parsed item,
 * with @Ignore fields holding runtime state that Room does not store, such as download progress,
 * user strength and clone type. Strength uses -1 in userAlpha to mean unset, and resetAlpha and
 * checkAlphaSafe fill it from the camera or default strength. Identity is filterId plus cloneType,
 * so copies made by copy or copyList can sit in the same list as the original without being equal
 * to it. onCompareLocal takes local-only state from the stored entity onto this one, then reports
 * whether any content field differs.
 */
package com.renvozo.template.bean

import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.settings.AppSettings
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.camera.xcamera.bean.FilterInfo
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.SortableEntity
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

@Entity(tableName = "NEW_FILTER")
class Filter : SortableEntity<Filter>, Serializable, Cloneable{

    /**
     * Tags which copy this is (CLONE_INVALID, CLONE_RECOMMEND or CLONE_COLLECTED), and it takes
     * part in equals and hashCode.
     */
    @Ignore
    var cloneType = CLONE_INVALID

    @Ignore
    var downloadProgress = 0

    /**
     * -1 means the user has not set a strength yet.
     */
    @Ignore
    var userAlpha = -1
    //恢复成默认
    fun resetAlpha(fromCamera: Boolean) {
        // From the camera the strength becomes alphaInCamera, which can itself be -1 when no
        // camera value was stored.
        if (fromCamera) {
            userAlpha = alphaInCamera
        } else {
            // A filter that is not downloaded keeps its current userAlpha.
            if (isDownloaded()) {
                userAlpha = filterDefaultAlpha
            }
        }
    }

    //未设置用户强度时使用默认强度
    fun checkAlphaSafe() {
        // Only the unset sentinel is replaced, so a user value of 0 survives.
        if (userAlpha == -1) {
            userAlpha = filterDefaultAlpha
        }
    }

    fun alphaToString(): String {
        return "defaultAlpha = $filterDefaultAlpha, userAlpha = $userAlpha, alphaInCamera = $alphaInCamera, alphaInBeauty = $alphaInBeauty"
    }

    @Ignore
    var isDeleteState = false

    @Ignore
    var isLookNeedPay = false

    /**
     * Kotlin runs property initializers before a secondary constructor body, so this -1 overrides
     * the field's initial 0.
     */
    constructor() {
        alphaInBeauty = -1
    }

    /**
     * 获取滤镜材料包路径和plist路径
     */
    constructor(id: Int, materialPath: String?) {
        alphaInBeauty = -1
        filterId = id
        this.materialPath = materialPath
        // For example, materialPath "/x/f1" gives configPath "/x/f1/filterConfig.plist".
        configPath = "$materialPath/filterConfig.plist"
    }

    constructor(id: Int, materialPath: String?, filterNewName: String?, themeColor: Int) {
        alphaInBeauty = -1
        filterId = id
        this.materialPath = materialPath
        configPath = "$materialPath/filterConfig.plist"
        this.filterNewName = filterNewName
        this.themeColor = themeColor
    }

    @Ignore
    var isUnZipping: Boolean = false

    //显示类型
    @SerializedName("tag")
    @ColumnInfo(name = "tag")
    var tag = 0

    fun getFilterStatisticId(): String {
        // The preset id maps to "Preset", and any other id is its decimal text, e.g. 42 gives
        // "42".
        return if(filterId == -17111) "Preset" else filterId.toString()
    }

    fun getFilterStatisticCategoryId(): String {
        // The group is looked up by groupId, and "null" is passed as the fallback when the group
        // or its categoryId is missing.
        val group = NewBeautyFilterManager.getInstance().getGroup(groupId)
        return ViewUtils.orDefault(group?.categoryId?.toString(), "null")
    }

    @ColumnInfo(name = "CollectedState")
    var collectedState = 0

    //收藏时间
    @ColumnInfo(name = "CollectedTime")
    var collectedTime = 0L

    //滤镜状态
    @ColumnInfo(name = "DownloadState")
    var downloadState = 0

    //主题色
    @Ignore
    var themeColor = 0

    //滤镜id
    @SerializedName("m_id")
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "FilterId")
    var filterId = 0

    //滤镜配置文件路径
    @Ignore
    @Nullable
    var configPath: String? = null

    fun isSpecialFilter(): Boolean {
        return groupId == 5025 || groupId == 7001 || filterId == 894 || filterId == 1023 || groupId == 5026
    }


    /**
     * Tag 3 counts as both hot and new (see isNew).
     */
    fun isHot() = tag == 2 || tag == 3


    fun isNew() = tag == 1 || tag == 3


    fun isFoodFilter() = groupId == 5025

    /**
     * 与本地数据比较，判断是否发生变化
     */
    override fun onCompareLocal(localEntity: Filter): Boolean {
        // When this setting holds, the entity is reported unchanged and no local state is copied.
        if (AppSettings.isFilterSource()) {
            return true
        }
        // Copying these first means they never count as differences, and the materialPath used
        // below is the stored one.
        collectedState = localEntity.collectedState
        collectedTime = localEntity.collectedTime
        downloadState = localEntity.downloadState
        filterDefaultAlpha = localEntity.filterDefaultAlpha
        alphaInCamera = localEntity.alphaInCamera
        alphaInBeauty = localEntity.alphaInBeauty
        userAlpha = localEntity.userAlpha
        needNewMode = localEntity.needNewMode
        needBodyMask = localEntity.needBodyMask
        needHairMask = localEntity.needHairMask
        isDeleteState = localEntity.isDeleteState
        cloneType = localEntity.cloneType
        needShow = localEntity.needShow
        downloadProgress = localEntity.downloadProgress
        materialPath = localEntity.materialPath
        configPath = localEntity.configPath
        isUnZipping = localEntity.isUnZipping
        lookName = localEntity.lookName
        var same = true
        // Only these content fields decide sameness, e.g. a changed tag makes the result false.
        val onCompareLocal = (filterThumbnail == localEntity.filterThumbnail
                && filterNewName == localEntity.filterNewName
                && filterOldName == localEntity.filterOldName
                && filterShopThumbnail == localEntity.filterShopThumbnail
                && filterRecommend == localEntity.filterRecommend
                && groupId == localEntity.groupId
                && filterSort == localEntity.filterSort
                && displayInList == localEntity.displayInList
                && internalState == localEntity.internalState
                && tag == localEntity.tag)
        same = same and onCompareLocal
        // For non-internal filters a changed download URL marks the stored material for deletion
        // at exit and sets downloadState to 0, so isDownloaded no longer holds unless another
        // condition does.
        if (internalState != 1) {
            val compareLocal = filterFileUrl == localEntity.filterFileUrl
            if (!compareLocal) {
                materialPath?.run { File(this).deleteOnExit()}
                downloadState = 0
            }
            same = same and compareLocal
        } else {
            // Internal filters keep the stored URL, and the URL takes no part in the comparison.
            filterFileUrl = localEntity.filterFileUrl
        }
        return same
    }


    val isMakeupFilter: Boolean get() = false

    override fun onSortCompare(nextEntity: Filter): Int {
        // Orders by ascending filterId, with 0 only for entities that equals treats as the same.
        return if (this == nextEntity) 0 else if (filterId < nextEntity.filterId) -1 else 1
    }

    override fun isNeedRemove(): Boolean {
        // Both branches return true. A non-internal filter with a non-empty materialPath also has
        // that path scheduled for deletion when the JVM exits.
        return if (internalState == 1) {
            true
        } else {
            val path = materialPath
            val delPath: Boolean = if (path == null) true else path.isEmpty()
            if (!delPath) File(this.materialPath).deleteOnExit()
            true
        }
    }

    fun isOriginalFilter(): Boolean {
        return filterId == 0
    }

    fun isPresetFilter(): Boolean {
        return filterId == -17111
    }

    fun isDownloaded(): Boolean {
        // The original (id 0), the preset, internal filters and those with downloadState 1 all
        // count as downloaded.
        return filterId == 0 || filterId == -17111 || internalState == 1 || downloadState == 1
    }

    /**
     * 是否正在下载过程中
     */
    fun isDownloading(): Boolean {
        // Progress above 0 with downloadState not yet 1, e.g. progress 40 and state 0 gives true.
        return downloadProgress > 0 && downloadState != 1
    }

    @Ignore
    var lookName: String? = null

    @Ignore
    var filterInfo: FilterInfo? = null

    /**
     * 内置标签
     */
    @ColumnInfo(name = "InternalState")
    var internalState = 0

    //材料包下载地址
    @SerializedName("config_file")
    @ColumnInfo(name = "FilterFileUrl")
    @Nullable
    var filterFileUrl: String? = null

    //下载路径
    @Ignore
    @Nullable
    var materialPath: String? = null

    //滤镜缩略图
    @SerializedName("image")
    @ColumnInfo(name = "FilterThumbnail")
    @Nullable
    var filterThumbnail: String? = null

    //滤镜新名称
    @SerializedName("name")
    @ColumnInfo(name = "FilterNewName")
    @Nullable
    var filterNewName: String? = null

    //滤镜旧名称
    @SerializedName("old_name")
    @ColumnInfo(name = "FilterOldName")
    @Nullable
    var filterOldName: String? = null

    //滤镜默认强度
    @ColumnInfo(name = "FilterDefaultAlpha")
    var filterDefaultAlpha = 0

    //滤镜商店缩略图
    @SerializedName("inner_image")
    @ColumnInfo(name = "FilterShopThumbnail")
    @Nullable
    var filterShopThumbnail: String? = null

    //是否推荐
    @SerializedName("recommend")
    @ColumnInfo(name = "IsFilterRecommend")
    var filterRecommend = 0

    //滤镜排序
    @ColumnInfo(name = "FilterSort")
    var filterSort = 0

    @ColumnInfo(name = "NeedNewMode")
    var needNewMode = 0

    @ColumnInfo(name = "NeedBodyMask")
    var needBodyMask = 0

    //滤镜所属滤镜组
    @ColumnInfo(name = "GroupId")
    var groupId = 0

    @ColumnInfo(name = "NeedHairMode")
    var needHairMask = 0

    @SerializedName("list_display")
    @ColumnInfo(name = "DisplayInList")
    var displayInList = 0

    @ColumnInfo(name = "ShowState")
    var needShow = 0

    /**
     * Marked transient, so Java serialization skips it and Gson skips it by default.
     */
    @ColumnInfo(name = "AlphaInCamera")
    @Transient
    var alphaInCamera = -1

    @Ignore
    var alphaInBeauty = 0

    /**
     * Object.clone makes a shallow copy: the strings and filterInfo are shared with the source.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * The copy differs from its source only in cloneType, which is enough to make them unequal.
     */
    fun copy(cloneType: Int = CLONE_INVALID): Filter {
        val filter = clone() as Filter
        filter.cloneType = cloneType
        return filter
    }

    override fun equals(other: Any?): Boolean {
        val filter = other as? Filter
        // Two filters with the same id but different clone types are not equal.
        return filter != null && filter.filterId == filterId && filter.cloneType == cloneType
    }

    /**
     * Based on filterId and cloneType, matching equals, so equal filters hash alike.
     */
    override fun hashCode(): Int {
        // For example, filterId 12 with CLONE_COLLECTED (2) hashes to 31*12+2 = 374.
        return 31 * filterId + cloneType
    }

    override fun toString(): String {
        return filterId.toString()
    }

    /**
     * 获取当前滤镜名称
     */
    fun getFilterName(preferNewName: Boolean = true): String? {
        // The preset always yields "Preset". Otherwise the new name is used, or the old name when
        // it is not null or empty, falling back to the new name, which may be null.
        return if (filterId == -17111) "Preset" else if (preferNewName) filterNewName else if (!TextUtils.isEmpty(filterOldName)) filterOldName else filterNewName
    }

    companion object {
        const val CLONE_INVALID = 0
        const val CLONE_RECOMMEND = 1
        const val CLONE_COLLECTED = 2

        /**
         * Builds a new list of copies tagged with cloneType and leaves source untouched. An empty
         * source gives an empty list.
         */
        fun copyList(source: List<Filter>, cloneType: Int): List<Filter> {
            val result = ArrayList<Filter>()
            for (filter in source) {
                result.add(filter.copy(cloneType))
            }
            return result
        }
    }

}
