/*
 * Holds the filter feature's settings in one preference store and builds filter category data from
 * three sources. Built-in categories come from a JSON asset, test filters come from scanning a
 * directory tree on storage, and paid groups and collected filters come from database queries. For
 * each scanned filter, applyFilterParams first calls resolveFilterPaths to set the material and
 * config paths, then parses those files to fill in alpha and mask flags. Every preference accessor
 * in the companion goes through instance, so the store is created on first use.
 */
package com.elrovio.beautyfilter

import android.database.Cursor
import androidx.annotation.Keep
import app.core.context.AppContext
import app.settings.AppSettings
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.util.GsonHolder
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.SharedPrefStore
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.Debug.Debug
import com.renvozo.parse.FilterDataHelper
import com.renvozo.room.database.DBHelper
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import com.res.provider.ResSTRING
import java.io.File

/**
 * The constructor is private and is only called by INSTANCE_LAZY with the name NewFilterConfig, so
 * a single preference file backs every accessor below.
 */
class NewFilterConfig private constructor(val configName: String) :
    SharedPrefStore(AppContext.getContext(), configName) {

    /**
     * Parses the bundled asset and sets each category's display name from its id. Six ids have
     * their own strings, and any other id gets the category_jiaopian string.
     */
    fun loadInnerFilterInfo(): FilterOnlineInfo {
        val data = FileUtils.readAssetFile(AppContext.getContext(), INNER_FILTER_PATH)
        val filterInfo: FilterOnlineInfo = GsonHolder.fromJson3(data, FilterOnlineInfo::class.java)
        // The names are written into the parsed objects themselves, which are the ones returned.
        for (info in filterInfo.data) {
            info.categoryName = when (info.categoryId) {
                1001 -> ResourceUtil.getString(ResSTRING.category_ziran)
                1002 -> ResourceUtil.getString(ResSTRING.category_jindian)
                1003 -> ResourceUtil.getString(ResSTRING.category_rixi)
                1005 -> ResourceUtil.getString(ResSTRING.category_dianying)
                1006 -> ResourceUtil.getString(ResSTRING.category_meishi)
                1009 -> ResourceUtil.getString(ResSTRING.category_jiari)
                else -> ResourceUtil.getString(ResSTRING.category_jiaopian)
            }
        }
        return filterInfo
    }

    /**
     * 离线的默认分类
     */
    fun getDefaultCategories() = mutableListOf<FilterCategoryEntity>().also {
        // Builds six fixed entries with negative ids, each with lockLocalState 1. The categorySort
        // values repeat: -1 is held by ids -2 and -7, and -2 by ids -1 and -5.
        var empty = FilterCategoryEntity()
        empty.categorySort = -4
        empty.categoryId = -8
        empty.categoryName = "All"
        empty.lockLocalState = 1
        it.add(empty)

        empty = FilterCategoryEntity()
        empty.categorySort = -1
        empty.categoryId = -2
        empty.categoryName = ResourceUtil.getString(ResSTRING.filter_recommend)
        empty.lockLocalState = 1
        it.add(empty)

        empty = FilterCategoryEntity()
        empty.categorySort = -2
        empty.categoryId = -1
        empty.categoryName = ResourceUtil.getString(ResSTRING.favorites)
        empty.lockLocalState = 1
        it.add(empty)

        empty = FilterCategoryEntity()
        empty.categorySort = -2
        empty.categoryId = -5
        empty.categoryName = ResourceUtil.getString(ResSTRING.filter_shop_premium)
        empty.lockLocalState = 1
        it.add(empty)

        empty = FilterCategoryEntity()
        empty.categorySort = -1
        empty.categoryId = -7
        empty.categoryName = "New"
        empty.lockLocalState = 1
        it.add(empty)

        empty = FilterCategoryEntity()
        empty.categorySort = -3
        empty.categoryId = -6
        empty.categoryName = "Hot"
        empty.lockLocalState = 1
        it.add(empty)
    }

    fun scanLocalFilterInfo(): FilterOnlineInfo {
        // mkdir creates only the last directory, so the parent returned by StoragePaths must
        // already exist.
        val testFile = File(FILTER_TEST_DIR)
        if (!testFile.exists()) {
            testFile.mkdir()
        }
        val categories = mutableListOf<FilterCategoryEntity>()
        // Expects three directory levels named by integers, category/group/filter; for example
        // 12/34/56 yields filter 56 in group 34 of category 12. A non-numeric name makes toInt
        // throw NumberFormatException out of the scan. A plain file at this level still becomes a
        // category with no groups, because listFiles returns null for it.
        testFile.listFiles()?.forEach { categoryFile ->
            val category = FilterCategoryEntity()
            category.categoryId = categoryFile.name.toInt()
            category.categoryName = categoryFile.name
            val filterPacks = mutableListOf<FilterGroup>()
            categoryFile.listFiles()?.forEach { filterPackage ->
                if (filterPackage.isDirectory) {
                    val group = FilterGroup()
                    group.categoryId = category.categoryId
                    group.groupId = filterPackage.name.toInt()
                    // Every scanned group gets the same fixed flags.
                    group.available = 1
                    group.groupTag = 2
                    group.downloadType = 1
                    val filterList = mutableListOf<Filter>()
                    filterPackage.listFiles()?.forEach { filterDir ->
                        if (filterDir.isDirectory) {
                            val filter = Filter()
                            filter.groupId = group.groupId
                            filter.filterId = filterDir.name.toInt()
                            filter.filterNewName = filterDir.name
                            filter.downloadState = 1
                            // For example, filterDir .../12/34/56 gives the thumbnail
                            // .../12/34/56/56.jpg.
                            filter.filterThumbnail = "${filterDir.path}/${filter.filterId}.jpg"
                            // Passes the category id so that, when the filter-source setting is
                            // on, the paths resolve into this same test tree.
                            applyFilterParams(filter, group.categoryId)
                            filterList.add(filter)
                        }
                    }
                    group.filterList = filterList
                    filterPacks.add(group)
                }
            }
            category.filterPacks = filterPacks
            categories.add(category)
        }
        // Scanned data always carries the fixed update string testUpdate.
        return FilterOnlineInfo(categories, "testUpdate")
    }

    /**
     * Collects NUMBER from each FILTER_GROUP row whose IS_PAID equals PAID_TYPE, which is bound as
     * the string "2". Any exception stops the loop and returns the numbers read so far, possibly
     * none. The cursor is closed in every case.
     */
    fun queryPaidGroupNumbers(): MutableList<Int> {
        val result = mutableListOf<Int>()
        var cursor: Cursor? = null
        try {
            cursor = DBHelper.rawQuery(
                "Select NUMBER from FILTER_GROUP " +
                        "where IS_PAID = ? ",
                arrayOf("$PAID_TYPE")
            )
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(cursor.getColumnIndex("NUMBER")))
            }
        } catch (ex: Exception) {

        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Same pattern as queryPaidGroupNumbers, but collects FILTER_ID from rows whose IS_COLLECTION
     * is 1.
     */
    fun queryCollectedFilterIds(): MutableList<Int> {
        val result = mutableListOf<Int>()
        var cursor: Cursor? = null
        try {
            cursor = DBHelper.rawQuery(
                "Select FILTER_ID from FILTER " +
                        "where IS_COLLECTION = ? ",
                arrayOf("1")
            )
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(cursor.getColumnIndex("FILTER_ID")))
            }
        } catch (ex: Exception) {

        } finally {
            cursor?.close()
        }
        return result
    }

    @Keep
    data class FilterOnlineInfo(val data: MutableList<FilterCategoryEntity>, val update: String)

    /**
     * The vals here call AppContext.getContext() when the companion is first initialised, so the
     * context must already be set by then.
     */
    companion object ConfigAccessor {
        /**
         * Read only by isInnerCategory.
         */
        private val CATEGORY_IDS =
            intArrayOf(5007, 5016, 5017, 5018, 5300, 6013, 6015)
        /**
         * Ends with a slash, and resolveFilterPaths appends its own separator after it.
         */
        private val FILTER_MATERIAL_DIR =
            "${StoragePaths.getSubDir(AppContext.getContext(), "filter_material")}/filter_file/"
        private val FILTER_TEST_DIR =
            StoragePaths.getSubDir(AppContext.getContext(), "filter_data_test")

        private const val INNER_FILTER_PATH = "filter_internal/inner_filter.json"
        private const val PAID_TYPE = 2

        private const val INNER_FILTER_VERSION_KEY = "INNER_FILTER_VERSION"
        /** The version of the filter data shipped in the assets; a higher one is merged again. */
        private const val BUILT_IN_FILTER_VERSION = 1
        private const val IS_DATA_MIGRATION_KEY = "IS_DATA_MIGRATION"
        private const val FILTER_REQUEST_TAG_KEY = "FILTER_REQUEST_TAG"
        private const val PRE_RELEASE_KEY_NAME = "PRE_RELEASE_KEY"
        private const val SHOW_SEARCH_PROMPT_KEY = "SHOW_SEARCH_PROMPT"
        private const val STORE_NEW_TAG_KEY = "STORE_NEW_TAG"

        /**
         * SYNCHRONIZED ensures that concurrent first calls still create only one store.
         */
        private val INSTANCE_LAZY = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NewFilterConfig("NewFilterConfig")
        }

        private const val TAG = "NewFilterConfig"

        /**
         * Sets materialPath and configPath from the filter's group, id and internal state.
         * Example: internalState 1, groupId 7, filterId 9, with the source setting off, gives
         * filter_internal/7/9/filter and .../filterConfig.plist.
         */
        fun resolveFilterPaths(filter: Filter, categoryId: Int = 0) {
            if (filter.materialPath.isNullOrEmpty() || filter.configPath.isNullOrEmpty()) {
                // paths are rebuilt below in either case
            }
            // Internal filters use a path relative to the assets; all others use the material
            // directory on storage.
            val baseDir = when {
                filter.internalState == 1 -> "filter_internal/${filter.groupId}"
                else -> getMaterialDir()
            }
            // When this setting is on, the test tree replaces both bases, keyed by the categoryId
            // argument (0 if omitted).
            val resolvedDir = if (AppSettings.isFilterSource()) {
                "$FILTER_TEST_DIR/$categoryId/${filter.groupId}"
            } else {
                baseDir
            }
            val builtDir = "$resolvedDir${File.separator}${filter.filterId}${File.separator}filter"
            // For non-internal filters, the paths are only written when the directory exists;
            // otherwise the filter keeps whatever paths it already had.
            if (filter.internalState == 1 || File(builtDir).exists()) {
                filter.materialPath = builtDir
                var configPath = "$builtDir${File.separator}drawArray.plist"
                val newConfig = "$builtDir${File.separator}filterConfig.plist"
                // filterConfig.plist is preferred when it exists, and internal filters always get
                // it without a check; otherwise drawArray.plist is used.
                if (File(newConfig).exists() || filter.internalState == 1) {
                    configPath = newConfig
                }
                filter.configPath = configPath
            }
        }

        /**
         * Resolves the paths, then parses the material with the filter id and 0. A null parse
         * result leaves everything except the paths untouched, and any Throwable is logged and
         * swallowed, so the same filter object is always returned.
         */
        fun applyFilterParams(filter: Filter, categoryId: Int = 0): Filter {
            resolveFilterPaths(filter, categoryId)
            try {
                filter.run {
                    FilterDataHelper.parserFilterData(
                        materialPath,
                        configPath,
                        filterId,
                        0
                    )
                }?.also { filterData ->
                    val defaultAlpha =
                        ((if (filterData.filterAlpha <= 0) 1f else filterData.filterAlpha) * 100).toInt()
                    // An alpha of 0 or below counts as 1, then it is scaled to a percent and
                    // truncated: 0.5 gives 50, and 0 gives 100. That one value seeds the default,
                    // beauty and camera alphas.
                    filter.filterDefaultAlpha = defaultAlpha
                    filter.alphaInBeauty = defaultAlpha
                    filter.alphaInCamera = defaultAlpha
                    filter.needBodyMask = if (filterData.isNeedBodyMask) 1 else 0
                    filter.needHairMask = if (filterData.isNeedHairMask) 1 else 0
                    // This is 1 only when resolveFilterPaths fell back to drawArray.plist.
                    filter.needNewMode =
                        if (!filter.configPath.isNullOrEmpty() && filter.configPath!!.endsWith("drawArray.plist")) 1 else 0
                }
            } catch (ex: Throwable) {
                Debug.printStackTrace(ex)
            }
            return filter
        }

        val instance: NewFilterConfig
            get() = INSTANCE_LAZY.value

        fun isInnerCategory(categoryId: Int) = CATEGORY_IDS.contains(categoryId)

        fun isSpecialFilter(filter: Filter) =
            filter.filterId == 31 || filter.filterId == 538 || filter.groupId == 5025 || filter.groupId == 7001

        fun getMaterialDir(): String = FILTER_MATERIAL_DIR

        fun getPaidType() = PAID_TYPE

        /**
         * Uses the same asset layout as the internal base in resolveFilterPaths; groupId 7 with
         * filterId 9 gives filter_internal/7/9/9.jpg.
         */
        fun getThumbnailPath(filter: Filter) =
            "filter_internal/${filter.groupId}/${filter.filterId}/${filter.filterId}.jpg"

        /**
         * Both flags read false until their mark methods store true.
         */
        fun isShowSearchPrompt() = instance.getBoolean2(SHOW_SEARCH_PROMPT_KEY, false)

        fun isDataMigrated() = instance.getBoolean2(IS_DATA_MIGRATION_KEY, false)

        /**
         * The default is empty, so isEnabled stays false until setPreReleaseKey stores a non-empty
         * key.
         */
        fun getPreReleaseKey(): String = instance.getString2(PRE_RELEASE_KEY_NAME, "")

        fun getRequestTag(): String = instance.getString2(FILTER_REQUEST_TAG_KEY, "")

        fun setPreReleaseKey(key: String) {
            instance.putString2(PRE_RELEASE_KEY_NAME, key)
        }

        /** A pre-release key is set: the unreleased filters are shown, all free to try. */
        fun isEnabled() = getPreReleaseKey().isNotEmpty()

        /** The filter store has filters the user has not opened yet; its entry shows a badge. */
        fun hasStoreNewTag() = instance.getBoolean2(STORE_NEW_TAG_KEY, false)

        /**
         * Defaults to 0, below BUILT_IN_FILTER_VERSION (1), so the stored version reads as older
         * than the built-in one until setInnerFilterVersion saves a value.
         */
        fun getInnerFilterVersion() = instance.getInt2(INNER_FILTER_VERSION_KEY, 0)

        fun getBuiltInVersion() = BUILT_IN_FILTER_VERSION

        fun markDataMigrated() {
            instance.putBoolean2(IS_DATA_MIGRATION_KEY, true)
        }

        fun markSearchPromptShown() {
            instance.putBoolean2(SHOW_SEARCH_PROMPT_KEY, true)
        }

        fun setInnerFilterVersion(version: Int) {
            instance.putInt2(INNER_FILTER_VERSION_KEY, version)
        }

        fun setRequestTag(updateTag: String) {
            instance.putString2(FILTER_REQUEST_TAG_KEY, updateTag)
        }

        /**
         * Unlike the flags above, these two default to true and use literal keys, which the
         * setters below must repeat exactly.
         */
        fun isShowFilterStore() = instance.getBoolean2("isShowFilterStore", true)

        fun isShowFilterShopGuide() = instance.getBoolean2("is_show_filter_shop_guide", true)

        fun setShowFilterStore(show: Boolean) {
            instance.putBoolean2("isShowFilterStore", show)
        }

        fun setFilterShopGuide(show: Boolean) {
            instance.putBoolean2("is_show_filter_shop_guide", show)
        }
    }
}
