/*
 * Before a photo save, works out which paid filters, AR materials, makeup items and look need a
 * subscription. It reports them for statistics and opens the Pro screen with their source tags.
 * The companion's collectPayStatistics only reports and returns whether anything needs paying.
 * attach builds the source list and launches ProActivity for a result. handleActivityResult then
 * hands the current subscription state to the subclass through onSourceChecked.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.settings.SubscribeManager
import com.elrovio.billing.activity.ProActivity
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.animation.ListUtils
import com.elrovio.camera.beauty.ArAnalyAgent
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository
import com.elrovio.home.HomeDeepLinkAnalyze
import com.elrovio.statistics.SpmCategoryHelper
import com.elrovio.util.TransitionUtils
import com.elrovio.util.delegate.DelegateProcess
import com.elrovio.util.delegate.ProcessFragment
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.renvozo.template.bean.Filter
import java.util.LinkedList

/**
 * 美片、AR有pro激励时, 保存前开启Pro activity
 */
abstract class PhotoSaveProDelegate(val arVideoInfo: ArAnalyAgent.ArVideoInfo) : DelegateProcess() {
    companion object {
        /**
         * Identifies the Pro screen's result in handleActivityResult.
         */
        private const val PRO_REQUEST_CODE = 37

        private fun needsArSubscribe(materialId: Int): Boolean {
            val findMaterial = ArGroupDownloader.getInstance().findMaterialInList(materialId)
            // A material not found in the downloader's list counts as free.
            return findMaterial?.isNeedSubscribe?:false
        }

        private fun needsFilterPay(filter: Filter) = FilterUtils.isPremiumGroupUnlockable(filter)

        /**
         * 收集美片、ar支付来源统计
         */
        fun collectPayStatistics(arVideoInfo: ArAnalyAgent.ArVideoInfo): Boolean {
            // Subscribed users skip all reporting and are treated as not needing to pay.
            if (SubscribeManager.isSubscribed()) return false

            // A set, so repeated filter, AR or look keys are reported once.
            val sourceFeatures = HashSet<String>(4)
            var isNeedsPay = false

            //美片
            val useFilters = arVideoInfo.useFilters
            useFilters?.forEach { filter ->
                if (needsFilterPay(filter)) {
                    sourceFeatures.add("1FIL" + filter.filterId)
                    isNeedsPay = true
                }
            }

            //AR
            val arMaterialIds = arVideoInfo.arMaterialIds

            arMaterialIds?.forEach {
                if(needsArSubscribe(it.toInt())) {
                    sourceFeatures.add("1ARR$it")
                    isNeedsPay = true
                }
            }

            //美妆
            val makeupPayIds = arVideoInfo.makeupPayIds
            var materialValue = ""
            var materialTagValue = ""
            // isNeedsPay becomes true whenever the makeup flag is set, even when makeupPayIds is
            // null or empty.
            if (arVideoInfo.isMakeupNeedPay) {
                makeupPayIds?.forEach {

                    sourceFeatures.add(it)
                    materialValue += "" + it + ","
                    // Each makeup id adds a matching "-1" tag, so ids a and b give "a,b" and
                    // "-1,-1" after trimming.
                    materialTagValue += "-1,"
                }
                isNeedsPay = true
            }
            //look
            val lookMaterial = LookMaterialRepository.INSTANCE.findByOnlineId(arVideoInfo.lookId)
            if (lookMaterial?.isPayLook == true) {
                sourceFeatures.add("2LOK" + arVideoInfo.lookId)
                isNeedsPay = true
            }
            if (!TextUtils.isEmpty(materialValue)) {
                // Drops the trailing comma left by the loop above.
                materialValue = materialValue.substring(0, materialValue.length - 1)
                SpmCache.put("mids_material", materialValue)
            }
            if (!TextUtils.isEmpty(materialTagValue)) {
                materialTagValue = materialTagValue.substring(0, materialTagValue.length - 1)
                SpmCache.put("mids_material_tag", materialTagValue)
            }
            SpmCategoryHelper.reportSourceFeatures(sourceFeatures)
            return isNeedsPay
        }
    }

    abstract fun onSourceChecked(isProUser: Boolean)


    /**
     * Returns true for every request code, but only PRO_REQUEST_CODE triggers onSourceChecked,
     * whatever the resultCode.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == PRO_REQUEST_CODE) {
            onSourceChecked(SubscribeManager.isSubscribed())
        }
        return true
    }

    override fun attach(delegateFragment: ProcessFragment) {

        //美片保存订阅路由
        val intent = Intent((delegateFragment as Fragment).context, ProActivity::class.java)
        // Order of sources is filters, then AR, then makeup, then look, and the first one becomes
        // SubSource.
        val listSource = LinkedList<String>()
        val filterIds = LinkedList<Int>()

        val useFilters = arVideoInfo.useFilters
        useFilters?.forEach { filter ->
            if(needsFilterPay(filter)){
                //去重
                if (!filterIds.contains(filter.filterId)) {
                    var defaultFrom = "自拍保存_filter" + filter.filterId
                    //选择路由
                    HomeDeepLinkAnalyze.getInstance().route?.apply {
                        // When the deep-link route's first element matches this id, its second
                        // replaces the default tag. For example, route (12, "x") with filter 12
                        // gives "x".
                        defaultFrom = if(first==filter.filterId){
                            second
                        }else{
                            defaultFrom
                        }
                    }
                    listSource.add(defaultFrom)
                    filterIds.add(filter.filterId)
                }
            }
        }

        //AR保存订阅路由
        val arIds = LinkedList<Int>()
        val arMaterialIds = arVideoInfo.arMaterialIds
        arMaterialIds?.forEach {
            if(needsArSubscribe(it.toInt())){
                //去重
                if (!arIds.contains(it.toInt())) {
                    var defaultFrom = "自拍保存_AR"+it.toString()
                    //选择路由
                    HomeDeepLinkAnalyze.getInstance().route?.apply {
                        defaultFrom = if(first==it.toInt()){
                            second
                        }else{
                            defaultFrom
                        }
                    }
                    listSource.add(defaultFrom)
                    arIds.add(it.toInt())
                }
            }
        }

        // 美妆需求
        val makeupPayIds = arVideoInfo.makeupPayIds
        if (arVideoInfo.isMakeupNeedPay && makeupPayIds != null) {
            // Removes duplicate makeup ids, though HashSet iteration order is not the input order.
            val map = HashSet<String>()
            map.addAll(makeupPayIds)
            for (k in map) {
                listSource.add("自拍保存_"+"makeup"+ k)
            }
        }
        // look单滤镜路由
        val look = LookMaterialRepository.INSTANCE.findByOnlineId(arVideoInfo.lookId)
        if (look?.isPayLook == true) {
            listSource.add("自拍保存_"+"look"+ arVideoInfo.lookId)
        }

        // With an empty list the Pro screen is still launched, just without SubSource.
        if (!ListUtils.isEmpty(listSource)) {
            intent.putExtra("SubSource", listSource[0]);
        }

        // The full list is added only when there is more than one source.
        if (listSource.size > 1) {
            intent.putExtra("MultipleSources", listSource.toTypedArray());
        }

        delegateFragment.startActivityForResult(intent, PRO_REQUEST_CODE);
        // Requires the fragment's context to be an Activity.
        TransitionUtils.pushUpTransition(delegateFragment.context as Activity);

    }
}
