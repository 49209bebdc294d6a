/*
 * When the Pro banner is tapped, gathers the premium materials in use, reports them and opens the
 * Pro purchase flow. With AR applied, it looks at the AR material and the filter. Otherwise it
 * looks at the paid look, both makeup lists and the filter. The movie-mode flare is checked in
 * either case. Ids go into a set for SpmCategoryHelper, and makeup ids also go into comma-joined
 * strings in SpmCache. Source labels go into an ordered list that is handed to
 * ProCoverProResultDelegate.
 */
package com.elrovio.camera.xcamera.cover

import android.text.TextUtils
import android.util.SparseArray
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.home.HomeDeepLinkAnalyze
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.statistics.SpmCategoryHelper
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.widget.ProView
import com.renvozo.library.hwanalytics.spm.SpmCache
import java.util.LinkedList

class ProCoverBannerClickListener(val cover: ProCover) : ProView.OnClickProBannerListener {
    override fun onBannerClick() {
        //上报素材使用情况
        val mids: HashSet<String> = HashSet(4)
        // Only the makeup loops fill these two strings, adding one "-1," to midTag per id, so both
        // lists always hold the same count.
        var midStr = ""
        var midTag = ""
        val typeIds = LinkedList<String>()
        // The AR branch skips look and makeup entirely, while the filter check is repeated in both
        // branches.
        if (cover.isArApplied()) {
            val material = cover.mArViewModel.applyArEvent.value
            if (material?.isNeedSubscribe == true) {
                mids.add("1ARR" + material.number)
                // 与深链指定的素材一致时使用深链给出的id
                typeIds.add(
                    HomeDeepLinkAnalyze.getInstance().getRoute()
                        ?.takeIf { it.first == material.number }?.second ?: "自拍_AR${material.number}"
                )
            }
            val filter = cover.cameraFilterViewModel.getSelectedFilter().value
            if (filter != null && FilterUtils.isPremiumGroupUnlockable(filter)) {
                mids.add("1FIL${filter.filterId}")
                typeIds.add(
                    HomeDeepLinkAnalyze.getInstance().getRoute()
                        ?.takeIf { it.first == filter.filterId }?.second ?: "自拍_filter${filter.filterId}"
                )
            }
        } else{
            val lookMaterial = cover.lookViewModel.currentMaterial.value
            if (lookMaterial?.isPayLook == true) {
                mids.add("2LOK" + lookMaterial.onlineId)
            }

            //选中妆容
            val mSelectedMakeupList: SparseArray<MakeupMaterial?>? = cover.makeupViewModel.getBeautyWrappersLive().getValue()
            if (mSelectedMakeupList != null) {
                for (i in 0 until mSelectedMakeupList.size()) {
                    val makeupMaterial = mSelectedMakeupList.valueAt(i)
                    // Only makeup that is paid and not in its enabled state is counted.
                    if (makeupMaterial != null && !makeupMaterial.isEnabledState && makeupMaterial.isPaid
                    ) {
                        typeIds.add("自拍_makeup" + makeupMaterial.safeOnlineId)
                        // mids is a set, so the same id met in both makeup lists is reported once,
                        // but typeIds and midStr keep it twice.
                        mids.add(makeupMaterial.safeOnlineId)
                        midStr += (makeupMaterial.safeOnlineId) + ","
                        midTag += "-1,"
                    }
                }
            }
            val mSelectedMakeupListV2: SparseArray<MakeupMaterial?>? = cover.makeupViewModel.getOverlayWrappersLive().getValue()
            if (mSelectedMakeupListV2 != null) {
                for (i in 0 until mSelectedMakeupListV2.size()) {
                    val makeupMaterial = mSelectedMakeupListV2.valueAt(i)
                    if (makeupMaterial != null && !makeupMaterial.isEnabledState && makeupMaterial.isPaid
                    ) {
                        typeIds.add("自拍_makeup" + makeupMaterial.safeOnlineId)
                        mids.add(makeupMaterial.safeOnlineId)
                        midStr += (makeupMaterial.safeOnlineId) + ","
                        midTag += "-1,"
                    }
                }
            }

            //滤镜
            val filter = cover.cameraFilterViewModel.getSelectedFilter().value
            if (filter != null && FilterUtils.isPremiumGroupUnlockable(filter)){
                mids.add("1FIL" + filter.filterId)
                typeIds.add(
                    HomeDeepLinkAnalyze.getInstance().getRoute()
                        ?.takeIf { it.first == filter.filterId }?.second ?: "自拍_filter${filter.filterId}"
                )
            }
        }

        //电影模式
        val mke = cover.confirmViewModel.getSelfiePhotoData()
        // This check runs whichever branch above was taken.
        if (mke != null && mke.isMovieMode && com.elrovio.util.delegate.process.SelfieSaveDelegate.hasMovieFlare(mke)) {
            mids.add("1FLA7")
        }

        SpmCategoryHelper.reportSourceFeatures(mids)
        if (!TextUtils.isEmpty(midStr)) {
            // Drops the trailing comma, e.g. "a,b," becomes "a,b"; an empty string means no makeup
            // matched, so nothing is cached.
            midStr = midStr.substring(0, midStr.length - 1)
            SpmCache.put("mids_material", midStr)
        }
        if (!TextUtils.isEmpty(midTag)) {
            midTag = midTag.substring(0, midTag.length - 1)
            SpmCache.put("mids_material_tag", midTag)
        }
        // Set on every tap, unlike the two material keys above.
        SpmCache.put("source_click_position", "默认入口")

        val delegateHolder = DelegateHolder(cover.coverGroup.mActivity)
        // The sources are set before dispatch so the delegate launches with the collected labels;
        // its result comes back to this listener's cover.
        val delegate = ProCoverProResultDelegate(this, "自拍")
        delegate.setSources(typeIds.toTypedArray())
        delegateHolder.dispatch(delegate)

    }

}
