/*
 * Runnable that logs one "selfie_filter_imp" analytics event for a filter. It records the effect
 * ID, with "preset" used for filter -17111, and the filter category ID.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.statistics.AnalyticsAgent2
import com.renvozo.template.bean.Filter
import com.res.ANRTrace

internal class FilterImpressionReporter(private val filter: Any?, val category : FilterCategoryEntity?) : Runnable{
    override fun run() {
        ANRTrace.e(41248)
        var map = HashMap<String, String>()
        // -17111 为预设滤镜
        if ((filter as Filter).filterId == -17111){
            map.put("特效ID","preset")
        }else{
            map.put("特效ID",filter.filterId.toString())
        }
        // Filter ids 0 and -17111 always log category "null". For any other id, a null category
        // also logs "null" through toString. For example, filter 5 in category 3 logs
        // {"特效ID":"5","滤镜分类":"3"}.
        if (filter.filterId != 0 && (filter.filterId != -17111)){
            val id: Int? = category?.categoryId
            val categoryId: String = id.toString()
            map.put("滤镜分类",categoryId)
        }else{
            map.put("滤镜分类","null")
        }
        AnalyticsAgent2.logEventInternal("selfie_filter_imp", map)
        ANRTrace.a(41248)
    }

}
