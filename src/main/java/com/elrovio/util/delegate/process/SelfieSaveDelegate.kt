/*
 * Decides whether saving a selfie needs a subscription and, when it does, opens the pro purchase
 * screen labelled with the paid parts that caused it. needsPayment and its helpers only read the
 * SelfiePhotoData passed to them. collectSources and attach turn the paid parts into an ordered
 * list of source labels, where a filter or AR label is replaced by the home deep-link route's
 * second value when the route's first value names that same filter or AR material. attach starts
 * the purchase screen for REQUEST_CODE, and handleActivityResult then reports the subscription
 * state through onProChecked.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import app.settings.SubscribeManager
import com.elrovio.billing.activity.ProActivity
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.animation.ListUtils
import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.home.HomeDeepLinkAnalyze
import com.elrovio.util.TransitionUtils
import com.elrovio.util.delegate.DelegateProcess
import com.elrovio.util.delegate.ProcessFragment
import java.util.LinkedList

abstract class SelfieSaveDelegate(val selfiePhotoData: SelfiePhotoData) : DelegateProcess() {

    companion object {

        private const val REQUEST_CODE = 37

        /**
         * A subscriber never needs payment; otherwise any one paid part is enough, checked in the
         * order AR, filter, makeup, movie flare, look, stopping at the first true.
         */
        fun needsPayment(data: SelfiePhotoData): Boolean {
            if (SubscribeManager.isSubscribed()) {
                return false
            }
            return isArNeedSubscribe(data)
                    || isFilterPaid(data)
                    || hasMakeup(data)
                    || hasMovieFlare(data)
                    || isLookPaid(data)
        }

        fun isArNeedSubscribe(data: SelfiePhotoData) = data.arMaterial?.isNeedSubscribe ?: false

        fun isFilterPaid(data: SelfiePhotoData) = FilterUtils.isPremiumGroupUnlockable(data.filter)

        fun isLookPaid(data: SelfiePhotoData) = data.lookMaterial?.isPayLook ?: false

        fun hasMakeup(data: SelfiePhotoData): Boolean {

            // Entries are read by position through size and valueAt, and a null entry counts as
            // free.
            data.makeupWrappers?.run {
                for (key in 0 until size()) {
                    if (valueAt(key)?.isPaid == true) {
                        return true
                    }
                }
            }

            data.makeupStyleMaterials?.run {
                for (key in 0 until size()) {
                    if (valueAt(key)?.isPaid == true) {
                        return true
                    }
                }
            }
            return false
        }

        fun hasMovieFlare(data: SelfiePhotoData): Boolean {
            // Only a movie flare effect whose mode equals 7 counts; no effect at all gives false.
            return data.movieFlareEffect?.run {
                mode == 7
            } ?: false
        }

        /**
         * Labels come out in the order filter, AR, paid makeup entries, look; makeup gets one
         * label per paid entry, so two paid wrappers give two labels.
         */
        fun collectSources(data: SelfiePhotoData): LinkedList<String> {
            val sources = LinkedList<String>()
            var default = "自拍保存_filter${data.filterId}"
            if (isFilterPaid(data)) {
                // Example: for a paid filter whose id equals the route's first value, the route's
                // second value is added in place of the built label.
                default = HomeDeepLinkAnalyze.getInstance().route?.run {
                    if (first == data.filterId) second else null
                } ?: default

                sources.add(default)
            }
            if (isArNeedSubscribe(data)) {
                var sub = "自拍保存_AR${data.arMaterialId}"
                sub = HomeDeepLinkAnalyze.getInstance().route?.run {
                    // The route's first value is converted with toLong before being compared with
                    // the AR material id.
                    if (first.toLong() == data.arMaterialId) second else null
                } ?: sub
                sources.add(sub)
            }
            if (hasMakeup(data)) {
                data.makeupWrappers?.also { array ->
                    for (index in 0 until array.size()) {
                        array.valueAt(index)?.also { materials ->
                            if (materials.isPaid) {
                                sources.add("自拍保存_makeup${materials.safeOnlineId}")
                            }
                        }
                    }
                }
                data.makeupStyleMaterials?.also { array ->
                    for (index in 0 until array.size()) {
                        array.valueAt(index)?.also { materials ->
                            if (materials.isPaid) {
                                sources.add("自拍保存_makeup${materials.safeOnlineId}")
                            }
                        }
                    }
                }

            }
            if (isLookPaid(data)) {
                sources.add("自拍保存_look${data.lookMaterial?.onlineId}")
            }
            // When no paid part was found the filter is not paid, so the fallback is always the
            // built filter label and the returned list is never empty.
            if (sources.isEmpty()) {
                sources.add(default)
            }
            return sources
        }
    }


    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_CODE) {
            // The purchase screen's result code is ignored; the current subscription state alone
            // decides what onProChecked receives.
            onProChecked(SubscribeManager.isSubscribed())
        }
        return true
    }

    override fun attach(delegateFragment: ProcessFragment) {

        val intent = Intent(delegateFragment.context, ProActivity::class.java)
        val sources = LinkedList<String>()
        var default = "自拍保存_filter${selfiePhotoData.filterId}"
        if (isFilterPaid(selfiePhotoData)) {
            default = HomeDeepLinkAnalyze.getInstance().route?.run {
                if (first == selfiePhotoData.filterId) second else null
            } ?: default

            sources.add(default)
        }
        if (isArNeedSubscribe(selfiePhotoData)) {
            var sub = "自拍保存_AR${selfiePhotoData.arMaterialId}"
            sub = HomeDeepLinkAnalyze.getInstance().route?.run {
                if (first.toLong() == selfiePhotoData.arMaterialId) second else null
            } ?: sub
            sources.add(sub)
        }
        if (hasMakeup(selfiePhotoData)) {
            // Unlike collectSources, already unlocked makeup is not listed here.
            selfiePhotoData.makeupWrappers?.also { array ->
                for (index in 0 until array.size()) {
                    array.valueAt(index)?.also { materials ->
                        if (!materials.isUnlocked && materials.isPaid) {
                            sources.add("自拍保存_makeup${materials.safeOnlineId}")
                        }
                    }
                }
            }
            selfiePhotoData.makeupStyleMaterials?.also { array ->
                for (index in 0 until array.size()) {
                    array.valueAt(index)?.also { materials ->
                        if (!materials.isUnlocked && materials.isPaid) {
                            sources.add("自拍保存_makeup${materials.safeOnlineId}")
                        }
                    }
                }
            }
        }
        if (isLookPaid(selfiePhotoData)) {
            sources.add("自拍保存_look${selfiePhotoData.lookMaterial?.onlineId}")
        }
        if (sources.isEmpty()) {
            sources.add(default)
        }
        // At least one label exists by this point, so the first one always goes out as SubSource.
        if (!ListUtils.isEmpty(sources)) {
            intent.putExtra("SubSource", sources[0])
        }

        // Example: a paid filter and a paid look give two labels, so both go out as
        // MultipleSources while SubSource holds the filter label.
        if (sources.size > 1) {
            val array = sources.toTypedArray<String>()
            intent.putExtra("MultipleSources", array)
        }

        delegateFragment.startActivityForResult(intent, REQUEST_CODE)

        TransitionUtils.pushUpTransition(delegateFragment.context as Activity)
    }

    abstract fun onProChecked(isPro: Boolean)
}
