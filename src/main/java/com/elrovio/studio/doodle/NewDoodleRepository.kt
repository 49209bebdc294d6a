/*
 * Keeps the doodle brush materials and their categories for the studio. Online data goes through a
 * comparator that diffs it against the database and writes inserts, updates and deletes. In-memory
 * maps and lists are then rebuilt from the rows whose end time has not passed. Two volatile flags
 * gate the work: needOnlineFetch lets one HTTP compare run until an error re-arms it, and
 * needLocalReload makes refreshLocalData rebuild once per change. After a rebuild, observers are
 * told through a live data post and a runnable queue flush, and screens read the swapped-in
 * collections through getDisplayCategories and getVisibleCategories.
 */
package com.elrovio.studio.doodle

import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.repository.MaterialRepository
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.repository.RunnableQueue
import com.elrovio.repository.VersionTask
import com.elrovio.studio.StudioSettings
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.renvozo.library.util.Debug.Debug
import com.res.ANRTrace
import com.res.provider.ResSTRING
import app.database.dao.NewDoodleCategoryDao as DoodleCategoryDao
import app.database.dao.DoodleMaterialDao
import app.settings.AppSettings
import app.net.ApiResponse
import app.core.context.AppContext
import com.elrovio.statistics.AnalyticsAgent2
import com.renvozo.library.util.net.NetworkUtils

object NewDoodleRepository : MaterialRepository(1, "DoodleRepository") {

    const val BRUSH_TAG = "beautyplus_brush_tag"
    /**
     * Ends with a slash so downloadMaterial can append the id directly, giving a zip path such as
     * the directory plus "12.zip" for id "12".
     */
    private val materialDir = StoragePaths.getSubDir(
            AppContext.getContext(), "doodle_material") + "/"

    /**
     * Lazy, so the database is not touched until the first DAO call.
     */
    private val doodleDao = lazy { database.doodleMaterialDao() }
    private val doodleCategoryDao = lazy { database.doodleCategoryDao3() }
    /**
     * Starts true so the first fetchOnlineMaterials call sends a request. It is cleared before the
     * request and set again only by onCompareError.
     */
    @Volatile
    private var needOnlineFetch = true
    /**
     * Starts true so the first refreshLocalData call builds the lists. After that only
     * requestReload and storeChanges set it.
     */
    @Volatile
    private var needLocalReload = true
    /**
     * notifyDataChanged enqueues into this queue, and refreshLocalData flushes it right after
     * posting to the live data.
     */
    private val updateNotifier = RunnableQueue()
    private val doodleLiveData = NoStickLiveData<Boolean>()
    private val doodleDownloader = DownloadStateHolder<DoodleMaterial>()
    private val doodleComparator = lazy {
        object : OnlineLocalMaterialCompator<ApiResponse<List<DoodleCategory>>, DoodleCategory, DoodleMaterial>(BRUSH_TAG) {

            /**
             * Flattens the categories into one material list. Each category gets its position as
             * categorySort, and each material gets its position inside its category plus that
             * category's key; for example, the third material of the second category gets sort 2
             * and the second category's key. A category whose materials are null adds nothing.
             */
            override fun remoteToDatabase(onlineData: List<DoodleCategory>): List<DoodleMaterial>? {
                ANRTrace.e(8596)
                val listMaterials = mutableListOf<DoodleMaterial>()
                onlineData.forEachIndexed { index1, doodleCategory ->
                    doodleCategory.let {
                        it.categorySort = index1
                        it.materials?.forEachIndexed { index2, doodleMaterial ->
                            doodleMaterial.apply {
                                sort = index2
                                categoryId = it.keys()
                            }
                        }
                        it.materials?.let { materials ->
                            listMaterials.addAll(materials)
                        }
                    }
                }
                // Hands the same category list, now carrying categorySort, to the category syncer.
                getDoodleCategoryComparator().applyData(onlineData)

                // Runs only for installs below the given install version and only once, because
                // the config flag is cleared before the collect states are copied onto the new
                // materials.
                if (AppSettings.getInstallVersionCode(AppContext.getContext()) < 74040) {
                    if (DoodleConfig.INSTANCE.shouldTransitHistory()) {
                        DoodleConfig.INSTANCE.setHistoryTrans(false)
                        syncCollectState(listMaterials)
                    }
                }
                ANRTrace.a(8596)
                return listMaterials
            }

            /**
             * Returns every stored row with no end-time filter; this is what the online list is
             * diffed against.
             */
            override fun localData(): List<DoodleMaterial>? {
                ANRTrace.e(8595)
                val materials = getDoodleDao().allMaterials
                ANRTrace.a(8595)
                return materials
            }

            override fun storeChanges(insert: List<DoodleMaterial>?, update: List<DoodleMaterial>?,
                    delete: List<DoodleMaterial>?) {
                ANRTrace.e(8597)
                // An empty insert list counts as absent, so the timestamp, the insert and the
                // store flag happen only when at least one material is new. All materials in one
                // batch share the same insert time.
                insert?.let {
                    if (insert.isNotEmpty()) it else null
                }?.let { inserted ->
                    val insertTime = System.currentTimeMillis()
                    inserted.forEach {
                        it.localInsertTime = insertTime
                    }
                    getDoodleDao().insertDoodleMaterials(
                            (inserted.toTypedArray()))

                    DoodleConfig.INSTANCE.setShowDoodleStore(true)
                }
                // Updates and deletes run even for empty lists; only null skips them.
                if (update != null) {
                    getDoodleDao().updateDoodleMaterials((update.toTypedArray()))
                }
                if (delete != null) {
                    getDoodleDao().deleteDoodleMaterials((delete.toTypedArray()))
                }
                // Keep the reload flag set if any of the lists carried changes, so that the reload
                // below takes them into memory.
                needLocalReload = needLocalReload || !insert.isNullOrEmpty() ||
                        !update.isNullOrEmpty() || !delete.isNullOrEmpty()
                // Rebuilds the in-memory lists only if needLocalReload is still set.
                refreshLocalData()
                ANRTrace.a(8597)
            }

            /**
             * Re-arms the online fetch so the next fetchOnlineMaterials call retries the request.
             */
            override fun onCompareError(error: Throwable?) {
                ANRTrace.e(8598)
                super.onCompareError(error)
                needOnlineFetch = true
                ANRTrace.a(8598)
            }
        }
    }
    private val doodleCategoryComparator = lazy { CategorySyncer() }

    /**
     * Replaced as a whole by buildCategories and never edited in place. It holds only materials
     * whose end time had not passed, and it stays empty until the first rebuild.
     */
    var materialsById = HashMap<String, DoodleMaterial>()
    private var categoriesById = HashMap<String, DoodleCategory>()
    private var categoryList = ArrayList<DoodleCategory>()
    /**
     * Holds only materials from categories whose key starts with "BP_cat_", in the order set by
     * sortMaterials for each category.
     */
    private var materialList = ArrayList<DoodleMaterial>()

    /**
     * Receives true after each local rebuild.
     */
    val dataLiveData: NoStickLiveData<Boolean>
        get() {
            ANRTrace.e(35221)
            val liveData = doodleLiveData
            ANRTrace.a(35221)
            return liveData
        }

    /**
     * Only versions 4 and 5 start a background data load; other codes do nothing here.
     */
    override fun onVersionChanged(versionCode: Int) {
        ANRTrace.e(35226)
        when (versionCode) {
            4, 5 -> {
                loadDoodleData()
            }
        }
        ANRTrace.a(35226)
    }

    override fun collectTasks(list: MutableList<VersionTask>) {
        ANRTrace.e(35225)
        list.add(InsertDoodleDataTask(1))
        ANRTrace.a(35225)
    }

    /**
     * A null id returns null without a lookup. Results come from the map of the last rebuild.
     */
    fun getMaterialById(id: String?): DoodleMaterial? {
        ANRTrace.e(35247)
        val material = if (id == null) {
            null
        } else {
            materialsById[id]
        }
        ANRTrace.a(35247)
        return material
    }

    fun getCategoryById(id: String?): DoodleCategory? {
        ANRTrace.e(35248)
        val category = if (id == null) {
            null
        } else {
            categoriesById[id]
        }
        ANRTrace.a(35248)
        return category
    }

    /**
     * The keys "-6", "-8" and "-5" are always kept. A "BP_cat" category is kept only with at least
     * one material, and null materials count as zero. Every other key, such as "-1", "-2" or "-7",
     * is dropped.
     */
    fun getVisibleCategories(): List<DoodleCategory> {
        ANRTrace.e(35252)
        val display = categoryList.filter {
            it.keys() == "-6" || it.keys() == "-8" ||
                    it.keys() == "-5" ||
                    (it.keys().startsWith("BP_cat") && ViewUtils.orDefault(
                            it.materials?.size, 0) > 0)
        }
        ANRTrace.a(35252)
        return display
    }

    fun getDoodleDao(): DoodleMaterialDao {
        ANRTrace.e(35219)
        val dao = doodleDao.value
        ANRTrace.a(35219)
        return dao
    }

    fun getDoodleCategoryDao(): DoodleCategoryDao {
        ANRTrace.e(35220)
        val dao = doodleCategoryDao.value
        ANRTrace.a(35220)
        return dao
    }

    fun getDoodleDownloader(): DownloadStateHolder<DoodleMaterial> {
        ANRTrace.e(35222)
        val holder = doodleDownloader
        ANRTrace.a(35222)
        return holder
    }

    /** Where the doodle materials' download and state changes are posted. */
    fun getEventCenter(): DownloadStateHolder<DoodleMaterial> = getDoodleDownloader()

    private fun getDoodleComparator(): OnlineLocalMaterialCompator<*, *, *> {
        ANRTrace.e(35223)
        val comparator = doodleComparator.value
        ANRTrace.a(35223)
        return comparator
    }

    private fun getDoodleCategoryComparator(): CategorySyncer {
        ANRTrace.e(35224)
        val comparator = doodleCategoryComparator.value
        ANRTrace.a(35224)
        return comparator
    }

    /**
     * Keeps hot materials with needShow 0 and orders them with the hotness comparator.
     */
    private fun filterHotMaterials(materials: List<DoodleMaterial>): List<DoodleMaterial> {
        ANRTrace.e(35250)
        val hotMaterials = mutableListOf<DoodleMaterial>()
        materials.forEach {
            if (it.isHot && it.needShow == 0) hotMaterials.add(it)
        }
        sortByHotness(hotMaterials)
        ANRTrace.a(35250)
        return hotMaterials
    }

    /**
     * Copies the collect state and time from old doodle records marked collected whose doodleId
     * equals a material's oldId. It checks every record for every material, and if several records
     * match, the last one wins.
     */
    fun syncCollectState(materials: List<DoodleMaterial>) {
        ANRTrace.e(35233)
        val doodles = database.doodleDao().all
        materials.forEach {
            for (record in doodles) {
                if (record.collectState == 1 &&
                        record.doodleId == it.oldId) {
                    it.collectState = record.collectState
                    it.collectTime = record.collectTime
                }
            }
        }
        ANRTrace.a(35233)
    }

    /**
     * The category id is written with toString, so a null category id is sent as "null". The
     * material id goes under the second key.
     */
    fun trackDoodleEvent(event: String, doodle: DoodleMaterial) {
        ANRTrace.e(35251)
        val map = HashMap<String, String>(8)
        map["bru_material_tag"] = doodle.categoryId.toString()
        map["涂鸦笔素材ID"] = doodle.id
        AnalyticsAgent2.logEventInternal(event, map)
        ANRTrace.a(35251)
    }

    /**
     * Only the keys "-8", "-5", "-1" and "-2" get a localized name; every other category keeps its
     * stored name.
     */
    private fun setCategoryTitle(category: DoodleCategory) {
        ANRTrace.e(35232)
        when (category.keys()) {
            "-8" -> category.categoryName = ViewUtils.getString(ResSTRING.t_all)
            "-5" -> category.categoryName = ResourceUtil.getString(
                    ResSTRING.filter_shop_premium)
            "-1" -> category.categoryName = ResourceUtil.getString(
                    ResSTRING.favorites)
            "-2" -> category.categoryName = ResourceUtil.getString(
                    ResSTRING.filter_recommend)
        }
        ANRTrace.a(35232)
    }

    /**
     * The title is set inside the filter, so expired categories are renamed too. An endedAt of 0
     * means no end, and any other value must be later than now; a category that ended a second ago
     * is dropped.
     */
    private fun loadValidCategories(): MutableList<DoodleCategory> {
        ANRTrace.e(35231)
        val categories = getDoodleCategoryDao().categoryName
        val time = System.currentTimeMillis()
        val validCategories = categories.filter {
            setCategoryTitle(it)
            it.endedAt == 0L || it.endedAt > time
        } as MutableList<DoodleCategory>
        ANRTrace.a(35231)
        return validCategories
    }

    /**
     * Uses the same end-time rule as loadValidCategories.
     */
    private fun loadValidMaterials(): List<DoodleMaterial> {
        ANRTrace.e(35230)
        val materials = getDoodleDao().allMaterials
        val time = System.currentTimeMillis()
        val validMaterials = materials.filter {
            it.endedAt == 0L || it.endedAt > time
        } as MutableList<DoodleMaterial>
        ANRTrace.a(35230)
        return validMaterials
    }

    /**
     * Sorts the categories, then fills every category except "-2" and "-1", which
     * getDisplayCategories fills. A material matches its own category, and also "-7" when
     * needShowNew is true, "-6" when hot and "-5" when paid, so it can appear in several lists.
     * "-6" is sorted by hotness, "-5" by premium order, and the others by the general comparator.
     */
    private fun buildCategories(materials: List<DoodleMaterial>,
            categories: MutableList<DoodleCategory>) {
        ANRTrace.e(35241)
        val materialsInAllCategory = ArrayList<DoodleMaterial>()

        sortCategories(categories)
        val materialIds = HashMap<String, DoodleMaterial>()
        materials.forEach {
            materialIds[it.id] = it
        }
        val categoryIds = HashMap<String, DoodleCategory>()
        categories.forEach {
            categoryIds[it.keys()] = it
        }
        categories.forEach {
            if (it.keys() != "-2" && it.keys() != "-1") {
                val materialsInCategory = materials.filter { m ->
                    m.categoryId == it.keys() || (it.keys() == "-7" &&
                            m.needShowNew()) || (it.keys() == "-6" &&
                            m.isHot) || (m.paidType != 0 && it.keys() == "-5")
                } as MutableList<DoodleMaterial>
                when (it.keys()) {
                    "-6" -> {
                        sortByHotness(materialsInCategory)
                    }
                    "-5" -> {
                        sortByPremium(materialsInCategory)
                    }
                    else -> sortMaterials(materialsInCategory)
                }
                it.materials = materialsInCategory

                try {
                    // Only categories with the "BP_cat_" prefix feed the list behind the "-8"
                    // category and materialList.
                    if (it.keys().startsWith("BP_cat_")) {
                        materialsInAllCategory.addAll(materialsInCategory)
                    }
                } catch (e: Exception) {
                    Debug.printThrowable(e)
                }
            }
        }


        // The "-8" category gets a sorted copy of the collected materials, ordered by category
        // through categoryIds.
        categories.find { it.keys() == "-8" }?.let {
            it.materials = sortMaterialsByCategory(materialsInAllCategory, categoryIds)
        }
        // Readers keep the previous collections until these assignments, which swap in the new
        // ones one after another.
        val categoryInStore = ArrayList<DoodleCategory>()
        categoryInStore.addAll(categories)
        this.categoryList = categoryInStore
        this.materialList = materialsInAllCategory
        materialsById = materialIds
        this.categoriesById = categoryIds
        ANRTrace.a(35241)
    }

    /**
     * The flag is cleared before the rebuild, so a change that sets it during the rebuild causes
     * another rebuild on the next call. The order matters: the queue is flushed after the enqueue
     * in notifyDataChanged, so the pending task runs in this same call.
     */
    fun refreshLocalData() {
        ANRTrace.e(35229)
        if (needLocalReload) {
            needLocalReload = false
            buildCategories(loadValidMaterials(), loadValidCategories())
            notifyDataChanged()
            doodleLiveData.postValue(true)
            updateNotifier.flush()
        }
        ANRTrace.a(35229)
    }

    /**
     * Only marks local data stale and asks for an online fetch. The rebuild itself comes from
     * storeChanges after a compare. If the fetch is skipped, the flag stays set until the next
     * refreshLocalData.
     */
    fun requestReload() {
        ANRTrace.e(35228)
        needLocalReload = true
        fetchOnlineMaterials()
        ANRTrace.a(35228)
    }

    /**
     * The flag is cleared before the request, so calls made while a compare is in flight do
     * nothing. Without a network it stays true and a later call can try again.
     */
    fun fetchOnlineMaterials() {
        ANRTrace.e(35234)
        if (needOnlineFetch && NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            needOnlineFetch = false
            getDoodleComparator().executeHttpCompare()
        }
        ANRTrace.a(35234)
    }

    /**
     * Sorts a copy, so the caller's list keeps its order.
     */
    private fun sortMaterialsByCategory(materials: ArrayList<DoodleMaterial>,
            categories: HashMap<String, DoodleCategory>): ArrayList<DoodleMaterial> {
        ANRTrace.e(35242)
        val sorted = ArrayList(materials)
        sorted.sortWith(CategoryMaterialComparator(categories))
        ANRTrace.a(35242)
        return sorted
    }

    private fun sortCategories(categories: MutableList<DoodleCategory>) {
        ANRTrace.e(35243)
        categories.sortWith(CategoryComparator())
        ANRTrace.a(35243)
    }

    private fun sortMaterials(materials: MutableList<DoodleMaterial>) {
        ANRTrace.e(35244)
        materials.sortWith(SortComparator())
        ANRTrace.a(35244)
    }

    private fun sortByHotness(materials: MutableList<DoodleMaterial>) {
        ANRTrace.e(35245)
        materials.sortWith(HotSortComparator)
        ANRTrace.a(35245)
    }

    private fun sortByPremium(materials: MutableList<DoodleMaterial>) {
        ANRTrace.e(35246)
        materials.sortWith(PaidSortComparator)
        ANRTrace.a(35246)
    }

    /**
     * The enqueued task runs at the next flush of the queue.
     */
    fun notifyDataChanged() {
        ANRTrace.e(35238)
        updateNotifier.enqueue(PendingDownloadTask)
        ANRTrace.a(35238)
    }

    /**
     * Internal materials map to a relative path, for example "studio/doodle/12" for id "12".
     * Others use the configured material directory plus the id.
     */
    fun getMaterialPath(doodleMaterial: DoodleMaterial): String {
        ANRTrace.e(35240)
        val path = if (doodleMaterial.isInternal) {
            "studio/doodle/" + doodleMaterial.id
        } else {
            DoodleConfig.INSTANCE.getMaterialDirectory() + doodleMaterial.id
        }
        ANRTrace.a(35240)
        return path
    }

    fun deleteMaterialFile(material: DoodleMaterial) {
        ANRTrace.e(35239)
        DownloadLimiters.INSTANCE.uploadLimiter.cancelByUrl(material.url)
        ANRTrace.a(35239)
    }

    fun isDownloaded(material: DoodleMaterial): Boolean {
        ANRTrace.e(35237)
        val downloaded = DownloadLimiters.INSTANCE.uploadLimiter.isUrlQueued(material.url)
        ANRTrace.a(35237)
        return downloaded
    }

    /**
     * Returns early, closing the trace first, when the url already counts as downloaded. Otherwise
     * it logs a request event and builds a single-task batch on the shared limiter without a
     * dialog, and the listener gets this material.
     */
    fun downloadMaterial(material: DoodleMaterial, queueMode: Boolean = false) {
        ANRTrace.e(35235)
        if (isDownloaded(material)) {
            ANRTrace.a(35235)
            return
        }

        trackDoodleEvent("beau_doodle_download_req", material)
        val url = material.url
        val path: String = "${materialDir}${material.id}.zip"
        TaskBatchBuilder().withQueueMode(queueMode)
                .addTask(ZipDownloadTask(url, path, true, getMaterialPath(material)),
                        DownloadLimiters.INSTANCE.uploadLimiter).withDialog(false)
                .build(DoodleDownloadListener(material))
        ANRTrace.a(35235)
    }

    /**
     * Runs LoadDataTask as a named background task; onVersionChanged calls this for versions 4 and
     * 5.
     */
    fun loadDoodleData() {
        ANRTrace.e(35227)
        TaskExecutor.executeNamed("LoadDoodleData", LoadDataTask)
        ANRTrace.a(35227)
    }

    /**
     * Builds the list shown to users and overwrites the materials of the shared "-1", "-2" and
     * online category objects. Favorites come from the whole material map, keeping collected items
     * with needShow 0 sorted by collect time. Hot items come only from materialList. The final
     * order is favorites, then hot, then online categories.
     */
    fun getDisplayCategories(): List<DoodleCategory> {
        ANRTrace.e(35249)
        val categories: MutableMap<String, DoodleCategory> = categoriesById
        val materials: HashMap<String, DoodleMaterial> = materialsById
        val collectCategory: DoodleCategory? = categories.get("-1")
        val collectMaterials: MutableList<DoodleMaterial> = ArrayList()
        for (entry in materials.entries) {
            val material = entry.value
            if (material.needShow == 0 && material.collectState == 1) {
                collectMaterials.add(material)
            }
        }
        collectMaterials.sortWith(CollectTimeComparator)
        if (collectCategory != null) {
            collectCategory.materials = collectMaterials
        }
        val hotCategory: DoodleCategory? = categories.get("-2")
        val materialsInAll: List<DoodleMaterial> = materialList
        if (hotCategory != null) {
            hotCategory.materials = filterHotMaterials(materialsInAll)
        }
        val validCateList: MutableList<DoodleCategory> = categoryList
        val validMatList: List<DoodleMaterial> = materialList
        val onlineCategories: MutableList<DoodleCategory> = ArrayList()
        for (category in validCateList) {
            if (category.keys().startsWith("BP_cat")) {
                onlineCategories.add(category)
            }
        }
        val validCateForDisplay: MutableList<DoodleCategory> = ArrayList()
        for (category in onlineCategories) {
            var materialsInCategory: MutableList<DoodleMaterial>? = ArrayList()
            // A material is listed only in its own category, with needShow 0, and only if its
            // listDisplay equals the default step or its downloadState is 1.
            for (material in validMatList) {
                val match: Boolean =
                        ((material.categoryId == category.keys()) && (material.needShow
                                == 0) &&
                                ((material.listDisplay == StudioSettings.DEFAULT_SETTINGS.step)
                                        || (material.downloadState == 1)))
                if (match) {
                    materialsInCategory!!.add(material)
                }
            }
            // An empty result turns into null, so that category is left out of the display list.
            if (materialsInCategory!!.size <= 0) {
                materialsInCategory = null
            }
            if (materialsInCategory != null) {
                category.materials = materialsInCategory.toList()
                validCateForDisplay.add(category)
            }
        }

        // Hot goes first only if it has materials, and then favorites are put before it even when
        // empty, so favorites end up first whenever the "-1" category exists.
        if (hotCategory?.materials?.isNotEmpty() == true) {
            validCateForDisplay.add(0, hotCategory)
        }

        collectCategory?.let {
            validCateForDisplay.add(0, it)
        }

        ANRTrace.a(35249)
        return validCateForDisplay
    }

    /**
     * Writes the material on a background task, not on the calling thread.
     */
    fun updateDoodleInDb(doodle: DoodleMaterial) {
        ANRTrace.e(35253)
        TaskExecutor.execute(SaveMaterialTask(doodle, "UPDATE-DOODLE-DB"))
        ANRTrace.a(35253)
    }

    /**
     * True when any material in materialList belongs to a "BP_cat" category and has an
     * internalState other than 1. A null category id never counts.
     */
    fun hasCustomCategories(): Boolean {
        ANRTrace.e(35254)
        val customMaterials = materialList.filter {
            if (it.categoryId?.startsWith("BP_cat") == true) it.internalState != 1 else false
        }
        val h = customMaterials.size > 0
        ANRTrace.a(35254)
        return h
    }
}
