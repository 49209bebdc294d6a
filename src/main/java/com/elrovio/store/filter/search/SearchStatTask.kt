/*
 * Runnable that logs one statistics event with the searched keyword and whether the search found
 * results; the view model posts it with a delay.
 */
package com.elrovio.store.filter.search

import com.elrovio.statistics.AnalyticsAgent2
import java.util.HashMap

/**
 * 搜索结果上报task
 */

internal class SearchStatTask(private val keyword: String, private val hasResults: Boolean) :
    Runnable {
    override fun run() {
        val params = HashMap<String, String>(4)
        params["搜索内容"] = keyword
        params["搜索结果"] = if (hasResults) "有" else "无"
        AnalyticsAgent2.logEventInternal("filter_store_search_req", params)
    }
}
