/*
 * Keeps the sticker module's settings in the "STICKER_CONFIG" preference store and also supplies
 * the fixed tab and group lists. Strings, ints and booleans are saved and read back through paired
 * set/mark and get/is methods keyed by private constants. The group sort and pending flag live
 * only in memory on the object. Sticker JSON is read from two relative paths and parsed into
 * StickerOnlineInfo. Three sticker ids are treated as built in, for both naming and lookup.
 */
package com.elrovio.studio.sticker

import androidx.annotation.Keep
import app.core.context.AppContext
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.SharedPrefStore
import com.renvozo.library.storage.FileUtils
import com.renvozo.template.bean.Sticker
import com.renvozo.template.bean.StickerCategory
import com.renvozo.template.bean.StickerGroup
import com.renvozo.webview.utils.GsonUtils
import com.res.provider.ResSTRING

/**
 * A singleton, so every caller shares the one preference store and the same in-memory fields.
 */
object StickerConfig : SharedPrefStore(AppContext.getContext(), "STICKER_CONFIG") {

    private val requestTagKey = "STICKER_REQUEST_TAG"
    private val preReleaseKeyKey = "PRE_RELEASE_KEY_STICKER"

    /**
     * 默认列表Type
     */
    val defaultType = 2

    /**
     * Vip groupId 及 sort
     */
    const val vipGroupId = -2

    const val allGroupId = -8

    /**
     * 本地最多显示的 贴图个数
     */
    const val maxStickerCount = 600

    /**
     * Held in memory only, starting at vipGroupId (-2), so it goes back to -2 whenever the process
     * restarts.
     */
    private var groupSort: Int = vipGroupId

    /**
     * Not persisted either, so it reads false again after a restart until setPending(true) is
     * called.
     */
    private var pendingFlag: Boolean = false

    private const val innerStickerJsonPath = "sticker/inner_sticker.json"
    private const val onlineStickerJsonPath = "sticker/online.json"

    //下载素材的跟目录
    val stickerRootPath = "${StoragePaths.getSubDir(AppContext.getContext(), "sticker_material")}/"

    private const val internalVersionKey = "STICKER_INTERNAL_VERSION"

    //classify sort key
    private val newStickerSortKey = "NEW_STICKER_SORT"

    //用户自定义的排序 key
    private val customStickerSortKey = "USER_CUSTOM_STICKER_SORT"

    //是否显示在线热度top5分类
    private val showOnlineTop5Key = "IS_SHOW_ONLINE_TOP5"

    //管理面板prompt key
    private val managerPromptKey = "STICKER_MANAGER_PROMPT"

    //Sort 更改提示
    private val newSortChangeKey = "STICKER_NEW_SORT_CHANGE"


    /**
     * These are the same three ids that getStickerName maps to string resources.
     */
    private val builtInStickerIds = intArrayOf(300001, 300002, 300003)

    /**
     * 获取requestTag
     */
    fun getRequestTag(): String {
        // Returns the empty string until setRequestTag has stored a value.
        return getString2(requestTagKey, "")
    }

    fun getPreReleaseKey(): String {
        return getString2(preReleaseKeyKey, "")
    }


    /**
     * 获取内置素材的Json
     */
    fun loadInnerStickerInfo(): StickerOnlineInfo {
        val json =
            FileUtils.readFile(AppContext.getContext(), innerStickerJsonPath)
        return GsonUtils.fromJson6(json, StickerOnlineInfo::class.java)
    }

    /**
     * 获取本地的素材Json
     */
    fun loadOnlineStickerInfo(): StickerOnlineInfo {
        val json =
            FileUtils.readFile(AppContext.getContext(), onlineStickerJsonPath)
        return GsonUtils.fromJson6(json, StickerOnlineInfo::class.java)
    }


    /**
     * 找出所有内置的  Category Group
     */
    fun getDefaultTabs(): MutableList<StickerCategory> {
        // The list order is Vip, New, Hot, All, but categorySort is -2, -1, -3, -4. Sorting
        // ascending by categorySort therefore gives All, Hot, Vip, New.
        val stickerCategories: MutableList<StickerCategory> = mutableListOf()
        val vipCategory = StickerCategory()
        vipCategory.categorySort = vipGroupId
        vipCategory.categoryId = -5
        vipCategory.categoryName = "Vip"
        //锁定状态
        vipCategory.setLockLocalState(1)
        stickerCategories.add(vipCategory)

        val newCategory = StickerCategory()
        newCategory.categorySort = -1
        newCategory.categoryId = -7
        newCategory.categoryName = "New"
        //锁定状态
        newCategory.setLockLocalState(1)
        stickerCategories.add(newCategory)

        val hotCategory = StickerCategory()
        hotCategory.categorySort = -3
        hotCategory.categoryId = -6
        hotCategory.categoryName = "Hot"
        //锁定状态
        hotCategory.setLockLocalState(1)
        stickerCategories.add(hotCategory)

        //最后一个是全部的 组
        val allCategory = StickerCategory()
        allCategory.categorySort = -4
        // Using allGroupId (-8) here makes this tab share its id with the All group built in
        // getDefaultGroups.
        allCategory.categoryId = allGroupId
        allCategory.categoryName = "All"
        //锁定状态
        allCategory.setLockLocalState(1)
        stickerCategories.add(allCategory)
        return stickerCategories
    }

    /**
     * 找出所有内置的  Category Group
     */
    fun getDefaultGroups(): ArrayList<StickerGroup> {
        val stickerGroups = ArrayList<StickerGroup>()

        val allGroup = StickerGroup()
        allGroup.groupId = allGroupId
        // The All group reuses the value -2 as its sort and the Vip group gets -1, so All comes
        // before Vip in an ascending sort.
        allGroup.groupSort = vipGroupId
        //锁定状态
        allGroup.setLockLocalState(1)
        stickerGroups.add(allGroup)

        val vipGroup = StickerGroup()
        vipGroup.groupSort = vipGroupId + 1
        vipGroup.groupId = vipGroupId
        //锁定状态
        vipGroup.setLockLocalState(1)
        stickerGroups.add(vipGroup)
        return stickerGroups
    }

    /**
     * 保存定义更新版本信息
     */
    fun setInternalVersion(version: Int) {
        putInt2(internalVersionKey, version)
    }

    fun getInternalVersion(): Int {
        // Returns 0 until setInternalVersion has been called.
        return getInt2(internalVersionKey, 0)
    }



    /**
     * 保存请求更新的Tag
     */
    fun setRequestTag(updateTag: String) {
        putString2(requestTagKey, updateTag)
    }

    fun setPreReleaseKey(key: String) {
        putString2(preReleaseKeyKey, key)
    }

    /**
     * Only changes the in-memory field; nothing is written to preferences.
     */
    fun setGroupSort(sort: Int) {
        this.groupSort = sort
    }

    fun setPending(pending: Boolean) {
        this.pendingFlag = pending
    }

    fun isPending(): Boolean {
        return pendingFlag
    }

    fun getGroupSort(): Int {
        return this.groupSort
    }

    /**
     * 保存新的分类排序
     */
    fun setNewStickerSort(sort: List<Int>) {
        // Joins the ints with commas and no spaces, so [3, 1, 2] is stored as "3,1,2". An empty
        // list stores "", which getNewStickerSort reads back as an empty list.
        if (sort.isNotEmpty()) {
            val sortString = StringBuilder()
            for ((index, item) in sort.withIndex()) {
                sortString.append(sort[index])
                if (index != sort.size - 1) {
                    sortString.append(",")
                }
            }
            putString2(newStickerSortKey, sortString.toString())
        } else {
            putString2(newStickerSortKey, "")
        }
    }

    /**
     * 获取保存的分类排序
     */
    fun getNewStickerSort(): ArrayList<Int> {
        val intList = ArrayList<Int>()
        // A missing or empty value gives an empty list. Pieces that fail toIntOrNull are dropped,
        // so "3, 1" yields only [3], because " 1" with its space does not parse.
        val stickerSort = getString2(newStickerSortKey, null)
        if (stickerSort.isNullOrEmpty()) {
            return intList
        }
        val intStrList = stickerSort.split(",")
        for (item in intStrList) {
            item.toIntOrNull()?.let { intList.add(it) }
        }
        return intList
    }

    /**
     * 获取用户自定义的排序
     */
    fun getCustomStickerSort(): ArrayList<Int> {
        // Splitting "" gives [""], which does not parse, so an empty stored value also yields an
        // empty list. A missing key skips the split through the safe call.
        val stickerSort = getString2(customStickerSortKey, null)
        val intList = ArrayList<Int>()
        stickerSort?.split(",")?.forEach { item ->
            item.toIntOrNull()?.let { intList.add(it) }
        }
        return intList
    }

    /**
     * 标记在线推荐
     */
    fun markShowOnlineTop5() {
        // Only ever sets the flag to true; nothing here clears it.
        putBoolean2(showOnlineTop5Key, true)
    }

    /**
     * 是否已经显示过在线热度top5了
     */
    fun isShowOnlineTop5(): Boolean {
        return getBoolean2(showOnlineTop5Key, false)
    }

    fun markManagerPrompt() {
        putBoolean2(managerPromptKey, true)
    }

    fun isManagerPrompt(): Boolean {
        return getBoolean2(managerPromptKey, false)
    }

    /**
     * 标记是否显示过排序更改提示
     */
    fun markNewSortChanged() {
        putBoolean2(newSortChangeKey, true)
    }

    fun isNewSortChanged(): Boolean {
        return getBoolean2(newSortChangeKey, false)
    }

    @Keep
    data class StickerOnlineInfo(
        val data: List<StickerCategory>,
        val update: String
    )

    fun getStickerName(sticker_id: Int): String? {
        /**
         * Only the three built-in ids have names; any other id returns null.
         */
        return when (sticker_id) {
            300001 -> ResourceUtil.getString(ResSTRING.sticker_300001)
            300002 -> ResourceUtil.getString(ResSTRING.sticker_300002)
            300003 -> ResourceUtil.getString(ResSTRING.sticker_300003)
            else -> null
        }
    }

    /**
     * @param   sticker
     * 获取贴图的磁盘路径
     */
    fun getStickerPath(sticker: Sticker): String {
        return sticker.getStickerPath();
    }

    /**
     * 是否内置贴图
     */
    fun isBuiltInSticker(stickerId: Int): Boolean {
        return builtInStickerIds.contains(stickerId)
    }

    /**
     * 是否显示贴纸商店
     */
    private const val isShowStickerStore = "isShowStickerStore"
    fun setShowStickerStore(isShow: Boolean) {
        putBoolean2(isShowStickerStore, isShow)
    }

    fun isShowStickerStore(): Boolean {
        return getBoolean2(isShowStickerStore, true)
    }

    /**
     * The version of the sticker config shipped with the app (the "update" field of its json);
     * the local data is synced when it is newer than [getInternalVersion]. 0 when it can't be read.
     */
    fun getConfigVersion(): Int {
        // Reads the same file as loadOnlineStickerInfo. The update field is parsed with
        // toIntOrNull, so "12" gives 12, while "v12" or a blank value gives 0.
        val json = FileUtils.readFile(AppContext.getContext(), onlineStickerJsonPath)
        val info: StickerOnlineInfo? = GsonUtils.fromJson6(json, StickerOnlineInfo::class.java)
        return info?.update?.toIntOrNull() ?: 0
    }
}
