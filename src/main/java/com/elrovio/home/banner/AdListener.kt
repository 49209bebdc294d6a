/*
 * Lays out the home banner's ad slot when the ad library reports events, resizing the holder's
 * native ad view, content container, card and item view to fit each ad. onShowed handles ads
 * rendered by the ad library, while onAddThirdPartyNativeAdView inserts a view supplied by another
 * network and chooses a fixed-aspect, scaled or intrinsic size by platform and ad type. Both
 * record the AdData on the banner's slot, set the holder's availability flags and end with
 * onShowStateChanged. onClick reads that stored slot for tracking, and onClosed restores the
 * content image for one platform. Every callback is wrapped in an ANRTrace begin/end pair with its
 * own id.
 */
package com.elrovio.home.banner

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elrovio.advertisiting.tracking.AdTracker
import com.elrovio.beautyplus.util.AdClickHandler
import com.elrovio.home.entity.ContentModule
import com.elrovio.widget.CircleImageView
import com.elrovio.widget.MTCardView
import com.renvozo.hwbusinesskit.core.bean.AdData
import com.renvozo.hwbusinesskit.core.listener.OnAdListener
import com.renvozo.hwbusinesskit.core.widget.NativeAdView
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.ratiorelativelayout.RatioRelativeLayout
import com.res.ANRTrace
import com.res.provider.ResID

/**
 * Ad callbacks of the home banner: sizes and fills the native ad view by platform and ad type.
 */
class AdListener(private val holder: HomeBannerAdModuleVH) : OnAdListener() {

    /**
     * Stores adData, then for a native ad or a video ad from one platform (matched ignoring case)
     * resizes the ad to a 16:9 cover plus 80dp. Any other type only makes the ad view visible and
     * reports the new state.
     */
    override fun onShowed(adData: AdData) {
        ANRTrace.begin(32078)
        (holder.item?.data as ContentModule?)?.banner?.adSlot?.adData = adData

        val adType: String? = adData.adType
        if ("native" == adType
                || ("video" == adType &&
                        "dfp".equals(adData.platform, true))) {
            holder.itemView.findViewById<TextView>(ResID.ivAdIcon).visibility = View.GONE
            holder.itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(ResID.ivMask).visibility = View.GONE
            holder.setContentImageVisible(false)

            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleX = 1.0f
            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleY = 1.0f

            // These layout params are reused across calls, and addRule only sets its own verb, so
            // rules left by an earlier branch, such as CENTER_IN_PARENT, stay in place unless a
            // call here overwrites them.
            val adLayoutParams = holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).layoutParams as RatioRelativeLayout.LayoutParams
            adLayoutParams.width = holder.innerWidth
            adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // In RelativeLayout, -1 equals RelativeLayout.TRUE, the same anchor that the
            // one-argument addRule on the next lines stores.
            adLayoutParams.addRule(RelativeLayout.ALIGN_TOP, -1)
            adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, -1)
            adLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, -1)
            adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT)

            val ivCoverLayoutParams = holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).ivCover.layoutParams as RelativeLayout.LayoutParams
            ivCoverLayoutParams.width = adLayoutParams.width
            // Gives the cover a 16:9 aspect. With innerWidth 1080: 1080 / 16 * 9 = 607.5,
            // truncated to 607, so the ad is 607px plus 80dp tall.
            ivCoverLayoutParams.height = (1.0f * adLayoutParams.width / 16 * 9).toInt()
            adLayoutParams.height = ivCoverLayoutParams.height + DeviceUtils.dpToPxInt(80F)

            holder.itemView.findViewById<RatioRelativeLayout>(ResID.contentContainer).layoutParams.height = adLayoutParams.height
            // The card and the item view get this extra space below the ad: 1dp on Lollipop and
            // above, 7dp below that.
            val paddingBottom: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DeviceUtils.dpToPxInt(1F)
            } else {
                DeviceUtils.dpToPxInt(7F)
            }
            holder.itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = adLayoutParams.height + paddingBottom
            holder.itemView.layoutParams.height = adLayoutParams.height + paddingBottom
        }

        // The flags are set before onShowStateChanged so that the holder sees the ad as available
        // and showing when it updates the display.
        holder.adAvailable = true
        holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).visibility = View.VISIBLE
        holder.adShowing = true
        holder.onShowStateChanged(holder.displayType)
        ANRTrace.end(32078)
    }

    /**
     * Chooses one of four layouts for the supplied view: a 300x250 rounded image copy, two 16:9
     * video layouts with a centred player, or the view at its own size inside maxAdWidth x
     * maxAdHeight, scaled down when wider than the slot.
     */
    override fun onAddThirdPartyNativeAdView(adData: AdData, thirdPartyAdView: View?) {
        ANRTrace.begin(32079)
        // A null view leaves the holder unchanged. The trace is ended here so that the begin/end
        // pair stays balanced on the early return.
        if (thirdPartyAdView == null) {
            ANRTrace.end(32079)
            return
        }

        (holder.item?.data as ContentModule?)?.banner?.adSlot?.adData = adData
        holder.adAvailable = true

        val adType = adData.adType
        holder.itemView.findViewById<View>(ResID.ivMask).visibility = View.GONE
        holder.setContentImageVisible(false)
        // Only ImageView results take this branch, because the code below copies the drawable out
        // of the view.
        if ((("dfp" == adData.platform && "banner" == adType)
                        || "s2s" == adData.platform) && (thirdPartyAdView is ImageView)) {

            // The top-left label is hidden for the first platform, while s2s shows it and hides
            // the ad icon instead.
            holder.itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.GONE
            if ("s2s" == adData.platform) {
                holder.itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(ResID.ivAdIcon).visibility = View.GONE
            }
            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleX = 1.0f
            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleY = 1.0f
            val adLayoutParams = holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).layoutParams as RatioRelativeLayout.LayoutParams
            adLayoutParams.width = holder.innerWidth
            // Keeps a 300:250 ratio. With innerWidth 1080: 1080 / 300 * 250 = 900px.
            adLayoutParams.height = (1.0f * holder.innerWidth / 300 * 250).toInt()
            holder.itemView.findViewById<RatioRelativeLayout>(ResID.contentContainer).layoutParams.height = adLayoutParams.height


            val paddingBottom: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DeviceUtils.dpToPxInt(1F)
            } else {
                DeviceUtils.dpToPxInt(7F)
            }
            holder.itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = adLayoutParams.height + paddingBottom
            holder.itemView.layoutParams.height = adLayoutParams.height + paddingBottom

            adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            adLayoutParams.addRule(RelativeLayout.ALIGN_TOP, -1)
            adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, -1)
            adLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, -1)
            adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT)
            val realLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            realLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            // Only the drawable is copied into a rounded view with 6dp corners. The third-party
            // view itself is never attached.
            val thirdAdView = CircleImageView(holder.context)
            thirdAdView.setRoundRadius(DeviceUtils.dpToPxInt(6F))
            thirdAdView.setImageDrawable((thirdPartyAdView as ImageView).drawable)
            // Clicks on the rounded copy go to the original third-party view.
            thirdAdView.setOnClickListener { thirdPartyAdView.performClick() }
            // Clearing first leaves the rounded copy as the only child, even when an earlier ad
            // was already shown in this holder.
            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).removeAllViews()
            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).addThirdPartyNativeAdView(thirdAdView, realLayoutParams)

        } else {

            // Video from this platform is matched ignoring case. The container uses innerHeight,
            // and the player below is centred at full width.
            if ("video" == adType
                    && "meitu_adx".equals(adData.platform, true)) {
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleX = 1.0F
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleY = 1.0F

                holder.itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(ResID.ivAdIcon).visibility = View.GONE
                holder.itemView.findViewById<RatioRelativeLayout>(ResID.contentContainer).layoutParams.height = holder.innerHeight
                val paddingBottom: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DeviceUtils.dpToPxInt(1F)
                } else {
                    DeviceUtils.dpToPxInt(7F)
                }
                // The card gets contentHeight without the bottom padding, while the item view
                // below gets contentHeight plus the padding.
                holder.itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = holder.contentHeight
                holder.itemView.layoutParams.height = holder.contentHeight + paddingBottom

                val adLayoutParams = holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).layoutParams as RatioRelativeLayout.LayoutParams
                // Integer division runs before the 0.5 is added. With innerWidth 1080: 720 * 1080
                // = 777600, / 1280 = 607, + 0.5 = 607.5, which gives 607.
                val heigth: Int = (((720 * holder.innerWidth) / 1280) + 0.5f).toInt()
                adLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                adLayoutParams.height = heigth
                adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                adLayoutParams.addRule(RelativeLayout.ALIGN_TOP, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT)

                val realLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                realLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).removeAllViews()
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).addThirdPartyNativeAdView(thirdPartyAdView, realLayoutParams)
            } else if ("video" == adType && "spotx".equals(adData.platform, true)) {
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleX = 1.0F
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleY = 1.0F

                // The ad icon is shown instead of the top-left label, and its click opens the
                // feedback flow.
                showAdIcon()

                holder.itemView.findViewById<RatioRelativeLayout>(ResID.contentContainer).layoutParams.height = holder.innerHeight

                val paddingBottom: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DeviceUtils.dpToPxInt(1F)
                } else {
                    DeviceUtils.dpToPxInt(7F)
                }
                holder.itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = holder.contentHeight
                holder.itemView.layoutParams.height = holder.contentHeight + paddingBottom

                val adLayoutParams = holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).layoutParams as RatioRelativeLayout.LayoutParams
                val heigth: Int = (((720 * holder.innerWidth) / 1280) + 0.5f).toInt()
                adLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                adLayoutParams.height = heigth
                adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                adLayoutParams.addRule(RelativeLayout.ALIGN_TOP, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT)

                val realLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                realLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).removeAllViews()
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).addThirdPartyNativeAdView(thirdPartyAdView, realLayoutParams)

            } else {
                // In the fallback branch, the background image stays visible around a view placed
                // at maxAdWidth x maxAdHeight.
                holder.itemView.findViewById<ImageView>(ResID.ivAdBg).visibility = View.VISIBLE
                val paddingBottom: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DeviceUtils.dpToPxInt(1F)
                } else {
                    DeviceUtils.dpToPxInt(7F)
                }

                // When the ad is wider than the slot, the whole view is scaled down and the
                // container is sized to the scaled height.
                if (holder.maxAdWidth > holder.innerWidth) {
                    // For example, with contentWidth 339 and maxAdWidth 600: 339 / 339 * 300 =
                    // 300, and 300 / 600 gives a scale of 0.5, so a maxAdHeight of 500 becomes
                    // 250.
                    val scale: Float = (holder.contentWidth / 339f * 300) / holder.maxAdWidth

                    val adHeight: Int = (holder.maxAdHeight * scale).toInt()
                    holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleX = scale
                    holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleY = scale

                    holder.itemView.findViewById<RatioRelativeLayout>(ResID.contentContainer).layoutParams.height = adHeight

                    holder.itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = adHeight + paddingBottom
                    holder.itemView.layoutParams.height = adHeight + paddingBottom
                } else {
                    // The ad fits, so the scale is reset to 1. A scale left over from an earlier
                    // wide ad would otherwise still apply.
                    holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleX = 1F
                    holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).scaleY = 1F

                    holder.itemView.findViewById<RatioRelativeLayout>(ResID.contentContainer).layoutParams.height = holder.maxAdHeight

                    holder.itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = holder.maxAdHeight + paddingBottom
                    holder.itemView.layoutParams.height = holder.maxAdHeight + paddingBottom
                }

                val adLayoutParams = holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).layoutParams as RatioRelativeLayout.LayoutParams
                // The layout size stays unscaled. scaleX and scaleY, set above, shrink it around
                // its centre, which is why CENTER_IN_PARENT is added.
                adLayoutParams.width = holder.maxAdWidth
                adLayoutParams.height = holder.maxAdHeight
                adLayoutParams.bottomMargin = 0
                adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                adLayoutParams.addRule(RelativeLayout.ALIGN_TOP, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, -1)
                adLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT)
                // WRAP_CONTENT lets the third-party view keep its own size, centred within the ad
                // view.
                val realLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                realLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).removeAllViews()
                holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).addThirdPartyNativeAdView(thirdPartyAdView, realLayoutParams)
            }
        }
        // This check runs after every branch, so for this ad type showAdIcon replaces whatever
        // label visibility the branch chose.
        if ("banner_300*250" == adType) {
            showAdIcon()
        }

        holder.onShowStateChanged(holder.displayType)
        ANRTrace.end(32079)
    }

    /**
     * Opens the ad through AdClickHandler, then logs the click. The position sent is
     * adapterPosition + 1, so the first item is 1.
     */
    override fun onClick(adData: AdData) {
        ANRTrace.begin(32081)
        // The item view's context is cast to Activity, so a context of any other kind makes this
        // throw.
        AdClickHandler.handleAdClick(holder.itemView.context as Activity, adData)
        // The slot logged here holds the AdData that onShowed or onAddThirdPartyNativeAdView
        // stored.
        AdTracker.logAdEvent("ad_topbanner_click", holder.adapterPosition + 1,
                (holder.item?.data as ContentModule?)?.banner?.adSlot)
        holder.contentViewModel.tracker.
                trackContentClick(holder.adapterPosition + 1, holder.item.data as ContentModule?,
                        1, (holder.item.data as ContentModule?)?.banner)
        holder.contentViewModel.tracker.fillSpmParams("", holder.adapterPosition + 1,
                null, 1, null)
        ANRTrace.end(32081)
    }

    /**
     * Adds only the trace around the base implementation and leaves the holder's views unchanged.
     */
    override fun onFailed(errCode: Int) {
        ANRTrace.begin(32082)
        super.onFailed(errCode)
        ANRTrace.end(32082)
    }

    /**
     * Only this platform is handled, with a case-sensitive match, unlike the other checks. A null
     * platform does nothing.
     */
    override fun onClosed(platform: String?) {
        ANRTrace.begin(32083)
        if ("spotx".equals(platform, false)) {
            holder.itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.GONE
            holder.itemView.findViewById<TextView>(ResID.ivAdIcon).visibility = View.GONE
            // Removing the ad's child views and calling showContentImage returns the banner to its
            // regular content.
            holder.itemView.findViewById<NativeAdView>(ResID.nativeAdView).removeAllViews()
            holder.showContentImage()
        }
        ANRTrace.end(32083)
    }


    /**
     * Swaps the top-left label for the ad icon and attaches a click that first runs
     * captureAndRepair on the item view and then opens the feedback dialog.
     */
    private fun showAdIcon() {
        ANRTrace.begin(32080)
        holder.itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.GONE
        holder.itemView.findViewById<TextView>(ResID.ivAdIcon).visibility = View.VISIBLE
        // The listener is set again on each call, replacing the previous one, so repeated calls
        // never stack handlers.
        holder.itemView.findViewById<TextView>(ResID.ivAdIcon).setOnClickListener {
            ANRTrace.begin(33511)
            holder.captureAndRepair(holder.itemView)
            holder.showFeedbackDialog()
            ANRTrace.end(33511)
        }
        ANRTrace.end(32080)
    }
}
