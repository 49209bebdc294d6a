/*
 * Keeps an in-memory index of formulas and their categories, loaded from the Room database and
 * kept in step with a remote category list. collectTasks seeds the built-in formula and configured
 * categories through FormulaSyncTask. onVersionChanged runs RefreshTask, which first reloads from
 * the database (category names are applied and the indexes rebuilt) and then starts a remote
 * comparison. The comparison writes its differences back to the database and reloads again. The
 * four index fields are replaced as a whole on each rebuild. Two volatile flags, needsReload and
 * remoteSyncNeeded, stop repeated reloads and repeated network syncs.
 */
package com.elrovio.studio.formula

import app.core.context.AppContext
import com.renvozo.room.database.DBHelper as AppDatabase
import app.database.dao.FormulaCategoryDao
import app.database.dao.FormulaDao
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.repository.MaterialRepository
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.repository.RunnableQueue
import com.elrovio.repository.VersionTask
import com.elrovio.repository.XRepository
import com.elrovio.util.GsonHolder
import com.elrovio.util.NamedTask
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ViewUtils
import com.google.gson.reflect.TypeToken
import com.res.ANRTrace
import com.res.provider.ResSTRING

object FormulaRepo : MaterialRepository(1, "FormulasRepository") {

    /**
     * Keyed by formulaId and filled from every formula passed to rebuildIndexes, including
     * formulas that belong to no category; getFormulaById reads only this map.
     */
    private var formulaMap = HashMap<String, JsFormula>()

    /**
     * Keyed by categoryId, including the special ids -2, -8 and -9 that the category getters look
     * up.
     */
    private var categoryMap = HashMap<String, FormulaCategory>()

    private var categoryList = ArrayList<FormulaCategory>()

    /**
     * Holds formulas collected from regular categories, without duplicates, in category order. The
     * recent, recommended and user-formula checks all read from this list.
     */
    private var formulaList: List<JsFormula> = ArrayList()

    /**
     * A subclass is needed so Gson receives the full generic type and parses the sorts JSON into a
     * HashMap<String, Int>.
     */
    private class SortMapTypeToken : TypeToken<HashMap<String, Int>>()

    /**
     * 模板侧边栏分类。过滤掉内置分类和空分类，并在头部加入推荐和全部分类
     */
    val visibleCategories: List<FormulaCategory>
        get() {
            ANRTrace.begin(36535)
            try {
                // Only non-internal categories that already hold formulas are kept; the special
                // categories are then placed in front by the blocks below.
                val list = categoryList.filter {
                    !it.isInternal
                            && !it.allFormulaList.isNullOrEmpty()
                }
                val result = list.toMutableList()

                // This assigns allFormulaList on the shared category object, so the value stays in
                // categoryMap until the next call. Recommended is added only when it is non-empty.
                categoryMap["-2"]?.let {
                    it.allFormulaList = recommendedFormulas.toMutableList()
                    if (!it.allFormulaList.isNullOrEmpty())
                        result.add(0, it)
                }

                // Added at index 0 after Recommended, so it ends up first. For example, with
                // regular categories A and B and three recommended formulas, the result is [All,
                // Recommended, A, B]. All is added even when formulaList is empty.
                categoryMap["-8"]?.let {
                    it.allFormulaList = formulaList.sortByCreateTime()
                    result.add(0, it)
                }
                return result
            } finally {
                ANRTrace.end(36535)
            }
        }

    /**
     * 模板预览分类。新增了最近使用
     */
    val categoriesWithPreview: List<FormulaCategory>
        get() {
            ANRTrace.begin(36534)
            try {
                val list = categoryList.filter {
                    !it.isInternal
                            && !it.allFormulaList.isNullOrEmpty()
                }

                val result = list.toMutableList()

                // Each regular category previews at most its first 8 formulas.
                result.forEach {
                    it.displayFormulaList = it.allFormulaList?.take(8)?.toMutableList()
                }

                // Unlike visibleCategories, Recommended is added here even when empty; its preview
                // shows the first 5 of the recommended list.
                categoryMap["-2"]?.let {
                    it.allFormulaList = recommendedFormulas.toMutableList()

                    it.displayFormulaList = recommendedFormulas.take(5).toMutableList()

                    result.add(0, it)
                }
                // Inserted at index 0 after Recommended, so the order becomes Recent, Recommended,
                // then the regular categories. Recent shows its whole list, which is at most 30
                // items.
                categoryMap["-9"]?.let {
                    it.allFormulaList = recentFormulas.toMutableList()
                    it.displayFormulaList = it.allFormulaList

                    result.add(0, it)
                }

                return result
            } finally {
                ANRTrace.end(36534)
            }
        }

    /**
     * Sorts a copy so that formulaList keeps its category order; the comparator puts the newest
     * createTime first.
     */
    private fun List<JsFormula>.sortByCreateTime(): ArrayList<JsFormula> {
        ANRTrace.begin(36524)
        try {
            return ArrayList<JsFormula>(this).apply {
                sortWith(CreateTimeComparator.createTimeComparator)
            }
        } finally {
            ANRTrace.end(36524)
        }
    }

    /**
     * Sorts in place using each category's own onSortCompare.
     */
    private fun sortCategories(categories: MutableList<FormulaCategory>) {
        ANRTrace.begin(36522)
        categories.sortWith(CategorySortComparator())
        ANRTrace.end(36522)
    }

    /**
     * Orders by each formula's position for the given category key, ascending. Because sortWith is
     * stable, formulas with equal positions keep their current order.
     */
    private fun MutableList<JsFormula>.sortBySortKey(key: String) {
        ANRTrace.begin(36523)
        sortWith(SortKeyComparator(key))
        ANRTrace.end(36523)
    }

    /**
     * The passed list is left unchanged; the built-in data is seeded on a background task instead.
     */
    override fun collectTasks(list: MutableList<VersionTask>) {
        ANRTrace.begin(36525)
        TaskExecutor.runAsync("InsertFormulaData", FormulaSyncTask)
        ANRTrace.end(36525)
    }

    /**
     * The version value is not used; every change schedules the same reload-and-sync task.
     */
    override fun onVersionChanged(version: Int) {
        ANRTrace.begin(36526)
        TaskExecutor.runAsync("LoadFormulaData", RefreshTask)
        ANRTrace.end(36526)
    }

    private val formulaDao: FormulaDao by lazy {
        AppDatabase.getInstance().formulaDao()
    }

    private val formulaCategoryDao: FormulaCategoryDao by lazy {
        AppDatabase.getInstance().formulaCategoryDao()
    }

    /**
     * Used by remoteToDatabase to compare the online categories with the local ones.
     */
    private val formulaCategoryComparator by lazy {
        FormulaCategoryOnlineSource()
    }

    /**
     * Flushed at the end of every successful reload.
     */
    private val repositoryCache = RunnableQueue()

    /**
     * Serves as the comparator's tag and as the setting key that forceRefresh overwrites.
     */
    const val templateTag = "beautyplus_template_tag"

    /**
     * Receives true after each reload from the database.
     */
    val loadedLiveData = NoStickLiveData<Boolean>()

    val downloadTracker = DownloadStateHolder<JsFormula>()

    /**
     * Cleared when a remote sync starts. It is set back to true only by onError or forceRefresh,
     * so without those a second sync does not start.
     */
    @Volatile
    private var remoteSyncNeeded = true

    /**
     * Starts true so the first RefreshTask loads the database. It is set again by forceRefresh, or
     * by storeChanges when rows changed.
     */
    @Volatile
    private var needsReload = true

    private fun rebuildIndexes(
        formulas: List<JsFormula>,
        categories: MutableList<FormulaCategory>
    ) {
        ANRTrace.begin(36521)
        try {
            // Collects formulas category by category; a formula that belongs to two categories is
            // appended twice here.
            val queue = ArrayList<JsFormula>()

            // Categories are sorted first, so both queue and formulaList follow category order.
            sortCategories(categories)

            // If two formulas share a formulaId, the later one overwrites the earlier one.
            val formulaByAlgoId = HashMap<String, JsFormula>().apply {
                for (item in formulas) {
                    put(item.formulaId, item)
                }
            }

            val categoryLookup = HashMap<String, FormulaCategory>().apply {
                for (category in categories) {
                    put(category.categoryId, category)
                }
            }

            val sortMapType = SortMapTypeToken().type

            for (category in categories) {
                // 全部(-8)、推荐(-2)、最近使用(-9)分类不按分类id归类
                if (category.categoryId == "-8") continue
                if (category.categoryId == "-2") continue
                if (category.categoryId == "-9") continue

                val categoryItems = formulas
                    .filter {
                        // categoryId holds the list's toString form, e.g. "[3, 12]", so it is split
                        // into whole ids before comparing. A null categoryId never matches.
                        it.categoryId?.removePrefix("[")?.removeSuffix("]")?.split(",")
                            ?.any { id -> id.trim() == category.categoryId } ?: false
                    }.toMutableList()

                categoryItems.forEach {
                    // sorts holds JSON such as {"3":2,"12":0}. A null parse result is skipped.
                    // putAll merges the values, so keys left from earlier loads stay unless they
                    // are overwritten.
                    val sortMap: HashMap<String, Int>? = GsonHolder.fromJson(it.sorts, sortMapType)
                    if (sortMap != null) {
                        it.sortMap.putAll(sortMap)
                    }
                }

                // With the example above, the formula sorts at position 2 in category 3 and at
                // position 0 in category 12.
                categoryItems.sortBySortKey(category.categoryId)
                category.allFormulaList = categoryItems
                queue += categoryItems
            }

            // If no regular category collected anything, every formula is used, so the recent and
            // recommended lists still have data.
            if (queue.isEmpty()) {
                queue += formulas
            }

            this.categoryList = ArrayList(categories)
            this.categoryMap = categoryLookup

            // distinctBy keeps the first occurrence; for example, [f1, f2, f1] becomes [f1, f2].
            this.formulaList = queue.distinctBy { it.formulaId }.toMutableList()
            this.formulaMap = formulaByAlgoId
        } finally {
            ANRTrace.end(36521)
        }
    }

    /**
     * Only the three special ids get localized names; all other categories keep the names stored
     * in the database.
     */
    private fun applyCategoryNames(categories: List<FormulaCategory>) {
        ANRTrace.begin(36531)
        categories.forEach {
            when (it.categoryId) {
                "-2" -> it.categoryName = ViewUtils.getString(ResSTRING.filter_recommend)
                "-8" -> it.categoryName = ViewUtils.getString(ResSTRING.t_all)
                "-9" -> it.categoryName = ViewUtils.getString(ResSTRING.t_recently)
            }
        }
        ANRTrace.end(36531)
    }

    /**
     * 最近使用. 只显示30个
     */
    val recentFormulas: List<JsFormula>
        get() {
            ANRTrace.begin(36533)
            try {
                // Only formulas with a positive recentUseTime are included, most recent first,
                // capped at 30.
                return formulaList.filter {
                    it.recentUseTime > 0
                }.sortedWith(RecentUseComparator)
                    .take(30)
            } finally {
                ANRTrace.end(36533)
            }
        }

    /**
     * 获取被标记为"推荐"的配方.
     */
    private val recommendedFormulas: List<JsFormula>
        get() {
            ANRTrace.begin(36532)
            try {
                // Keeps formulas flagged as recommended, with the highest recommendState first.
                return formulaList.filter(JsFormula::isRecommend).run {
                    sortedWith(RecommendStateComparator)
                }
            } finally {
                ANRTrace.end(36532)
            }
        }

    fun hasUserFormulas(): Boolean {
        ANRTrace.begin(36536)
        try {
            // True when at least one indexed formula has an internalState other than 1.
            return formulaList.filter {
                it.internalState != 1
            }.size > 0
        } finally {
            ANRTrace.end(36536)
        }
    }

    fun saveFormula(jsFormula: JsFormula) {
        ANRTrace.begin(36538)
        // Runs on TaskExecutor and writes only to the database. The in-memory indexes are not
        // rebuilt by this call.
        TaskExecutor.execute(FormulaSaveTask(jsFormula, "UPDATE-FORMULA-DB"))
        ANRTrace.end(36538)
    }

    fun getFormulaById(id: String): JsFormula? {
        ANRTrace.begin(36537)
        try {
            // Returns null for ids missing at the last rebuild, and for every id before the first
            // reload.
            return formulaMap[id]
        } finally {
            ANRTrace.end(36537)
        }
    }

    private fun syncRemote(force: Boolean = false) {
        ANRTrace.begin(36527)
        try {
            // The flag is cleared before the comparison starts, so a later call does not start a
            // second one unless onError or forceRefresh re-arms it.
            if (remoteSyncNeeded && com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                remoteSyncNeeded = false
                formulaComparator.executeHttpCompare(force)
            }
        } finally {
            ANRTrace.end(36527)
        }
    }

    private val formulaComparator by lazy {
        object : OnlineLocalMaterialCompator<app.net.ApiResponse<List<FormulaCategory>>, FormulaCategory, JsFormula>(templateTag) {
            /**
             * Local side of the comparison: every formula row currently in the database.
             */
            override fun localData(): List<JsFormula> {
                ANRTrace.begin(16678)
                try {
                    return formulaDao.allFormulas
                } finally {
                    ANRTrace.end(16678)
                }
            }

            /**
             * Flattens the online categories into one formula list. Each category's index becomes
             * its categorySort. For each formula it records the set of category ids it appears in
             * and its position within each of them.
             */
            override fun remoteToDatabase(onlineData: List<FormulaCategory>): List<JsFormula> {
                ANRTrace.begin(16679)
                try {
                    val targetList = ArrayList<JsFormula>()
                    val algoIds = HashMap<String, HashSet<String>>()
                    val categoryPositions = HashMap<String, HashMap<String, Int>>()
                    onlineData.forEachIndexed { index, jsTemplateDecorate ->
                        jsTemplateDecorate.categorySort = index
                        jsTemplateDecorate.allFormulaList?.forEachIndexed { position, algoSync ->
                            if (categoryPositions.containsKey(algoSync.formulaId)) {
                                categoryPositions[algoSync.formulaId]?.put(
                                    jsTemplateDecorate.categoryId,
                                    position
                                )
                            } else {
                                categoryPositions[algoSync.formulaId] =
                                    HashMap<String, Int>().apply {
                                        put(jsTemplateDecorate.categoryId, position)
                                    }
                            }
                            if (algoIds.containsKey(algoSync.formulaId)) {
                                algoIds[algoSync.formulaId]?.add(jsTemplateDecorate.categoryId)
                            } else {
                                algoIds[algoSync.formulaId] = HashSet<String>().apply {
                                    add(jsTemplateDecorate.categoryId)
                                }
                            }
                        }
                        // Formulas are appended once per category they appear in; the duplicates
                        // are removed on return.
                        jsTemplateDecorate.allFormulaList?.let { targetList.addAll(it) }
                    }
                    // Categories are compared against local data before the formula list is
                    // returned.
                    formulaCategoryComparator.compareWithLocal(onlineData)
                    return targetList.distinctBy { it.formulaId }
                        .apply {
                            forEach {
                                // HashSet order is not fixed, so a formula found at position 2 in
                                // category 3 and position 0 in category 12 may get "[3, 12]" or
                                // "[12, 3]". rebuildIndexes matches either form, and sorts becomes
                                // {"3":2,"12":0}.
                                it.categoryId = algoIds[it.formulaId]?.toList()?.toString()
                                if (categoryPositions[it.formulaId] != null) {
                                    it.sorts =
                                        GsonHolder.getGson().toJson(categoryPositions[it.formulaId])
                                }
                            }
                        }
                } finally {
                    ANRTrace.end(16679)
                }
            }

            /**
             * Inserts, updates and deletes the three lists passed in; empty existList or
             * removeList values still reach the DAO as empty arrays.
             */
            override fun storeChanges(
                upsertList: List<JsFormula>?,
                existList: List<JsFormula>?,
                removeList: List<JsFormula>?
            ) {
                ANRTrace.begin(16680)
                try {
                    if (!upsertList.isNullOrEmpty()) {
                        formulaDao.insertFormulas(upsertList.toTypedArray())
                    }
                    if (existList != null) {
                        formulaDao.updateFormulas(existList.toTypedArray())
                    }
                    if (removeList != null) {
                        formulaDao.deleteFormulas(removeList.toTypedArray())
                    }

                    // 有数据变化时，下次需要重新加载
                    needsReload = needsReload
                            || !upsertList.isNullOrEmpty()
                            || !existList.isNullOrEmpty()
                            || !removeList.isNullOrEmpty()
                    // Reloads from the database after needsReload is updated above, so changes
                    // written in this call reach memory now.
                    reloadIfNeeded()
                } finally {
                    ANRTrace.end(16680)
                }
            }

            /**
             * Re-arms remote sync so that the next RefreshTask or forceRefresh tries again.
             */
            override fun onError(e: Throwable?) {
                ANRTrace.begin(16681)
                try {
                    super.onError(e)
                    remoteSyncNeeded = true
                } finally {
                    ANRTrace.end(16681)
                }
            }
        }
    }

    fun forceRefresh() {
        ANRTrace.begin(36529)
        try {
            // Both flags are set so that the forced comparison runs and its results are reloaded.
            needsReload = true
            remoteSyncNeeded = true
            // The setting stored under templateTag is overwritten before the forced comparison.
            XRepository.INSTANCE.putSetting(templateTag, "")
            syncRemote(force = true)
        } finally {
            ANRTrace.end(36529)
        }
    }

    private fun reloadIfNeeded() {
        ANRTrace.begin(36530)
        try {
            // The flag is cleared before the database reads, so a reload requested while this one
            // runs sets it again and is not lost.
            if (!needsReload) return
            needsReload = false

            // Reads both tables on the calling thread.
            val templateList = formulaDao.allFormulas
            val categoryList = formulaCategoryDao.allFormulaCategories
            applyCategoryNames(categoryList)
            rebuildIndexes(templateList, categoryList.toMutableList())

            loadedLiveData.postValue(true)

            repositoryCache.flush()
        } finally {
            ANRTrace.end(36530)
        }
    }

    private class CreateTimeComparator : Comparator<JsFormula> {
        override fun compare(o1: JsFormula, o2: JsFormula) = compareByCreateTime(o1, o2)

        private fun compareByCreateTime(svi1: JsFormula, svi2: JsFormula): Int {
            ANRTrace.begin(1894)
            try {
                // Compares o2 to o1, so newer createTime values come first.
                return svi2.createTime.compareTo(svi1.createTime)
            } finally {
                ANRTrace.end(1894)
            }
        }

        companion object {
            val createTimeComparator = CreateTimeComparator()
        }
    }

    internal class FormulaSaveTask(private val formula: JsFormula, name: String) : NamedTask(name) {
        override fun execute() {
            // Updates the single database row for this formula.
            formulaDao.updateFormula(formula)
        }
    }

    private object RecennewCompator : Comparator<FormulaCategory?> {
        private fun compareCategories(
            o1: FormulaCategory?,
            o2: FormulaCategory?
        ): Int {
            // Either null makes the pair compare as equal.
            if (o1 == null || o2 == null) {
                return 0
            }
            // Ascending categorySort; on a tie an internal category goes before a non-internal
            // one.
            return when {
                o1.categorySort == o2.categorySort -> when {
                    o1.isInternal && o2.isInternal -> 0
                    o1.isInternal -> -1
                    o2.isInternal -> 1
                    else -> 0
                }
                else -> o1.categorySort.compareTo(o2.categorySort)
            }
        }

        override fun compare(
            o1: FormulaCategory?,
            o2: FormulaCategory?
        ): Int {
            return compareCategories(o1, o2)
        }
    }

    /** Categories in their sort order (the category's own comparison). */
    class CategorySortComparator : Comparator<FormulaCategory> {
        override fun compare(category1: FormulaCategory, category2: FormulaCategory): Int =
            category1.onSortCompare(category2)
    }

    class SortKeyComparator(private val sortKey: String) :
        Comparator<JsFormula> {
        fun compareBySortKey(
            formula1: JsFormula,
            formula2: JsFormula
        ): Int {
            // A missing key counts as 0. For example, with key "3", {"3":2} against {} compares 2
            // to 0, so the formula without the key goes first.
            var sort1 = formula1.sortMap[sortKey] as Int?
            if (sort1 == null) sort1 = 0
            var sort2 = formula2.sortMap[sortKey] as Int?
            if (sort2 == null) sort2 = 0
            return sort1.compareTo(sort2)
        }

        override fun compare(
            formula1: JsFormula,
            formula2: JsFormula
        ): Int {
            return compareBySortKey(formula1, formula2)
        }
    }

    // Descending by recommend state.
    internal object RecommendStateComparator : Comparator<JsFormula> {
        fun compareRecommendState(
            formula1: JsFormula,
            formula2: JsFormula
        ): Int {
            // Descending: a recommendState of 5 sorts before 2.
            return java.lang.Long.valueOf(formula2.recommendState)
                .compareTo(formula1.recommendState)
        }

        override fun compare(
            f1: JsFormula,
            f2: JsFormula
        ): Int {
            return compareRecommendState(f1, f2)
        }
    }

    // Most recently used first.
    internal object RecentUseComparator : Comparator<JsFormula> {
        fun compareRecentUseTime(
            f1: JsFormula,
            f2: JsFormula
        ): Int {
            // Descending: the larger recentUseTime comes first.
            return java.lang.Long.valueOf(f2.recentUseTime).compareTo(
                f1.recentUseTime
            )
        }

        override fun compare(
            f1: JsFormula,
            f2: JsFormula
        ): Int {
            return compareRecentUseTime(f1, f2)
        }

    }

    private object FormulaSyncTask : Runnable {
        override fun run() {
            val formulaConfig =
                FormulaConfig.INSTANCE
            // Seeds one built-in formula plus the configured categories.
            val remote = formulaConfig.createBuiltInFormula()
            val categoryList = ArrayList<FormulaCategory>()
            val formulaList = ArrayList<JsFormula>()
            formulaList.add(remote)
            categoryList.addAll(formulaConfig.categories)

            for (category in categoryList) {
                val exist =
                    formulaCategoryDao.getFormulaCategory(category.categoryId)
                if (exist == null) {
                    formulaCategoryDao.insertFormulaCategory(category)
                } else {
                    // Keeps the stored categorySort so the existing ordering survives the update.
                    category.categorySort = exist.categorySort
                    formulaCategoryDao.updateFormulaCategory(category)
                }
            }

            for (formula in formulaList) {
                val existFormula =
                    formulaDao.getFormulaById(formula.formulaId)
                if (existFormula == null) {
                    formulaDao.insertFormula(formula)
                } else {
                    // Keeps the stored sorts and downloadState, so the update leaves positions and
                    // download progress as they were. needsReload is not set, so the seeded rows
                    // appear in memory at the next reload.
                    formula.sorts = existFormula.sorts
                    formula.downloadState = existFormula.downloadState
                    formulaDao.updateFormula(formula)
                }
            }
        }
    }

    private object RefreshTask : Runnable {
        override fun run() {
            // The database is reloaded first so in-memory data is ready before the network
            // comparison begins.
            reloadIfNeeded()
            syncRemote()
        }
    }
}
