package com.elrovio.studio.formula

import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask

object FormulaRepo {

    private val formulaDao by lazy { database.formulaDao() }

    private val formulaCategoryDao by lazy { database.formulaCategoryDao() }

    private val formulaCategoryComparator by lazy {
        object : OnlineLocalMaterialCompator<FormulaCategory?>() {
            override fun loadLocalData(): List<FormulaCategory?>? {
                return formulaCategoryDao.allFormulaCategories
            }

            override fun filterOnlineData(onlineData: List<FormulaCategory?>): List<FormulaCategory?>? {
                return onlineData
            }

            override fun applyChanges(
                insert: List<FormulaCategory?>?,
                update: List<FormulaCategory?>?,
                delete: List<FormulaCategory?>?
            ) {
                // Each list may be null independently; a null list means no change of that kind,
                // and only the non-null lists are applied.
                if (insert != null) formulaCategoryDao.insertFormulaCategories(
                    *insert.toTypedArray()
                )
                if (update != null) formulaCategoryDao.updateFormulaCategories(
                    *update.toTypedArray()
                )
                if (delete != null) formulaCategoryDao.deleteFormulaCategories(
                    *delete.toTypedArray()
                )
            }
        }
    }

    /**
     * Runs as a named SimpleTask so the database write happens off the caller's thread.
     */
    internal class FormulaSaveTask(private val formula: JsFormula, name: String) : NamedTask(name) {
        override fun execute() {
            formulaDao.updateFormula(formula)
        }
    }

    /**
     * Both DAOs are resolved lazily from this field on first use, so it must be set before any DAO
     * access.
     */
    var database: AppDataBase = AppDataBase.getDataBase()
        private set

    private object RecennewCompator : Comparator<FormulaCategory?> {
        private fun compareCategories(
            o1: FormulaCategory?,
            o2: FormulaCategory?
        ): Int {
            // A null on either side compares equal to everything, so nulls stay wherever the sort
            // leaves them rather than being grouped.
            if (o1 == null || o2 == null) {
                return 0
            }
            return when {
                // On equal categorySort, internal categories come before non-internal ones; two of
                // the same kind stay equal.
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

    class SortKeyComparator(private val sortKey: String) :
        Comparator<JsFormula> {
        fun compareBySortKey(
            formula1: JsFormula,
            formula2: JsFormula
        ): Int {
            // A formula with no entry for this sort key sorts as 0, so it lands among formulas
            // explicitly given 0 instead of at either end.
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
            // Arguments are swapped, so a higher recommendState sorts first.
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
            // Arguments are swapped, so the larger (more recent) use time sorts first.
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

    private fun reloadFromRepo() {
    }

    fun syncRemote() {
        // Syncing is posted as a task, so this returns before any database write has happened.
        SimpleTask.post(FormulaSyncTask)
    }

    private object FormulaSyncTask : Runnable {
        override fun run() {
            val formulaConfig =
                FormulaConfig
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
                    // Keep the locally stored sort position so a remote refresh does not reorder
                    // categories the user already sees; every other field takes the remote value.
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
                    // Local sort keys and download state survive the sync; the rest of the record
                    // is overwritten by the built-in config formula.
                    formula.sorts = existFormula.sorts
                    formula.downloadState = existFormula.downloadState
                    formulaDao.updateFormula(formula)
                }
            }
        }
    }

    private object RefreshTask : Runnable {
        override fun run() {
            // Local reload comes before the remote sync is queued.
            reloadFromRepo()
            syncRemote()
        }
    }

}
