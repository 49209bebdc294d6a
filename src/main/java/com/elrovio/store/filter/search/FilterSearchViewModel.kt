/*
 * Searches the filter groups and filters held by NewBeautyFilterManager for a typed keyword and
 * publishes the outcome through LiveData. search() first matches group names, then available
 * filter names, by case-insensitive substring. Any hit goes to results. Otherwise an in-order
 * character match builds keyword suggestions. loading is set true at the start and false at the
 * end of each search, all on the calling thread. Each search stores the keyword, which
 * reportSearchKeyword later attaches to click events, and queues a delayed statistics task that a
 * newer search or cancelPendingReport replaces.
 */
package com.elrovio.store.filter.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import java.util.HashMap
import java.util.Locale

/**
 * 滤镜搜索 viewmodel
 */
class FilterSearchViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    private val materials: List<FilterGroup> =
        NewBeautyFilterManager.getInstance().groups
    private val filters = NewBeautyFilterManager.getInstance().filters
    /**
     * Last searched keyword; null after loadingAll, which makes reportSearchKeyword log nothing.
     */
    private var keyword: String? = null

    val suggestions = NoStickLiveData<List<String>?>()
    val results = NoStickLiveData<SearchFilters>()
    val loading = NoStickLiveData<Boolean>()

    /**
     * Statistics task queued by the latest search, kept so the next search or cancelPendingReport
     * can remove it.
     */
    var pendingTask: Runnable? = null

    fun search(key0: String, fromTag: Boolean = false) {
        loading.value = true
        this.keyword = key0
        // Lowercased once with the default locale, and every name below is lowered the same way,
        // so comparisons ignore case. An empty key matches every non-null name, since contains("")
        // is true.
        val lowerCaseKeyword = key0.lowercase(Locale.getDefault())
        val suggestionList: MutableList<String> = ArrayList()
        val searchResult = SearchFilters()

        // 搜索material
        val materialResult: MutableList<FilterGroup> = ArrayList()
        for (group in materials) {
            val lowerCaseName = group.groupName?.lowercase(Locale.getDefault())
            if (lowerCaseName?.contains(lowerCaseKeyword) == true) {
                materialResult.add(group)
            }
        }
        // Fallback when no group name contains the keyword: a group is suggested if each keyword
        // character occurs in its name at strictly rising first-occurrence positions. For example,
        // "fm" against "film" gives f→0, m→3 and is accepted, while "mf" gives m→3 then f→0 and is
        // rejected.
        if (materialResult.size == 0) {
            for (group in materials) {
                var index = -1
                var isContinue = true
                var i = 0
                while (i < lowerCaseKeyword.length) {
                    val ch = lowerCaseKeyword[i]
                    val subIndex = ViewUtils.orDefault(
                        group.groupName?.lowercase(Locale.getDefault())?.indexOf(ch),
                        -1
                    )
                    if (subIndex < 0 || (index > -1 && subIndex <= index)) {
                        isContinue = false
                        break
                    }
                    index = subIndex
                    i++
                }
                if (isContinue) {
                    group.groupName?.let {
                        suggestionList.add(it)
                    }
                }
            }
        } else {
            for (group in materialResult) {
                searchResult.getTags().add(group)
            }
        }

        // 搜索滤镜名字
        val filterResult: MutableList<Filter> = ArrayList()
        for (filterTmp in filters) {
            if (NewBeautyFilterManager.getInstance().isFilterAvailable(
                    filterTmp
                )
            ) {
                // Either the old or the new name may match. Groups found above stay in the result
                // even if no filter matches.
                if (filterTmp.filterOldName?.lowercase(Locale.getDefault())?.contains(lowerCaseKeyword) == true
                    || filterTmp.filterNewName?.lowercase(Locale.getDefault())?.contains(lowerCaseKeyword) == true
                ) {
                    filterResult.add(filterTmp)
                }
            }
        }
        if (filterResult.size > 0 || searchResult.getTags().size > 0) {
            for (filter in filterResult) {
                searchResult.getFilters().add(filter)
            }
            keyword?.let { scheduleReport(true, it) }
            results.value = searchResult
        } else {
            // 关键词推荐
            for (filter in filters) {
                // Suggestion pass over all filters, without the isFilterAvailable check. It tracks
                // the old and new name separately with the same rising-index rule and, unlike the
                // group pass, does not stop at the first miss.
                var isOldOrder = true
                var isNewOrder = true
                var oldIndex = -1
                var nowIndex = -1
                var i = 0
                while (i < lowerCaseKeyword.length) {
                    val ch = lowerCaseKeyword[i]
                    // 按顺序查找
                    val oldSubIndex = ViewUtils.orDefault(
                        filter.filterOldName?.lowercase(Locale.getDefault())?.indexOf(ch),
                        -1
                    )
                    val newSubIndex = ViewUtils.orDefault(
                        filter.filterNewName?.lowercase(Locale.getDefault())?.indexOf(ch),
                        -1
                    )
                    if (oldSubIndex < 0 || (oldIndex > -1 && oldSubIndex <= oldIndex)) {
                        isOldOrder = false
                    } else {
                        oldIndex = oldSubIndex
                    }
                    if (newSubIndex < 0 || (nowIndex > -1 && newSubIndex <= nowIndex)) {
                        isNewOrder = false
                    } else {
                        nowIndex = newSubIndex
                    }
                    i++
                }
                // The old name wins when both qualify, so each filter adds at most one suggestion.
                if (isOldOrder) {
                    filter.filterOldName?.let {
                        suggestionList.add(it)
                    }

                } else if (isNewOrder) {
                    filter.filterNewName?.let {
                        suggestionList.add(it)
                    }

                }
            }

            keyword?.let { scheduleReport(false, it) }

            suggestions.value = if (suggestionList.isEmpty()) null else suggestionList
        }
        loading.value = false
    }

    /**
     * Replaces any queued report with one for this keyword, run 500 ms later, so a burst of
     * searches leaves only the last one queued.
     */
    private fun scheduleReport(hasResults: Boolean, keyword: String) {
        pendingTask?.let { MainThread2.removeFromMain(it) }

        val task = SearchStatTask(keyword, hasResults)
        pendingTask = task
        MainThread2.postToMainDelayed(task, 500)
    }


    /**
     * 上报关键词搜索
     */
    fun reportSearchKeyword(materialId: String, categoryId: String) {
        val map = HashMap<String, String>(4)

        keyword?.let {
            map.put("搜索内容", it) // 搜索内容
            map.put("滤镜素材", materialId) // 滤镜素材
            map.put("滤镜分类", categoryId) // 滤镜分类

            AnalyticsAgent2.logEventInternal("filter_store_search_key_word", map)
        }
    }

    /** Blank input: the keyword is dropped and every filter group is listed again. */
    fun loadingAll() {
        keyword = null
        // Cancelling keeps a report for the dropped keyword from firing.
        cancelPendingReport()
        val all = SearchFilters()
        all.getTags().addAll(materials)
        results.value = all
    }

    fun cancelPendingReport() {
        MainThread2.removeFromMain(pendingTask)
    }

}
