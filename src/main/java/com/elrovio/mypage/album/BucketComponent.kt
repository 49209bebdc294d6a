/*
 * Drives the album screen's folder picker. The owner view model's bucket list flows into
 * updateBuckets, which stores it, forwards it to an activity-scoped BucketViewModel, sizes the
 * container and may show a one-time tip. Taps on the toggle or the mask go through
 * requestBucketListVisible, which adds, shows or hides a BucketFragment under a fixed tag,
 * animates the arrow and the dimming mask, and logs show and stay-time events. The fragment
 * reports a pick through onBucketSelected, which closes the list, retitles the screen and reloads
 * images for that folder. The list can open only after a non-empty bucket list has arrived.
 */
package com.elrovio.mypage.album

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.album.BucketFragment
import com.elrovio.album.BucketViewModel
import com.elrovio.album.provider.BucketInfo
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.ViewUtils2
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResANIM
import kotlin.math.roundToInt

class BucketComponent(activity: BpAlbumActivity) : BaseAlbumComponent(activity),
    BucketFragment.BucketSelectListener {
    /**
     * Holds the last requested state, not the fragment's real state, and lets repeated requests
     * for the same state return early.
     */
    private var bucketListShown = false
    /**
     * Built from the activity, so any other request for BucketViewModel on that activity gets this
     * same instance.
     */
    private val bucketViewModelLazy = lazy {
        ANRTrace.e(1665)
        ANRTrace.e(1666)
        val result = ViewModelProvider(activity).get(BucketViewModel::class.java)
        ANRTrace.a(1666)
        ANRTrace.a(1665)
        result
    }
    private val bucketViewModel: BucketViewModel
        get() {
            ANRTrace.e(34681)
            val result = bucketViewModelLazy.value
            ANRTrace.a(34681)
            return result
        }
    /**
     * Stays null until a non-empty list arrives, and while it is null the list cannot open; a
     * later empty update does not clear it.
     */
    private var buckets: List<BucketInfo>? = null
    /**
     * Reset on every open and resume; the logged stay time is the current time minus this value.
     */
    private var showStartTime: Long = 0
    /**
     * Lets the tip appear at most once, on the first non-empty list.
     */
    private var bucketTipsPending = true
    private var bucketFragment: BucketFragment? = null

    override fun onCreate() {
        ANRTrace.e(34682)
        super.onCreate()
        owner.viewBinding.maskView.setOnClickListener {
            ANRTrace.e(5251)
            requestBucketListVisible(false)
            ANRTrace.a(5251)
        }
        owner.viewBinding.bucketToggle.setOnClickListener {
            ANRTrace.e(4053)
            requestBucketListVisible(!bucketListShown)
            ANRTrace.a(4053)
        }
        // Every emission goes to updateBuckets, including null and empty ones.
        owner.viewModel.bucketList.observe(owner, Observer { bucketInfos ->
            ANRTrace.e(36938)
            ANRTrace.e(36939)
            updateBuckets(bucketInfos)
            ANRTrace.a(36939)
            ANRTrace.a(36938)
        })
        ANRTrace.a(34682)
    }

    override fun onResume() {
        ANRTrace.e(34683)
        super.onResume()
        val bucketFragment = this.bucketFragment
        // Checks isAdded rather than bucketListShown, so a hidden but still attached fragment also
        // restarts the timer and logs a show.
        if (bucketFragment != null && bucketFragment.isAdded) {
            showStartTime = System.currentTimeMillis()
            AnalyticsAgent2.logSimpleEvent("ad_album_gallery_show")
        }
        ANRTrace.a(34683)
    }

    override fun onPause() {
        ANRTrace.e(34684)
        super.onPause()
        val bucketFragment = this.bucketFragment
        // If the list opened at 10000 ms and the screen pauses at 13500 ms, this logs "3500".
        if (bucketFragment != null && bucketFragment.isAdded) {
            AnalyticsAgent2.logSingleParamEvent(
                "ad_album_gallery_staytime",
                "time",
                (System.currentTimeMillis() - showStartTime).toString()
            )
        }
        ANRTrace.a(34684)
    }

    override fun onBucketSelected(position: Int, info: BucketInfo?) {
        ANRTrace.e(34686)
        // A null info leaves the list open and changes nothing.
        if (info != null) {
            requestBucketListVisible(false)
            owner.viewBinding.cbAlbumTitle.text = info.dirName
            owner.viewModel.loadAlbumImages(info, false)
        }
        ANRTrace.a(34686)
    }

    private fun requestBucketListVisible(visible: Boolean) {
        ANRTrace.e(34687)
        // Each early return closes its trace pair before leaving.
        if (buckets == null) {
            ANRTrace.a(34687)
            return
        }
        if (bucketListShown == visible) {
            ANRTrace.a(34687)
            return
        }
        // The same tag is used for the add below, so a fragment already in the manager is reused
        // instead of a second one being added.
        val bucketFragment =
            findOrCreateBucketFragment("BucketFragment") as BucketFragment
        this.bucketFragment = bucketFragment
        bucketListShown = visible
        val enterAnim = ResANIM.up_300_1
        val exitAnim = ResANIM.down_300_1
        if (visible) {
            // Cancelling first lets a quick reversal rotate from wherever the arrow stopped.
            owner.viewBinding.arrowIcon.animate().cancel()
            owner.viewBinding.arrowIcon.animate().rotation(180f).setDuration(300)
                .start()
            owner.viewBinding.titleBar.visibility = View.GONE
            owner.viewBinding.maskView.alpha = 0f
            owner.viewBinding.maskView.visibility = View.VISIBLE
            // The listener is removed before the cancel, so the close animation's callback, which
            // hides the mask, cannot run and hide the mask again while it fades in.
            owner.viewBinding.maskView.animate().setListener(null).cancel()
            owner.viewBinding.maskView.animate().alpha(1f).setDuration(300).start()
            showStartTime = System.currentTimeMillis()
            AnalyticsAgent2.logSimpleEvent("ad_album_gallery_show")
            // The first open attaches the fragment to bucketContainer; later opens show the hidden
            // instance.
            if (bucketFragment.isAdded) {
                // commitNowAllowingStateLoss applies the change at once and does not throw if
                // state has already been saved.
                owner.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(exitAnim, enterAnim)
                    .show(bucketFragment)
                    .commitNowAllowingStateLoss()
            } else {
                owner.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(exitAnim, enterAnim)
                    .add(owner.viewBinding.bucketContainer.id, bucketFragment, "BucketFragment")
                    .commitNowAllowingStateLoss()
            }
        } else {
            owner.viewBinding.titleBar.visibility = View.VISIBLE
            owner.viewBinding.arrowIcon.animate().cancel()
            owner.viewBinding.arrowIcon.animate().rotation(0f).setDuration(300).start()
            owner.viewBinding.maskView.animate().setListener(null).cancel()
            // The mask turns GONE only when the 300 ms fade ends, so taps on it during the fade
            // still reach the early return.
            owner.viewBinding.maskView.animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        ANRTrace.e(19658)
                        super.onAnimationEnd(animation)
                        owner.viewBinding.maskView.visibility = View.GONE
                        ANRTrace.a(19658)
                    }
                })
                .setDuration(300)
                .start()
            // The fragment is hidden, not removed, so it stays added and the next open reuses it.
            owner.supportFragmentManager.beginTransaction()
                .setCustomAnimations(exitAnim, enterAnim)
                .hide(bucketFragment)
                .commitNowAllowingStateLoss()
            AnalyticsAgent2.logSingleParamEvent(
                "ad_album_gallery_staytime",
                "time",
                (System.currentTimeMillis() - showStartTime).toString()
            )
        }
        ANRTrace.a(34687)
    }

    private fun updateBuckets(value: List<BucketInfo>?) {
        ANRTrace.e(34685)
        // For null or empty input the title and the puzzle entry are hidden, the empty view is
        // shown and the grid is cleared, while buckets and the tip flag stay as they were.
        if (value == null || value.isEmpty()) {
            owner.viewBinding.cbAlbumTitle.visibility = View.GONE
            owner.viewBinding.llEmpty.visibility = View.VISIBLE
            owner.viewBinding.llPuzzle.visibility = View.GONE
            owner.albumAdapter.updateImages(emptyList())
        } else {
            buckets = value
            // postValue delivers on the main thread later, so observers of bucketData see the list
            // after this call returns.
            bucketViewModel.bucketData.postValue(buckets)
            owner.viewBinding.llEmpty.visibility = View.GONE

            //当列表item在6个以内时，需要自适应大小
            val default = 5.5f
            val size = value.size
            val width = if (size > 5) default else size.toFloat()



            val height = DeviceUtils.dpToPxInt(69f);
            // Height is the row count times 69 dp, capped at 5.5 rows. At a density of 3, 69 dp is
            // 207 px, so 3 buckets give 621 px and 8 buckets give 5.5 × 207 = 1138.5, which rounds
            // to 1139.
            ViewUtils2.setViewHeight(owner.viewBinding.bucketContainer, (width * height).roundToInt())
            if (bucketTipsPending && owner.viewModel.albumSetting.needBucketTips) {
                owner.showBucketTip()
            }
            // Cleared after the first non-empty list even when no tip was needed, so a later
            // change to the setting does not bring the tip back.
            bucketTipsPending = false
        }
        ANRTrace.a(34685)
    }

    private fun findOrCreateBucketFragment(tag: String): Fragment {
        ANRTrace.e(34688)
        val bucketFragment =
            owner.supportFragmentManager.findFragmentByTag(tag)
        // A new fragment gets this component as listener; a fragment found by tag is given this
        // component as listener too.
        (bucketFragment as? BucketFragment)?.listener = this
        // With retainInstance false the fragment is not kept as the same instance across
        // configuration changes.
        val result = bucketFragment ?: BucketFragment().apply {
            retainInstance = false
            listener = this@BucketComponent
        }
        ANRTrace.a(34688)
        return result
    }
}
